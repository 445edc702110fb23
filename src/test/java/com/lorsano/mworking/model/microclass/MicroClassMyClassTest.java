/*
 * Robolectric tests of the "my classes" screens, search, channels and the server's author checks,
 * each run against a new stub server. Each test signs in as whichever fixture user owns the data
 * it needs. myClasses() reopens the square and follows its title-bar button, and
 * MicroClassActivityTest uses it as well. code() runs a use case directly and returns the first
 * outcome it sees. tagView() searches the view tree depth first, and fragment() searches the
 * fragment manager.
 */
package com.lorsano.mworking.model.microclass;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.microclass.fragment.MicroClassMyClassLikedFragment;
import com.lorsano.mworking.model.microclass.fragment.MicroClassMyClassPublishFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.category.WeikeChnWrapper;
import mvp.usecase.domain.category.DelMClassU;
import mvp.usecase.domain.category.WKPubImgU;
import mvp.usecase.domain.category.WKSearchU;
import mvp.usecase.domain.category.WKSetClassU;
import mvp.usecase.net.UseCase;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MicroClassMyClassTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** My classes: the header sums, the class I published and the one I like; mine is renamed, then deleted. */
    @Test
    public void myClassesAreEditedAndDeleted() {
        // liuyang authored the class that this test renames and deletes.
        SignIn.as("liuyang", "liu2016");
        MicroClassMyClassActivity mine = myClasses();
        Backend.await(() -> Screen.lines(mine).contains("[text] Writing a clear weekly report"));
        // the user's name comes with its own call
        Backend.await(() -> "Liu Yang".equals(text(mine, R.id.user_name_tv)));
        assertEquals("0", text(mine, R.id.like_tv));
        // The liked list is found inside the liked fragment's view, because the published fragment
        // uses the same data_xrv id.
        AdapterView<?> liked = fragment(mine, MicroClassMyClassLikedFragment.class).getView().findViewById(R.id.data_xrv);
        Backend.await(() -> liked.getCount() == 1);
        assertTrue(Screen.lines(mine).contains("[text] Closing a sale in five steps"));

        // rename: the edit screen needs a tag, then the row shows the new title
        MicroClassMyClassPublishFragment published = fragment(mine, MicroClassMyClassPublishFragment.class);
        AdapterView<?> list = published.getView().findViewById(R.id.data_xrv);
        Taps.tap(list.getChildAt(0).findViewById(R.id.edit_tv));
        // Tapping edit first shows a confirmation; the edit screen is started for a result only
        // after it is confirmed.
        Dialogs.confirm();
        ShadowActivity.IntentForResult toEdit = shadowOf(mine).getNextStartedActivityForResult();
        MicroClassSubmitActivity edit = Robolectric.buildActivity(MicroClassSubmitActivity.class, toEdit.intent).setup().get();
        assertEquals("Writing a clear weekly report", ((EditText) edit.findViewById(R.id.title_input_edit)).getText().toString());
        ViewGroup tags = edit.findViewById(R.id.tag);
        // The tag picker fills in asynchronously: four children, the add button plus three tags.
        Backend.await(() -> tags.getChildCount() == 4);
        ((EditText) edit.findViewById(R.id.title_input_edit)).setText("Weekly reports in ten minutes");
        Taps.tap(tags.getChildAt(1));
        Taps.tap(edit.findViewById(R.id.title_right_tv));
        Backend.await(edit::isFinishing);
        // The result goes back by hand, and idling the main looper lets the row redraw with the
        // new title.
        shadowOf(mine).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(Screen.lines(mine).contains("[text] Weekly reports in ten minutes"));
        // A freshly built screen loads from the server, which shows that the rename was stored.
        MicroClassMyClassActivity again = myClasses();
        Backend.await(() -> Screen.lines(again).contains("[text] Weekly reports in ten minutes"));

        // The delete is tapped in the list of the first screen, mine, not in again.
        Taps.tap(list.getChildAt(0).findViewById(R.id.delete_tv));
        Dialogs.confirm();
        Backend.await(() -> "微课删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The row is gone from the adapter right after the success toast.
        assertEquals(0, list.getCount());
        MicroClassMyClassActivity afterDelete = myClasses();
        // The wait includes the user's name so that the header has loaded before the title's
        // absence is checked; otherwise an unloaded screen would pass.
        Backend.await(() -> "0".equals(text(afterDelete, R.id.forward_tv)) && Screen.lines(afterDelete).contains("[text] Liu Yang"));
        assertFalse(Screen.lines(afterDelete).contains("[text] Weekly reports in ten minutes"));
    }

    /** What others did to my classes: the like row opens the likes, the forward row the shares. */
    @Test
    public void othersLikesAndSharesShow() {
        SignIn.as("chenlin", "chen2016");
        MicroClassMyClassActivity mine = myClasses();
        // The like, reward and forward sums for chenlin come from the stub server's data; the test
        // waits on the first one, then reads the other two.
        Backend.await(() -> "1".equals(text(mine, R.id.like_tv)));
        assertEquals("5", text(mine, R.id.reward_tv));
        assertEquals("1", text(mine, R.id.forward_tv));

        Taps.tap(mine.findViewById(R.id.like_ll));
        Intent likes = shadowOf(mine).getNextStartedActivity();
        MicroClassMeActivity me = Robolectric.buildActivity(MicroClassMeActivity.class, likes).setup().get();
        Backend.await(() -> Screen.lines(me).contains("[text] Liu Yang赞了你的微课"));
        // The forward row is tapped on the same screen; each tap queues its own intent.
        Taps.tap(mine.findViewById(R.id.forward_ll));
        MicroClassMeActivity shares = Robolectric.buildActivity(MicroClassMeActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        Backend.await(() -> Screen.lines(shares).contains("[text] Wang Fei转发了你的微课"));
    }

    /** The square's search finds classes by title; a channel lists the classes of its tag. */
    @Test
    public void searchAndChannelList() {
        SignIn.as("wangfei", "wang2016");
        MicroClassActivity square = AppsTab.open("Micro-classes", MicroClassActivity.class);
        Taps.tap(square.findViewById(R.id.search_layout));
        WeiKeListComment search = Robolectric.buildActivity(WeiKeListComment.class,
                shadowOf(square).getNextStartedActivity()).setup().get();
        // A tap on zhanwei with an empty field shows a toast and does not search.
        Taps.tap(search.findViewById(R.id.zhanwei));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search)).setText("REPORT");
        Taps.tap(search.findViewById(R.id.zhanwei));
        // the refresh header and the one class found
        Backend.await(() -> search.microClassRv.getAdapter().getItemCount() == 2);
        Taps.tap(row(search.microClassRv, 0));
        assertEquals("mc2", shadowOf(search).getNextStartedActivity().getStringExtra("ID"));

        Fingers.tab(square.mViewPager, 1);
        Backend.await(() -> Screen.lines(square).contains("[text] Sales"));
        // The Sales tag is found by its data through a depth-first search of the whole window,
        // because its position on the channels page is not fixed.
        Taps.tap(tagView(square.getWindow().getDecorView(), "Sales"));
        WeiKeListComment channel = Robolectric.buildActivity(WeiKeListComment.class,
                shadowOf(square).getNextStartedActivity()).setup().get();
        Backend.await(() -> channel.microClassRv.getAdapter().getItemCount() == 2);
        Taps.tap(row(channel.microClassRv, 0));
        assertEquals("mc1", shadowOf(channel).getNextStartedActivity().getStringExtra("ID"));
    }

    /**
     * Only a class's author may change, delete or add a voice to it; a search for nothing found
     * answers no rows.
     */
    @Test
    public void onlyTheAuthorChangesAClass() throws Exception {
        SignIn.as("wangfei", "wang2016");
        // wangfei authored neither mc1 nor mc2, so each of the three changes is refused with the
        // same error code.
        assertEquals(40403, code(new DelMClassU("mc1")));
        assertEquals(40403, code(new WKSetClassU("mc2", "Taken over", new int[]{1}, "")));
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.amr");
        // The voice file is a few bytes starting with an AMR header, so the upload has a real file
        // to send.
        Files.write(voice.toPath(), "#!AMR\n".getBytes(StandardCharsets.US_ASCII));
        assertEquals(40403, code(new WKPubImgU(WKPubImgU.TYPE_AUDIO, "mc2", voice.getPath())));
        List<WeikeChnWrapper> found = new ArrayList<>();
        // The search result arrives through the subscriber; a query that matches no title gives a
        // wrapper with ttlcnt 0 rather than an error.
        new WKSearchU("gardening").execute(new BaseSubscriber<WeikeChnWrapper>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onResponseSuccess(WeikeChnWrapper data) {
                found.add(data);
            }
        });
        Backend.await(() -> !found.isEmpty());
        assertEquals(0, found.get(0).getTtlcnt());
    }

    /**
     * This helper is package-private and static so that MicroClassActivityTest can reuse it after
     * switching users.
     */
    static MicroClassMyClassActivity myClasses() {
        // the "my classes" button of the square's title bar
        MicroClassActivity square = AppsTab.open("Micro-classes", MicroClassActivity.class);
        // root2 is the button that starts the "my classes" screen.
        Fingers.touch(square.findViewById(R.id.root2));
        return Robolectric.buildActivity(MicroClassMyClassActivity.class, shadowOf(square).getNextStartedActivity()).setup().get();
    }

    /** Runs a call whose reply has a body; returns its error code, 0 on success. */
    private static int code(UseCase call) {
        // Only the first entry is returned. If neither callback ever fires, the wait below does
        // not end with a value.
        List<Integer> codes = new ArrayList<>();
        call.execute(new BaseSubscriber<Object>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onResponseSuccess(Object data) {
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
     * The search is depth first in child order and returns the first TagTvBlueSqure whose getData
     * equals the name, or null if there is none.
     */
    private static View tagView(View view, String name) {
        if (view instanceof TagTvBlueSqure && name.equals(((TagTvBlueSqure) view).getData())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tagView(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The helper assumes that the id belongs to a TextView and throws ClassCastException
     * otherwise.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * It returns the first attached fragment of the type and throws AssertionError with the type's
     * name if there is none, so the test fails with a clear message.
     */
    private static <T extends Fragment> T fragment(MicroClassMyClassActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
