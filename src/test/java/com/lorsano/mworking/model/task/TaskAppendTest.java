package com.lorsano.mworking.model.task;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import mvp.model.bean.task.Report;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Files attached to a new task and to a daily report; a task's file removed in its editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskAppendTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        // The stub starts before signing in, and storeProfile runs after SignIn.as because it
        // loads the profile of the signed-in user's uid.
        server = Backend.start();
        SignIn.onDevice();
        SignIn.as("chenlin", "chen2016");
        TaskMainTest.storeProfile();
    }

    @After
    public void stopServer() {
        // Stops the stub started in signIn, so each test gets a fresh one.
        server.stop();
    }

    /** A new task with a PDF shows the file in its detail; removed in the editor, it is gone. */
    @Test
    public void taskFileAddedAndRemoved() throws Exception {
        TaskMain main = TaskMainTest.open();
        // Entry 0 of the add menu starts the task editor for a result, so its intent is taken with
        // getNextStartedActivityForResult.
        Fingers.item(TaskMainTest.addMenu(main), 0);
        TaskEdit edit = Robolectric.buildActivity(TaskEdit.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) edit.findViewById(R.id.title)).setText("Budget 2027");
        // The upload control starts the chooser; pick answers it at once, so the adapter count can
        // be asserted without waiting.
        Taps.tap(edit.findViewById(R.id.menu_upload));
        pick(edit, file("Budget.pdf", 2048));
        assertEquals(1, edit.taskNew.docAdapter.getItemCount());
        // The first child of the title bar's right area is the save action.
        Taps.tap(((ViewGroup) edit.findViewById(R.id.base_title_right)).getChildAt(0));
        // Saving goes to the stub server asynchronously, so the test waits for the success toast
        // instead of asserting right away.
        Backend.await(() -> ShadowToast.showedToast(edit.getString(R.string.task_add_task_success)));

        TaskDetail detail = detail("Budget 2027");
        Backend.await(() -> detail.taskDocA.getItemCount() == 1);
        assertEquals("Budget.pdf", detail.taskDocA.getItem(0).getName());
        // 2048 is the byte count file wrote for Budget.pdf.
        assertEquals(2048, detail.taskDocA.getItem(0).getSize());

        // The detail's title-bar action opens a dialog, and its Edit entry is found by text in the
        // dialog's view tree.
        Taps.tap(((ViewGroup) detail.findViewById(R.id.base_title_right)).getChildAt(0));
        Taps.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.edit)));
        TaskEdit editor = Robolectric.buildActivity(TaskEdit.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Lets posted main-thread work run so the editor has loaded the task's existing attachment
        // before it is counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, editor.taskNew.docAdapter.getItemCount());
        // Deletes the first attachment row; the count is awaited because the removal completes
        // asynchronously.
        Taps.tap(Started.item(editor.taskNew.fujian, 0).findViewById(R.id.delete));
        Backend.await(() -> editor.taskNew.docAdapter.getItemCount() == 0);

        TaskDetail again = detail("Budget 2027");
        // Waiting for the title makes sure the detail has loaded before asserting no files;
        // otherwise an empty, not-yet-filled adapter would also pass.
        Backend.await(() -> "Budget 2027".contentEquals(again.title.getText()));
        assertEquals(0, again.taskDocA.getItemCount());
    }

    /** A daily report with a file attached heads my daily reports with that file. */
    @Test
    public void reportFileSent() throws Exception {
        TaskMain main = TaskMainTest.open();
        // Entry 1 of the add menu shows the mMorePop popup, whose report_text entry starts the
        // text report screen.
        Fingers.item(TaskMainTest.addMenu(main), 1);
        Taps.tap(main.mMorePop.getContentView().findViewById(R.id.report_text));
        ReportCreateText create = Robolectric.buildActivity(ReportCreateText.class, shadowOf(main).getNextStartedActivity()).setup().get();
        create.mFinishedEditText.setText("Priced the new offices");
        create.mPlanEditText.setText("Choose the offices");
        // The attach icon starts the chooser that pick answers.
        Taps.tap(create.mAppendImageView);
        pick(create, file("Offices.pdf", 4096));
        TaskMainTest.pickReader(create, "Liu Yang");
        Taps.tap(((ViewGroup) create.findViewById(R.id.base_title_right)).getChildAt(0));
        Backend.await(() -> ShadowToast.showedToast(create.getString(R.string.add_success)));

        // The ribao entry of the overview starts the report list.
        Taps.tap(main.findViewById(R.id.ribao));
        ReportList list = Robolectric.buildActivity(ReportList.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Of the report list fragments, those whose "type" argument is true, or missing and so
        // defaulting to true, are kept; if several match, the last one found wins.
        FragmentReportList mine = null;
        for (android.support.v4.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentReportList && f.getArguments().getBoolean("type", true)) {
                mine = (FragmentReportList) f;
            }
        }
        // Copied into an effectively final local so the lambdas below can read it.
        FragmentReportList sent = mine;
        // Waits until two reports are shown; the one just sent is expected at position 0.
        Backend.await(() -> sent.mRecyclerView.getAdapter().getItemCount() == 2);
        Report report = ((ReportAdapter) sent.mRecyclerView.getAdapter()).getItem(0);
        assertEquals(1, report.getAppendList().size());
        assertEquals("Offices.pdf", report.getAppendList().get(0).getName());
    }

    /** An empty file is refused before anything is sent; a file of 1 KB is taken. */
    @Test
    public void emptyFileRefused() throws Exception {
        TaskMain main = TaskMainTest.open();
        Fingers.item(TaskMainTest.addMenu(main), 0);
        TaskEdit edit = Robolectric.buildActivity(TaskEdit.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        Taps.tap(edit.findViewById(R.id.menu_upload));
        // Size 0 writes an empty byte array, so the file exists with zero bytes.
        pick(edit, file("Note.txt", 0));
        assertEquals(edit.getString(R.string.pan_file_empty), ShadowToast.getTextOfLatestToast());
        // The refused file leaves the editor's attachment list empty.
        assertEquals(0, edit.taskNew.docAdapter.getItemCount());
        // Each pick consumes one started chooser, so upload is tapped again before the second
        // pick; the same name is rewritten with 1024 bytes.
        Taps.tap(edit.findViewById(R.id.menu_upload));
        pick(edit, file("Note.txt", 1024));
        assertEquals(1, edit.taskNew.docAdapter.getItemCount());
    }

    /** The file chooser the screen started answers with the file. */
    private static void pick(Activity screen, File file) {
        // Takes the next activity the screen started for a result, so each call must follow
        // exactly one tap that started a chooser.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Delivers RESULT_OK through the shadow, so the screen's result handling runs with a file
        // URI in the intent's data.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static File file(String name, int size) throws Exception {
        // Files.write replaces an existing file of the same name, so a name can be reused with a
        // new size.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        byte[] content = new byte[size];
        // Every byte is 'x'; for example, size 4096 gives a 4096-byte file.
        Arrays.fill(content, (byte) 'x');
        Files.write(file.toPath(), content);
        return file;
    }

    /** The detail of my task with this title, opened from my list of tasks I lead. */
    private static TaskDetail detail(String title) {
        // A fresh overview is opened on each call, so the list is reloaded from the server.
        TaskList list = TaskMainTest.lead(TaskMainTest.open());
        // nid stays null until the loaded list holds a task with this title.
        Backend.await(() -> nid(list, title) != null);
        Taps.tap(TaskMainTest.row(list, title));
        // The list starts the detail for a result, so its intent comes from
        // getNextStartedActivityForResult.
        return Robolectric.buildActivity(TaskDetail.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Returns the nid of the first task with exactly this title, or null if the list has none yet.
     */
    private static String nid(TaskList list, String title) {
        for (int i = 0; i < list.taskPA.getItemCount(); i++) {
            if (title.equals(list.taskPA.getItem(i).getTitle())) {
                return list.taskPA.getItem(i).getNid();
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order: returns the first TextView whose text equals text, or
     * null if none is found.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
