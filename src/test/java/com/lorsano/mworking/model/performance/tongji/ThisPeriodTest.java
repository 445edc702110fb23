/*
 * Robolectric tests of the data collection screen for a signed-in user against a stub server,
 * covering the dashboard's monthly counts, the user's name in the headers and the department
 * picker. open reaches that screen the way a user does: it taps the performance home's second tab
 * and builds the activity from the intent the tap started, so each test gets a fresh screen.
 * Values filled from the server are awaited before they are asserted.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.performance.mubiao.PerformanceM;
import com.lorsano.mworking.model.performance.mubiao.PickDepartmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import static com.lorsano.mworking.Started.finishInto;
import static com.lorsano.mworking.Started.forResult;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Wang Fei's sales dashboard: this month's deals and payments, his name, his department. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThisPeriodTest {

    /**
     * A new stub server for each test, started before and stopped after.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        SignIn.as("wangfei", "wang2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** This month's deal and payment count against this month's targets. */
    @Test
    public void thisMonthCounts() {
        DashboardFragment dash = open().dashboardFragment;
        // Counts read as achieved/target, so 5000/10000 is half of the deal target; once this
        // shows, the payment text is assumed to be filled and is read without a wait.
        Backend.await(() -> "5000/10000".equals(dash.salePercent.getText().toString()));
        assertEquals("4000/8000", dash.payBackPercent.getText().toString());
    }

    /** The dashboard's and the deals' headers name me. */
    @Test
    public void headersNameTheUser() {
        DataAcquisitionActivity data = open();
        // Waiting for a non-empty name first means the exact check does not race the load.
        Backend.await(() -> !data.dashboardFragment.userName.getText().toString().isEmpty());
        assertEquals("Wang Fei", data.dashboardFragment.userName.getText().toString());
        RecyclerView deals = DataAcquisitionTest.page(data, 1);
        // The deals header is checked only after the list has items, which shows the page has
        // loaded.
        Backend.await(() -> deals.getAdapter().getItemCount() > 0);
        assertEquals("Wang Fei", ((TextView) data.dealFragment.getView().findViewById(R.id.name)).getText().toString());
    }

    /** The department picker starts at my own department, which I pick. */
    @Test
    public void myDepartmentIsPicked() {
        DataAcquisitionActivity data = open();
        DashboardFragment dash = data.dashboardFragment;
        Taps.tap(dash.dptTitle);
        // The department select control is tapped only once the department chart is on screen.
        Backend.await(() -> dash.dptLineChartContainer.isShown());
        Taps.tap(dash.dptSelectWrapper);
        PickDepartmentActivity picker = forResult(data, PickDepartmentActivity.class);
        RecyclerView departments = picker.findViewById(R.id.recycler_view);
        // Exactly one department, the user's own, is offered.
        Backend.await(() -> departments.getAdapter().getItemCount() == 1);
        Taps.tap(Started.item(departments, 0).findViewById(R.id.checkbox));
        finishInto(picker, data);
        // Picking the department shows its name, Sales, in a toast.
        assertEquals("Sales", ShadowToast.getTextOfLatestToast());
    }

    /** The data collection, from the performance home's second tab. */
    private static DataAcquisitionActivity open() {
        // Home tab 2 starts the data collection activity, whose intent is read back from the
        // shadow.
        PerformanceM home = AppsTab.performance();
        Taps.tap(home.findViewById(R.id.tab2));
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(DataAcquisitionActivity.class, intent).setup().get();
    }
}
