/*
 * Exercises the Listen section under Robolectric with a signed-in user and a local server. It
 * covers the catalogue rows, playback of a track, the player keeping its position across pause and
 * resume, search switching from its empty view to results, and downloading then deleting a track.
 * Each test opens the section from the apps tab. It moves between screens by taking the next
 * started intent from an activity's shadow and building that activity itself, because Robolectric
 * records started activities without launching them. Backend.await polls for each expected state,
 * and the main looper is idled by hand wherever timed work has to run.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TingTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        SignIn.onDevice();
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
        SPHelper.setTingFirst(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The audio school shows one row per category the company offers; a track of an album plays. */
    @Test
    public void catalogueShowsAndATrackPlays() {
        TingMain ting = AppsTab.open("Listen", TingMain.class);
        LinearLayout parent = ting.findViewById(R.id.parent);
        // There is one row per category; all four are awaited before any title is read.
        Backend.await(() -> parent.getChildCount() == 4);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            rows.add(((TextView) parent.getChildAt(i).findViewById(R.id.album_title)).getText().toString());
        }
        // The titles are sorted, so the check is on the set of categories and not their order on
        // screen.
        Collections.sort(rows);
        assertEquals("[Audiobooks, Business, Music, News]", rows.toString());

        TingMainItem row = (TingMainItem) parent.getChildAt(0);
        // Opens the first album of the first row on screen.
        Taps.tap(row.layoutAlbum.getChildAt(0));
        Intent album = shadowOf(ting).getNextStartedActivity();
        assertEquals(MusicAlbumDetailsActivity.class.getName(), album.getComponent().getClassName());
        MusicAlbumDetailsActivity details = Robolectric.buildActivity(MusicAlbumDetailsActivity.class, album)
                .setup().visible().get();
        // Waits until the adapter exists and reports at least one track, not merely until list
        // children appear.
        Backend.await(() -> details.mContentListView.getAdapter() != null && details.mContentListView.getAdapter().getCount() > 0);
        ListView tracks = details.mContentListView;
        // Clicking row 0 starts the player screen, which is read from the details shadow.
        Fingers.item(tracks, 0);
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(TingPlay.class.getName(), play.getComponent().getClassName());
        Robolectric.buildActivity(TingPlay.class, play).setup().visible().get();
        // the device is on mobile data (Robolectric's default network), so the player asks first
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        // The wait above skips progress dialogs, so what is confirmed here is the question the
        // player asks, not a loading spinner.
        Dialogs.confirm();
        XmPlayerManager player = XmPlayerManager.getInstance(RuntimeEnvironment.getApplication());
        // isPlaying is polled until the player reports it is playing.
        Backend.await(player::isPlaying);
        // getCurrSound is cast to Track; a non-empty title shows that an actual track is loaded.
        assertTrue(((Track) player.getCurrSound()).getTrackTitle().length() > 0);

        // opened again from the floating window, the player keeps its place when the user comes back
        ActivityController<TingPlay> floating = Robolectric.buildActivity(TingPlay.class,
                TingPlay.getIntent(details, (Track) player.getCurrSound()).putExtra("windows", true)).setup().visible();
        // Runs the queued main-thread work, so any dialog the reopened player raises is showing
        // before the loop below.
        ShadowLooper.idleMainLooper();
        // Confirms each non-progress dialog in turn until none is showing, since the reopened
        // player may ask more than once.
        while (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)) {
            Dialogs.confirm();
        }
        // Five seconds of simulated time let playback advance the current-time label.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        String before = floating.get().tvCurrentTime.getText().toString();
        // Pausing and resuming the same activity stands for the user leaving the player and coming
        // back.
        floating.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The labels are compared as strings; with the same format a later time sorts after an
        // earlier one, so 00:06 is greater than 00:05.
        assertTrue(floating.get().tvCurrentTime.getText().toString().compareTo(before) > 0);
    }

    /** A search with results after one with none shows the results alone. */
    @Test
    public void searchAfterNoResultShowsOnlyTheResults() {
        TingMain ting = AppsTab.open("Listen", TingMain.class);
        Taps.tap(ting.findViewById(R.id.searchbar));
        MusicSearchActivity search = Robolectric.buildActivity(MusicSearchActivity.class, shadowOf(ting).getNextStartedActivity()).setup().get();
        EditText box = search.findViewById(R.id.title_search_edit);
        // The first search is expected to find nothing and show the none-result view.
        box.setText("Opera");
        Taps.tap(search.findViewById(R.id.title_right_tv));
        Backend.await(() -> search.findViewById(R.id.none_result_view).isShown());
        box.setText("Piano");
        Taps.tap(search.findViewById(R.id.title_right_tv));
        // Waits for the results list to show, then requires that the empty view is hidden as well.
        Backend.await(() -> search.findViewById(R.id.content_xrv).isShown());
        assertFalse(search.findViewById(R.id.none_result_view).isShown());
    }

    /**
     * A track downloaded from its album's batch download shows in the downloads; their delete
     * button selects all of them with one tap on "select all" and deletes them.
     */
    @Test
    public void downloadedTracksAreDeleted() {
        TingMain ting = AppsTab.open("Listen", TingMain.class);
        LinearLayout parent = ting.findViewById(R.id.parent);
        Backend.await(() -> parent.getChildCount() == 4);
        Taps.tap(((TingMainItem) parent.getChildAt(0)).layoutAlbum.getChildAt(0));
        MusicAlbumDetailsActivity details = Robolectric.buildActivity(MusicAlbumDetailsActivity.class,
                shadowOf(ting).getNextStartedActivity()).setup().get();
        Backend.await(() -> details.mContentListView.getAdapter() != null && details.mContentListView.getAdapter().getCount() > 0);
        Taps.tap(details.findViewById(R.id.music_batch_download_ll));
        MusicBatchDownloadActivity batch = Robolectric.buildActivity(MusicBatchDownloadActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ListView tracks = batch.findViewById(R.id.content_lv);
        // Waits for more than one track, so the batch list offers more than the one that is
        // chosen.
        Backend.await(() -> tracks.getAdapter() != null && tracks.getAdapter().getCount() > 1);
        // Only the first track is ticked, so a single download is expected.
        Fingers.item(tracks, 0);
        Taps.tap(batch.findViewById(R.id.music_download_now_tv));
        // on mobile data the download asks first
        Dialogs.confirm();
        XmDownloadManager downloads = XmDownloadManager.getInstance();
        Backend.await(() -> {
            // The main looper is idled inside the poll so the download manager's main-thread work
            // can run. The wait ends when the list returned for true holds one track.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return downloads.getDownloadTracks(true).size() == 1;
        });

        Taps.tap(ting.findViewById(R.id.iv_menu));
        // The Listen menu leads to the status screen through the item labelled with the download
        // string.
        Fingers.text(ting.getWindow().getDecorView(), ting.getString(R.string.download));
        MusicDownloadStatusActivity status = Robolectric.buildActivity(MusicDownloadStatusActivity.class,
                shadowOf(ting).getNextStartedActivity()).setup().get();
        String title = downloads.getDownloadTracks(true).get(0).getTrackTitle();
        // The title the manager holds must show as a text line on the status screen.
        Backend.await(() -> Screen.lines(status).contains("[text] " + title));
        // a look at the downloading list and back: the delete button acts on the list in view
        ViewPager pages = status.findViewById(R.id.view_pager);
        Fingers.tab(pages, 1);
        // Each page switch idles 600 ms so the change settles before the next step.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Fingers.tab(pages, 0);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Fingers.touch(status.findViewById(R.id.right_del_rp));
        // The touch starts the delete screen for a result, which may take main-thread time, so the
        // test waits for it.
        Backend.await(() -> shadowOf(status).peekNextStartedActivityForResult() != null);
        MusicBatchDeleteTrackActivity delete = Started.forResult(status, MusicBatchDeleteTrackActivity.class);
        // One tap on the select-all row selects every listed track.
        Taps.tap(delete.findViewById(R.id.change_selected_status_ll));
        // After that single tap, the choose-all label shows the text asserted here.
        assertEquals("取消全选", ((TextView) delete.findViewById(R.id.choose_all_tv)).getText().toString());
        Taps.tap(delete.findViewById(R.id.music_download_now_tv));
        // Started.finishInto hands the delete screen's result back to the status screen. The test
        // then waits until the manager's list for true is empty.
        Started.finishInto(delete, status);
        Backend.await(() -> downloads.getDownloadTracks(true).isEmpty());
    }
}
