/*
 * Checks three rules of the goal screens against a stub server: a team goal form refuses to
 * publish until it has a name and then a department, only a goal's creator may delete it, and a
 * keyboard search on the team page keeps the goals whose titles match. Each test signs in first
 * and opens the goal list through Goals, then reads its pages as RecyclerViews.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.performance.mubiao.edit.PTeamE;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import mvp.usecase.domain.performance.DelPerfGoalU;
import mvp.usecase.net.BSubscriber3;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules the goal jobs rest on: what the forms check, who may delete, what a search finds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoalRulesTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A team goal needs a name first and then a department; nothing is sent until it has both. */
    @Test
    public void teamGoalNeedsNameAndDepartment() {
        SignIn.as("chenlin", "chen2016");
        GoalsListActivity goals = Goals.open();
        RecyclerView team = Goals.page(goals, 0);
        // The team page starts with two goals, which the search test also relies on.
        Backend.await(() -> team.getAdapter().getItemCount() == 2);
        Taps.tap(goals.findViewById(R.id.add));
        PTeamE form = Goals.start(goals, PTeamE.class);
        // An empty form is published first, so the first check must be the missing name.
        Taps.tap(Goals.view(form, R.id.publish));
        assertEquals(form.getString(R.string.content_request), ShadowToast.getTextOfLatestToast());

        Goals.view(form, R.id.et_name).setText("Support 2027");
        Goals.pickDay(form, R.id.begin_layout, 2027, 1, 4);
        Goals.pickDay(form, R.id.end_layout, 2027, 6, 30);
        Taps.tap(Goals.view(form, R.id.publish));
        // With a name and both days set, the missing department is now the one refused.
        assertEquals(form.getString(R.string.per_add_post_hint), ShadowToast.getTextOfLatestToast());
        // The form stays open, since nothing was sent.
        assertFalse(form.isFinishing());
    }

    /** Only a goal's creator deletes it: the one in charge is refused and the goal stays. */
    @Test
    public void onlyTheCreatorDeletes() {
        SignIn.as("wangfei", "wang2016");
        // Zero means no answer yet; success stores -1 and an error stores its code, so the wait
        // below ends on either.
        AtomicInteger code = new AtomicInteger();
        new DelPerfGoalU("g3").execute(new BSubscriber3(RuntimeEnvironment.getApplication()) {
            @Override
            public void onResponseSuccess() {
                code.set(-1);
            }

            @Override
            public void onErrorCode(int errcode) {
                code.set(errcode);
            }
        });
        Backend.await(() -> code.get() != 0);
        // The delete is refused with code 40003, not accepted.
        assertEquals(40003, code.get());

        GoalsListActivity goals = Goals.open();
        RecyclerView personal = Goals.page(goals, 1);
        Backend.await(() -> personal.getAdapter().getItemCount() == 1);
        // The personal page still lists its one goal after the refused delete.
        assertEquals(Collections.singletonList("Close ten key deals"), Goals.titles(personal));
    }

    /** A search sent from the keyboard finds the goals whose title holds the words. */
    @Test
    public void searchFindsByTitle() {
        SignIn.as("chenlin", "chen2016");
        GoalsListActivity goals = Goals.open();
        RecyclerView team = Goals.page(goals, 0);
        Backend.await(() -> team.getAdapter().getItemCount() == 2);
        EditText query = goals.fragmentTeam.query;
        query.setText("company");
        // The search runs on the keyboard's send action, not on each change of the text.
        query.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Backend.await(() -> team.getAdapter().getItemCount() == 1);
        // Of the two team goals, only the one whose title holds "company" is left.
        assertEquals(Arrays.asList("Q4 company sales"), Goals.titles(team));
    }
}
