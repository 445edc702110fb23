package com.lorsano.mworking.model.performance.pinggu;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Pushes;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.performance.BaseListFragment;
import com.lorsano.mworking.model.performance.fenxi.AnalyzeActivity;
import com.lorsano.mworking.model.performance.mubiao.PerformanceM;
import com.lorsano.mworking.model.performance.shenpi.ApprovalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static com.lorsano.mworking.Started.finishInto;
import static com.lorsano.mworking.Started.forResult;
import static com.lorsano.mworking.Started.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A score given in the app is the result of its period wherever results show: the manager's
 * approvals and analysis, and the home of the person scored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScoredResultTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Chen Lin scores Wang Fei's month; the result is in his approvals and analysis and on Wang Fei's home. */
    @Test
    public void scoreIsTheResultOfItsPeriod() {
        SignIn.as("chenlin", "chen2016");
        PerformanceM home = AppsTab.performance();
        Backend.await(() -> SPHelper.getZhiBiao() != null && !SPHelper.getZhiBiao().isEmpty());
        Taps.tap(home.findViewById(R.id.tab4));
        AssessmentActivity assessments = Robolectric.buildActivity(AssessmentActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView todo = list(assessments, 0, 0);
        Backend.await(() -> todo.getAdapter().getItemCount() == 2);
        Taps.tap(item(todo, 0));
        PingGuBase form = forResult(assessments, PingGuBase.class);
        Backend.await(() -> form.layout1.getChildCount() == 2);
        // the grades' scores are 60, 40 and 100: 100 for the sales (weight 60), 60 for the clients (40)
        Taps.tap(((PingGuItemEdit) form.layout1.getChildAt(0)).g.getChildAt(2).findViewById(R.id.tv));
        Taps.tap(((PingGuItemEdit) form.layout1.getChildAt(1)).g.getChildAt(0).findViewById(R.id.tv));
        Taps.tap(form.save);
        finishInto(form, assessments);

        // the analysis, from the home's title button, lists the result
        ViewGroup right = home.findViewById(R.id.base_title_right);
        Taps.tap(right.getChildAt(right.getChildCount() - 1));
        AnalyzeActivity analyze = Robolectric.buildActivity(AnalyzeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView results = list(analyze, 1, 0);
        Backend.await(() -> results.getAdapter().getItemCount() == 9);
        assertTrue(Screen.lines(analyze).contains("[text] Wang Fei - December sales"));

        // its approval waits among Chen Lin's, opened from the to-do the server pushed him
        ApprovalActivity approvals = Pushes.open(Pushes.last(server, "chenlin", "process_todo"), ApprovalActivity.class);
        RecyclerView waiting = list(approvals, 0, 0);
        Backend.await(() -> waiting.getAdapter().getItemCount() == 4);
        assertTrue(Screen.lines(approvals).contains("[text] Wang Fei - December sales"));

        // Wang Fei's home shows his newest month first: this one
        SignIn.as("wangfei", "wang2016");
        PerformanceM his = AppsTab.performance();
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (his.getString(R.string.per_zongjixiao) + "84/100").equals(
                    ((android.widget.TextView) his.findViewById(R.id.zongjixiao)).getText().toString());
        });
    }

    /** Shows tab page of a tab screen and lets its list load; the screen's list n. */
    private static RecyclerView list(FragmentActivity screen, int page, int n) {
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        int i = 0;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseListFragment && i++ == n) {
                return ((BaseListFragment<?, ?>) f).recyclerView;
            }
        }
        throw new AssertionError("no list " + n);
    }
}
