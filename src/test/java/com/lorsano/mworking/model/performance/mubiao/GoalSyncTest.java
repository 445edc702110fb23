/*
 * Publishes a new personal goal with the sync switch on and follows it through the task screen
 * PerSync that opens, back to the goal list and into the goal's detail. The personal page grows
 * from two goals to three, and the detail reports the goal as already synced. touch sends a raw
 * down and up pair to the switch; PerSync, the form and the list are then finished back in turn.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.performance.mubiao.edit.PGerenD;
import com.lorsano.mworking.model.performance.mubiao.edit.PGerenE;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;

/** A goal published with "sync to work management" on becomes a task the user completes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoalSyncTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Publishing a synced personal goal opens its task, which is saved; the goal shows as synced. */
    @Test
    public void publishedGoalIsSyncedToATask() throws Exception {
        GoalsListActivity goals = Goals.open();
        RecyclerView personal = Goals.page(goals, 1);
        // Two personal goals before publishing, so three afterwards proves the new one was added.
        Backend.await(() -> personal.getAdapter().getItemCount() == 2);
        Taps.tap(goals.findViewById(R.id.add));
        PGerenE form = Goals.start(goals, PGerenE.class);
        Goals.view(form, R.id.et_name).setText("Write a sales guide");
        Goals.pickDay(form, R.id.begin_layout, 2027, 2, 1);
        Goals.pickDay(form, R.id.end_layout, 2027, 2, 28);
        // The switch is sent raw touch events rather than a tap.
        touch(form.findViewById(R.id.switch_repeat));
        Taps.tap(Goals.view(form, R.id.publish));

        // Publishing with sync on opens PerSync from the form.
        PerSync sync = Goals.start(form, PerSync.class);
        Backend.await(() -> {
            // The title field may be absent until the screen is laid out, so a null is treated as
            // not ready yet.
            EditText title = sync.findViewById(R.id.title);
            return title != null && "Write a sales guide".equals(title.getText().toString());
        });
        Screen.show(sync, "goal-sync-task");
        // Taps the first control on the right of PerSync's title bar, which saves the task.
        Taps.tap(((ViewGroup) sync.findViewById(R.id.base_title_right)).getChildAt(0));
        Goals.finishInto(sync, form);
        // Each screen is finished into the one that started it, task first and then the form.
        Goals.finishInto(form, goals);

        Backend.await(() -> personal.getAdapter().getItemCount() == 3);
        // Row 0 has to be the new goal, as the wait on the detail's name checks.
        Taps.tap(Goals.row(personal, 0));
        PGerenD detail = Goals.start(goals, PGerenD.class);
        Backend.await(() -> "Write a sales guide".equals(Goals.view(detail, R.id.et_name).getText().toString()));
        assertEquals(detail.getString(R.string.per_add_sync_already), Goals.view(detail, R.id.sync_title1).getText().toString());
    }

    /** A finger's tap on a view that reads touches (the sync switch). */
    private static void touch(View view) {
        // Both events share the down time now, with the up 50 ms later; the point (1, 1) lies
        // inside the view, and meta state is 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
