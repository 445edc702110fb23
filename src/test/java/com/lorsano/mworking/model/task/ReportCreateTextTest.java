/*
 * Tests daily reports in the schedule app: writing one from the add menu, the unread badge of a
 * received report, and the filter screen for both pages. TaskMainTest helpers open the main screen
 * and pick a reader. ReportList hosts two FragmentReportList pages, which fragments orders as my
 * reports first and received reports second. Where the screen shows nothing to check,
 * Backend.handled counts the requests the server gets on a path; each counter is made before the
 * step it counts.
 */
package com.lorsano.mworking.model.task;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;

import mvp.model.bean.chat.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.TimeUnit;

import mvp.model.bean.task.Report;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Writing a daily report from the schedule app's add menu; it shows in my daily reports.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportCreateTextTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A daily text report needs a reader; sent to Liu Yang it heads my daily reports. */
    @Test
    public void dailyReport() throws Exception {
        TaskMain main = TaskMainTest.open();
        // Item 1 of the add menu opens mMorePop, whose report_text entry starts the create screen.
        Fingers.item(TaskMainTest.addMenu(main), 1);
        Taps.tap(main.mMorePop.getContentView().findViewById(R.id.report_text));
        ReportCreateText create = Robolectric.buildActivity(ReportCreateText.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(create.getString(R.string.report_add_ribao_text), title(create));

        create.mFinishedEditText.setText("Checked the sales figures");
        create.mPlanEditText.setText("Visit two customers");
        // Sending before a reader is chosen only shows the report_add_shangji toast.
        Taps.tap(complete(create));
        assertTrue(ShadowToast.showedToast(create.getString(R.string.report_add_shangji)));

        TaskMainTest.pickReader(create, "Liu Yang");
        Taps.tap(complete(create));
        Backend.await(() -> ShadowToast.showedToast(create.getString(R.string.add_success)));
        // Advances the main looper 500 ms, letting the finish that follows the success toast run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(create.isFinishing());

        Taps.tap(main.findViewById(R.id.ribao));
        ReportList list = Robolectric.buildActivity(ReportList.class, shadowOf(main).getNextStartedActivity()).setup().get();
        FragmentReportList mine = (FragmentReportList) fragments(list).get(0);
        // Two reports in mine: the new one at index 0 and one that was already there.
        Backend.await(() -> mine.mRecyclerView.getAdapter().getItemCount() == 2);
        Report report = ((ReportAdapter) mine.mRecyclerView.getAdapter()).getItem(0);
        // The content holds the finished text at index 0 and the plan at index 1.
        assertEquals("Checked the sales figures", report.getContent().getString(0));
        assertEquals("Visit two customers", report.getContent().getString(1));
    }

    /** The daily report Wang Fei sent me shows unread with the daily badge; once read the badge is gone. */
    @Test
    public void receivedReport() throws Exception {
        TaskMain main = TaskMainTest.open();
        // p1 filling in shows the counts have loaded; num5 is the daily badge, at 1 for the one
        // unread report.
        Backend.await(() -> main.p1.getText().length() > 0);
        assertEquals("1", main.num5.getText().toString());
        Taps.tap(main.findViewById(R.id.ribao));
        ReportList list = Robolectric.buildActivity(ReportList.class, shadowOf(main).getNextStartedActivity()).setup().get();
        FragmentReportList received = (FragmentReportList) fragments(list).get(1);
        Backend.await(() -> received.mRecyclerView.getAdapter().getItemCount() == 1);
        Report report = ((ReportAdapter) received.mRecyclerView.getAdapter()).getItem(0);
        assertEquals("wangfei", report.getCaller());
        assertFalse(report.isRead());

        // Runs pending main-looper work so that row 0's view holder exists before it is looked up.
        ShadowLooper.idleMainLooper();
        Taps.tap(received.mRecyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ReportDetailText.class.getName(), detail.getComponent().getClassName());
        // opening the report tells the server it is read (report_dot); the app shows no answer to it
        AtomicInteger marked = Backend.handled(server, "/task/report_dot");
        Robolectric.buildActivity(ReportDetailText.class, detail).setup();
        Backend.await(() -> marked.get() > 0);

        TaskMain again = TaskMainTest.open();
        Backend.await(() -> again.p1.getText().length() > 0);
        // After the read mark the badge is hidden rather than showing 0.
        assertEquals(View.GONE, again.num5.getVisibility());
    }

    /** The filter button of the daily reports: a kind picked there filters the received reports. */
    @Test
    public void filterByKind() {
        TaskMain main = TaskMainTest.open();
        Taps.tap(main.findViewById(R.id.ribao));
        ReportList list = Robolectric.buildActivity(ReportList.class, shadowOf(main).getNextStartedActivity()).setup().get();
        FragmentReportList received = (FragmentReportList) fragments(list).get(1);
        // Page 1 of the pager is the received page, the one the filter applies to.
        Fingers.tab(list.findViewById(R.id.content_view_pager), 1);
        Backend.await(() -> received.mRecyclerView.getAdapter().getItemCount() == 1);

        // Counts only loads after this point, so the await below proves the filter triggered a new
        // request.
        AtomicInteger asked = Backend.handled(server, "/task/report_list");
        Fingers.touch(list.findViewById(R.id.right_rp));
        ReportFilter filter = Started.forResult(list, ReportFilter.class);
        Taps.tap(filter.findViewById(R.id.voiceLayout));
        assertEquals(View.VISIBLE, filter.findViewById(R.id.voiceCheckImage).getVisibility());
        Taps.tap(filter.findViewById(R.id.confirmButton));
        Started.finishInto(filter, list);
        // Picking the voice kind sets the received page's filter format to 2.
        assertEquals(2, received.getPresenter().getFilter().getFormat());
        Backend.await(() -> asked.get() > 0);
    }

    /** My daily reports filtered by their reader: the one sent to Liu Yang stays. */
    @Test
    public void myReportsFilteredByReader() throws Exception {
        TaskMain main = TaskMainTest.open();
        Taps.tap(main.findViewById(R.id.ribao));
        ReportList list = Robolectric.buildActivity(ReportList.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().visible().get();
        FragmentReportList mine = (FragmentReportList) fragments(list).get(0);
        Backend.await(() -> mine.mRecyclerView.getAdapter().getItemCount() == 1);

        Fingers.touch(list.findViewById(R.id.right_rp));
        ReportFilter filter = Started.forResult(list, ReportFilter.class);
        Taps.tap(filter.findViewById(R.id.whomLayout));
        User reader = new User();
        reader.setUsername2("liuyang");
        reader.setNick2("Liu Yang");
        // Delivers a user as the REQUEST_WHOM result directly, without running the picker screen.
        filter.onActivityResult(ReportFilter.REQUEST_WHOM, Activity.RESULT_OK, new Intent().putExtra("user", reader));
        AtomicInteger loads = Backend.handled(server, "/task/report_list");
        Taps.tap(filter.findViewById(R.id.confirmButton));
        Started.finishInto(filter, list);
        // Exactly one load after confirming, and refreshing has ended, so the count below is the
        // filtered list.
        Backend.await(() -> loads.get() == 1 && !mine.isRefreshing());
        assertEquals(1, mine.mRecyclerView.getAdapter().getItemCount());
        assertEquals("Sales review figures", ((ReportAdapter) mine.mRecyclerView.getAdapter()).getItem(0).getContent().getString(0));
    }

    private static List<Fragment> fragments(ReportList list) {
        List<Fragment> found = new ArrayList<>();
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentReportList) {
                found.add(f);
            }
        }
        // Sorts on the negated "type" argument, which defaults to true. Pages with type true or
        // missing sort first and false second, so index 0 is mine and index 1 is received.
        found.sort((a, b) -> Boolean.compare(!a.getArguments().getBoolean("type", true), !b.getArguments().getBoolean("type", true)));
        return found;
    }

    private static android.view.View complete(ReportCreateText create) {
        // The complete action is the first child of the title bar's right area.
        return ((ViewGroup) create.findViewById(R.id.base_title_right)).getChildAt(0);
    }

    private static String title(Activity activity) {
        return ((android.widget.TextView) activity.findViewById(R.id.base_title_text)).getText().toString();
    }
}
