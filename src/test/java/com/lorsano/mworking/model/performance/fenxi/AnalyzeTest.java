/*
 * Tests the performance analysis screen against a stub server, with a new server for each test.
 * open() reaches the screen through the performance home's title bar and builds the activity from
 * the intent the home starts. chart() and find() search a container depth-first for its LineChart.
 * The data-tab tests switch the pager and idle the main looper so the paging, the pull header and
 * the ripple can settle, then await list counts and read the screen's lines.
 */
package com.lorsano.mworking.model.performance.fenxi;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.performance.mubiao.PerformanceM;
import com.lorsano.mworking.widget.filter.FilterChildEntity;
import com.lorsano.mworking.widget.filter.PopupFilterWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The performance analysis, which PerformanceM's title button opens for an admin or a manager:
 * score charts and the list of finished results.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalyzeTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // A new stub server for each test keeps the filtered list of one test apart from the next,
        // and every test signs in as an account the analysis opens for.
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** My monthly scores make the staff chart; my department's score bands make the department chart. */
    @Test
    public void chartsShowScores() throws Exception {
        AnalyzeActivity analyze = open();
        LineChart staff = chart(analyze, R.id.staff_line_chart_container);
        // Chart data arrives asynchronously. The wait checks the data, then its data sets, then
        // the first set's entries, because calling get(0) on an empty list of sets would throw.
        Backend.await(() -> staff.getData() != null && !staff.getData().getDataSets().isEmpty()
                && !staff.getData().getDataSets().get(0).getEntries().isEmpty());
        List<Entry> scores = staff.getData().getDataSets().get(0).getEntries();
        assertEquals(1, scores.size());
        // Exactly one point, with value 91, comes from the stub's monthly scores; a delta of 0
        // demands an exact float match.
        assertEquals(91f, scores.get(0).getY(), 0f);

        LineChart dpt = chart(analyze, R.id.dpt_line_chart_container);
        assertEquals(View.VISIBLE, analyze.findViewById(R.id.dpt_wrapper).getVisibility());
        // getEntryCount adds up the entries of every data set. The check that follows expects the
        // first set alone to hold five points, from the department's score bands.
        Backend.await(() -> dpt.getData() != null && dpt.getData().getEntryCount() > 0);
        assertEquals(5, dpt.getData().getDataSets().get(0).getEntries().size());
        Screen.show(analyze, "perf-analyze");
    }

    /** The data tab lists the finished results I may see (an admin: everyone's), newest first. */
    @Test
    public void dataTabListsResults() throws Exception {
        AnalyzeActivity analyze = open();
        ((ViewPager) analyze.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Idling 300 ms lets the pager switch and the data fragment start its load before the
        // count is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView results = analyze.findViewById(R.id.content_list_view);
        // Eight rows are the whole stub list this account may see, and the row named on the next
        // line must be among them.
        Backend.await(() -> results.getAdapter().getItemCount() == 8);
        assertTrue(Screen.lines(analyze).contains("[text] Wang Fei - November sales"));
        Screen.show(analyze, "perf-analyze-data");
    }

    /** The data tab's filter for department results leaves only those. */
    @Test
    public void dataTabFiltersDepartmentResults() {
        AnalyzeActivity analyze = open();
        ((ViewPager) analyze.findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView results = analyze.findViewById(R.id.content_list_view);
        Backend.await(() -> results.getAdapter().getItemCount() == 8);
        // the list's pull header closes 1.5 s after a load; until then it takes no new refresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // the filter button acts when its ripple, started by a touch at its middle, has run
        View button = analyze.findViewById(R.id.right_filter_rp);
        Fingers.touch(button);
        // One second of idle time lets the ripple run to its end, so the button's action fires
        // before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The data fragment is found by its type among the activity's fragments. If several match,
        // the last one wins; if none matches, data stays null and showFilter throws.
        AnalyzeDataFragment data = null;
        for (Fragment f : analyze.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnalyzeDataFragment) {
                data = (AnalyzeDataFragment) f;
            }
        }
        // showFilter is called directly and returns the popup, which must already be showing
        // before its list is searched.
        PopupFilterWindow filter = data.showFilter();
        assertTrue(filter.isShowing());
        // the first group, whose results: 1 department
        ListView parts = filter.getContentView().findViewById(R.id.lv_right);
        // Children are matched by their value "1" and not by position, and every child that
        // matches is tapped.
        for (int i = 0; i < parts.getAdapter().getCount(); i++) {
            if ("1".equals(((FilterChildEntity) parts.getAdapter().getItem(i)).getValue())) {
                Taps.tap(Rows.shown(parts, i));
            }
        }
        // Committing the filter reloads the list. Each check inside the wait first idles the
        // looper for 100 ms so the reload's posted work can run, and the wait ends when one result
        // is left.
        Taps.tap(filter.getContentView().findViewById(R.id.tv_commit_btn));
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return results.getAdapter().getItemCount() == 1;
        });
        // A last idle lets the filtered row be laid out before the screen's lines are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(Screen.lines(analyze).contains("[text] Sales - third quarter"));
    }

    /** The analysis, as PerformanceM's title button opens it once my roles are known. */
    static AnalyzeActivity open() {
        PerformanceM home = AppsTab.app(AppsTab.tabs(), "Performance", PerformanceM.class);
        ViewGroup right = home.findViewById(R.id.base_title_right);
        // The title bar's buttons are added only after the user's roles load, so at least one
        // child must exist; the last child is the one that opens the analysis.
        Backend.await(() -> right.getChildCount() > 0);
        Taps.tap(right.getChildAt(right.getChildCount() - 1));
        // This takes the recorded intent. The class check makes a wrong button fail here, with a
        // clear message, and not later when the activity is built.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AnalyzeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AnalyzeActivity.class, intent).setup().get();
    }

    /**
     * Returns null when the container holds no LineChart, and the callers' later chart calls then
     * throw.
     */
    private static LineChart chart(AnalyzeActivity analyze, int container) {
        return find(analyze.findViewById(container));
    }

    /**
     * Searches depth-first: the view itself is checked first, then each child in order, and the
     * first LineChart found is returned.
     */
    private static LineChart find(View view) {
        if (view instanceof LineChart) {
            return (LineChart) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LineChart found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
