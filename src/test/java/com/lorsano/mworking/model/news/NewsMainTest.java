/*
 * Checks the main path of the news app. The first tab lists two articles, newest first; tapping
 * the first one starts the detail screen with the article's id. The article is marked read on the
 * stub server only once that screen runs and loads it. The server is started before sign-in and
 * stopped after each test.
 */
package com.lorsano.mworking.model.news;

import android.content.Intent;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.CategoryApi;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsMainTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        SignIn.onDevice();
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The first feed's tab lists its articles, newest first; tapping one opens and reads it. */
    @Test
    public void theNewsListOpensAnArticle() throws Exception {
        NewsMain news = AppsTab.app(AppsTab.tabs(), "News", NewsMain.class);
        // Waits for two tabs and at least two rows, so the title checks below read loaded data.
        Backend.await(() -> news.fragmentList.size() == 2 && news.fragmentList.get(0).adapter != null
                && news.fragmentList.get(0).mDataList.size() >= 2);
        FragmentNewsList headlines = news.fragmentList.get(0);
        assertEquals("Sales team wins the spring award", headlines.mDataList.get(0).getTitle());
        assertEquals("We opened an office in Chengdu", headlines.mDataList.get(1).getTitle());
        // 0 means the article is still unread before it is opened.
        assertEquals(0, headlines.mDataList.get(0).getRead_status());
        Screen.show(news, "news");

        Rows.tap(headlines.list, 0);
        Intent opened = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetail.class.getName(), opened.getComponent().getClassName());
        assertEquals("a2", opened.getStringExtra("id"));
        // The tap alone marks nothing read, because the detail screen so far exists only as a
        // recorded intent.
        assertFalse(CategoryApi.of(server).isArticleRead("a2", "chenlin"));

        // Running the detail screen fetches the article; the read mark is checked only after
        // infoBean has arrived.
        NewsDetail detail = Robolectric.buildActivity(NewsDetail.class, opened).setup().visible().get();
        Backend.await(() -> detail.infoBean != null);
        assertEquals("Sales team wins the spring award", detail.infoBean.getTitle());
        // The web view first loads the shipped template page.
        assertEquals("file:///android_asset/newsdetail/style1/index.html",
                shadowOf(detail.mWebView).getLastLoadedUrl());
        assertTrue(CategoryApi.of(server).isArticleRead("a2", "chenlin"));
        Screen.show(detail, "news_detail");
    }
}
