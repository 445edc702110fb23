/*
 * Follows a live room from watching to collecting, then covers replay, video playback and the
 * server's room rules. A stub server is started for each test, a seeded account signs in, and the
 * Live screen is opened into the live field. Screens are reached by tapping rows or buttons,
 * reading the intent Robolectric recorded, and building the next activity from it by hand. Server
 * state is read back through the app's own use cases: online polls a room's time info, and code
 * reduces a plain-envelope call to its error code. Values that arrive later are awaited before
 * they are asserted.
 */
package com.lorsano.mworking.model.live;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.live.activity.LiveActivity;
import com.lorsano.mworking.model.live.activity.LiveCollectionActivity;
import com.lorsano.mworking.model.live.activity.LiveInputBoxActivity;
import com.lorsano.mworking.model.live.activity.LivePlayActivity;
import com.lorsano.mworking.model.live.activity.LiveReplayActivity;
import com.lorsano.mworking.model.live.fragment.LiveLivingFragment;
import com.lorsano.mworking.model.live.fragment.LivePlayBackFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.live.ChatEntity;
import mvp.usecase.domain.live.GetLiveRoomTimeInfoU;
import mvp.usecase.domain.live.SaveLiveTalkInfoU;
import mvp.usecase.domain.live.UserEnterLiveRoomU;
import mvp.usecase.domain.live.UserLeaveLiveRoomU;
import mvp.usecase.net.BSubscriber3;
import mvp.usecase.net.UseCase;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveRoomTest {

    private StubServer server;
    /**
     * Set in signIn before every test; fragment and collection both read the fragments and title
     * bar of this Live screen.
     */
    private LiveActivity live;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
        SignIn.as("wangfei", "wang2016");
        live = AppsTab.open("Live", LiveActivity.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The running course opens its room: the anchor shows, the viewer counts, a message is sent and the course is collected. */
    @Test
    public void watchTalkAndCollect() {
        LiveLivingFragment living = fragment(LiveLivingFragment.class);
        Backend.await(() -> living.mDataList.size() == 1);
        Taps.tap(row((XRecyclerView) living.getView().findViewById(R.id.content_xrv), 0));
        // The running course opens for a result, so its intent comes from the for-result record
        // and the room is built and set up by hand.
        ActivityController<LivePlayActivity> room = Robolectric.buildActivity(LivePlayActivity.class,
                shadowOf(live).getNextStartedActivityForResult().intent).setup();
        LivePlayActivity play = room.get();
        TextView watchers = play.findViewById(R.id.watcher_num_text);
        // the room's alive report shows the viewers; the server counts this user once entered
        Backend.await(() -> watchers.getText().toString().endsWith(" 人"));
        // The server's online count for r1 is read through the same time-info call the room's
        // report uses; 1 means this single viewer was counted on entering.
        Backend.await(() -> online("r1") == 1);
        assertEquals("Quarterly kick-off", text(play, R.id.title_text));
        assertEquals("Chen Lin", text(play, R.id.user_name_tv));

        Taps.tap(play.findViewById(R.id.send_message_rl));
        ShadowActivity.IntentForResult asked = shadowOf(play).getNextStartedActivityForResult();
        // The input box is its own activity started for a result, built here from the recorded
        // intent so its field and send button can be driven.
        LiveInputBoxActivity input = Robolectric.buildActivity(LiveInputBoxActivity.class, asked.intent).setup().get();
        ((EditText) input.findViewById(R.id.context_edit)).setText("Hello all");
        Taps.tap(input.findViewById(R.id.send_txt));
        // Robolectric does not pass results between activities built by hand, so the input box's
        // result intent is delivered to the room explicitly; this is what puts the message into
        // the talk list.
        shadowOf(play).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        ListView talk = play.findViewById(R.id.message_listView);
        // One entry: the user's own message, named with the signed-in user's display name.
        Backend.await(() -> talk.getAdapter().getCount() == 1);
        assertEquals("Hello all", ((ChatEntity) talk.getAdapter().getItem(0)).getMsg());
        assertEquals("Wang Fei", ((ChatEntity) talk.getAdapter().getItem(0)).getName());

        Taps.tap(play.findViewById(R.id.collection_iv));
        // The collect request's outcome shows only as a toast, so the latest toast's text is
        // polled.
        Backend.await(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        // closing the room stops its alive reports and leaves it
        room.pause().stop().destroy();

        // the collected course is in the collection and opens its room from there
        LiveCollectionActivity collection = collection(live);
        // The collection is built after the room is destroyed, so its list reflects what the
        // server now holds, including the course just collected.
        Backend.await(() -> Screen.lines(collection).contains("[text] Quarterly kick-off"));
        Taps.tap(row((XRecyclerView) collection.findViewById(R.id.content_xrv), 0));
        ActivityController<LivePlayActivity> again = Robolectric.buildActivity(LivePlayActivity.class,
                shadowOf(collection).getNextStartedActivityForResult().intent).setup();
        Backend.await(() -> "Quarterly kick-off".equals(text(again.get(), R.id.title_text)));
        again.pause().stop().destroy();
        // Both room screens have now been destroyed, and the server's count for r1 must drop back
        // from 1 to 0.
        Backend.await(() -> online("r1") == 0);
    }

    /** A recorded course replays with its room's talk; uncollecting takes it off the collection. */
    @Test
    public void replayShowsTalkAndUncollects() {
        LivePlayBackFragment playBack = fragment(LivePlayBackFragment.class);
        Backend.await(() -> playBack.mDataList.size() == 2);
        Taps.tap(row((XRecyclerView) playBack.getView().findViewById(R.id.content_xrv), 0));
        // Unlike a running course, a recording is started without a result request, so
        // getNextStartedActivity is read.
        LiveReplayActivity replay = Robolectric.buildActivity(LiveReplayActivity.class,
                shadowOf(live).getNextStartedActivity()).setup().get();
        Backend.await(() -> text(replay, R.id.title_text).length() > 0);
        assertEquals("Product training: the new catalogue", text(replay, R.id.title_text));
        assertEquals("Liu Yang", text(replay, R.id.user_name_tv));
        ListView talk = replay.findViewById(R.id.message_listView);
        // Checked without another wait, so the talk must already be filled by the time the title
        // shows.
        assertEquals(2, talk.getAdapter().getCount());
        assertEquals("On page two of the catalogue", ((ChatEntity) talk.getAdapter().getItem(1)).getMsg());

        Taps.tap(replay.findViewById(R.id.collection_iv));
        // The first recording starts out collected for this user, so the same button now
        // uncollects it and shows the other toast.
        Backend.await(() -> "取消收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        LiveCollectionActivity collection = collection(live);
        // the empty view shows once the list is loaded
        Backend.await(() -> collection.findViewById(R.id.none_result_view).getVisibility() == View.VISIBLE);
        // The only collected item was removed, so the list is empty and the empty view is shown.
        assertTrue(collection.mDataList.isEmpty());
    }

    /** A recorded course plays its video, which this server serves. */
    @Test
    public void replayPlaysTheServedVideo() {
        // The URL is built from this test's server host. The media provider below gives info
        // (10000 ms duration, 0 preparation delay) only for this exact source, and only if served
        // finds it; otherwise it returns null.
        String url = "http://" + server.host() + "/video/live-r2.mp4";
        // the platform player plays what the server hands out
        ShadowMediaPlayer.setMediaInfoProvider(source ->
                source.equals(DataSource.toDataSource(url)) && served(url) ? new ShadowMediaPlayer.MediaInfo(10000, 0) : null);
        LivePlayBackFragment playBack = fragment(LivePlayBackFragment.class);
        Backend.await(() -> playBack.mDataList.size() == 2);
        Taps.tap(row((XRecyclerView) playBack.getView().findViewById(R.id.content_xrv), 0));
        LiveReplayActivity replay = Robolectric.buildActivity(LiveReplayActivity.class,
                shadowOf(live).getNextStartedActivity()).setup().visible().get();
        Backend.await(() -> text(replay, R.id.title_text).length() > 0);
        Taps.tap(replay.findViewById(R.id.audio_play_iv));
        Backend.await(() -> {
            // Each poll moves the main looper's clock on by one second so the player's timed
            // callbacks run; the 10000 ms duration shows as "00:10" in the total.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            return "00:10".equals(text(replay, R.id.tv_play_total));
        });
        assertFalse(replay.isFinishing());
    }

    /**
     * Returns true only when a GET of url answers 200 and yields at least one body byte. Any
     * IOException gives false, and HttpURLConnection throws one from getInputStream on error
     * statuses.
     */
    private static boolean served(String url) {
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            try (java.io.InputStream in = http.getInputStream()) {
                // read() returns -1 for an empty body, so an empty file does not count as served.
                return http.getResponseCode() == 200 && in.read() >= 0;
            }
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** A collected recording opens from the collection with its talk. */
    @Test
    public void collectedRecordingOpens() {
        LiveCollectionActivity collection = collection(live);
        Backend.await(() -> collection.mDataList.size() == 1);
        Taps.tap(row((XRecyclerView) collection.findViewById(R.id.content_xrv), 0));
        Intent open = shadowOf(collection).getNextStartedActivityForResult().intent;
        assertEquals(LiveReplayActivity.class.getName(), open.getComponent().getClassName());
        LiveReplayActivity replay = Robolectric.buildActivity(LiveReplayActivity.class, open).setup().get();
        Backend.await(() -> text(replay, R.id.title_text).length() > 0);
        assertEquals("Product training: the new catalogue", text(replay, R.id.title_text));
        assertEquals(2, ((ListView) replay.findViewById(R.id.message_listView)).getAdapter().getCount());
    }

    /**
     * The room's rules: entering twice is refused with 54028 (the room screen then goes on),
     * leaving lets one enter again, and an ended course takes no talk.
     */
    @Test
    public void roomRules() {
        // Entering r1 succeeds with 0; a second enter while still inside is refused with 54028;
        // leaving returns 0 and lets the next enter succeed again.
        assertEquals(0, code(new UserEnterLiveRoomU("r1")));
        assertEquals(54028, code(new UserEnterLiveRoomU("r1")));
        assertEquals(0, code(new UserLeaveLiveRoomU("r1")));
        assertEquals(0, code(new UserEnterLiveRoomU("r1")));
        // r2 is a recorded course, so saving talk to it must return a non-zero code; the exact
        // code is not pinned.
        assertTrue(code(new SaveLiveTalkInfoU("r2", "Late question")) != 0);
    }

    /** The collection, opened by the collection button of the live screen's title bar. */
    static LiveCollectionActivity collection(LiveActivity live) {
        // The title bar's right collection control starts the collection without a result request;
        // the screen is built and set up from that intent.
        Fingers.touch(live.findViewById(R.id.right_collection_rp));
        return Robolectric.buildActivity(LiveCollectionActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
    }

    /** How many watch live room rid now, as the room's alive report asks. */
    private static int online(String rid) {
        // The callback adds the answer to this list, and the wait polls it. On failure nothing is
        // added, so only a success ends the wait, and only the first answer is read.
        List<GetLiveRoomTimeInfoU.Response> answer = new ArrayList<>();
        new GetLiveRoomTimeInfoU(rid).execute(new BaseSubscriber<GetLiveRoomTimeInfoU.Response>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onResponseSuccess(GetLiveRoomTimeInfoU.Response data) {
                answer.add(data);
            }
        });
        Backend.await(() -> !answer.isEmpty());
        return answer.get(0).getOnline_num();
    }

    /** Runs a call answered with the plain envelope; returns its error code, 0 on success. */
    private static int code(UseCase call) {
        // Both callbacks write to the same list: 0 on success, or the server's code, for example
        // 54028 on a second enter. The first value recorded is returned.
        List<Integer> codes = new ArrayList<>();
        call.execute(new BSubscriber3(RuntimeEnvironment.getApplication()) {
            @Override
            public void onResponseSuccess() {
                codes.add(0);
            }

            @Override
            public void onErrorCode(int code) {
                codes.add(code);
            }
        });
        Backend.await(() -> !codes.isEmpty());
        return codes.get(0);
    }

    /**
     * Reads a view's text as a String; the id must name a TextView in that activity, or the cast
     * throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup as LiveActivityTest's helper, but reading the live field's fragment manager; it
     * throws an AssertionError naming the type when none is attached.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : live.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
