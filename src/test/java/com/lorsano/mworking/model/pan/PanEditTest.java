/*
 * Tests the disk app's personal and public lists against a stub server, signed in as a user whose
 * personal list starts with a folder and a file. Each action goes through the screen: a row's
 * check box is tapped, then the rename or delete button, then the dialog's edit field and confirm
 * button. Uploads go through the add menu and a faked file-chooser result. Results are read from
 * the list adapter, often after reload pulls the list from the server again. settle runs first,
 * because the refresh header stays open for a moment after a list arrives.
 */
package com.lorsano.mworking.model.pan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mvp.model.bean.category.PMultData;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Renaming, deleting and uploading (instantly when the disk already holds the content) in Wang
 * Fei's personal space, and his upload records of the public space.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanEditTest {

    private StubServer server;
    /**
     * Disk screen opened in signIn. fragmentM is the personal list and fragmentP the public one on
     * the pager's second tab.
     */
    private PanList pan;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("wangfei", "wang2016");
        pan = AppsTab.open("Disk", PanList.class);
        // The personal list must hold two items before any test acts.
        Backend.await(() -> pan.fragmentM.mAdapter != null && pan.fragmentM.mAdapter.getItemCount() == 2);
        // Lets the refresh header close, so the first pull to refresh in a test is not swallowed.
        settle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A checked folder, then a checked file, takes a new name that stays after a reload. */
    @Test
    public void renameFolderAndFile() {
        FragmentPanSecond mine = pan.fragmentM;
        // Position 0 is the folder and position 1 the file. Each rename is awaited before the next
        // one starts.
        rename(mine, 0, "Signed contracts");
        rename(mine, 1, "Quotes Q4.pdf");
        // reload fetches from the server, so the names reflect what the stub stored and not only
        // the adapter's local update.
        assertEquals(Arrays.asList("Signed contracts", "Quotes Q4.pdf"), reload(mine));
    }

    /** Checking both rows and deleting them empties my space. */
    @Test
    public void deleteSeveral() {
        FragmentPanSecond mine = pan.fragmentM;
        check(mine, 0);
        check(mine, 1);
        Taps.tap(mine.delete);
        // Delete asks for confirmation; only the confirm button sends it.
        Taps.tap(Dialogs.latest().findViewById(R.id.confirm));
        Backend.await(() -> mine.mAdapter.getItemCount() == 0);
        assertEquals(pan.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
    }

    /** Uploading a file whose content the disk already holds adds it at once. */
    @Test
    public void instantUpload() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Prices.xls");
        // The test's own comment describes this content as one the disk already holds.
        Files.write(file.toPath(), "Price list 2027\n".getBytes(StandardCharsets.UTF_8));
        FragmentPanSecond mine = pan.fragmentM;
        // root2 opens the add menu. Its second entry picks a file, and its first creates a folder.
        Taps.tap(pan.findViewById(R.id.root2));
        Taps.tap(Dialogs.latest().findViewById(R.id.second));
        ShadowActivity.IntentForResult chooser = shadowOf(pan).getNextStartedActivityForResult();
        // The chooser never runs; the pending request is answered with a file URI, as a picker
        // would answer it.
        shadowOf(pan).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Backend.await(() -> pan.getString(R.string.pan_upload_success).equals(ShadowToast.getTextOfLatestToast()));
        // The new file is added as a third row after the two existing ones.
        Backend.await(() -> mine.mAdapter.getItemCount() == 3);
        assertEquals(Arrays.asList("Contracts", "Q4 quotes.pdf", "Prices.xls"), names(mine));
    }

    /** Uploading a file of new content posts it; it shows in my folder and its address gives it back. */
    @Test
    public void newFileUpload() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Visit notes.txt");
        Files.write(file.toPath(), "Visited Hua Mei Foods on Monday\n".getBytes(StandardCharsets.UTF_8));
        FragmentPanSecond mine = pan.fragmentM;
        Taps.tap(pan.findViewById(R.id.root2));
        Taps.tap(Dialogs.latest().findViewById(R.id.second));
        ShadowActivity.IntentForResult chooser = shadowOf(pan).getNextStartedActivityForResult();
        shadowOf(pan).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Backend.await(() -> pan.getString(R.string.pan_upload_success).equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> mine.mAdapter.getItemCount() == 3);
        assertEquals(Arrays.asList("Contracts", "Q4 quotes.pdf", "Visit notes.txt"), names(mine));
        // Fetches the new row's download url directly, which shows the server kept the exact bytes
        // sent.
        try (InputStream in = new URL(mine.mAdapter.getItem(2).getDown_url()).openStream()) {
            assertEquals("Visited Hua Mei Foods on Monday\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** An empty file is refused before anything is sent. */
    @Test
    public void emptyFileNotUploaded() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Empty.txt");
        Files.write(file.toPath(), new byte[0]);
        Taps.tap(pan.findViewById(R.id.root2));
        Taps.tap(Dialogs.latest().findViewById(R.id.second));
        ShadowActivity.IntentForResult chooser = shadowOf(pan).getNextStartedActivityForResult();
        shadowOf(pan).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Checked right after the result with no wait: the refusal toast is already shown, and a
        // reload still lists only the two first rows.
        assertEquals(pan.getString(R.string.pan_file_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Contracts", "Q4 quotes.pdf"), reload(pan.fragmentM));
    }

    /** My record of public uploads renames my file and deletes it from the public space. */
    @Test
    public void myUploadRenamedAndDeleted() {
        // Switches the pager to the public tab, which holds three items.
        Fingers.tab(pan.findViewById(R.id.content_view_pager), 1);
        Backend.await(() -> pan.fragmentP.mAdapter != null && pan.fragmentP.mAdapter.getItemCount() == 3);
        Taps.tap(pan.findViewById(R.id.root2));
        // root2 on the public tab starts the upload-record screen for a result, and the screen is
        // built from that intent.
        PanMyDetail detail = Robolectric.buildActivity(PanMyDetail.class,
                shadowOf(pan).getNextStartedActivityForResult().intent).setup().get();
        FragmentPanMain uploads = detail.fragment;
        Backend.await(() -> uploads.mChatterAdapter != null && uploads.mChatterAdapter.getItemCount() == 1);
        settle();

        Taps.tap(uploads.mContentListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check));
        Taps.tap(uploads.rename);
        ((EditText) Dialogs.latest().findViewById(R.id.edit)).setText("Prices 2027");
        Taps.tap(Dialogs.latest().findViewById(R.id.confirm));
        // The new name is awaited on the record screen's own adapter.
        Backend.await(() -> "Prices 2027".equals(uploads.mChatterAdapter.getItem(0).getName()));

        Taps.tap(uploads.mContentListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check));
        Taps.tap(uploads.delete);
        Taps.tap(Dialogs.latest().findViewById(R.id.confirm));
        Backend.await(() -> uploads.mChatterAdapter.getItemCount() == 0);
        // The reloaded public list has lost the deleted file and kept the other two.
        assertEquals(Arrays.asList("Company handbook", "Holiday plan 2027.pdf"), reload(pan.fragmentP));
    }

    /** Opening a public file shows it and counts the view. */
    @Test
    public void openedFileCounted() {
        Fingers.tab(pan.findViewById(R.id.content_view_pager), 1);
        FragmentPanSecond company = pan.fragmentP;
        Backend.await(() -> company.mAdapter != null && company.mAdapter.getItemCount() == 3);
        // The second public file starts at 12 views.
        assertEquals(12, company.mAdapter.getItem(1).getHit());
        settle();
        // Tapping the row starts the viewer with the file's name in the fileName extra.
        Taps.tap(company.mContentListView.findViewHolderForAdapterPosition(1).itemView);
        Intent show = shadowOf(pan).getNextStartedActivity();
        assertEquals("Holiday plan 2027.pdf", show.getStringExtra("fileName"));
        // Reloads inside the wait, so each check reads a fresh count from the server; it passes
        // once the count is 13.
        Backend.await(() -> {
            reload(company);
            return company.mAdapter.getItem(1).getHit() == 13;
        });
    }

    /** A blank name is refused in the screen; a folder name taken beside it by the server. */
    @Test
    public void renameNeedsAFreeName() {
        FragmentPanSecond mine = pan.fragmentM;
        check(mine, 0);
        Taps.tap(mine.rename);
        EditText name = (EditText) Dialogs.latest().findViewById(R.id.edit);
        name.setText("  ");
        Taps.tap(Dialogs.latest().findViewById(R.id.confirm));
        // Spaces only: refused in the screen with the pan_input_text toast before anything is
        // sent.
        assertEquals(pan.getString(R.string.pan_input_text), ShadowToast.getTextOfLatestToast());
        Taps.tap(Dialogs.latest().findViewById(R.id.cancel));
        // Cancel closes the dialog, and row 0's box is tapped a second time to toggle it back.
        check(mine, 0);

        Taps.tap(pan.findViewById(R.id.root2));
        // The first entry of the add menu creates a folder named Minutes, and the list grows to
        // three.
        Taps.tap(Dialogs.latest().findViewById(R.id.first));
        ((EditText) Dialogs.latest().findViewById(R.id.edit)).setText("Minutes");
        Taps.tap(Dialogs.latest().findViewById(R.id.confirm));
        Backend.await(() -> mine.mAdapter.getItemCount() == 3);
        settle();

        // Row 0 is still Contracts, since the list shows Contracts, Minutes, Q4 quotes.pdf.
        // Renaming it to the taken name Minutes must fail.
        check(mine, 0);
        Taps.tap(mine.rename);
        ((EditText) Dialogs.latest().findViewById(R.id.edit)).setText("Minutes");
        // Counts toasts first, so the wait ends on the server's answer and not on an earlier
        // toast.
        int toasts = ShadowToast.shownToastCount();
        Taps.tap(Dialogs.latest().findViewById(R.id.confirm));
        Backend.await(() -> ShadowToast.shownToastCount() > toasts);
        // Any message except the success one passes, and the names stay as they were.
        assertNotEquals(pan.getString(R.string.pan_change_file_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Contracts", "Minutes", "Q4 quotes.pdf"), names(mine));
    }

    private static void check(FragmentPanSecond folder, int position) {
        // Taps the check box of the row laid out at that position; a holder exists only for
        // laid-out rows.
        Taps.tap(folder.mContentListView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.check));
    }

    private static void rename(FragmentPanSecond folder, int position, String name) {
        check(folder, position);
        Taps.tap(folder.rename);
        ((EditText) Dialogs.latest().findViewById(R.id.edit)).setText(name);
        Taps.tap(Dialogs.latest().findViewById(R.id.confirm));
        // Waits until the adapter holds the new name at the same position.
        Backend.await(() -> name.equals(folder.mAdapter.getItem(position).getName()));
    }

    /** Pulls the folder's list again; its names once loaded. */
    private static List<String> reload(FragmentPanSecond folder) {
        settle();
        // autoRefresh starts the pull to refresh that fetches the list; the wait ends once it
        // stops refreshing.
        folder.mPtrClassicFrameLayout.autoRefresh();
        Backend.await(() -> !folder.mPtrClassicFrameLayout.isRefreshing());
        return names(folder);
    }

    private static List<String> names(FragmentPanSecond folder) {
        // Names in the adapter's current order, without fetching.
        List<String> names = new ArrayList<>();
        for (PMultData item : folder.mAdapter.getItemList()) {
            names.add(item.getName());
        }
        return names;
    }

    /** The pull-to-refresh header closes a moment after a list came; till then no refresh starts. */
    private static void settle() {
        // Moves the main looper one second ahead in its fake time, so delayed tasks such as the
        // closing header run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
