/*
 * Runs the payroll screens against a stub server that is started before each test and stopped
 * after it. One test goes from the payslip list to a payslip's detail, taps its confirm button,
 * then opens the list again to check the confirmed state. The other test signs in with a second
 * account, which sees only one payslip.
 */
package com.lorsano.mworking.model.payroll;

import android.app.Activity;
import android.app.Application;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayRollListTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        // Each test gets its own stub server, so a payslip confirmed in one test is still
        // unconfirmed in the next; stopServer frees the server afterwards.
        server = Backend.start();
        // The device sign-in comes before the account sign-in, so every test starts as the payroll
        // account set up here.
        SignIn.onDevice();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The list shows my payslips, newest first; one opens with its items, and confirming it closes it. */
    @Test
    public void payslipOpensAndConfirms() {
        PayRollList list = AppsTab.app(AppsTab.tabs(), "Payroll", PayRollList.class);
        // The list loads asynchronously, so the count is awaited before any item is read. Index 0
        // must then hold the later month, which is how the newest-first order is checked.
        Backend.await(() -> list.getDataCount() == 2);
        assertEquals("201703", list.getItem(0).getMonth());
        assertEquals("201702", list.getItem(1).getMonth());

        Taps.tap(row(list.mContentListView, 0));
        // The row starts the detail for a result, so the detail activity is built by hand from the
        // recorded intent.
        ShadowActivity.IntentForResult detail = shadowOf(list).getNextStartedActivityForResult();
        PayRollDetail payslip = Robolectric.buildActivity(PayRollDetail.class, detail.intent).setup().get();
        assertTrue(payslip.date.getText().toString().startsWith("2017-3"));
        assertTrue(Screen.lines(payslip).toString().contains("Base salary"));

        Taps.tap(payslip.findViewById(com.lorsano.mworking.R.id.confirm));
        // Confirming finishes the detail with RESULT_OK. The test does not pass that result back;
        // it opens a new list instead, so the state is read from the server.
        Backend.await(payslip::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(payslip).getResultCode());

        PayRollList again = AppsTab.app(AppsTab.tabs(), "Payroll", PayRollList.class);
        // A fresh list is used so the confirmed state comes from a reload and not from the old
        // adapter; the top payslip's status must read 4 after the confirm.
        Backend.await(() -> again.getDataCount() == 2 && again.getItem(0).getStatus() == 4);
        // a confirmed payslip offers neither confirming nor a review
        Taps.tap(row(again.mContentListView, 0));
        PayRollDetail confirmed = Robolectric.buildActivity(PayRollDetail.class,
                shadowOf(again).getNextStartedActivityForResult().intent).setup().get();
        // isShown is false when the view or any of its ancestors is not visible, so both checks
        // pass whether the buttons or their container are hidden.
        assertFalse(confirmed.findViewById(com.lorsano.mworking.R.id.confirm).isShown());
        assertFalse(confirmed.findViewById(com.lorsano.mworking.R.id.fuhe).isShown());
    }

    /** Another employee sees only their own payslip. */
    @Test
    public void othersSeeOnlyTheirOwn() {
        // This sign-in replaces the account from signIn for this test only, because each test runs
        // signIn again first.
        SignIn.as("wangfei", "wang2016");
        PayRollList list = AppsTab.app(AppsTab.tabs(), "Payroll", PayRollList.class);
        Backend.await(() -> list.getDataCount() == 1);
        assertEquals("6100.00", list.getItem(0).getTotal());
    }
}
