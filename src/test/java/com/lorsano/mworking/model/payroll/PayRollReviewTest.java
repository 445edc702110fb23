package com.lorsano.mworking.model.payroll;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Pushes;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.attend.AttendAudits;
import com.lorsano.mworking.model.attend.AttendAuditsTest;
import com.lorsano.mworking.model.attend.FragmentAudit;
import com.lorsano.mworking.model.attend.PresenterAuditList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A payslip's review (BoHui2): the employee asks with a reason, the request waits for the manager,
 * who, told by a push, passes it among the payroll approvals.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayRollReviewTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("wangfei", "wang2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Wang Fei asks for a review of March's payslip; Chen Lin opens its to-do and passes it; Wang Fei opens the decision. */
    @Test
    public void reviewIsAskedAndPassed() {
        BoHui2 review = openReview();
        Taps.tap(((ViewGroup) review.findViewById(R.id.base_title_right)).getChildAt(0));
        assertEquals(review.getString(R.string.content_request), ShadowToast.getTextOfLatestToast());
        ((TextView) review.findViewById(R.id.edit)).setText("Overtime of March 28 is missing");
        Taps.tap(((ViewGroup) review.findViewById(R.id.base_title_right)).getChildAt(0));
        Started.awaitFinish(review);

        SignIn.as("chenlin", "chen2016");
        FragmentAudit todo = audits(Pushes.last(server, "chenlin", "process_todo"), PresenterAuditList.SHENPI);
        Backend.await(() -> todo.getDataCount() == 1);
        assertEquals("Overtime of March 28 is missing", todo.getItem(0).getDesc());
        // the approver's list shows a payroll review as category 6, with its year and month
        assertEquals(6, todo.getItem(0).getCategory());
        View row = row(todo.getView().findViewById(R.id.content_list_view), 0);
        assertEquals(todo.getString(R.string.audit_shenqingshijian)
                        + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(todo.getItem(0).getTs())),
                ((TextView) row.findViewById(R.id.time)).getText().toString());
        Taps.tap(row(todo.getView().findViewById(R.id.content_list_view), 0).findViewById(R.id.tongguo));
        Backend.await(() -> todo.getItem(0).getStatus() == 1);

        SignIn.as("wangfei", "wang2016");
        FragmentAudit mine = audits(Pushes.last(server, "wangfei", "process_done"), PresenterAuditList.FAQI);
        Backend.await(() -> mine.getDataCount() == 1 && mine.getItem(0).getStatus() == 1);
        assertEquals("201703", mine.getItem(0).getPara());
        PayRollDetail payslip = openPayslip();
        assertEquals(payslip.getString(R.string.fuhe_yitongguo), ((TextView) payslip.findViewById(R.id.status)).getText().toString());
    }

    /** A review puts the payslip on hold: it shows as waiting for approval. */
    @Test
    public void reviewPutsThePayslipOnHold() {
        BoHui2 first = openReview();
        ((TextView) first.findViewById(R.id.edit)).setText("Overtime is missing");
        Taps.tap(((ViewGroup) first.findViewById(R.id.base_title_right)).getChildAt(0));
        Started.awaitFinish(first);

        PayRollDetail payslip = openPayslip();
        assertEquals(payslip.getString(R.string.fuhe_daishenpi), ((TextView) payslip.findViewById(R.id.status)).getText().toString());
    }

    /** The review form of my newest payslip, as the payslip list and the payslip open it. */
    private static BoHui2 openReview() {
        PayRollDetail payslip = openPayslip();
        Taps.tap(payslip.findViewById(R.id.fuhe));
        BoHui2 review = Started.forResult(payslip, BoHui2.class);
        assertTrue(review.getIntent().hasExtra("month"));
        return review;
    }

    /** My newest payslip, as the payslip list opens it. */
    private static PayRollDetail openPayslip() {
        PayRollList list = AppsTab.app(AppsTab.tabs(), "Payroll", PayRollList.class);
        Backend.await(() -> list.getDataCount() == 1);
        Taps.tap(row(list.mContentListView, 0));
        return Started.forResult(list, PayRollDetail.class);
    }

    /** The approvals list of the role, as the pushed notice opens the approvals. */
    private static FragmentAudit audits(JsonObject push, int role) {
        assertEquals("payroll", push.get("add").getAsString());
        return AttendAuditsTest.tab(Pushes.open(push, AttendAudits.class), role);
    }
}
