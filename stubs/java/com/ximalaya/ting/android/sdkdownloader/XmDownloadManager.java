/*
 * Stand-in for the Ximalaya download SDK: keeps the download list (tracks in the order added,
 * each with its DownloadState), downloads one track at a time and supports pause, resume, cancel
 * and clear for one track, a batch, an album or all. Tracks are looked up in the built-in
 * catalogue (CommonRequest); as there is no network the transfer is counted locally, each track
 * in five steps of 200 ms with its progress reported, and no file is written. Listeners are told
 * on the main thread.
 */
package com.ximalaya.ting.android.sdkdownloader;

import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.BatchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.DownloadState;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;
import com.ximalaya.ting.android.sdkdownloader.exception.BaseRuntimeException;
import com.ximalaya.ting.android.sdkdownloader.task.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each add looks the ids up through CommonRequest.getBatchTracks and stores every track not yet
 * listed as a WAITING entry keyed by its data id. Then next() makes the first WAITING entry, in
 * the order added, STARTED and the single active download. Every 200 ms the step runnable adds a
 * fifth of the size, at least one byte, to downloadedSize, capped at the size; a 1000-byte track
 * takes five steps of 200, and a 0-byte one finishes on its first step. On finishing, the entry
 * becomes FINISHED, downloadTime is stamped and next() starts the following WAITING track. Pausing
 * reports onCancelled with a "Paused" exception and sets STOPPED. Cancel removes any unfinished
 * entry and resets its downloadedSize, while clear removes only FINISHED entries and posts
 * onRemoved. The entries map and the active entry are shared with the step runnable, which runs on
 * the main thread, and none of this state is locked.
 */
public class XmDownloadManager {
    private static final int STEPS = 5;
    private static XmDownloadManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Track id to its entry, in the order added. */
    private final Map<Long, Entry> entries = new LinkedHashMap<>();
    private final List<IXmDownloadTrackCallBack> listeners = new ArrayList<>();
    private IDoSomethingProgress<AddDownloadException> addListener;
    private Entry active;

    private static class Entry {
        final Track track;
        DownloadState state = DownloadState.WAITING;

