/*
 * Walks through writing circle posts with a topic, against a fresh stub server signed in as
 * chenlin. Each screen is built by hand from the intent the previous one started, and results are
 * fed back as a finished screen would send them. One test picks the topic by search, adds a
 * what-I-am-doing choice and posts anonymously. Another posts in the highlighted topic with a
 * mention and a gallery picture, then checks the stored post, the push to the mentioned colleague
 * and the topic page. The third checks the toasts for incomplete posts and that nothing reaches
 * the server.
 */
package com.lorsano.mworking.model.chatter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.google.gson.JsonObject;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.model.performance.kaohe.PickContactsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import stubs.server.MainApi;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicSubmitTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The main screen, on its circle tab. */
    private static ActivityController<MainTabs> circle() {
        // The controller is returned rather than the activity, so tests can pause, stop and
        // restart the main screen around the screens it starts.
        ActivityController<MainTabs> tabs = Robolectric.buildActivity(MainTabs.class,
                MainTabs.getIntent(RuntimeEnvironment.getApplication())).setup();
        Taps.tap(tabs.get().findViewById(R.id.radiobutton_main_circle));
        return tabs;
    }

    /** Starts the screen the activity opened last; it answers through answer(). */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the recorded intent; the class check makes a wrong
        // screen fail by name.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result of the finished screen back to the screen that started it. */
    private static void answer(Activity from, Activity finished) {
        // The finished screen's own starting intent identifies the request, and the result code
        // and intent are whatever it set before finishing.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Circle.settle();
    }

    /**
     * A topic post from the post button: the #topic# picked in the topic search, the text, what I
     * am doing, anonymous; it shows at the top of the list.
     */
    @Test
    public void anonymousTopicPostWithWhatIAmDoing() throws Exception {
        ActivityController<MainTabs> main = circle();
        FragmentActivity tabs = main.get();
        // root2 on the circle tab opens a dialog of post kinds, and its topic entry leads to
        // TopicSubmit.
        Circle.tap(tabs.findViewById(R.id.root2));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.topic));
        // The main screen stays paused and stopped while TopicSubmit is in front, and is restarted
        // below before the result comes back to it.
        main.pause().stop();
        TopicSubmit submit = next(tabs, TopicSubmit.class);
        Backend.await(() -> submit.layout1.getVisibility() == View.VISIBLE);

        Taps.tap(submit.topicEditText);
        TopicSearch search = next(submit, TopicSearch.class);
        // Before anything is typed, the search screen lists all three topics.
        Backend.await(() -> search.topicA.getItemCount() == 3);
        // "week" matches only Weekend, so one search result is expected.
        search.search.setText("week");
        // the search runs a second after the typing
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Backend.await(() -> search.searchA.getItemCount() == 1 && search.search_result.getVisibility() == View.VISIBLE);
        // Tapping the result copies its name into the search field. Confirm then returns it, and
        // TopicSubmit wraps it in # signs.
        Taps.tap(Circle.row(search.search_result, 0));
        assertEquals("Weekend", search.search.getText().toString());
        Taps.tap(search.findViewById(R.id.confirm));
        answer(submit, search);
        assertEquals("#Weekend#", submit.topicEditText.getText().toString());

        submit.mContentEditText.setText("Who brings the rackets?");
        Taps.tap(submit.findViewById(R.id.tv_i_do));
        ChooseDoingActivity doing = next(submit, ChooseDoingActivity.class);
        ListView kinds = (ListView) doing.findViewById(R.id.list_view);
        // Four kinds are offered. Item 0 is appended to the text between hyphens, giving "Who
        // brings the rackets?-Visiting-".
        Backend.await(() -> kinds.getAdapter().getCount() == 4);
        Fingers.item(kinds, 0);
        answer(submit, doing);
        assertEquals("Who brings the rackets?-Visiting-", submit.mContentEditText.getText().toString());
        // Turning check on marks the post anonymous.
        Circle.tap(submit.check);
        assertTrue(submit.check.isOn());
        Screen.show(submit, "topic-submit");

        // The title button sends the post, and the test waits for the screen to finish before
        // bringing the main screen back.
        Taps.tap(Circle.titleButton(submit));
        Backend.await(submit::isFinishing);
        main.restart().resume();
        // the list refreshes on the answer only once its pull-to-refresh header has closed
        Circle.settle();
        // TopicSubmit's result goes back to the main screen, whose list is then read for the new
        // post.
        answer(tabs, submit);
        FragmentChatterList list = FragmentChatterTest.find(tabs, FragmentChatterList.class);
        // The listed content is the #topic# followed by the text, without the -Visiting- part. The
        // author shows as Anonymous with no account, and the topic is kept without its # signs.
        Backend.await(() -> "#Weekend#Who brings the rackets?".equals(list.getItem(0).getContent()));
        assertEquals("Anonymous", list.getItem(0).getName());
        assertNull(list.getItem(0).getWhom());
        assertEquals("Weekend", list.getItem(0).getTopic());
    }

    /**
     * A post in the highlighted topic (from the topics tab) mentioning a colleague picked from the
     * contacts, with a picture from the gallery; the topic's page shows it with its picture.
     */
    @Test
    public void topicPostWithMentionAndPicture() throws Exception {
        ActivityController<MainTabs> main = circle();
        FragmentActivity tabs = main.get();
        Fingers.tab(tabs.findViewById(R.id.view_pager), 1);
        FragmentTopic topics = FragmentChatterTest.find(tabs, FragmentTopic.class);
        // Row 0 is tapped only once added is true. That row is the highlighted Teamwork topic, so
        // the post screen opens with it filled in.
        Backend.await(() -> topics.added);
        Taps.tap(Circle.row(topics.mContentListView, 0).findViewById(R.id.parent));
        // The started intent is awaited before the main screen is paused and the intent is taken.
        Backend.await(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        main.pause().stop();
        TopicSubmit submit = next(tabs, TopicSubmit.class);
        assertEquals("#Teamwork#", submit.topicEditText.getText().toString());

        submit.mContentEditText.setText("Great demo with ");
        Taps.tap(submit.findViewById(R.id.tv_at_someone));
        PickContactsActivity pick = next(submit, PickContactsActivity.class);
        StickyListHeadersListView contacts = (StickyListHeadersListView) pick.findViewById(R.id.list);
        // Three contacts are expected; the picker settles before a row is picked by name.
        Backend.await(() -> contacts.getAdapter() != null && contacts.getAdapter().getCount() == 3);
        Circle.settle();
        Fingers.row(contacts, "Wang Fei");
        Taps.tap(pick.findViewById(R.id.btn_commit_ok));
        answer(submit, pick);
        // The pick appends "@Wang Fei " with a trailing space to the text.
        assertEquals("Great demo with @Wang Fei ", submit.mContentEditText.getText().toString());

        // A 120 by 80 PNG is written to the cache dir. try-with-resources closes it before its URI
        // is returned as the gallery result.
        File photo = new File(submit.getCacheDir(), "demo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Fingers.item(submit.imageGridView, 0);
        // Item 0 of the image grid opens a dialog, whose second entry (index 1) asks for
        // ACTION_GET_CONTENT, as checked next.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent album = shadowOf(submit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // RESULT_OK with the file URI as data leaves the grid holding one image.
        shadowOf(submit).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(1, submit.imageGridView.getImages().size());

        Taps.tap(Circle.titleButton(submit));
        Backend.await(submit::isFinishing);
        // Item 0 of Circle.posts(server) is taken as the new post. Its content drops the edit
        // field's trailing space, and it keeps one picture.
        JsonObject post = Circle.posts(server).get(0).getAsJsonObject();
        assertEquals("#Teamwork#Great demo with @Wang Fei", post.get("content").getAsString());
        assertEquals(1, post.getAsJsonArray("pics").size());
        // the push that tells Wang Fei of the mention
        List<JsonObject> told = MainApi.of(server).pushedTo("wangfei");
        // Exactly one push, of type post, and its add field carries the new post's qid.
        assertEquals(1, told.size());
        assertEquals("post", told.get(0).get("type").getAsString());
        assertEquals(post.get("qid").getAsString(), told.get(0).get("add").getAsString());
        assertEquals("Chen Lin mentioned you", told.get(0).get("description").getAsString());

        // the topic's row of the topics tab
        ActivityController<MainTabs> again = circle();
        Fingers.tab(again.get().findViewById(R.id.view_pager), 1);
        FragmentTopic list2 = FragmentChatterTest.find(again.get(), FragmentTopic.class);
        Backend.await(() -> list2.mChatterAdapter.getItemCount() == 3);
        // The adapter index of Teamwork is found by name rather than fixed. At index 1, as in the
        // topics test, the row tapped below is 2.
        int row = 0;
        while (!"Teamwork".equals(list2.mChatterAdapter.getItem(row).getTopicname())) {
            row++;
        }
        // the list's first row is the highlighted topic
        Taps.tap(Circle.row(list2.mContentListView, row + 1));
        again.pause().stop();
        ChatterTopic topic = next(again.get(), ChatterTopic.class);
        FragmentChatterList list = FragmentChatterTest.find(topic, FragmentChatterList.class);
        // Teamwork had two posts before; the new one makes three and comes first, written by
        // chenlin and carrying its picture.
        Backend.await(() -> list.getDataCount() == 3);
        assertEquals("chenlin", list.getItem(0).getWhom());
        assertTrue(list.getItem(0).hasImageList());
    }

    /** The topic must be there and short, and the post needs text or a picture; nothing is sent otherwise. */
    @Test
    public void incompleteTopicPostsAreRefused() throws Exception {
        ActivityController<MainTabs> main = circle();
        // Circle.post supplies the topic post screen's intent directly, without going through the
        // dialog.
        Intent intent = Circle.post(main.get(), R.id.topic);
        main.pause().stop();
        TopicSubmit submit = Robolectric.buildActivity(TopicSubmit.class, intent).setup().get();
        submit.mContentEditText.setText("Some text");
        Taps.tap(Circle.titleButton(submit));
        // With text but no topic, the refusal toast is question_content_null.
        assertEquals(submit.getString(R.string.question_content_null), ShadowToast.getTextOfLatestToast());

        // The topic between the # signs is 30 characters, or 32 with them, far over 20, so the
        // toast is text_over20.
        submit.topicEditText.setText("#A topic far longer than twenty#");
        Taps.tap(Circle.titleButton(submit));
        assertEquals(submit.getString(R.string.text_over20), ShadowToast.getTextOfLatestToast());

        // A valid topic with empty text and no picture gives please_pic_or_text.
        submit.topicEditText.setText("#Weekend#");
        submit.mContentEditText.setText("");
        Taps.tap(Circle.titleButton(submit));
        assertEquals(submit.getString(R.string.please_pic_or_text), ShadowToast.getTextOfLatestToast());
        Circle.settle();
        assertTrue(!submit.isFinishing());
        // The store still holds the 6 posts it started with, so none of the three taps sent
        // anything.
        assertEquals(6, Circle.posts(server).size());
    }
}
