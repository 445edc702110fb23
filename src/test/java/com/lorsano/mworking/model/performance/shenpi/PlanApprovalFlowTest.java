/*
 * Follows performance plans and results across several signed-in accounts against the stub
 * backend. The tests cover approving a published draft into effect, filing an appeal and passing
 * its first review, passing and then scoring a plan, opening an analysis result, and rejecting
 * both a deletion and a plan. Each account switch with SignIn.as is followed by fresh screens,
 * built through helpers. evaluations() opens the plans list from the performance home's third tab,
 * approvals() enters through ApprovalNoticeTest.opened(), and progress() opens a plan's history by
 * ppid. Lists are read through tab, list, row and text, which lay out the RecyclerView so its rows
 * exist to tap or read.
 */
package com.lorsano.mworking.model.performance.shenpi;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.performance.kaohe.EvaluationDelReasonActivity;
import com.lorsano.mworking.model.performance.kaohe.EvaluationListActivity;
import com.lorsano.mworking.model.performance.BaseListFragment;
import com.lorsano.mworking.model.performance.fenxi.AnalyzeActivity;
import com.lorsano.mworking.model.performance.kaohe.EvaluationProgressActivity;
import com.lorsano.mworking.model.performance.kaohe.ViewKaoHeShensu;
import com.lorsano.mworking.model.performance.kaohe.base.KaoHeDetailEdit;
import com.lorsano.mworking.model.performance.mubiao.PerformanceM;
import com.lorsano.mworking.model.performance.pinggu.AssessmentActivity;
import com.lorsano.mworking.model.performance.pinggu.PingGuBase;
import com.lorsano.mworking.model.user.BoHui;
import com.lorsano.mworking.model.performance.mubiao.MubiaoDesc;
import com.lorsano.mworking.widget.FeedContextMenu2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import mvp.model.bean.attend.Audit2;
import mvp.model.bean.chat.User;
import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static com.lorsano.mworking.Started.finishInto;
import static com.lorsano.mworking.Started.forResult;
import static com.lorsano.mworking.Started.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs that join the evaluations (plans) with the approvals and assessments: a submitted plan
 * is approved into effect, an appeal is reviewed, and the scores of a plan in effect show in its
 * progress.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanApprovalFlowTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Chen Lin publishes his draft; Liu Yang, its approver, passes it; it is in effect among Chen Lin's plans. */
    @Test
    public void submittedPlanIsPassedIntoEffect() {
        SignIn.as("chenlin", "chen2016");
        EvaluationListActivity list = evaluations();
        // Shows page 1, the signed-in user's own plans, and waits for two rows; row 0 is the
        // draft.
        RecyclerView mine = tab(list, 1, 2);
        Taps.tap(row(mine, 0));
        // The list starts the detail for a result, so its intent is taken from
        // getNextStartedActivityForResult.
        KaoHeDetailEdit draft = Robolectric.buildActivity(KaoHeDetailEdit.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        Backend.await(() -> "December review".equals(((TextView) draft.findViewById(R.id.et_name)).getText().toString()));
        Taps.tap(draft.findViewById(R.id.publish));
        // Publishing the draft finishes the editor once the server accepts it.
        Backend.await(draft::isFinishing);

        // The draft's approver signs in; their to-do holds only this one submission.
        SignIn.as("liuyang", "liu2016");
        ApprovalActivity approvals = approvals();
        Backend.await(() -> count(approvals.undoFragment) == 1);
        assertEquals("December review", audit(approvals.undoFragment, 0).getPerf().getTitle());
        Taps.tap(item(approvals.undoFragment.recyclerView, 0));
        KaoHeDetailEdit plan = forResult(approvals, KaoHeDetailEdit.class);
        Backend.await(() -> "December review".equals(((TextView) plan.findViewById(R.id.et_name)).getText().toString()));
        Taps.tap(plan.findViewById(R.id.publish));
        finishInto(plan, approvals);
        // Passing empties the approver's to-do.
        Backend.await(() -> count(approvals.undoFragment) == 0);

        SignIn.as("chenlin", "chen2016");
        EvaluationListActivity again = evaluations();
        RecyclerView plans = tab(again, 1, 2);
        // Back as the creator, row 0's state label turns to evaluation_state_effected once the
        // list reloads.
        Backend.await(() -> again.getString(R.string.evaluation_state_effected).equals(text(plans, 0, R.id.tv_performance_or_state_value)));
        assertEquals("December review", text(plans, 0, R.id.tv_title));
    }

    /**
     * Wang Fei opens his result from "About me" and appeals a score to Chen Lin, whose approvals
     * then hold the appeal; passed there with an opinion, it goes on to its final review and shows
     * in the plan's history.
     */
    @Test
    public void appealIsReviewedInTheApprovals() {
        SignIn.as("wangfei", "wang2016");
        EvaluationListActivity list = evaluations();
        // Page 0 holds two rows; row 1 is the result to be appealed.
        RecyclerView me = tab(list, 0, 2);
        assertEquals("Sales Q1 review", text(me, 1, R.id.tv_title));
        Taps.tap(row(me, 1));
        ShenPiDetail result = Robolectric.buildActivity(ShenPiDetail.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Backend.await(() -> "Sales Q1 review".equals(result.etName.getText().toString()));
        assertEquals(2, result.layout1.getChildCount());
        // The title's first button adds a context menu as the last child of the content view; its
        // row 0 starts the appeal screen.
        Taps.tap(((ViewGroup) result.findViewById(R.id.base_title_right)).getChildAt(0));
        ViewGroup content = (ViewGroup) result.findViewById(android.R.id.content);
        Rows.tap((FeedContextMenu2) content.getChildAt(content.getChildCount() - 1), 0);

        ViewKaoHeShensu appeal = Robolectric.buildActivity(ViewKaoHeShensu.class, shadowOf(result).getNextStartedActivity()).setup().get();
        // Checks the first index row, marking that score as appealed.
        Taps.tap(((ViewGroup) appeal.findViewById(R.id.layout1)).getChildAt(0).findViewById(R.id.check));
        Taps.tap(appeal.findViewById(R.id.chushen_add));
        // The reviewer picker is never run: its result is delivered directly, with a one-contact
        // list under CONTACT_LIST_KEY naming the reviewing account.
        ShadowActivity.IntentForResult reviewers = shadowOf(appeal).getNextStartedActivityForResult();
        User boss = new User();
        boss.setUsername2("chenlin");
        boss.setNick2("Chen Lin");
        boss.setAvatar("");
        shadowOf(appeal).receiveResult(reviewers.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("CONTACT_LIST_KEY", new ArrayList<>(Collections.singletonList(boss))));
        // the screen's own reason field (its indexes' rows hold views of the same id)
        Taps.tap(find(appeal.findViewById(android.R.id.content), appeal.findViewById(R.id.layout1), R.id.et_desc));
        // The reason editor is answered the same way, with the text in the data extra.
        ShadowActivity.IntentForResult reason = shadowOf(appeal).getNextStartedActivityForResult();
        shadowOf(appeal).receiveResult(reason.intent, Activity.RESULT_OK, new Intent().putExtra("data", "Two orders are missing"));
        Taps.tap(appeal.findViewById(R.id.publish));
        // Publishing the appeal finishes the screen once it is sent.
        Backend.await(appeal::isFinishing);

        SignIn.as("chenlin", "chen2016");
        ApprovalActivity approvals = approvals();
        // The reviewer's to-do grows from the three seeded rows to four, with the new appeal, of
        // category CHUSHEN, first.
        Backend.await(() -> count(approvals.undoFragment) == 4);
        assertEquals(ShenPiDetail.CHUSHEN, audit(approvals.undoFragment, 0).getCategory());
        Taps.tap(item(approvals.undoFragment.recyclerView, 0));
        ShenPiDetail review = forResult(approvals, ShenPiDetail.class);
        Backend.await(() -> "Two orders are missing".equals(review.et_reason.getText().toString()));
        Taps.tap(review.et_desc1);
        MubiaoDesc opinion = forResult(review, MubiaoDesc.class);
        ((TextView) opinion.findViewById(R.id.et_desc)).setText("Checked: the orders count");
        Taps.tap(((ViewGroup) opinion.findViewById(R.id.base_title_right)).getChildAt(0));
        finishInto(opinion, review);
        Taps.tap(review.publish);
        // Passed with an opinion, the appeal comes back as its ZHONGSHEN stage, so the count stays
        // at four while row 0's category changes.
        finishInto(review, approvals);
        // passed, it waits for its final review
        Backend.await(() -> count(approvals.undoFragment) == 4
                && audit(approvals.undoFragment, 0).getCategory() == ShenPiDetail.ZHONGSHEN);
        RecyclerView done = page(approvals, 1);
        // Done holds the seeded passed result plus this passed first review.
        Backend.await(() -> done.getAdapter().getItemCount() == 2);
        assertTrue(Screen.lines(approvals).contains("[text] 申诉  已通过"));

        // The history of plan 3001 is built straight from its ppid and should record the pass.
        EvaluationProgressActivity progress = progress("3001");
        Backend.await(() -> Screen.lines(progress).contains("[text] Chen Lin passed the appeal"));
    }

    /** Passed, Wang Fei's November plan is Chen Lin's to score; his scores show in the plan's progress. */
    @Test
    public void scoresOfAPlanInEffectShowInItsProgress() {
        SignIn.as("chenlin", "chen2016");
        ApprovalActivity approvals = approvals();
        Backend.await(() -> count(approvals.undoFragment) == 3);
        // Passing the plan at row 2 puts it into effect, which is what makes it appear among the
        // assessments to score.
        Taps.tap(item(approvals.undoFragment.recyclerView, 2));
        KaoHeDetailEdit plan = forResult(approvals, KaoHeDetailEdit.class);
        Backend.await(() -> "Sales November".equals(((TextView) plan.findViewById(R.id.et_name)).getText().toString()));
        Taps.tap(plan.findViewById(R.id.publish));
        finishInto(plan, approvals);

        PerformanceM home = AppsTab.app(AppsTab.tabs(), "Performance", PerformanceM.class);
        // Waits for the home's index list to be stored before opening the assessments from tab4.
        Backend.await(() -> SPHelper.getZhiBiao() != null && !SPHelper.getZhiBiao().isEmpty());
        Taps.tap(home.findViewById(R.id.tab4));
        AssessmentActivity assessments = Robolectric.buildActivity(AssessmentActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The list comes from the pager adapter's fragment, whose adapter may still be unset,
        // hence the null check. Three rows are expected: the two seeded waiting assessments and
        // the newly passed plan.
        RecyclerView todo = list(assessments, 0);
        Backend.await(() -> todo.getAdapter() != null && todo.getAdapter().getItemCount() == 3);
        // the new assessment comes after the two waiting ones
        assertEquals("Sales November", ((TextView) item(todo, 2)
                .findViewById(R.id.tv_title)).getText().toString());
        Taps.tap(item(todo, 2));
        PingGuBase form = forResult(assessments, PingGuBase.class);
        ViewGroup indexs = (ViewGroup) form.findViewById(R.id.layout1);
        Backend.await(() -> indexs.getChildCount() == 1);
        // The plan's single index is scored by tapping the first cell of its grid_wrong grid, then
        // saved.
        Taps.tap(((ViewGroup) indexs.getChildAt(0).findViewById(R.id.grid_wrong)).getChildAt(0).findViewById(R.id.tv));
        Taps.tap(form.findViewById(R.id.save));
        finishInto(form, assessments);

        EvaluationProgressActivity progress = progress("3003");
        Backend.await(() -> Screen.lines(progress).contains("[text] Chen Lin scored the plan"));
        // The plan's history records both the approval and the scoring.
        assertTrue(Screen.lines(progress).contains("[text] Chen Lin approved the plan"));
    }

    /** A finished result of the analysis list opens in the result's detail with its scores. */
    @Test
    public void analysisResultOpensInDetail() {
        SignIn.as("chenlin", "chen2016");
        PerformanceM home = AppsTab.app(AppsTab.tabs(), "Performance", PerformanceM.class);
        ViewGroup right = home.findViewById(R.id.base_title_right);
        // The title's right-hand buttons appear only after loading, so the wait precedes tapping
        // the last one.
        Backend.await(() -> right.getChildCount() > 0);
        Taps.tap(right.getChildAt(right.getChildCount() - 1));
        Activity analyze = Robolectric.buildActivity(AnalyzeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((ViewPager) analyze.findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView results = analyze.findViewById(R.id.content_list_view);
        // Page 1 lists eight seeded finished results; ScoredResultTest expects nine after it adds
        // a score.
        Backend.await(() -> results.getAdapter().getItemCount() == 8);
        Taps.tap(item(results, 0));
        ShenPiDetail detail = Robolectric.buildActivity(ShenPiDetail.class, shadowOf(analyze).getNextStartedActivity()).setup().get();
        Backend.await(() -> !detail.etName.getText().toString().isEmpty());
        // The detail's title must appear in the analysis list, tying the opened detail to the
        // tapped row.
        assertTrue(Screen.lines(analyze).contains("[text] " + detail.etName.getText()));
        // the newest, Wang Fei's last month, with the indexes it was scored by
        assertTrue(Screen.lines(detail).contains("[text] Sales amount"));
    }

    /**
     * Rules of a decision: a plan rejected with a reason is rejected among its creator's plans; a
     * refused deletion leaves the plan in effect.
     */
    @Test
    public void rejectedPlanAndRefusedDeletion() {
        SignIn.as("chenlin", "chen2016");
        EvaluationListActivity list = evaluations();
        RecyclerView mine = tab(list, 1, 2);
        // Row 1 of the creator's plans is in effect, so its publish button reads as the delete
        // label.
        Taps.tap(row(mine, 1));
        KaoHeDetailEdit inEffect = Robolectric.buildActivity(KaoHeDetailEdit.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        TextView delete = (TextView) inEffect.findViewById(R.id.publish);
        Backend.await(() -> inEffect.getString(R.string.koahe_btn_delete).equals(delete.getText().toString()));
        Taps.tap(delete);
        // Delete starts the reason screen for a result; submitting the reason finishes it and
        // sends the deletion to the approver.
        EvaluationDelReasonActivity reason = Robolectric.buildActivity(EvaluationDelReasonActivity.class,
                shadowOf(inEffect).getNextStartedActivityForResult().intent).setup().get();
        ((TextView) reason.findViewById(R.id.et_reason)).setText("Team was reorganised");
        Taps.tap(((ViewGroup) reason.findViewById(R.id.base_title_right)).getChildAt(0));
        Backend.await(reason::isFinishing);

        // Liu Yang, the approver of Chen Lin's plans, refuses the deletion
        SignIn.as("liuyang", "liu2016");
        ApprovalActivity approvals = approvals();
        Backend.await(() -> count(approvals.undoFragment) == 1);
        // The deletion request shows in the approver's to-do as category FANGAN3.
        assertEquals(ShenPiDetail.FANGAN3, audit(approvals.undoFragment, 0).getCategory());
        reject(approvals, 0, "Keep it until the quarter ends");

        // Chen Lin rejects Wang Fei's November plan
        SignIn.as("chenlin", "chen2016");
        ApprovalActivity mineToDecide = approvals();
        Backend.await(() -> count(mineToDecide.undoFragment) == 3);
        assertEquals("Sales November", audit(mineToDecide.undoFragment, 2).getPerf().getTitle());
        // Back as the team's approver, the plan at row 2 is rejected with a reason.
        reject(mineToDecide, 2, "Add the visits index");
        EvaluationListActivity after = evaluations();
        RecyclerView plans = tab(after, 1, 2);
        // The refused deletion leaves row 1 of the creator's plans in effect.
        Backend.await(() -> after.getString(R.string.evaluation_state_effected).equals(text(plans, 1, R.id.tv_performance_or_state_value)));

        SignIn.as("wangfei", "wang2016");
        EvaluationListActivity his = evaluations();
        RecyclerView own = tab(his, 1, 1);
        // The plan's creator has a single plan on page 1, now marked evaluation_state_unpass.
        assertEquals(his.getString(R.string.evaluation_state_unpass), text(own, 0, R.id.tv_performance_or_state_value));
        EvaluationProgressActivity progress = progress("3003");
        // The plan's history records the rejection together with its reason.
        Backend.await(() -> Screen.lines(progress).contains("[text] Chen Lin rejected the plan: Add the visits index"));
    }

    // ---------------------------------------------------------------- steps

    /** Rejects the plan approval of row n of the to-do list in its detail, with a reason. */
    private static void reject(ApprovalActivity approvals, int n, String why) {
        // The count is captured first, so the wait can expect exactly one row fewer whatever the
        // list held.
        int before = count(approvals.undoFragment);
        Taps.tap(item(approvals.undoFragment.recyclerView, n));
        KaoHeDetailEdit plan = forResult(approvals, KaoHeDetailEdit.class);
        Backend.await(() -> !((TextView) plan.findViewById(R.id.et_name)).getText().toString().isEmpty());
        // On a plan detail, save starts the rejection screen BoHui.
        Taps.tap(plan.findViewById(R.id.save));
        BoHui bohui = forResult(plan, BoHui.class);
        ((TextView) bohui.findViewById(R.id.edit)).setText(why);
        Taps.tap(((ViewGroup) bohui.findViewById(R.id.base_title_right)).getChildAt(0));
        // BoHui finishes into the detail first, and only then does the detail finish into the
        // approvals.
        finishInto(bohui, plan);
        finishInto(plan, approvals);
        Backend.await(() -> count(approvals.undoFragment) == before - 1);
    }

    /** The evaluations, as the performance home's third tab opens them. */
    private static EvaluationListActivity evaluations() {
        // The performance app is found on the apps tab by its label; tab3 starts the evaluations
        // list.
        PerformanceM home = AppsTab.app(AppsTab.tabs(), "Performance", PerformanceM.class);
        Taps.tap(home.findViewById(R.id.tab3));
        return Robolectric.buildActivity(EvaluationListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The approvals, as a pushed performance to-do opens them when tapped. */
    private static ApprovalActivity approvals() {
        ApprovalActivity approvals = ApprovalNoticeTest.opened();
        // Showing tab 0 idles the looper, so undoFragment exists before callers read it.
        page(approvals, 0);
        return approvals;
    }

    private static EvaluationProgressActivity progress(String ppid) {
        // The progress screen is built directly from an intent carrying the ppid extra, not
        // reached through any tap.
        return Robolectric.buildActivity(EvaluationProgressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluationProgressActivity.class).putExtra("ppid", ppid))
                .setup().get();
    }

    private static RecyclerView page(ApprovalActivity approvals, int n) {
        ((ViewPager) approvals.findViewById(R.id.view_pager)).setCurrentItem(n);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Tab 0 maps to undoFragment and any other n to doneFragment.
        return (n == 0 ? approvals.undoFragment : approvals.doneFragment).recyclerView;
    }

    private static int count(ApprovalListFragment list) {
        return list.recyclerView.getAdapter().getItemCount();
    }

    private static Audit2 audit(ApprovalListFragment list, int i) {
        return (Audit2) ((ApprovalListAdapter) list.recyclerView.getAdapter()).getItem(i);
    }

    /** Shows the evaluation tab at position and waits for its list to hold count rows. */
    private static RecyclerView tab(EvaluationListActivity list, int position, int count) {
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(position);
        // Idles two seconds so the chosen page's fragment can attach and start its load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView rows = list(list, position);
        // count is the exact number of rows expected, and the wait holds until the list reaches
        // it.
        Backend.await(() -> rows.getAdapter().getItemCount() == count);
        return rows;
    }

    /** The first view of this id under root, outside skip. */
    private static View find(View root, View skip, int id) {
        // Skipping a whole subtree lets the appeal screen's own et_desc be found even though
        // layout1's rows reuse that id. The search is depth-first, and it returns null when
        // nothing matches.
        if (root == skip) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), skip, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list of a tab screen's page n. */
    private static RecyclerView list(Activity screen, int n) {
        PagerAdapter pages = ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter();
        // Casts the pager's fragment for page n, so every page read this way must be a
        // BaseListFragment.
        return ((BaseListFragment<?, ?>) ((FragmentPagerAdapter) pages).getItem(n)).recyclerView;
    }

    /** The shown row of the item at position (these rows carry no position tag for Started.item). */
    private static View row(RecyclerView rows, int position) {
        // Rows exist only once laid out, so the list is measured and laid out in a fixed 1080 by
        // 1920 area. A position with no laid-out holder makes findViewHolderForAdapterPosition
        // return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView rows, int position, int id) {
        // Looks up the view of this id inside the laid-out row and reads it as a TextView.
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }
}
