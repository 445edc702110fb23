/*
 * Checks under Robolectric which page the download status screen opens on when a track's download
 * is under way. The test starts a download from an album's first track. It then builds the album
 * screen again from the same intent and taps that track's mark a second time. Finally it builds
 * the status screen from the intent this starts and reads the current item of its ViewPager.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The download mark of a track still downloading opens the download status on its downloading tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicDownloadTabTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        SignIn.onDevice();
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
        // Cleared before the Listen screen opens, as in TingTest.
        SPHelper.setTingFirst(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aDownloadingTrackOpensTheDownloadingTab() {
        TingMain ting = AppsTab.open("Listen", TingMain.class);
        LinearLayout parent = ting.findViewById(R.id.parent);
        // The Listen screen has four category rows once its catalogue has loaded; the first row's
        // first album is opened.
        Backend.await(() -> parent.getChildCount() == 4);
        Taps.tap(((TingMainItem) parent.getChildAt(0)).layoutAlbum.getChildAt(0));
        Intent album = shadowOf(ting).getNextStartedActivity();
        MusicAlbumDetailsActivity details = Robolectric.buildActivity(MusicAlbumDetailsActivity.class, album)
                .setup().visible().get();
        ListView tracks = details.mContentListView;
        // List children exist only after rows are laid out, so the tap waits for at least one.
        Backend.await(() -> tracks.getChildCount() > 0);
        Taps.tap(tracks.getChildAt(0).findViewById(R.id.download_music_iv));
        // on mobile data the download is confirmed first
        Dialogs.confirm();
        // The wait lasts until the download manager reports a task in progress, so the rebuilt
        // album screen below sees the track as downloading.
        Backend.await(() -> XmDownloadManager.getInstance().haveDowningTask());

        // the album again, its first track now downloading
        MusicAlbumDetailsActivity again = Robolectric.buildActivity(MusicAlbumDetailsActivity.class, album)
                .setup().visible().get();
        // A fresh screen built from the same album intent reads the track's download state anew.
        Backend.await(() -> again.mContentListView.getChildCount() > 0);
        Taps.tap(again.mContentListView.getChildAt(0).findViewById(R.id.download_music_iv));
        // This second tap on the same mark starts the status screen instead of another download.
        Intent status = shadowOf(again).getNextStartedActivity();
        assertEquals(MusicDownloadStatusActivity.class.getName(), status.getComponent().getClassName());
        MusicDownloadStatusActivity downloads = Robolectric.buildActivity(MusicDownloadStatusActivity.class, status)
                .setup().visible().get();
        // Index 1 is the downloading page; TingTest's delete test uses index 0 for the finished
        // downloads.
        assertEquals(1, ((ViewPager) downloads.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
