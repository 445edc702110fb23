package com.lorsano.mworking.model.ximalayamusic.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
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
        Backend.await(() -> parent.getChildCount() == 4);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            rows.add(((TextView) parent.getChildAt(i).findViewById(R.id.album_title)).getText().toString());
        }
        Collections.sort(rows);
        assertEquals("[Audiobooks, Business, Music, News]", rows.toString());

        TingMainItem row = (TingMainItem) parent.getChildAt(0);
        Taps.tap(row.layoutAlbum.getChildAt(0));
        Intent album = shadowOf(ting).getNextStartedActivity();
        assertEquals(MusicAlbumDetailsActivity.class.getName(), album.getComponent().getClassName());
        MusicAlbumDetailsActivity details = Robolectric.buildActivity(MusicAlbumDetailsActivity.class, album)
                .setup().visible().get();
        Backend.await(() -> details.mContentListView.getAdapter() != null && details.mContentListView.getAdapter().getCount() > 0);
        ListView tracks = details.mContentListView;
        tracks.performItemClick(tracks.getChildAt(0), 0, 0);
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(TingPlay.class.getName(), play.getComponent().getClassName());
        Robolectric.buildActivity(TingPlay.class, play).setup().visible().get();
        // the device is on mobile data (Robolectric's default network), so the player asks first
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        Dialogs.confirm();
        XmPlayerManager player = XmPlayerManager.getInstance(RuntimeEnvironment.getApplication());
        Backend.await(player::isPlaying);
        assertTrue(((Track) player.getCurrSound()).getTrackTitle().length() > 0);
    }
}
