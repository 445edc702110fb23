/*
 * Stand-in for the Tencent LiteAV player SDK: plays a video URL (the app uses MP4 on demand) with
 * the platform MediaPlayer into a surface inside the TXCloudVideoView, and reports the SDK's
 * events: 2004 when playback begins, 2005 every second with EVT_PLAY_PROGRESS and
 * EVT_PLAY_DURATION (seconds), 2006 at the end, -2301 when the source cannot be played.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_VOD_MP4 = 4;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView playerView;
    private SurfaceHolder surfaceHolder;
    private ITXLivePlayListener listener;
    private TXLivePlayConfig config;
    private int renderMode;
    private MediaPlayer player;
    private boolean prepared;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared) {
                Bundle param = new Bundle();
                param.putInt("EVT_PLAY_PROGRESS", player.getCurrentPosition() / 1000);
                param.putInt("EVT_PLAY_DURATION", player.getDuration() / 1000);
                event(2005, param);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TXLivePlayer(Context context) {
        this.context = context;
    }

    /**
     * Puts a video surface into view; the video shows there once playing.
     */
    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
        view.addView(surface, new TXCloudVideoView.LayoutParams(TXCloudVideoView.LayoutParams.MATCH_PARENT,
                TXCloudVideoView.LayoutParams.MATCH_PARENT));
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * The config is only stored and nothing in this stub reads it, whereas the LiteAV player
     * applies its cache-time settings.
     */
    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    /** Stored: 0 fills the view, 1 keeps the whole picture. */
    public void setRenderMode(int mode) {
        // The mode is only stored and never applied here, so the surface always fills the view,
        // unlike the LiteAV player, which scales the picture by this mode.
        this.renderMode = mode;
    }

    /**
     * Starts playing url; returns 0, or -1 when url is empty. Failures are reported as -2301.
     */
    public int startPlay(String url, int playType) {
        // playType is ignored in this stub, so any non-empty url returns 0 and a bad source shows
        // up later as event -2301 instead.
        if (url == null || url.length() == 0) {
            return -1;
        }
        stopPlay(true);
        prepared = false;
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
                event(2004, new Bundle());
                handler.post(progress);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progress);
                event(2006, new Bundle());
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Every MediaPlayer error, whatever what and extra hold, becomes the one -2301
                // event here.
                fail();
                return true;
            }
        });
        try {
            player.setDataSource(context, Uri.parse(url));
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            player.prepareAsync();
        } catch (Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    fail();
                }
            });
        }
        return 0;
    }

    /**
     * Stops and releases the player; returns 0.
     */
    public int stopPlay(boolean clearLastFrame) {
        // clearLastFrame is ignored in this stub, and the MediaPlayer is released the same way
        // whatever is passed.
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        return 0;
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            handler.removeCallbacks(progress);
            handler.post(progress);
        }
    }

    /** Jumps to that second. */
    public void seek(int seconds) {
        if (player != null && prepared) {
            player.seekTo(seconds * 1000);
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    private void fail() {
        stopPlay(true);
        Bundle param = new Bundle();
        param.putString("EVT_DESCRIPTION", "Network disconnected, the video cannot be played");
        event(-2301, param);
    }

    private void event(int event, Bundle param) {
        if (!param.containsKey("EVT_DESCRIPTION")) {
            param.putString("EVT_DESCRIPTION", "Event " + event);
        }
        if (listener != null) {
            listener.onPlayEvent(event, param);
        }
    }
}
