package com.lorsano.mworking.model.performance.kaohe;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import mvp.model.bean.performance.MubiaoWR;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Linking goals to an assessment: the personal goals I created that run today, one picked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TargetSyncTest {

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

    /** The goal picker lists my personal goals running today; the checked one is handed back. */
    @Test
    public void myGoalsOfTodayArePicked() throws Exception {
        // the sync button of the target step of a new plan's wizard, no goal linked yet
        EvaluationPickActivity pick = PlanWizardTest.wizard();
        Taps.tap(pick.findViewById(R.id.iv_sync_btn));
        TargetSyncActivity picker = Started.forResult(pick, TargetSyncActivity.class);
        RecyclerView list = picker.recyclerView;
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(Screen.lines(picker).contains("[text] Coach new managers"));
        Screen.show(picker, "goal-pick-for-assessment");

        ShadowLooper.idleMainLooper();
        View first = list.getChildAt(0);
        Taps.tap(first.findViewById(R.id.check_image_view));
        Taps.tap(picker.findViewById(R.id.select_evaluate_btn));
        assertTrue(picker.isFinishing());
        ArrayList<MubiaoWR.Mubiao> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedSyncGoals");
        assertEquals(1, picked.size());
        assertEquals("Coach new managers", picked.get(0).getTitle());
    }
}
