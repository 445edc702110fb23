/*
 * Tests impressions, the tag lists shown for a user. The signed-in user's own list is reached from
 * the Me tab, a colleague's through his profile. detail reads the server's count of new labels
 * through UserDetailU, to show that viewing my own list resets it. The tests also cover deleting
 * through TagDel, adding several tags in one send, and taking back an agreement. Lists are awaited
 * because each load finishes asynchronously.
 */
package com.lorsano.mworking.model.tag;

import android.view.ViewGroup;
import android.widget.EditText;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.chatter.ChatterUserInfo;
import com.lorsano.mworking.model.chatter.ChatterUserInfoTest;
import com.lorsano.mworking.model.user.FragmentUserCenterTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import mvp.model.bean.user.UserDetail;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.main.UserDetailU;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YinXiangListTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** My impressions are listed and then count as seen; a tag shows who gave it. */
    @Test
    public void myImpressionsAndTheirGivers() throws Exception {
        // One new label before viewing; after the list loads, the server reports 0.
        assertEquals(1, detail().getNew_label());
        YinXiangList mine = FragmentUserCenterTest.fromMeTab(R.id.yinxiang, YinXiangList.class);
        Backend.await(() -> mine.adapter.getItemCount() == 2);
        assertEquals("共2个印象", mine.text.getText().toString());
        Backend.await(() -> detail().getNew_label() == 0);
        Screen.show(mine, "impressions");

        Taps.tap(row(mine.contentListView, 0));
        TagList givers = Robolectric.buildActivity(TagList.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        assertEquals("Reliable", ((android.widget.TextView) givers.findViewById(R.id.base_title_text)).getText().toString());
        assertEquals("共2人认可此靠谱", givers.text.getText().toString());
        assertEquals("Wang Fei", givers.tagAdapter.getItem(0).getName());
        // The second giver is anonymous, so only the flag is checked, not a name.
        assertEquals(1, givers.tagAdapter.getItem(1).getAnonymous());
    }

    /** Tags left unselected in TagDel are deleted from my impressions. */
    @Test
    public void myTagsDeleted() throws Exception {
        YinXiangList mine = FragmentUserCenterTest.fromMeTab(R.id.yinxiang, YinXiangList.class);
        Backend.await(() -> mine.adapter.getItemCount() == 2);
        // The first child of the title bar's right area opens TagDel for a result.
        Taps.tap(((ViewGroup) mine.findViewById(R.id.base_title_right)).getChildAt(0));
        ShadowActivity.IntentForResult edit = shadowOf(mine).getNextStartedActivityForResult();
        TagDel del = Robolectric.buildActivity(TagDel.class, edit.intent).setup().get();
        // Toggles the second tag in con so that it is left unselected, and therefore deleted.
        Taps.tap(del.con.getChildAt(1));
        Taps.tap(((ViewGroup) del.findViewById(R.id.base_title_right)).getChildAt(0));
        Dialogs.confirm();
        // TagDel finishes once the deletion is done, so its result is ready after this.
        Backend.await(del::isFinishing);
        // Robolectric does not deliver results by itself, so TagDel's result code and intent are
        // handed to mine here.
        shadowOf(mine).receiveResult(edit.intent, shadowOf(del).getResultCode(), shadowOf(del).getResultIntent());
        Backend.await(() -> mine.adapter.getItemCount() == 1);
        assertEquals("Reliable", mine.adapter.getItem(0).getName());
    }

    /** On a colleague's impressions I add tags; a tag whose only giver takes back his agreement is gone. */
    @Test
    public void colleaguesTagsAddedAndAgreed() throws Exception {
        YinXiangList his = open("wangfei");
        Backend.await(() -> his.adapter.getItemCount() == 1);
        assertEquals(1, his.adapter.getItem(0).getAgree());

        ((EditText) his.findViewById(R.id.wg_send_edit)).setText("Punctual Helpful");
        // One send with two space-separated words adds two tags: the list grows from 1 to 3, and
        // each new tag starts with num 1.
        Taps.tap(his.findViewById(R.id.wg_send_button));
        Backend.await(() -> his.adapter.getItemCount() == 3);
        assertEquals("Punctual", his.adapter.getItem(1).getName());
        assertEquals(1, his.adapter.getItem(1).getNum());

        // Tapping iv on row 0 takes back my agreement with the existing tag. It had one agreement,
        // so the tag disappears and the list drops to 2.
        Taps.tap(row(his.contentListView, 0).findViewById(R.id.iv));
        Backend.await(() -> his.adapter.getItemCount() == 2);
        assertEquals("Punctual", his.adapter.getItem(0).getName());
        assertEquals(1, his.adapter.getItem(0).getAgree());
    }

    /** A tag longer than 8 characters is refused before anything is sent. */
    @Test
    public void tooLongTagRefused() throws Exception {
        YinXiangList his = open("wangfei");
        Backend.await(() -> his.adapter.getItemCount() == 1);
        ((EditText) his.findViewById(R.id.wg_send_edit)).setText("Extraordinary");
        Taps.tap(his.findViewById(R.id.wg_send_button));
        // "Extraordinary" has 13 characters, over the limit of 8, so the toast appears
        // synchronously after the tap.
        assertEquals("单个标签超过8个字,请重试", ShadowToast.getTextOfLatestToast());
        // Reopening still shows one tag, so the long tag never reached the server.
        YinXiangList again = open("wangfei");
        Backend.await(() -> again.adapter.getItemCount() == 1);
    }

    /** The impressions of eid, as a colleague's profile opens them. */
    private static YinXiangList open(String eid) {
        ChatterUserInfo profile = ChatterUserInfoTest.open(eid);
        Taps.tap(profile.findViewById(R.id.all_tags));
        return Robolectric.buildActivity(YinXiangList.class, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    /** My profile as the server has it now. */
    private static UserDetail detail() {
        // Carries the detail from the subscriber's callback to the test thread; the await below
        // polls until it is set.
        AtomicReference<UserDetail> detail = new AtomicReference<>();
        new UserDetailU(SPHelper.getUserInfo().getUid()).execute(new BaseSubscriber<UserDetail>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onResponseSuccess(UserDetail data) {
                detail.set(data);
            }
        });
        Backend.await(() -> detail.get() != null);
        return detail.get();
    }
}
