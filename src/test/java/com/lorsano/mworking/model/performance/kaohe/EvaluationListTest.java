/*
 * Runs the performance evaluation screens against a stub server started fresh for each test. The
 * tests cover the three list tabs, search, a plan made from a template, editing and deleting
 * plans, copying and deleting templates, the progress screen, the assessor step and appeals. Each
 * test signs in by itself, because the account differs from case to case. Screens started for a
 * result are built by hand from the recorded intent, and their result is handed back with
 * receiveResult in the order the app would deliver it. Lists load late, so tab() and row() idle
 * the main looper, lay the rows out on a fixed frame and await the expected counts.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.performance.kaohe.base.KaoHeAdd;
import com.lorsano.mworking.model.performance.kaohe.base.KaoHeAddMubanNew;
import com.lorsano.mworking.model.performance.kaohe.base.KaoHeDetailEdit;
import com.lorsano.mworking.model.performance.mubiao.PerformanceM;
import com.lorsano.mworking.model.performance.shenpi.ShenPiDetail;
import com.lorsano.mworking.widget.FeedContextMenu2;
import com.lorsano.mworking.widget.evaluation.ApproveProgressView;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import mvp.model.bean.chat.User;
import mvp.model.bean.performance.AssessorSelectEntity;
import mvp.model.bean.performance.TargetSelectEntity;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Performance evaluations (plans) and their templates, reached from the performance home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EvaluationListTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Nothing signs in here, because each test signs in with the account its case needs.
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The evaluations tab of the performance home, as the user opens it. */
    private EvaluationListActivity open() {
        // The home must be opened each time, since the evaluations screen is built from the intent
        // its third tab records.
        PerformanceM home = AppsTab.app(AppsTab.tabs(), "Performance", PerformanceM.class);
        Taps.tap(home.findViewById(R.id.tab3));
        return Robolectric.buildActivity(EvaluationListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Shows the tab at position and waits for its list to hold count rows. */
    private static RecyclerView tab(EvaluationListActivity list, EvaluationListFragment fragment, int position, int count) {
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(position);
        // a list loads a moment after it first shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The fragment must be the one shown at position, or the wait watches a list that never
        // loads; the count is compared exactly.
        Backend.await(() -> fragment.recyclerView.getAdapter().getItemCount() == count);
        return fragment.recyclerView;
    }

    /** The shown row of the item at position (these rows carry no position tag for Rows.row). */
    private static View row(RecyclerView rows, int position) {
        // The list is never attached to a drawn window, so it is measured and laid out by hand on
        // a 1080 by 1920 frame. Without that layout, findViewHolderForAdapterPosition returns
        // null, and a position that does not fit in the frame also gives null and throws here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * row() lays the list out again on every call, so the text always comes from the latest
     * adapter data.
     */
    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    /** About me, mine and the template library each list what the server holds for the user. */
    @Test
    public void tabsShowPlansAboutMeMineAndTemplates() throws Exception {
        SignIn.as("chenlin", "chen2016");
        EvaluationListActivity list = open();

        // About me holds two plans from the stub, and the plan at row 1 carries the score 88.
        RecyclerView me = tab(list, list.fragmentMe, 0, 2);
        assertEquals("Sales November", text(me, 0, R.id.tv_title));
        assertEquals("Sales Q1 review", text(me, 1, R.id.tv_title));
        assertEquals("88", text(me, 1, R.id.tv_performance_or_state_value));

        // In my plans, row 0 is the uncommitted draft and row 1 is the plan in effect. Later tests
        // open these rows by the same positions.
        RecyclerView mine = tab(list, list.fragmentMine, 1, 2);
        assertEquals("December review", text(mine, 0, R.id.tv_title));
        assertEquals(list.getString(R.string.evaluation_state_uncommit), text(mine, 0, R.id.tv_performance_or_state_value));
        assertEquals(list.getString(R.string.evaluation_state_effected), text(mine, 1, R.id.tv_performance_or_state_value));

        // Liu Yang's template is only for himself
        RecyclerView templates = tab(list, list.fragmentTemp, 2, 1);
        // Only one template is listed, and its note marks it as one the signed-in user created.
        assertEquals("Quarter sales plan", text(templates, 0, R.id.tv_title));
        assertEquals(list.getString(R.string.text_my_created), text(templates, 0, R.id.tv_addition_msg));
        Screen.show(list, "evaluation-templates");
    }

    /** A search by title narrows my plans to those whose title holds the words. */
    @Test
    public void searchNarrowsMyPlans() {
        SignIn.as("chenlin", "chen2016");
        EvaluationListActivity list = open();
        RecyclerView mine = tab(list, list.fragmentMine, 1, 2);
        // The search runs on the editor's send action, not while typing, so onEditorAction must
        // follow setText.
        EditText query = list.fragmentMine.query;
        query.setText("Q1");
        query.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Backend.await(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("Sales Q1 review", text(mine, 0, R.id.tv_title));
    }

    /** A new plan filled from a template and published is in review among my plans. */
    @Test
    public void newPlanFromTemplateIsSubmitted() {
        SignIn.as("chenlin", "chen2016");
        EvaluationListActivity list = open();
        tab(list, list.fragmentMine, 1, 2);

        Taps.tap(list.findViewById(R.id.add));
        // The add button opens a popup. It is read from the application's shadow as the latest
        // popup, and its scheme entry starts KaoHeAdd for a result.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Taps.tap(pop.findViewById(R.id.tv_scheme));
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        KaoHeAdd add = Robolectric.buildActivity(KaoHeAdd.class, opened.intent).setup().get();

        // the title bar's template button opens the template picker
        Taps.tap(((ViewGroup) add.findViewById(R.id.base_title_right)).getChildAt(0));
        // The template picker hosts the list fragment as its first fragment. That list loads late
        // too, so the looper is idled before the count is awaited.
        ShadowActivity.IntentForResult picking = shadowOf(add).getNextStartedActivityForResult();
        PickTemplateActivity picker = Robolectric.buildActivity(PickTemplateActivity.class, picking.intent).setup().get();
        RecyclerView templates = ((EvaluationListFragment) picker.getSupportFragmentManager().getFragments().get(0)).recyclerView;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.await(() -> templates.getAdapter().getItemCount() == 1);
        Taps.tap(row(templates, 0));
        // Tapping a template finishes the picker at once. Its result code and intent are handed
        // back to KaoHeAdd by hand, and KaoHeAdd then fills in the name from the template.
        assertTrue(picker.isFinishing());
        shadowOf(add).receiveResult(picking.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        EditText name = (EditText) add.findViewById(R.id.et_name);
        Backend.await(() -> "Quarter sales plan".equals(name.getText().toString()));

        // The name is changed before publishing so the new plan can be told apart from its
        // template in the list.
        name.setText("Sales Q2 plan");
        Taps.tap(add.findViewById(R.id.publish));
        Backend.await(add::isFinishing);
        // The result that reaches the list makes it reload by itself, so no refresh is called; the
        // new plan then heads the list of three.
        shadowOf(list).receiveResult(opened.intent, shadowOf(add).getResultCode(), null);
        Backend.await(() -> list.fragmentMine.recyclerView.getAdapter().getItemCount() == 3);
        RecyclerView mine = list.fragmentMine.recyclerView;
        assertEquals("Sales Q2 plan", text(mine, 0, R.id.tv_title));
        assertEquals(list.getString(R.string.evaluation_state_commit), text(mine, 0, R.id.tv_performance_or_state_value));
        assertEquals(list.getString(R.string.text_evaluation_approving), text(mine, 0, R.id.tv_addition_msg));
    }

    /** A saved draft opened from my plans keeps the new title I give it. */
    @Test
    public void draftIsEditedAndSaved() {
        SignIn.as("chenlin", "chen2016");
        EvaluationListActivity list = open();
        RecyclerView mine = tab(list, list.fragmentMine, 1, 2);

        // Row 0 is the draft, and its detail opens for a result.
        Taps.tap(row(mine, 0));
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        KaoHeDetailEdit detail = Robolectric.buildActivity(KaoHeDetailEdit.class, opened.intent).setup().get();
        EditText name = (EditText) detail.findViewById(R.id.et_name);
        Backend.await(() -> "December review".equals(name.getText().toString()));
        name.setText("December goals");
        Taps.tap(detail.findViewById(R.id.save));
        Backend.await(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // The OK result makes the list reload, so row 0 shows the new title without a manual
        // refresh.
        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_OK, null);
        Backend.await(() -> "December goals".equals(text(mine, 0, R.id.tv_title)));

        // opened again, it still has its approver and result checker where they were
        KaoHeDetailEdit again = Robolectric.buildActivity(KaoHeDetailEdit.class, opened.intent).setup().get();
        // A second detail built from the same intent loads the plan from the server again, so the
        // saved title and both lists of people are read back as stored, with one username in each.
        Backend.await(() -> "December goals".equals(((EditText) again.findViewById(R.id.et_name)).getText().toString()));
        assertEquals(Collections.singletonList("liuyang"), ((ApproveProgressView) again.findViewById(R.id.layout_shenpi)).getStringList());
        assertEquals(Collections.singletonList("chenlin"), ((ApproveProgressView) again.findViewById(R.id.layout_shenhe)).getStringList());
    }

    /** Deleting a plan in effect asks why; the deletion then waits for approval. */
    @Test
    public void planInEffectIsDeletedWithReason() {
        SignIn.as("chenlin", "chen2016");
        EvaluationListActivity list = open();
        RecyclerView mine = tab(list, list.fragmentMine, 1, 2);

        // Row 1 is the plan in effect. Its publish button becomes a delete button only once the
        // plan loads, so the button's text is awaited before the tap.
        Taps.tap(row(mine, 1));
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        KaoHeDetailEdit detail = Robolectric.buildActivity(KaoHeDetailEdit.class, opened.intent).setup().get();
        TextView delete = (TextView) detail.findViewById(R.id.publish);
        Backend.await(() -> detail.getString(R.string.koahe_btn_delete).equals(delete.getText().toString()));
        Taps.tap(delete);

        // Delete starts the reason screen for a result. Sending a reason finishes that screen, and
        // handing its result back finishes the detail as well.
        ShadowActivity.IntentForResult asking = shadowOf(detail).getNextStartedActivityForResult();
        EvaluationDelReasonActivity reason = Robolectric.buildActivity(EvaluationDelReasonActivity.class, asking.intent).setup().get();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("Team was reorganised");
        Taps.tap(((ViewGroup) reason.findViewById(R.id.base_title_right)).getChildAt(0));
        Backend.await(reason::isFinishing);
        shadowOf(detail).receiveResult(asking.intent, shadowOf(reason).getResultCode(), null);
        assertTrue(detail.isFinishing());

        // No result reaches the list here, so it is refreshed by hand. The plan still reads
        // committed, but its note changes to deleting.
        list.fragmentMine.refresh();
        Backend.await(() -> list.getString(R.string.text_evaluation_deleting).equals(text(mine, 1, R.id.tv_addition_msg)));
        assertEquals(list.getString(R.string.evaluation_state_commit), text(mine, 1, R.id.tv_performance_or_state_value));
    }

    /** The creator deletes a template from its menu; the library no longer lists it. */
    @Test
    public void templateIsDeletedByItsCreator() {
        SignIn.as("chenlin", "chen2016");
        EvaluationListActivity list = open();
        RecyclerView templates = tab(list, list.fragmentTemp, 2, 1);

        Taps.tap(row(templates, 0));
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        KaoHeDetailEdit detail = Robolectric.buildActivity(KaoHeDetailEdit.class, opened.intent).setup().get();
        // The title bar's only button appears after the template loads, so both the name and that
        // single child are awaited.
        ViewGroup bar = (ViewGroup) detail.findViewById(R.id.base_title_right);
        Backend.await(() -> "Quarter sales plan".equals(((EditText) detail.findViewById(R.id.et_name)).getText().toString())
                && bar.getChildCount() == 1);
        Taps.tap(bar.getChildAt(0));
        ViewGroup content = (ViewGroup) detail.findViewById(android.R.id.content);
        // The menu is added as the last child of the activity's content view, which is how it is
        // found.
        FeedContextMenu2 menu = (FeedContextMenu2) content.getChildAt(content.getChildCount() - 1);
        // copy, edit, delete
        Rows.tap(menu, 2);
        // The deletion is confirmed in a dialog. The detail then finishes, and its result sends
        // the list to a reload that leaves no templates.
        Dialogs.confirm();
        Backend.await(detail::isFinishing);

        shadowOf(list).receiveResult(opened.intent, shadowOf(detail).getResultCode(), null);
        Backend.await(() -> templates.getAdapter().getItemCount() == 0);
    }

    /** A copy of a template, given its scope, joins the library as a new template. */
    @Test
    public void templateIsCopied() {
        SignIn.as("chenlin", "chen2016");
        EvaluationListActivity list = open();
        RecyclerView templates = tab(list, list.fragmentTemp, 2, 1);

        Taps.tap(row(templates, 0));
        KaoHeDetailEdit detail = Robolectric.buildActivity(KaoHeDetailEdit.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        ViewGroup bar = (ViewGroup) detail.findViewById(R.id.base_title_right);
        Backend.await(() -> bar.getChildCount() == 1);
        Taps.tap(bar.getChildAt(0));
        ViewGroup content = (ViewGroup) detail.findViewById(android.R.id.content);
        // Index 0 of the same menu makes a copy, which starts KaoHeAddMubanNew without asking for
        // a result.
        Rows.tap((FeedContextMenu2) content.getChildAt(content.getChildCount() - 1), 0);

        KaoHeAddMubanNew copy = Robolectric.buildActivity(KaoHeAddMubanNew.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The copy fills in its name a moment after it opens. The expected name is the template's
        // title followed by the localised copy word in parentheses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditText name = (EditText) copy.findViewById(R.id.et_name);
        assertEquals("Quarter sales plan(" + copy.getString(R.string.copy) + ")", name.getText().toString());
        name.setText("Quarter plan, Sales");
        // Tapping layout_muban_2 gives the copy its scope before it is published.
        Taps.tap(copy.findViewById(R.id.layout_muban_2));
        Taps.tap(copy.findViewById(R.id.publish));
        Backend.await(copy::isFinishing);

        // The copy was not started for a result, so the templates list is refreshed by hand; the
        // new template then shows at row 0 of two.
        list.fragmentTemp.refresh();
        Backend.await(() -> templates.getAdapter().getItemCount() == 2);
        assertEquals("Quarter plan, Sales", text(templates, 0, R.id.tv_title));
    }

    /** The progress of a plan names its assessor and checker and lists its history. */
    @Test
    public void progressShowsAssessorsAndHistory() throws Exception {
        SignIn.as("chenlin", "chen2016");
        // The progress screen is built directly, with the plan's id in the ppid extra, so no list
        // is involved.
        EvaluationProgressActivity progress = Robolectric.buildActivity(EvaluationProgressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluationProgressActivity.class).putExtra("ppid", "3001"))
                .setup().get();
        // The screen's lines are joined into one string. The last history entry is awaited first,
        // so the other entries have loaded by the time they are read.
        Backend.await(() -> String.join("\n", Screen.lines(progress)).contains("Liu Yang approved the plan"));
        String lines = String.join("\n", Screen.lines(progress));
        // Each assertion passes the whole screen text as its message, so a failure prints what the
        // screen held.
        assertTrue(lines, lines.contains("Chen Lin submitted the plan"));
        assertTrue(lines, lines.contains("Chen Lin"));
        Screen.show(progress, "evaluation-progress");
    }

    /** The assessor step of a new plan offers the user's superior and peer from the company's lines. */
    @Test
    public void assessorStepOffersMyLine() {
        SignIn.as("wangfei", "wang2016");
        EvaluationListActivity list = open();
        Taps.tap(list.findViewById(R.id.add));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Taps.tap(pop.findViewById(R.id.tv_scheme));
        KaoHeAdd add = Robolectric.buildActivity(KaoHeAdd.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        Taps.tap(add.findViewById(R.id.zhibiao_chaijie));
        EvaluationPickActivity pick = Robolectric.buildActivity(EvaluationPickActivity.class,
                shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
        // the people and index steps hand on what was picked in them
        User me = new User();
        // The pick activity's callbacks are called directly with one person and one target,
        // instead of walking through those two steps.
        me.setUsername2("wangfei");
        me.setNick2("Wang Fei");
        pick.onPickCheckedPeopleCommit(new ArrayList<>(Collections.singletonList(me)));
        pick.onPickTargetsCommit(new ArrayList<>(Collections.singletonList(new TargetSelectEntity(1))));
        // The assessor step is ready once a name from the company's lines shows on the screen.
        Backend.await(() -> Screen.lines(pick).contains("[text] Chen Lin"));
        // superiors, peers, subordinates
        View step = pick.getSupportFragmentManager().findFragmentByTag("PickAssessorFragment").getView();
        // Groups 0 and 1 hold one person each and group 2 holds none; the person in group 1 is
        // checked by username.
        ExpandableListAdapter groups = ((ExpandableListView) step.findViewById(R.id.expandable_list_view)).getExpandableListAdapter();
        assertEquals(1, groups.getChildrenCount(0));
        assertEquals(1, groups.getChildrenCount(1));
        assertEquals("liuyang", ((AssessorSelectEntity) groups.getChild(1, 0)).getUser().getUsername());
        assertEquals(0, groups.getChildrenCount(2));

        // both are picked, but their weights don't add up to 100 yet
        Taps.tap(step.findViewById(R.id.select_evaluate_btn));
        // Both assessors are picked, but their weights fall short of 100, so the step shows the
        // weight-sum toast and the activity stays open.
        assertEquals(pick.getString(R.string.toast_pick_assessor_weight_sum), ShadowToast.getTextOfLatestToast());
        assertTrue(!pick.isFinishing());
    }

    /** An appeal against a score, sent from the appeal screen, shows in the plan's progress. */
    @Test
    public void appealShowsInProgress() {
        SignIn.as("wangfei", "wang2016");
        // his result, from "About me", and the appeal of its title bar's menu
        EvaluationListActivity list = open();
        // Row 1 of About me is the scored result. It opens without a request for a result, so
        // getNextStartedActivity is the call that finds it.
        Taps.tap(row(tab(list, list.fragmentMe, 0, 2), 1));
        ShenPiDetail result = Robolectric.buildActivity(ShenPiDetail.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Backend.await(() -> "Sales Q1 review".equals(((TextView) result.findViewById(R.id.et_name)).getText().toString()));
        Taps.tap(((ViewGroup) result.findViewById(R.id.base_title_right)).getChildAt(0));
        ViewGroup content = (ViewGroup) result.findViewById(android.R.id.content);
        Rows.tap((FeedContextMenu2) content.getChildAt(content.getChildCount() - 1), 0);
        ViewKaoHeShensu appeal = Robolectric.buildActivity(ViewKaoHeShensu.class, shadowOf(result).getNextStartedActivity()).setup().get();
        // The first item in the appeal list is checked to choose the score that is appealed.
        ViewGroup item = (ViewGroup) ((ViewGroup) appeal.findViewById(R.id.layout1)).getChildAt(0);
        Taps.tap(item.findViewById(R.id.check));

        Taps.tap(appeal.findViewById(R.id.chushen_add));
        // The reviewer picker's answer is built by hand: one user in a parcelable list under the
        // CONTACT_LIST_KEY extra.
        ShadowActivity.IntentForResult reviewers = shadowOf(appeal).getNextStartedActivityForResult();
        User boss = new User();
        boss.setUsername2("chenlin");
        boss.setNick2("Chen Lin");
        boss.setAvatar("");
        shadowOf(appeal).receiveResult(reviewers.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("CONTACT_LIST_KEY", new ArrayList<>(Collections.singletonList(boss))));
        Taps.tap(appeal.et_desc);
        // Tapping the description opens a text screen for a result, and its answer comes back in
        // the data extra.
        ShadowActivity.IntentForResult reason = shadowOf(appeal).getNextStartedActivityForResult();
        shadowOf(appeal).receiveResult(reason.intent, Activity.RESULT_OK, new Intent().putExtra("data", "Two orders are missing"));

        Taps.tap(appeal.findViewById(R.id.publish));
        Backend.await(appeal::isFinishing);

        // A fresh progress screen for the same plan must list the appeal together with its reason.
        EvaluationProgressActivity progress = Robolectric.buildActivity(EvaluationProgressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluationProgressActivity.class).putExtra("ppid", "3001"))
                .setup().get();
        Backend.await(() -> Screen.lines(progress).contains("[text] Wang Fei appealed: Two orders are missing"));
    }

    /** Rules: no deleting without a reason, nor another's plan, nor one in review. */
    @Test
    public void deletionRules() {
        SignIn.as("wangfei", "wang2016");
        // The reason screen is built from its own getIntent for plan 3001, which belongs to
        // another user.
        EvaluationDelReasonActivity reason = Robolectric.buildActivity(EvaluationDelReasonActivity.class,
                EvaluationDelReasonActivity.getIntent(RuntimeEnvironment.getApplication(), "3001")).setup().get();
        View submit = ((ViewGroup) reason.findViewById(R.id.base_title_right)).getChildAt(0);
        // An empty reason is stopped with a toast before any request is sent.
        Taps.tap(submit);
        assertEquals(reason.getString(R.string.perf_del_reason_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) reason.findViewById(R.id.et_reason)).setText("Not needed");
        Taps.tap(submit);
        // With a reason filled in, the server refuses another user's plan. The toast shows the
        // text for that error code, and the screen stays open.
        Backend.await(() -> reason.getString(R.string.error_code_54301).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!reason.isFinishing());

        // his own plan waits for its approval: no deleting it meanwhile
        EvaluationDelReasonActivity own = Robolectric.buildActivity(EvaluationDelReasonActivity.class,
                EvaluationDelReasonActivity.getIntent(RuntimeEnvironment.getApplication(), "3003")).setup().get();
        ((EditText) own.findViewById(R.id.et_reason)).setText("Moved to another team");
        // The second refusal, for the account's own plan while it is in review, uses a different
        // error code and also leaves the screen open.
        Taps.tap(((ViewGroup) own.findViewById(R.id.base_title_right)).getChildAt(0));
        Backend.await(() -> own.getString(R.string.error_code_54302).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!own.isFinishing());
    }
}
