package com.lorsano.mworking.model.attend;

import android.widget.TextView;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.user.BoHui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The attendance approvals (FragmentAudit): a manager passes or rejects his team's requests, the
 * asker sees the decision. They are opened from Attendance's menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuditTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Chen Lin passes Wang Fei's leave and rejects Liu Yang's trip with a reason; Wang Fei sees his leave passed. */
    @Test
    public void requestsArePassedAndRejected() throws Exception {
        SignIn.as("chenlin", "chen2016");
        AttendAudits host = AttendAuditsTest.approvals(AttendAuditsTest.open());
        FragmentAudit audits = AttendAuditsTest.tab(host, PresenterAuditList.SHENPI);
        Backend.await(() -> audits.getDataCount() == 3);
        // newest first: Wang Fei's leave, Liu Yang's trip, Wang Fei's passed sign-in repair
        assertEquals("k1", audits.getItem(0).getPid());
        assertTrue(Screen.lines(host).contains("[text] " + host.getString(R.string.audit_liyou) + "Family matter"));
        Screen.show(host, "attend-audits");

        Taps.tap(row(audits.mContentListView, 0).findViewById(R.id.tongguo));
        Backend.await(() -> audits.getItem(0).getStatus() == 1);

        Taps.tap(row(audits.mContentListView, 1).findViewById(R.id.bohui));
        BoHui reject = Started.forResult(host, BoHui.class);
        Taps.tap(((android.view.ViewGroup) reject.findViewById(R.id.base_title_right)).getChildAt(0));
        assertEquals(reject.getString(R.string.bohui_content_request), ShadowToast.getTextOfLatestToast());
        ((TextView) reject.findViewById(R.id.edit)).setText("The client comes to us that week");
        Taps.tap(((android.view.ViewGroup) reject.findViewById(R.id.base_title_right)).getChildAt(0));
        Started.finishInto(reject, host);
        Backend.await(() -> audits.getItem(1).getStatus() == 2);
        assertEquals("The client comes to us that week", audits.getItem(1).getComment());

        SignIn.as("wangfei", "wang2016");
        FragmentAudit requests = AttendAuditsTest.tab(AttendAuditsTest.approvals(AttendAuditsTest.open()), PresenterAuditList.FAQI);
        Backend.await(() -> requests.getDataCount() == 2);
        assertEquals(1, requests.getItem(0).getStatus());
        assertEquals("Chen Lin", requests.getItem(0).getSuperior().get(0).getName());
    }

    /** Someone other than the approver can't decide a request; the list stays as it was. */
    @Test
    public void othersCannotDecide() {
        SignIn.as("chenlin", "chen2016");
        AttendAudits host = AttendAuditsTest.approvals(AttendAuditsTest.open());
        FragmentAudit audits = AttendAuditsTest.tab(host, PresenterAuditList.SHENPI);
        Backend.await(() -> audits.getDataCount() == 3);
        // Liu Yang's session takes over while Chen Lin's list is still open
        SignIn.as("liuyang", "liu2016");
        Taps.tap(row(audits.mContentListView, 0).findViewById(R.id.tongguo));
        Backend.await(() -> host.getString(R.string.error_code_54102).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, audits.getItem(0).getStatus());
    }
}
