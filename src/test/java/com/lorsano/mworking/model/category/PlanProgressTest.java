package com.lorsano.mworking.model.category;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.model.plan.PlanInfos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import mvp.model.bean.category.Plan;
import stubs.server.CategoryApi;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A plan's progress follows what the user read: reading the last unread item of a stage moves
 * him on to the next stage, in the plans list and in the plan.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanProgressTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        SignIn.onDevice();
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the first plan of the plans app; its row and the plan show the user at stage. */
    private static void openPlan(MainTabs tabs, String stage) {
        SwitchSingle plans = AppsTab.app(tabs, "Plans", SwitchSingle.class);
        FragmentListBBase list = plans.fragment;
        Backend.await(() -> list.mCategoryAdapter != null && list.getDataCount() == 2);
        assertEquals(stage, ((Plan) list.getItem(0)).getStage());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Taps.tap(row(list.mContentListView, 0));
        PlanInfos plan = Started.forResult(plans, PlanInfos.class);
        Backend.await(() -> Screen.lines(plan).contains("[text] " + stage + " (now)"));
        plan.finish();
        plans.finish();
    }

    /** Reading the notice left unread in the plan's first week moves the user on to week 2. */
    @Test
    public void readingAPlansItemMovesItsProgress() throws Exception {
        MainTabs tabs = AppsTab.tabs();
        openPlan(tabs, "Week 1");

        SwitchBoth notices = AppsTab.app(tabs, "Notices", SwitchBoth.class);
        FragmentListBBase all = (FragmentListBBase) notices.fragmentAll;
        Backend.await(() -> all.mCategoryAdapter != null && all.getDataCount() == 3);
        assertEquals("New canteen opens", all.getItem(1).getSubject());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Taps.tap(row(all.mContentListView, 1));
        NoticeBase notice = Started.forResult(notices, NoticeBase.class);
        Backend.await(() -> notice.findViewById(R.id.web_view) != null);
        assertTrue(CategoryApi.of(server).isRead("n3", "chenlin"));
        notice.finish();
        notices.finish();

        openPlan(tabs, "Week 2");
    }
}
