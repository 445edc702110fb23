/*
 * Exercises the news screens end to end against a stub server. Each screen is opened from the
 * intent its predecessor started, and each check covers both what the screen shows and, through
 * CategoryApi, what the server recorded. Most tests begin with newsMain, which waits for the two
 * tabs and the first tab's rows; next then asserts which activity a tap started and brings it up.
 * The server and its CategoryApi view are made in signIn, and the server is stopped after each
 * test, so favourites, reads and follows do not carry over between tests.
 */
package com.lorsano.mworking.model.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.widget.WidgetFeed;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.CategoryApi;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news jobs reached from the news screen: keeping an article, the favourites, the search,
 * the feeds with their follows, a feed's page and its followers, and closing a recommendation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsJobsTest {

    private StubServer server;
    /**
     * View of the stub server's news data. Tests use it to check what a tap changed on the server
     * (favourites, reads, follows) and not only on the screen.
     */
    private CategoryApi news;

    @Before
    public void signIn() throws Exception {
        SignIn.onDevice();
        server = Backend.start();
        // Made from the server just started, before the user signs in.
        news = CategoryApi.of(server);
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Opens the News app from the apps tab. It returns once there are two tabs and the first tab
     * has its adapter set and at least two articles.
     */
    private NewsMain newsMain() {
        NewsMain main = AppsTab.app(AppsTab.tabs(), "News", NewsMain.class);
        Backend.await(() -> main.fragmentList.size() == 2 && main.fragmentList.get(0).adapter != null
                && main.fragmentList.get(0).mDataList.size() >= 2);
        return main;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next intent the activity started. The class check fails at once if the tap
        // opened a different screen, before the expected one is built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent hands its extras, such as the article id, to the new
        // activity.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The star of an article keeps it; the favourites then list it, last kept first. */
    @Test
    public void anArticleIsKeptAsAFavourite() throws Exception {
        NewsMain main = newsMain();
        Rows.tap(main.fragmentList.get(0).list, 0);
        NewsDetail detail = next(main, NewsDetail.class);
        Backend.await(() -> detail.infoBean != null);
        // 0 means not yet kept. The star tap must turn it to 1, both in the loaded bean and on the
        // server for article a2.
        assertEquals(0, detail.infoBean.getFavorite_status());

        Taps.tap(detail.titleAddFavIv);
        Backend.await(() -> detail.infoBean.getFavorite_status() == 1);
        assertTrue(news.isFavourite("a2", "chenlin"));

        Taps.tap(main.findViewById(R.id.fav));
        NewsFavourite favourites = next(main, NewsFavourite.class);
        ListView list = favourites.findViewById(R.id.listView);
        // Two rows: the article just kept plus the one the stub already held. Index 0 is the one
        // kept last.
        Backend.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("Sales team wins the spring award", ((mvp.model.bean.news.NewsListItemBean) list.getAdapter().getItem(0)).getTitle());
        assertEquals("We opened an office in Chengdu", ((mvp.model.bean.news.NewsListItemBean) list.getAdapter().getItem(1)).getTitle());
        Screen.show(favourites, "news_favourites");
    }

    /** The delete button of a favourite's swipe menu lets it go. */
    @Test
    public void aFavouriteIsDeleted() {
        NewsMain main = newsMain();
        Taps.tap(main.findViewById(R.id.fav));
        NewsFavourite favourites = next(main, NewsFavourite.class);
        ListView list = favourites.findViewById(R.id.listView);
        // Also waits for one laid-out child, because the menu is reached through the row's view
        // and not through the adapter.
        Backend.await(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        // The row's second child is the swipe menu, and that menu's second child is the delete
        // button. This depends on the child order of the row layout.
        ViewGroup menu = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
        Taps.tap(menu.getChildAt(1));
        Backend.await(() -> list.getAdapter().getCount() == 0);
        assertFalse(news.isFavourite("a1", "chenlin"));
    }

    /** The search finds the articles of every feed by title or summary and opens them. */
    @Test
    public void theSearchFindsArticles() throws Exception {
        NewsMain main = newsMain();
        Taps.tap(main.findViewById(R.id.search));
        NewsSearch search = next(main, NewsSearch.class);
        search.titleSearchEdit.setText("office");
        Taps.tap(search.titleRightTv);
        // The word office matches three articles across all feeds; the assertions fix the order
        // the stub returns them in.
        Backend.await(() -> search.mDataList.size() == 3);
        assertEquals("Office rents rise again", search.mDataList.get(0).getTitle());
        assertEquals("Phones replace office desk phones", search.mDataList.get(1).getTitle());
        assertEquals("We opened an office in Chengdu", search.mDataList.get(2).getTitle());
        // The count label is the format resource with 3 filled in.
        assertEquals(search.getString(R.string.news_search_article_num_text, "3"), search.newsSearchNumText.getText().toString());
        Screen.show(search, "news_search");

        Rows.tap(search.mContentListView, 1);
        NewsDetail detail = next(search, NewsDetail.class);
        Backend.await(() -> detail.infoBean != null);
        assertEquals("Phones replace office desk phones", detail.infoBean.getTitle());
        // An article opened from the search shows no star.
        assertEquals(View.GONE, detail.titleAddFavIv.getVisibility());
        // Opening it from the search still marks a4 as read on the server.
        assertTrue(news.isArticleRead("a4", "chenlin"));
    }

    /** The feeds show what the user follows; following one adds it to my feeds and the news tabs. */
    @Test
    public void aFeedIsFollowed() throws Exception {
        NewsMain main = newsMain();
        Taps.tap(main.findViewById(R.id.feed));
        // Kept instead of being taken through next, because it is replayed at the end as the
        // result the news screen receives.
        Intent opened = shadowOf(main).getNextStartedActivity();
        NewsFeed feeds = Robolectric.buildActivity(NewsFeed.class, opened).setup().visible().get();
        // Three feeds: index 2 starts unfollowed and index 1 already followed, which sets up the
        // follow below.
        Backend.await(() -> feeds.adapter.getItemCount() == 3);
        assertEquals("Technology", feeds.adapter.getItem(2).getName());
        assertEquals(0, feeds.adapter.getItem(2).getFollow_status());
        assertEquals(1, feeds.adapter.getItem(1).getFollow_status());
        // the rows slide in
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screen.show(feeds, "news_feeds");

        // row gives the view of the third row; its check_ll area is what the follow tap hits.
        Taps.tap(row(feeds.contentListView, 2).findViewById(R.id.check_ll));
        Backend.await(() -> feeds.adapter.getItem(2).getFollow_status() == 1);
        assertTrue(news.isFollowing(3, "chenlin"));

        ViewGroup titleRight = feeds.findViewById(R.id.base_title_right);
        // The first child of the title's right area opens my feeds.
        Taps.tap(titleRight.getChildAt(0));
        // the button answers once its ripple has spread
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // my feeds must now list three entries, the newly followed feed last.
        NewsFeedMy mine = next(feeds, NewsFeedMy.class);
        Backend.await(() -> mine.adapter.getItemCount() == 3);
        assertEquals("Technology", mine.adapter.getItem(2).getName());

        // Answers the feed screen's intent with RESULT_OK. The news screen then rebuilds its tabs,
        // and the new follow makes a third.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, null);
        Backend.await(() -> main.fragmentList.size() == 3);
    }

    /** A feed's page shows its articles and followers, follows it, and lists the colleagues following it. */
    @Test
    public void aFeedsPageFollowsIt() throws Exception {
        NewsMain main = newsMain();
        Taps.tap(main.findViewById(R.id.feed));
        NewsFeed feeds = next(main, NewsFeed.class);
        Backend.await(() -> feeds.adapter.getItemCount() == 3);
        Taps.tap(row(feeds.contentListView, 2));
        NewsFeedDetail page = next(feeds, NewsFeedDetail.class);
        // Feed 3's page holds one article and one follower before the user follows it.
        Backend.await(() -> page.feedInfo != null && page.mDataList.size() == 1);
        assertEquals("Technology", page.title.getText().toString());
        assertEquals("Phones replace office desk phones", page.mDataList.get(0).getTitle());
        assertEquals(1, page.feedInfo.getFollow_user_list().getTtlcnt());
        Screen.show(page, "news_feed_page");

        Taps.tap(page.feed);
        Backend.await(() -> page.feedInfo.getFollow_status() == 1);
        assertTrue(news.isFollowing(3, "chenlin"));

        Taps.tap(page.con);
        NewsFeedTongshi colleagues = next(page, NewsFeedTongshi.class);
        // After the follow, two colleagues follow the feed, the earlier follower first.
        Backend.await(() -> colleagues.mDataList.size() == 2);
        assertEquals("Wang Fei", colleagues.mDataList.get(0).getName());
        assertEquals("Chen Lin", colleagues.mDataList.get(1).getName());
        assertEquals("Sales", colleagues.mDataList.get(0).getDpt());
    }

    /** The seconds spent on an article count as its reader's reading time, as a feed's followers show it. */
    @Test
    public void readingTimeCountsForTheReader() throws Exception {
        NewsMain main = newsMain();
        Rows.tap(main.fragmentList.get(0).list, 0);
        ActivityController<NewsDetail> reading = Robolectric.buildActivity(NewsDetail.class,
                shadowOf(main).getNextStartedActivity()).setup().visible();
        Backend.await(() -> reading.get().infoBean != null);
        // the page times its reading by the wall clock
        Thread.sleep(2100);
        // The counter is registered before pause and stop, so the single submit sent when the page
        // is left is counted.
        AtomicInteger sent = Backend.handled(server, "/news/submit_time");
        reading.pause().stop();
        Backend.await(() -> sent.get() == 1);

        Taps.tap(main.findViewById(R.id.feed));
        NewsFeed feeds = next(main, NewsFeed.class);
        Backend.await(() -> feeds.adapter.getItemCount() == 3);
        Taps.tap(row(feeds.contentListView, 0));
        NewsFeedDetail page = next(feeds, NewsFeedDetail.class);
        Backend.await(() -> page.feedInfo != null);
        Taps.tap(page.con);
        NewsFeedTongshi colleagues = next(page, NewsFeedTongshi.class);
        // Feed 0 has three followers; the reader is listed first and holds the seconds just sent.
        Backend.await(() -> colleagues.mDataList.size() == 3);
        assertEquals("Chen Lin", colleagues.mDataList.get(0).getName());
        assertTrue(colleagues.mDataList.get(0).getRead_time_total() >= 2);
    }

    /** Closing the recommendations of the headlines removes them, and they stay closed. */
    @Test
    public void theRecommendationsAreClosed() {
        NewsMain main = newsMain();
        FragmentNewsList headlines = main.fragmentList.get(0);
        Backend.await(() -> headlines.mDataList.size() == 3);
        // The third row is of type 2, the recommendation row, and its first recommended feed is
        // Technology.
        assertEquals(2, headlines.mDataList.get(2).getType());
        assertEquals("Technology", headlines.mDataList.get(2).getHelpBeans().get(0).getName());

        // Rows.shown gives the laid-out view of row 2; its widget holds the close menu.
        WidgetFeed widget = Rows.shown(headlines.list, 2).findViewById(R.id.wg);
        Taps.tap(widget.findViewById(R.id.menu));
        // Confirming the dialog sends the close, and the rows drop from three to two.
        com.lorsano.mworking.Dialogs.confirm();
        Backend.await(() -> headlines.mDataList.size() == 2);

        // Opening the app again loads from the server, so two rows here show the close was stored
        // there.
        NewsMain again = newsMain();
        assertEquals(2, again.fragmentList.get(0).mDataList.size());
    }

    /** Stopping at the end of the headlines, whose last row is the recommendations, asks for older articles: there are none. */
    @Test
    public void theEndOfTheHeadlinesAsksForOlderArticles() {
        FragmentNewsList headlines = newsMain().fragmentList.get(0);
        Backend.await(() -> headlines.mDataList.size() == 3);
        // The list's own scroll listener is read through reflection, so an idle scroll state can
        // be delivered by hand.
        AbsListView.OnScrollListener scrolls = ReflectionHelpers.getField(headlines.list, "mOnScrollListener");
        // Selects the last of the three rows and lets layout run before reporting idle, so the
        // listener sees the end of the list.
        headlines.list.setSelection(2);
        ShadowLooper.idleMainLooper();
        scrolls.onScrollStateChanged(headlines.list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Backend.await(() -> "暂无更多数据。".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing older exists, so the list keeps its three rows after the expected toast.
        assertEquals(3, headlines.mDataList.size());
    }

    /** An empty search asks for a word and sends nothing; an article that is gone says so. */
    @Test
    public void anEmptySearchOrAGoneArticleIsRefused() {
        NewsMain main = newsMain();
        Taps.tap(main.findViewById(R.id.search));
        NewsSearch search = next(main, NewsSearch.class);
        // Spaces only: the search is refused with the content_request toast and the hint area
        // stays visible, so blank text counts as empty.
        search.titleSearchEdit.setText("   ");
        Taps.tap(search.titleRightTv);
        assertEquals(search.getString(R.string.content_request), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, search.searchInfoLl.getVisibility());

        // Built directly with an id the stub does not hold, without going through the news screen.
        NewsDetail detail = Robolectric.buildActivity(NewsDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsDetail.class).putExtra("id", "a9")).setup().visible().get();
        Backend.await(() -> detail.getString(R.string.error_code_40404).equals(ShadowToast.getTextOfLatestToast()));
        // Only the 40404 error text shows; infoBean stays null because no article loaded.
        assertEquals(null, detail.infoBean);
    }
}
