/*
 * Tests asking and answering in Q&A against a stub server, signed in before each test. The tests
 * cover posting a question, the checks made before publishing, offering a credit, sending an
 * answer, and an asker adopting an answer so that its writer is rewarded. submit() reaches the
 * submit screen through the apps tab for the tests that start there. Some results are read from
 * the server itself, through AskListU or the stub store, rather than from the screens.
 */
package com.lorsano.mworking.model.ask;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.category.Stores;
import com.lorsano.mworking.model.main.MainTabs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mvp.model.bean.category.Ask;
import mvp.usecase.domain.ask.AskListU;
import com.lorsano.mworking.base.BaseSubscriber;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AskTest {

    /**
     * Restarted for each test and stopped afterwards, so each test begins from the seed.
     */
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

    /** A question posted on the submit screen closes it and heads the question list. */
    @Test
    public void postedQuestionShowsInTheList() {
        AskSubmit submit = submit();
        submit.mSubjectTextView.setText("Who orders the office coffee?");
        submit.mContentTextView.setText("We ran out again.");
        // the tag the user picks in the classification popup
        submit.tmpTag = 1;
        Taps.tap(submit.findViewById(R.id.pub));
        // Publishing finishes the screen once the server replies, so the result code is read only
        // after isFinishing turns true.
        Backend.await(submit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());

        // The list is fetched straight through AskListU, page 1, so the check covers what the
        // server stored, not what a screen cached.
        List<Ask> list = new ArrayList<>();
        AskListU askListU = new AskListU();
        askListU.setPageNum(1);
        // The submit screen serves as the subscriber's context; the callback fills the list when
        // the response arrives.
        askListU.execute(new BaseSubscriber<List<Ask>>(submit) {
            @Override
            public void onResponseSuccess(List<Ask> data) {
                list.addAll(data);
            }
        });
        // The seed holds one question, so a size of 2 means the post arrived, newest first.
        Backend.await(() -> list.size() == 2);
        assertEquals("Who orders the office coffee?", list.get(0).getSubject());
        assertEquals("Chen Lin", list.get(0).getUserName());
        assertEquals("Where is the printer on the third floor?", list.get(1).getSubject());
    }

    /** Publishing needs a subject of at most 40 characters and a tag; nothing is sent before. */
    @Test
    public void questionNeedsSubjectAndTag() {
        AskSubmit submit = submit();
        // With an empty subject the first tap only shows the empty-subject toast.
        Taps.tap(submit.findViewById(R.id.pub));
        assertEquals(submit.getString(R.string.ask_answer_tip_empty), ShadowToast.getTextOfLatestToast());
        // This subject is 41 characters, one over the limit of 40, so the over-40 toast shows.
        submit.mSubjectTextView.setText("12345678901234567890123456789012345678901");
        Taps.tap(submit.findViewById(R.id.pub));
        assertEquals(submit.getString(R.string.ask_word_over40), ShadowToast.getTextOfLatestToast());
        submit.mSubjectTextView.setText("Who orders the office coffee?");
        // With a valid subject but no tag chosen, the tap opens a dialog instead of sending, and
        // the screen stays open.
        Taps.tap(submit.findViewById(R.id.pub));
        assertTrue(Dialogs.latest().isShowing());
        assertFalse(submit.isFinishing());
    }

    /** A credit typed in the offer dialog with a space after it is offered, and the dialog closes. */
    @Test
    public void aTypedCreditIsOffered() {
        AskSubmit submit = submit();
        Fingers.touch(submit.check);
        Taps.tap(submit.checkBox);
        submit.et.setText("10 ");
        Taps.tap(submit.confirm);
        // The trailing space in "10 " must not reach the label, which must read exactly 10.
        Backend.await(() -> "10".contentEquals(submit.tvJifen.getText()));
    }

    /** A question opens with its answers; an answer sent from its page shows under it. */
    @Test
    public void answerSentShowsUnderTheQuestion() {
        AskMain ask = AppsTab.app(AppsTab.tabs(), "Q&A", AskMain.class);
        // The seed holds one question, so a count of 1 means the list has loaded.
        Backend.await(() -> ask.mLists[0].getDataCount() == 1);
        Taps.tap(Rows.row(ask.mLists[0].mContentListView, 0));
        AskDetail detail = Started.forResult(ask, AskDetail.class);
        // The detail list holds the seeded answer; the question's own text arrives separately.
        Backend.await(() -> detail.getDataCount() == 1);
        // the question comes with its own call
        Backend.await(() -> "Where is the printer on the third floor?".equals(
                ((TextView) detail.findViewById(R.id.subject_text_view)).getText().toString()));
        assertEquals("Next to the meeting room.", detail.getItem(0).getContent());

        // the person reads the answer while the refresh header slides away
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((TextView) detail.findViewById(R.id.wg_send_edit)).setText("Ask the front desk.");
        Taps.tap(detail.findViewById(R.id.wg_send_button));
        // A sent answer is appended after the seeded one, by the signed-in user, who may delete
        // it.
        Backend.await(() -> detail.getDataCount() == 2);
        assertEquals("Ask the front desk.", detail.getItem(1).getContent());
        assertEquals("Chen Lin", detail.getItem(1).getUserName());
        // The answer count label updates apart from the list, so it is waited on separately.
        Backend.await(() -> ((TextView) detail.findViewById(R.id.answer_count_text_view)).getText().toString().contains("2"));
        assertTrue(detail.getItem(1).isDeletable());
    }

    /**
     * The asker opens his question from his favourites (marked stored) and adopts an answer
     * dated as written; its writer gets the question's reward.
     */
    @Test
    public void theAskerAdoptsAnAnswerAndItsWriterGetsTheReward() {
        // Replaces the login made in @Before with the account that asked the seeded question.
        SignIn.as("wangfei", "wang2016");
        // visible() attaches the window, so views get sizes and Taps accepts them.
        FragmentActivity tabs = Robolectric.buildActivity(MainTabs.class,
                MainTabs.getIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_user_center));
        Taps.tap(tabs.findViewById(R.id.my_store));
        // The favourites screen is started for a result; two seeded entries are expected.
        Stores stores = Started.forResult(tabs, Stores.class);
        RecyclerView favourites = stores.findViewById(R.id.content_list_view);
        Backend.await(() -> favourites.getAdapter().getItemCount() == 2);
        Taps.tap(Rows.row(favourites, 0));
        // The favourites screen starts the detail with a plain start, so it is built from
        // getNextStartedActivity rather than through forResult.
        AskDetail detail = Robolectric.buildActivity(AskDetail.class, shadowOf(stores).getNextStartedActivity()).setup().visible().get();
        // mStoreView is only set once the detail has loaded, so it is waited on before being
        // checked.
        Backend.await(() -> detail.getDataCount() == 1 && detail.mStoreView != null);
        assertTrue(detail.mStoreView.isShown());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Started.item is used because these rows take the tap themselves; the row at position 1
        // opens the answer screen.
        Taps.tap(Started.item(detail.mContentListView, 1));
        AskAnswerSubmitDetail answer = Started.forResult(detail, AskAnswerSubmitDetail.class);
        // The time label must show the stored date of the answer, not the current time.
        assertTrue(((TextView) answer.findViewById(R.id.time_text_view)).getText().toString().startsWith("2017-"));
        Taps.tap(answer.findViewById(R.id.apply));
        Dialogs.confirm();
        // Adopting confirms a dialog, then sets the answer screen's result code, which is what is
        // waited on.
        Backend.await(() -> shadowOf(answer).getResultCode() == 12);
        // The writer's credit is read straight from the stub server's store after the reward.
        assertEquals(325, server.store.userByAccount("chenlin").profile.get("credit").getAsInt());
    }

    /** The submit screen, from the title bar of Q&A on the apps tab. */
    private static AskSubmit submit() {
        // The list screen's root2 control starts the submit screen for a result.
        AskMain ask = AppsTab.app(AppsTab.tabs(), "Q&A", AskMain.class);
        Taps.tap(ask.findViewById(R.id.root2));
        return Started.forResult(ask, AskSubmit.class);
    }
}
