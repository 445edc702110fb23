/*
 * Robolectric tests that attach files to a deal and to a payment row on their edit screens, with
 * the app running against a stub server and one user signed in. Each flow opens the data
 * collection screen and waits for a list page to load. It then opens an item's detail and, from
 * the menu, an edit copy of it, and checks the document adapters of both screens. The file chooser
 * is answered by pick, with a file that file writes into the app's files directory. The server is
 * started before each test and stopped after it.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubs.server.StubServer;

import static com.lorsano.mworking.model.performance.tongji.DataAcquisitionTest.finishInto;
import static com.lorsano.mworking.model.performance.tongji.DataAcquisitionTest.item;
import static com.lorsano.mworking.model.performance.tongji.DataAcquisitionTest.menu;
import static com.lorsano.mworking.model.performance.tongji.DataAcquisitionTest.open;
import static com.lorsano.mworking.model.performance.tongji.DataAcquisitionTest.page;
import static com.lorsano.mworking.model.performance.tongji.DataAcquisitionTest.start;
import static com.lorsano.mworking.model.performance.tongji.DataAcquisitionTest.storeProfile;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Files attached to my deals and payments while editing them; their detail lists them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DealFilesTest {

    /**
     * A new stub server for every test; signIn starts it and stopPort stops it.
     */
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        // The stub server is started first so that signing in and storing the profile happen on a
        // fresh backend for each test.
        server = Backend.start();
        SignIn.as("wangfei", "wang2016");
        storeProfile();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A file picked while editing my deal is kept with it (the detail lists it); editing removes it again. */
    @Test
    public void dealFileAttachedAndRemoved() throws Exception {
        DataAcquisitionActivity data = open();
        RecyclerView deals = page(data, 1);
        // The deals page holds three deals for this user, and waiting for them keeps the tap from
        // landing on an empty list.
        Backend.await(() -> deals.getAdapter().getItemCount() == 3);
        Taps.tap(item(deals, 0));
        ChengJiaoMain detail = start(data, ChengJiaoMain.class);
        // The title appearing shows the detail has loaded, so the zero file count that follows is
        // a real result and not an unloaded list.
        Backend.await(() -> "Summer supply".equals(detail.etBiaoti.getText().toString()));
        assertEquals(0, detail.docA.getItemCount());

        // Menu row 0 opens the deal for editing, as another ChengJiaoMain screen.
        Rows.tap(menu(detail), 0);
        ChengJiaoMain edit = start(detail, ChengJiaoMain.class);
        Backend.await(() -> "Summer supply".equals(edit.etBiaoti.getText().toString()));
        Taps.tap(edit.menuUpload);
        // The picked file joins the edit screen's docA straight away, before anything is saved.
        pick(edit, file("Contract scan.pdf"));
        assertEquals(1, edit.docA.getItemCount());
        Taps.tap(edit.save);
        // Hands the saved edit's result back to the detail, which is then expected to list the
        // file.
        finishInto(edit, detail);

        Backend.await(() -> detail.docA.getItemCount() == 1);
        assertEquals("Contract scan.pdf", detail.docA.getItem(0).getName());
        // 2048 is the byte count that file(name) writes.
        assertEquals(2048L, detail.docA.getItem(0).getSize());

        Rows.tap(menu(detail), 0);
        ChengJiaoMain again = start(detail, ChengJiaoMain.class);
        Backend.await(() -> again.docA.getItemCount() == 1);
        // The delete button sits inside the first row of the fujian list and removes that file
        // from docA.
        Taps.tap(item(again.fujian, 0).findViewById(R.id.delete));
        Backend.await(() -> again.docA.getItemCount() == 0);
        // The edit is left with back instead of save, and the detail is still expected to end up
        // with no files.
        again.onBackPressed();
        finishInto(again, detail);
        Backend.await(() -> detail.docA.getItemCount() == 0);
    }

    /** A file picked for a payment row while editing it is kept with that payment. */
    @Test
    public void paymentGetsAFile() throws Exception {
        DataAcquisitionActivity data = open();
        RecyclerView pays = page(data, 2);
        Backend.await(() -> pays.getAdapter().getItemCount() == 3);
        Taps.tap(item(pays, 0));
        HuiKuanMain detail = start(data, HuiKuanMain.class);
        // One child in layout1 means the detail shows one payment row.
        Backend.await(() -> detail.layout1.getChildCount() == 1);

        Rows.tap(menu(detail), 0);
        HuiKuanMain edit = start(detail, HuiKuanMain.class);
        Backend.await(() -> edit.layout1.getChildCount() == 1);
        // The upload button and the docA list belong to this payment row, so the file is tied to
        // the payment and not to the screen.
        HuikuanItem row = (HuikuanItem) edit.layout1.getChildAt(0);
        Taps.tap(row.menuUpload);
        pick(edit, file("Bank receipt.jpg"));
        assertEquals(1, row.docA.getItemCount());
        Taps.tap(edit.save);
        finishInto(edit, detail);

        Backend.await(() -> ((HuikuanItem) detail.layout1.getChildAt(0)).docA.getItemCount() == 1);
        assertEquals("Bank receipt.jpg", ((HuikuanItem) detail.layout1.getChildAt(0)).docA.getItem(0).getName());
    }

    /** An empty file, or one of a type the app can't show, is not taken. */
    @Test
    public void onlyShowableFilesWithContent() throws Exception {
        DataAcquisitionActivity data = open();
        RecyclerView deals = page(data, 1);
        Backend.await(() -> deals.getAdapter().getItemCount() == 3);
        // The add button opens an empty deal form rather than an existing deal.
        Taps.tap(data.findViewById(R.id.add));
        ChengJiaoMain form = start(data, ChengJiaoMain.class);

        Taps.tap(form.menuUpload);
        // A size of 0 gives an empty file, which is refused with the pan_file_empty toast.
        pick(form, file("Note.txt", 0));
        assertEquals(form.getString(R.string.pan_file_empty), ShadowToast.getTextOfLatestToast());
        Taps.tap(form.menuUpload);
        // This file has content, so only its type can be the reason for the pan_file_type_retry
        // toast.
        pick(form, file("Setup.exe", 2048));
        assertEquals(form.getString(R.string.pan_file_type_retry), ShadowToast.getTextOfLatestToast());
        assertEquals(0, form.docA.getItemCount());
    }

    /** A 2 KB file in the app's files. */
    private static File file(String name) throws Exception {
        // 2048 bytes is the 2 KB whose size the detail is checked against.
        return file(name, 2048);
    }

    /**
     * Writes size bytes of 'x' under name in the files directory, replacing any earlier file of
     * that name; a size of 0 leaves it empty.
     */
    private static File file(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        byte[] content = new byte[size];
        Arrays.fill(content, (byte) 'x');
        Files.write(file.toPath(), content);
        return file;
    }

    /** Answers the file chooser the screen opened last with the file. */
    private static void pick(Activity screen, File file) {
        // Takes the next activity the screen started for a result, and fails here if that was not
        // a chooser.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // Returns RESULT_OK with the file's file Uri as data, the way a real chooser reply reaches
        // the screen.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