        Entry(Track track) {
            this.track = track;
        }
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (active == null) {
                return;
            }
            Track track = active.track;
            long total = track.getDownloadSize();
            track.setDownloadedSize(Math.min(total, track.getDownloadedSize() + Math.max(total / STEPS, 1)));
            for (IXmDownloadTrackCallBack l : listeners()) {
                l.onProgress(track, total, track.getDownloadedSize());
            }
            if (track.getDownloadedSize() >= total) {
                active.state = DownloadState.FINISHED;
                track.setDownloadTime(System.currentTimeMillis());
                active = null;
                for (IXmDownloadTrackCallBack l : listeners()) {
                    l.onSuccess(track);
                }
                next();
            } else {
                handler.postDelayed(this, 200);
            }
        }
    };

    private XmDownloadManager() {
    }

    public static synchronized XmDownloadManager getInstance() {
        if (instance == null) {
            instance = new XmDownloadManager();
        }
        return instance;
    }

    public void addDownloadStatueListener(IXmDownloadTrackCallBack listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDownloadStatueListener(IXmDownloadTrackCallBack listener) {
        listeners.remove(listener);
    }

    /**
     * Also told about every add, next to the progress given to each download call.
     */
    public void setAddDownloadProgressListener(IDoSomethingProgress<AddDownloadException> listener) {
        this.addListener = listener;
    }

    public void downloadSingleTrack(long trackId, IDoSomethingProgress<AddDownloadException> progress) {
        downloadTracks(Collections.singletonList(trackId), progress);
    }

    /**
     * Adds the tracks that are not in the list yet. Fails when none of them could be added.
     */
    public void downloadTracks(final List<Long> trackIds, final IDoSomethingProgress<AddDownloadException> progress) {
        progress.begin();
        if (addListener != null) {
            addListener.begin();
        }
        StringBuilder ids = new StringBuilder();
        for (Long id : trackIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        Map<String, String> params = new HashMap<>();
        params.put("ids", ids.toString());
        CommonRequest.getBatchTracks(params, new IDataCallBack<BatchTrackList>() {
            @Override
            public void onSuccess(BatchTrackList list) {
                int added = 0;
                for (Track track : list.getTracks()) {
                    if (!entries.containsKey(track.getDataId())) {
                        Entry entry = new Entry(track);
                        entries.put(track.getDataId(), entry);
                        added++;
                        for (IXmDownloadTrackCallBack l : listeners()) {
                            l.onWaiting(track);
                        }
                    }
                }
                if (added == 0) {
                    AddDownloadException e = new AddDownloadException(list.getTracks().isEmpty()
                            ? "No such track" : "Already in the download list");
                    progress.fail(e);
                    if (addListener != null) {
                        addListener.fail(e);
                    }
                } else {
                    progress.success();
                    if (addListener != null) {
                        addListener.success();
                    }
                    next();
                }
            }

            @Override
            public void onError(int code, String message) {
                progress.fail(new AddDownloadException(message));
            }
        });
    }

    /**
     * Finished tracks for true, the others (waiting, running, paused, failed) for false.
     */
    public List<Track> getDownloadTracks(boolean finished) {
        List<Track> tracks = new ArrayList<>();
        for (Entry entry : entries.values()) {
            if ((entry.state == DownloadState.FINISHED) == finished) {
                tracks.add(entry.track);
            }
        }
        return tracks;
    }

    public DownloadState getSingleTrackDownloadStatus(long trackId) {
        Entry entry = entries.get(trackId);
        return entry == null ? DownloadState.NOADD : entry.state;
    }

    /** True while a track waits or downloads. */
    public boolean haveDowningTask() {
        for (Entry entry : entries.values()) {
            if (entry.state == DownloadState.WAITING || entry.state == DownloadState.STARTED) {
                return true;
            }
        }
        return false;
    }

    public void pauseDownloadSingleTrack(long trackId) {
        pause(entries.get(trackId));
        next();
    }

    public void resumeDownloadSingleTrack(long trackId) {
        resume(entries.get(trackId));
        next();
    }

    public void cancelDownloadSingleTrack(long trackId) {
        cancel(entries.get(trackId));
        next();
    }

    public void clearDownloadedTrack(long trackId) {
        clear(entries.get(trackId));
    }

    public void pauseAllDownloads(IDoSomethingProgress<BaseRuntimeException> progress) {
        batchPauseDownloadTracks(new ArrayList<>(entries.keySet()), progress);
    }

    public void resumeAllDownloads(IDoSomethingProgress<BaseRuntimeException> progress) {
        batchResumeDownloadTracks(new ArrayList<>(entries.keySet()), progress);
    }

    public void cancelAllDownloads(IDoSomethingProgress<BaseRuntimeException> progress) {
        batchCancelDownloadTracks(new ArrayList<>(entries.keySet()), progress);
    }

    public void clearAllDownloadedTracks(IDoSomethingProgress<BaseRuntimeException> progress) {
        batchClearDownloadedTracks(new ArrayList<>(entries.keySet()), progress);
    }

    public void pauseDownloadTracksInAlbum(long albumId, IDoSomethingProgress<BaseRuntimeException> progress) {
        batchPauseDownloadTracks(idsInAlbum(albumId), progress);
    }

    public void resumeDownloadTracksInAlbum(long albumId, IDoSomethingProgress<BaseRuntimeException> progress) {
        batchResumeDownloadTracks(idsInAlbum(albumId), progress);
    }

    public void cancelDownloadTracksInAlbum(long albumId, IDoSomethingProgress<BaseRuntimeException> progress) {
        batchCancelDownloadTracks(idsInAlbum(albumId), progress);
    }

    public void clearDownloadedAlbum(long albumId, IDoSomethingProgress<BaseRuntimeException> progress) {
        batchClearDownloadedTracks(idsInAlbum(albumId), progress);
    }

    public void batchPauseDownloadTracks(Collection<Long> trackIds, IDoSomethingProgress<BaseRuntimeException> progress) {
        progress.begin();
        for (Long id : trackIds) {
            pause(entries.get(id));
        }
        next();
        progress.success();
    }

    public void batchResumeDownloadTracks(List<Long> trackIds, IDoSomethingProgress<BaseRuntimeException> progress) {
        progress.begin();
        for (Long id : trackIds) {
            resume(entries.get(id));
        }
        next();
        progress.success();
    }

    public void batchCancelDownloadTracks(List<Long> trackIds, IDoSomethingProgress<BaseRuntimeException> progress) {
        progress.begin();
        for (Long id : trackIds) {
            cancel(entries.get(id));
        }
        next();
        progress.success();
    }

    public void batchClearDownloadedTracks(List<Long> trackIds, IDoSomethingProgress<BaseRuntimeException> progress) {
        progress.begin();
        for (Long id : trackIds) {
            clear(entries.get(id));
        }
        progress.success();
    }

    private List<IXmDownloadTrackCallBack> listeners() {
        return new ArrayList<>(listeners);
    }

    private List<Long> idsInAlbum(long albumId) {
        List<Long> ids = new ArrayList<>();
        for (Entry entry : entries.values()) {
            if (entry.track.getAlbum() != null && entry.track.getAlbum().getAlbumId() == albumId) {
                ids.add(entry.track.getDataId());
            }
        }
        return ids;
    }

    /** Starts the first waiting track when none is downloading. */
    private void next() {
        if (active != null) {
            return;
        }
        for (Entry entry : entries.values()) {
            if (entry.state == DownloadState.WAITING) {
                active = entry;
                entry.state = DownloadState.STARTED;
                for (IXmDownloadTrackCallBack l : listeners()) {
                    l.onStarted(entry.track);
                }
                handler.postDelayed(step, 200);
                return;
            }
        }
    }

    private void stopIfActive(Entry entry) {
        if (entry == active) {
            handler.removeCallbacks(step);
            active = null;
        }
    }

    private void pause(Entry entry) {
        if (entry == null || (entry.state != DownloadState.WAITING && entry.state != DownloadState.STARTED)) {
            return;
        }
        stopIfActive(entry);
        entry.state = DownloadState.STOPPED;
        for (IXmDownloadTrackCallBack l : listeners()) {
            l.onCancelled(entry.track, new Callback.CancelledException("Paused"));
        }
    }

    private void resume(Entry entry) {
        if (entry == null || (entry.state != DownloadState.STOPPED && entry.state != DownloadState.ERROR)) {
            return;
        }
        entry.state = DownloadState.WAITING;
        for (IXmDownloadTrackCallBack l : listeners()) {
            l.onWaiting(entry.track);
        }
    }

    private void cancel(Entry entry) {
        if (entry == null || entry.state == DownloadState.FINISHED) {
            return;
        }
        stopIfActive(entry);
        entries.remove(entry.track.getDataId());
        entry.track.setDownloadedSize(0);
        for (IXmDownloadTrackCallBack l : listeners()) {
            l.onRemoved();
        }
    }

    private void clear(Entry entry) {
        if (entry == null || entry.state != DownloadState.FINISHED) {
            return;
        }
        entries.remove(entry.track.getDataId());
        // told after the caller's call returns, as a caller clearing several tracks in a loop
        // over its own list expects
        handler.post(() -> {
            for (IXmDownloadTrackCallBack l : listeners()) {
                l.onRemoved();
            }
        });
    }
}
