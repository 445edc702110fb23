package com.lorsano.mworking.model.pan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import library.util.FileUtil2;
import mvp.model.bean.category.PMultData;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanListTest {

    private StubServer server;
    private PanList pan;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("wangfei", "wang2016");
        // the intent the apps tab builds for button_pan
        pan = AppsTab.open("Disk", PanList.class);
        Backend.await(() -> pan.fragmentM.mAdapter != null && pan.fragmentM.mAdapter.getItemCount() == 2);
        // the pull-to-refresh header closes a moment after the list came; till then no refresh starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** My space shows my folder and file; the public space shows the company's. */
    @Test
    public void showsPersonalAndPublicSpaces() throws Exception {
        assertEquals(names("Contracts", "Q4 quotes.pdf"), names(pan.fragmentM));
        Screen.show(pan, "pan-personal");
        Backend.await(() -> pan.fragmentP.mAdapter != null && pan.fragmentP.mAdapter.getItemCount() == 3);
        assertEquals(names("Company handbook", "Holiday plan 2027.pdf", "Price list.xls"), names(pan.fragmentP));
    }

    /** A file of my space opens: the screen showing it fetches its content from the server. */
    @Test
    public void aFileOpensWithItsContent() throws Exception {
        Taps.tap(Started.item(pan.fragmentM.mContentListView, 1));
        Intent open = shadowOf(pan).getNextStartedActivity();
        assertEquals(Show.class.getName(), open.getComponent().getClassName());
        Show show = Robolectric.buildActivity(Show.class, open).setup().get();
        File kept = new File(FileUtil2.getReportCacheDir(show) + "Q4 quotes.pdf");
        Backend.await(() -> kept.length() == 605);
        assertTrue(new String(Files.readAllBytes(kept.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /** The public space's title button opens the record of the files I put there. */
    @Test
    public void myUploadsShow() {
        Fingers.tab(pan.findViewById(R.id.content_view_pager), 1);
        Taps.tap(pan.findViewById(R.id.root2));
        Intent open = shadowOf(pan).getNextStartedActivityForResult().intent;
        PanMyDetail mine = Robolectric.buildActivity(PanMyDetail.class, open).setup().get();
        Backend.await(() -> mine.fragment.mChatterAdapter != null && mine.fragment.mChatterAdapter.getItemCount() == 1);
        assertEquals("Price list.xls", mine.fragment.mChatterAdapter.getItem(0).getName());
    }

    /** The title button's "new folder" makes a folder that then shows among my folders. */
    @Test
    public void newFolderShows() {
        EditText name = newFolderDialog();
        name.setText("Minutes");
        Taps.tap(Dialogs.latest().findViewById(R.id.confirm));
        Backend.await(() -> pan.fragmentM.mAdapter.getItemCount() == 3);
        assertEquals(names("Contracts", "Minutes", "Q4 quotes.pdf"), names(pan.fragmentM));
    }

    /** No folder is made without a name or with the name of a folder already there. */
    @Test
    public void folderNeedsANewName() {
        EditText name = newFolderDialog();
        Taps.tap(Dialogs.latest().findViewById(R.id.confirm));
        assertEquals(pan.getString(R.string.pan_input_text), ShadowToast.getTextOfLatestToast());

        name.setText("Contracts");
        Dialog dialog = Dialogs.latest();
        Taps.tap(dialog.findViewById(R.id.confirm));
        Backend.await(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pan.fragmentM.mPtrClassicFrameLayout.autoRefresh();
        assertTrue(pan.fragmentM.mPtrClassicFrameLayout.isRefreshing());
        Backend.await(() -> !pan.fragmentM.mPtrClassicFrameLayout.isRefreshing());
        assertEquals(names("Contracts", "Q4 quotes.pdf"), names(pan.fragmentM));
    }

    /** Taps the title bar's add button and "new folder"; returns the name field of the dialog. */
    private EditText newFolderDialog() {
        Taps.tap(pan.findViewById(R.id.root2));
        Taps.tap(Dialogs.latest().findViewById(R.id.first));
        return (EditText) Dialogs.latest().findViewById(R.id.edit);
    }

    private static List<String> names(FragmentPanSecond folder) {
        List<String> names = new ArrayList<>();
        for (PMultData item : folder.mAdapter.getItemList()) {
            names.add(item.getName());
        }
        return names;
    }

    private static List<String> names(String... names) {
        return java.util.Arrays.asList(names);
    }
}
