/*
 * Stand-in for the Ximalaya open SDK: the player. It keeps a real play queue, the current sound,
 * the play mode and a playing/paused state, and a clock that advances the position once a second
 * while playing, reports progress, and at a sound's end goes on as the play mode says. No audio
 * is fetched or decoded (the catalogue is offline). "Cache" is the size of the sounds played
 * since the last clearPlayCache.
 */
package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.CommonTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl.PlayMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class XmPlayerManager {
    /**
     * Told once the player service is ready after init().
     */
    public interface IConnectListener {
        void onConnected();
    }

    private static XmPlayerManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IXmPlayerStatusListener> listeners = new ArrayList<>();
    private final List<Track> queue = new ArrayList<>();
    private final Set<Long> cachedIds = new HashSet<>();
    private final Random random = new Random();
    private int index = -1;
    private int positionMs;
    private boolean playing;
    private PlayMode playMode = PlayMode.PLAY_MODEL_LIST_LOOP;
    private boolean connected;
    private boolean connectPending;
    private IConnectListener connectListener;
    private long cacheSize;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            positionMs += 1000;
            if (positionMs >= durationMs()) {
                positionMs = durationMs();
                complete();
            } else {
                for (IXmPlayerStatusListener l : listeners()) {
                    l.onPlayProgress(positionMs, durationMs());
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    private final Runnable notifyConnected = new Runnable() {
        @Override
        public void run() {
            connectPending = false;
            if (connectListener != null) {
                connectListener.onConnected();
            }
        }
    };

    private XmPlayerManager() {
    }

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager();
        }
        return instance;
    }

    /**
     * Stops playback and drops the player; the next getInstance starts a new one.
     */
    public static synchronized void release() {
        if (instance != null) {
            instance.playing = false;
            instance.handler.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    /**
     * Connects the player; the connect listener is told on the main thread.
     */
    public void init() {
        if (!connected) {
            connected = true;
            connectPending = true;
            handler.post(notifyConnected);
        }
    }

    /**
     * If the player is already connected the listener is told at once (posted).
     */
    public void setOnConnectedListerner(IConnectListener listener) {
        connectListener = listener;
        if (connected && !connectPending) {
            connectPending = true;
            handler.post(notifyConnected);
        }
    }

    /** The built-in catalogue holds only ordinary (not linked) sounds. */
    public boolean isOnlineSource() {
        return false;
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        listeners.remove(listener);
    }

    /**
     * Replaces the queue with the list's tracks and plays the one at startIndex.
     */
    public void playList(CommonTrackList list, int startIndex) {
        queue.clear();
        queue.addAll(list.getTracks());
        if (queue.isEmpty()) {
            stopPlaying();
            index = -1;
            return;
        }
        switchTo(Math.max(0, Math.min(startIndex, queue.size() - 1)));
    }

    public void play() {
        if (index < 0 || playing) {
            return;
        }
        startPlaying();
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        handler.removeCallbacks(tick);
        for (IXmPlayerStatusListener l : listeners()) {
            l.onPlayPause();
        }
    }

    public void playNext() {
        if (hasNextSound()) {
            switchTo(index + 1);
        }
    }

    public void playPre() {
        if (hasPreSound()) {
            switchTo(index - 1);
        }
    }

    public boolean hasNextSound() {
        return index >= 0 && index < queue.size() - 1;
    }

    public boolean hasPreSound() {
        return index > 0;
    }

    public PlayableModel getCurrSound() {
        return index >= 0 && index < queue.size() ? queue.get(index) : null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    public void setPlayMode(PlayMode mode) {
        this.playMode = mode;
    }

    /**
     * Moves to that share (0 to 1) of the current sound and reports the new position.
     */
    public void seekToByPercent(float percent) {
        if (index < 0) {
            return;
        }
        positionMs = (int) (durationMs() * Math.max(0f, Math.min(percent, 1f)));
        for (IXmPlayerStatusListener l : listeners()) {
            l.onPlayProgress(positionMs, durationMs());
        }
    }

    /**
     * Stops and empties the queue.
     */
    public void resetPlayList() {
        stopPlaying();
        queue.clear();
        index = -1;
    }

    public void clearPlayCache() {
        cachedIds.clear();
        cacheSize = 0;
    }

    /** Bytes of the sounds played since the cache was last cleared. */
    public long getPlayCacheSize() {
        return cacheSize;
    }

    private List<IXmPlayerStatusListener> listeners() {
        return new ArrayList<>(listeners);
    }

    private int durationMs() {
        return queue.get(index).getDuration() * 1000;
    }

    private void switchTo(int newIndex) {
        PlayableModel last = getCurrSound();
        handler.removeCallbacks(tick);
        index = newIndex;
        positionMs = 0;
        Track current = queue.get(index);
        if (cachedIds.add(current.getDataId())) {
            cacheSize += current.getDownloadSize();
        }
        for (IXmPlayerStatusListener l : listeners()) {
            l.onSoundSwitch(last, current);
        }
        for (IXmPlayerStatusListener l : listeners()) {
            l.onSoundPrepared();
        }
        playing = false;
        startPlaying();
    }

    private void startPlaying() {
        playing = true;
        for (IXmPlayerStatusListener l : listeners()) {
            l.onPlayStart();
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void stopPlaying() {
        handler.removeCallbacks(tick);
        if (playing || index >= 0) {
            playing = false;
            for (IXmPlayerStatusListener l : listeners()) {
                l.onPlayStop();
            }
        }
    }

    private void complete() {
        playing = false;
        for (IXmPlayerStatusListener l : listeners()) {
            l.onSoundPlayComplete();
        }
        if (playMode == PlayMode.PLAY_MODEL_SINGLE_LOOP) {
            switchTo(index);
        } else if (playMode == PlayMode.PLAY_MODEL_RANDOM) {
            switchTo(random.nextInt(queue.size()));
        } else {
            switchTo((index + 1) % queue.size());
        }
    }
}
