package com.lorsano.mworking.model.performance.shenpi;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorsano.mworking.Backend;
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
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import stubs.server.StubServer;

import static com.lorsano.mworking.Started.finishInto;
import static com.lorsano.mworking.Started.forResult;
import static com.lorsano.mworking.Started.item;
import static org.junit.Assert.assertEquals;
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Backend.await(() -> approvals.undoFragment.recyclerView.getAdapter().getItemCount() == 3);

        // newest first: Liu Yang's appeal, then Wang Fei's result
        Taps.tap(item(approvals.undoFragment.recyclerView, 1));
        ShenPiDetail detail = forResult(approvals, ShenPiDetail.class);
        Backend.await(() -> "Wang Fei - November sales".equals(detail.etName.getText().toString()));
        Taps.tap(detail.publish);
        finishInto(detail, approvals);
        Backend.await(() -> approvals.undoFragment.recyclerView.getAdapter().getItemCount() == 2);
    }

    /** The approvals, as a pushed performance to-do opens them when tapped. */
    public static ApprovalActivity opened() {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject push = new JsonObject();
        push.addProperty("type", "process_todo");
        push.addProperty("description", "Wang Fei's result waits for you");
        push.addProperty("add", "perf");
        push.addProperty("ts", System.currentTimeMillis());
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory("com.lorsano.mworking")
                .putExtra(JPushInterface.EXTRA_EXTRA, push.toString()));
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ApprovalActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ApprovalActivity.class, opened).setup().get();
    }
}
