/*
 * Service that puts one round cover image on the screen through WindowManager and keeps that view
 * in mFloatView. Each start checks the player's current sound and the overlay permission, adds the
 * view only on the first start, then sets the cover of the track now playing, so a later start
 * just swaps the image. A click starts the player screen in a new task and stops the service, and
 * onDestroy removes the view.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import library.util.ToolsUtil;

/**
 * Floating window over other apps while a sound plays after its player screen was left: a round
 * cover of the track playing. A tap on it reopens TingPlay for that track (with "windows" true)
 * and closes the window. Needs the draw-over-other-apps permission; without it, or with nothing
 * playing, the service stops at once.
 */
public class FloatWindowService extends Service {

    /**
     * Both sizes are in dp and are turned into pixels in showWindow. The window is 56 dp square,
     * sits 16 dp from the right edge and sits four margins (64 dp) from the bottom.
     */
    private static final int SIZE_DP = 56;
    private static final int MARGIN_DP = 16;

    private WindowManager mWindowManager;
    private SimpleDraweeView mFloatView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Track track = currentTrack();
        // Below API 23 the overlay permission is granted at install, so only API 23 and up ask
        // Settings.canDrawOverlays.
        if (track == null || (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this))) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Only the first start adds the view. Later starts reuse it, so the screen never gets a
        // second copy.
        if (mFloatView == null) {
            showWindow();
        }
        mFloatView.setImageURI(Uri.parse(track.getCoverUrlMiddle()));
        return START_NOT_STICKY;
    }

    private Track currentTrack() {
        // A null sound, or any model that is not a Track, gives null, which counts as nothing
        // playing.
        PlayableModel sound = XmPlayerManager.getInstance(this).getCurrSound();
        return sound instanceof Track ? (Track) sound : null;
    }

    private void showWindow() {
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int size = ToolsUtil.dp2px(this, SIZE_DP);
        // Apps may not use TYPE_PHONE from API 26 on, where overlays must use
        // TYPE_APPLICATION_OVERLAY. FLAG_NOT_FOCUSABLE leaves key input with the app below.
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With END|BOTTOM gravity, x and y are measured inward from the right and bottom edges.
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.x = ToolsUtil.dp2px(this, MARGIN_DP);
        params.y = ToolsUtil.dp2px(this, MARGIN_DP * 4);

        mFloatView = new SimpleDraweeView(this);
        mFloatView.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        mFloatView.setOnClickListener(v -> {
            // The track is read again at click time, because playback may have moved on since the
            // window was shown.
            Track track = currentTrack();
            if (track != null) {
                startActivity(TingPlay.getIntent(this, track).putExtra("windows", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            // Stops even when nothing is playing, and onDestroy then removes the window.
            stopSelf();
        });
        mWindowManager.addView(mFloatView, params);
    }

    @Override
    public void onDestroy() {
        // mFloatView is null when onStartCommand stopped before showing the window. WindowManager
        // throws on removeView for a view it never added, so the check skips that case.
        if (mFloatView != null) {
            mWindowManager.removeView(mFloatView);
            mFloatView = null;
        }
        super.onDestroy();
    }
}
