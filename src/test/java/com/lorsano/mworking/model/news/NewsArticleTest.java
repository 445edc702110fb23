/*
 * Drives the news app under Robolectric against a stub server: it opens the first headline, then
 * acts as the web view by reading the template asset the app ships and handing it to the page's
 * JavaScript bridge. The data then loaded with a base URL must carry the article's fields and
 * point at the shipped stylesheet. The server started in signIn is kept in a field so stopServer
 * can stop it after the test.
 */
package com.lorsano.mworking.model.news;

import android.webkit.WebView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An article opens in the page template the app ships, filled with its title, source, reading time and text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsArticleTest {

    /**
     * Set by signIn and stopped by stopServer; JUnit makes a new instance for each test, so each
     * test has its own server.
     */
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        // The order is device set-up, then the stub server, then signing in as the test user.
        SignIn.onDevice();
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theArticleFillsItsTemplate() throws Exception {
        NewsMain news = AppsTab.app(AppsTab.tabs(), "News", NewsMain.class);
        // Tapping row 0 needs both tabs, the first tab's adapter and at least two rows in place.
        Backend.await(() -> news.fragmentList.size() == 2 && news.fragmentList.get(0).adapter != null
                && news.fragmentList.get(0).mDataList.size() >= 2);
        Rows.tap(news.fragmentList.get(0).list, 0);
        // The tap only records an intent; building the activity from that intent and running setup
        // and visible creates its views and web view.
        NewsDetail detail = Robolectric.buildActivity(NewsDetail.class,
                shadowOf(news).getNextStartedActivity()).setup().visible().get();
        Backend.await(() -> detail.infoBean != null);
        ShadowWebView page = shadowOf(detail.mWebView);
        String url = page.getLastLoadedUrl();
        assertEquals("file:///android_asset/newsdetail/style1/index.html", url);

        // what the web view does once the template has loaded: the page hands its html to the app
        String template = asset(url);
        // Looks up showSource by name, through reflection, on whatever object the page registered
        // as local_obj. Renaming that method or the interface name breaks this test.
        Object localObj = page.getJavascriptInterface("local_obj");
        Method showSource = localObj.getClass().getDeclaredMethod("showSource", String.class);
        showSource.setAccessible(true);
        // Calling it with the template's html stands in for the page calling back once it has
        // loaded.
        showSource.invoke(localObj, template);
        // Runs the work the bridge call posted to the main looper, so the filled page is loaded
        // before it is read below.
        ShadowLooper.idleMainLooper();

        ShadowWebView.LoadDataWithBaseURL filled = page.getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/newsdetail/style1/info.css", filled.baseUrl);
        assertTrue(asset(filled.baseUrl).contains(".info_tit"));
        // The filled data is also the failure message, so a miss prints the whole page.
        assertTrue(filled.data, filled.data.contains("Sales team wins the spring award"));
        assertTrue(filled.data.contains("Company news"));
        assertTrue(filled.data.contains("3分钟"));
        assertTrue(filled.data.contains("The sales team beat its spring target by twenty percent."));
    }

    /** The file an android_asset address names, as the app ships it. */
    private static String asset(String url) throws IOException {
        String path = url.substring("file:///android_asset/".length());
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decodes only once all bytes are in, so a UTF-8 character split across two chunks
            // stays whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
