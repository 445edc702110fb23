package com.lorsano.mworking.model.payroll;

import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.attend.FragmentAudit;
import com.lorsano.mworking.model.attend.PresenterAuditList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A payslip's review (BoHui2): the employee asks with a reason, the request waits for the manager,
 * who passes it.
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

    /** Wang Fei asks for a review of March's payslip; it shows among his requests and Chen Lin passes it. */
    @Test
    public void reviewIsAskedAndPassed() {
        BoHui2 review = openReview();
        Taps.tap(((ViewGroup) review.findViewById(R.id.base_title_right)).getChildAt(0));
        assertEquals(review.getString(R.string.content_request), ShadowToast.getTextOfLatestToast());
        ((TextView) review.findViewById(R.id.edit)).setText("Overtime of March 28 is missing");
        Taps.tap(((ViewGroup) review.findViewById(R.id.base_title_right)).getChildAt(0));
        Started.awaitFinish(review);

        FragmentAudit mine = audits(PresenterAuditList.FAQI);
        Backend.await(() -> mine.getDataCount() == 1);
        assertEquals("201703", mine.getItem(0).getPara());
        assertEquals("Overtime of March 28 is missing", mine.getItem(0).getDesc());
        assertEquals(0, mine.getItem(0).getStatus());

        SignIn.as("chenlin", "chen2016");
        FragmentAudit todo = audits(PresenterAuditList.SHENPI);
        Backend.await(() -> todo.getDataCount() == 1);
        // the approver's list shows a payroll review as category 6, with its year and month
        assertEquals(6, todo.getItem(0).getCategory());
        Taps.tap(row(todo.getView().findViewById(R.id.content_list_view), 0).findViewById(R.id.tongguo));
        Backend.await(() -> todo.getItem(0).getStatus() == 1);

        SignIn.as("wangfei", "wang2016");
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

    /** The payroll approvals list (FragmentAudit) of the signed-in user, in a plain activity: no screen of this tree hosts it. */
    private static FragmentAudit audits(int role) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentAudit fragment = FragmentAudit.newInstance(role, "payroll");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
