/*
 * Checks that a performance to-do arriving as a push opens the approvals screen, and that an
 * approval reached from there can be passed. Each test starts the stub backend and signs in as the
 * approver before it runs, and stops the backend afterwards. The static opened() builds the push
 * payload and returns the screen that Pushes.open produces from it. ApprovalTest and
 * PlanApprovalFlowTest reuse it as their way into the approvals, so its fields decide which screen
 * all of them reach.
 */
package com.lorsano.mworking.model.performance.shenpi;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Pushes;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubs.server.StubServer;

import static com.lorsano.mworking.Started.finishInto;
import static com.lorsano.mworking.Started.forResult;
import static com.lorsano.mworking.Started.item;
import static org.robolectric.Shadows.shadowOf;

/**
 * A performance to-do pushed to an approver opens, when tapped, the approvals, where he decides it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApprovalNoticeTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void openedToDoLeadsToTheApprovalsWhereItIsPassed() {
        ApprovalActivity approvals = opened();
        // Lets queued main-thread work run first, such as attaching the pager's fragments, so
        // undoFragment and its list exist before the count is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The seeded data gives three to-do rows; the pass below is confirmed by this count
        // falling to two.
        Backend.await(() -> approvals.undoFragment.recyclerView.getAdapter().getItemCount() == 3);

        // newest first: Liu Yang's appeal, then Wang Fei's result
        Taps.tap(item(approvals.undoFragment.recyclerView, 1));
        ShenPiDetail detail = forResult(approvals, ShenPiDetail.class);
        // The title is filled in asynchronously, so the wait also confirms that row 1 is the
        // result and not the appeal before publish is tapped.
        Backend.await(() -> "Wang Fei - November sales".equals(detail.etName.getText().toString()));
        Taps.tap(detail.publish);
        // The detail is finished back into the approvals so they receive its result; the next wait
        // expects the decided row to leave the to-do list.
        finishInto(detail, approvals);
        Backend.await(() -> approvals.undoFragment.recyclerView.getAdapter().getItemCount() == 2);
    }

    /** The approvals, as a pushed performance to-do (of the seeded ones) opens them when tapped. */
    public static ApprovalActivity opened() {
        // The type and add fields mark the payload as a performance to-do, and ts is set from the
        // current clock.
        JsonObject push = new JsonObject();
        push.addProperty("type", "process_todo");
        push.addProperty("description", "Wang Fei's result waits for you");
        push.addProperty("add", "perf");
        push.addProperty("ts", System.currentTimeMillis());
        return Pushes.open(push, ApprovalActivity.class);
    }
}
