/*
 * A Robolectric test that sets a custom repeat on a new task. From the task editor it turns on the
 * repeat switch, opens the repeat screen and then the custom screen for a result, taps two day
 * circles and confirms. The confirm starts the editor again with a plain start. The test checks
 * that the editor is declared singleTask and hands it the intent through newIntent itself, then
 * reads the editor's repeat value and label.
 */
package com.lorsano.mworking.model.task;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A custom repeat chosen for a new task returns to the task being written. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskRepeatTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
        SignIn.as("chenlin", "chen2016");
        // Loads the profile of the signed-in user, so it runs after SignIn.as.
        TaskMainTest.storeProfile();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void mondayAndWednesdayReturnToTheOpenTask() throws Exception {
        TaskMain main = TaskMainTest.open();
        Fingers.item(TaskMainTest.addMenu(main), 0);
        ActivityController<TaskEdit> editor = Robolectric.buildActivity(TaskEdit.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup();
        TaskEdit edit = editor.get();
        // The repeat switch reacts to a touch rather than a click, so it is driven with
        // Fingers.touch.
        Fingers.touch(edit.findViewById(R.id.switchs_circle));
        Taps.tap(edit.findViewById(R.id.not2));
        TaskCircle repeat = Started.forResult(edit, TaskCircle.class);
        Taps.tap(repeat.findViewById(R.id.circle4_layout));
        TaskCustom custom = Started.forResult(repeat, TaskCustom.class);
        Taps.tap(custom.findViewById(R.id.circle1_iv));
        Taps.tap(custom.findViewById(R.id.circle3_iv));
        Taps.tap(((ViewGroup) custom.findViewById(R.id.base_title_right)).getChildAt(0));

        // Confirming the custom repeat starts TaskEdit instead of finishing with a result.
        Intent back = shadowOf(custom).getNextStartedActivity();
        assertEquals(TaskEdit.class.getName(), back.getComponent().getClassName());
        // the open editor takes the intent (onNewIntent) only when its launch mode brings it back
        ActivityInfo info = edit.getPackageManager().getActivityInfo(back.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        editor.newIntent(back);
        // circle holds the sum of the two tapped days' values: 16 + 64 = 80.
        assertEquals(16 + 64, edit.taskNew.circle);
        assertEquals(edit.getString(R.string.task_circle_zidingyi), edit.taskNew.circleTv.getText().toString());
    }
}
