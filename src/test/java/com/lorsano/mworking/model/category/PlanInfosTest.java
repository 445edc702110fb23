/*
 * Tests for the plan screen, opened from a row of the Plans app or from a pushed plan notice,
 * against a stub server started for each test. The open helper waits for the two plans to load,
 * taps one and builds PlanInfos from the recorded intent; text reads a TextView's current text.
 * Each step waits for the sign button's label to change, because sign-up and withdrawal are
 * answered asynchronously.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.plan.PlanInfos;
import com.lorsano.mworking.receiver.PushReceiverTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.CategoryApi;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A plan opened from the plans list: the sign-up enrols the user and can be taken back; a
 * closed plan or one that is gone takes no sign-up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanInfosTest {

    /**
     * Started in signIn and stopped in stopServer; CategoryApi.of(server) reads enrolments from
     * it.
     */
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

    /** The plan of row position of the plans list, as the list opens it. */
    private PlanInfos open(int position) {
        // Position must be 0 or 1: the wait below requires exactly two plans, so the tapped row
        // exists.
        SwitchSingle plans = AppsTab.app(AppsTab.tabs(), "Plans", SwitchSingle.class);
        FragmentListBBase list = plans.fragment;
        Backend.await(() -> list.mCategoryAdapter != null && list.getDataCount() == 2);
        Taps.tap(row(list.mContentListView, position));
        // Robolectric only records the started activity; building it from that intent gives the
        // plan the same extras the list sent.
        return Robolectric.buildActivity(PlanInfos.class,
                shadowOf(plans).getNextStartedActivityForResult().intent).setup().visible().get();
    }

    private static String text(PlanInfos plan, int id) {
        // The view with this id must be a TextView, or the cast fails.
        return ((TextView) plan.findViewById(id)).getText().toString();
    }

    /** Signing up enrols the user (the plan counts one more); the same button takes it back. */
    @Test
    public void aPlanIsSignedUpAndTakenBack() throws Exception {
        PlanInfos plan = open(0);
        // The sign-up label appears once the plan has loaded and the user is not enrolled; reading
        // the other fields before that would see empty views.
        Backend.await(() -> plan.getString(R.string.plan_sign_up).equals(text(plan, R.id.plan_sign)));
        assertEquals("First month plan", text(plan, R.id.plan_subject));
        // Two enrolled before signing up; the count goes to 3 after enrolling and back to 2 after
        // withdrawing.
        assertEquals("2/20 enrolled", text(plan, R.id.plan_enroll));
        assertTrue(Screen.lines(plan).contains("[text] Week 1 (now)"));
        CategoryApi category = CategoryApi.of(server);

        // The same button toggles: while the user is not enrolled a tap signs up, and its label
        // switches to plan_sign_cancel.
        Taps.tap(plan.findViewById(R.id.plan_sign));
        Backend.await(() -> plan.getString(R.string.plan_sign_cancel).equals(text(plan, R.id.plan_sign)));
        assertTrue(category.isEnrolled("p1", "chenlin"));
        assertEquals("3/20 enrolled", text(plan, R.id.plan_enroll));
        // Success is also announced by a toast, read from the latest one Robolectric recorded.
        assertEquals(plan.getString(R.string.entry_tip_enroll_success), ShadowToast.getTextOfLatestToast());
        Screen.show(plan, "plan");

        // A second tap withdraws, and the server drops the enrolment.
        Taps.tap(plan.findViewById(R.id.plan_sign));
        Backend.await(() -> plan.getString(R.string.plan_sign_up).equals(text(plan, R.id.plan_sign)));
        assertFalse(category.isEnrolled("p1", "chenlin"));
        assertEquals("2/20 enrolled", text(plan, R.id.plan_enroll));
    }

    /** A plan whose sign-up has closed says so and enrols nobody; a plan that is gone says so. */
    @Test
    public void aClosedOrGonePlanTakesNoSignUp() throws Exception {
        // The plan in row 1 has sign-up closed, so its button shows plan_sign_closed.
        PlanInfos plan = open(1);
        Backend.await(() -> plan.getString(R.string.plan_sign_closed).equals(text(plan, R.id.plan_sign)));
        // Tapping a closed plan only shows a toast; the server keeps no enrolment for p2.
        Taps.tap(plan.findViewById(R.id.plan_sign));
        assertEquals(plan.getString(R.string.plan_baoming_guoqi), ShadowToast.getTextOfLatestToast());
        assertFalse(CategoryApi.of(server).isEnrolled("p2", "chenlin"));

        Context app = RuntimeEnvironment.getApplication();
        // a pushed notice about a plan deleted since
        Intent opened = PushReceiverTest.opened("plan", "p9");
        assertEquals(PlanInfos.class.getName(), opened.getComponent().getClassName());
        PlanInfos gone = Robolectric.buildActivity(PlanInfos.class, opened).setup().visible().get();
        // Strings are read from the application context, and the wait lasts until the toast
        // appears.
        Backend.await(() -> app.getString(R.string.error_code_40404).equals(ShadowToast.getTextOfLatestToast()));
        // A plan that failed to load hides its sign button.
        assertEquals(android.view.View.GONE, gone.findViewById(R.id.plan_sign).getVisibility());
    }
}
