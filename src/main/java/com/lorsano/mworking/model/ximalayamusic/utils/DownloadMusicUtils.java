/*
 * Static facade over the shared XmDownloadManager: every method fetches the instance through
 * XmDownloadManager.getInstance() on each call and forwards its arguments unchanged, so this class
 * holds no state of its own. The operations cover starting downloads, querying state and track
 * lists, clearing downloaded files, and cancelling, pausing and resuming, each for one track, a
 * list of tracks, an album or everything, plus listener registration. The batch, album and
 * whole-set operations take an IDoSomethingProgress callback that is the caller's only channel for
 * their outcome; one BatchDownload overload supplies its own.
 */
package com.lorsano.mworking.model.ximalayamusic.utils;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.DownloadState;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;

import java.util.Collection;
import java.util.List;

public class DownloadMusicUtils {

    /**
     * Queues one track by id; the listener's type parameter means fail() receives an
     * AddDownloadException when the task cannot be added.
     */
    public static void DownloadTrack(Long trackId, IDoSomethingProgress<AddDownloadException> listener) {
        XmDownloadManager.getInstance().downloadSingleTrack(trackId, listener);
    }

    /**
     * All ids go to the manager in a single downloadTracks call, so one listener observes the
     * whole batch.
     */
    public static void BatchDownload(List<Long> IdList, IDoSomethingProgress<AddDownloadException> listener) {
        XmDownloadManager.getInstance().downloadTracks(IdList, listener);
    }

    /**
     * Overload for callers that want no feedback: the anonymous listener has empty begin, success
     * and fail bodies, so progress and any AddDownloadException are dropped silently; use the
     * two-argument overload to react to failures.
     */
    public static void BatchDownload(List<Long> IdList) {
        XmDownloadManager.getInstance().downloadTracks(IdList, new IDoSomethingProgress<AddDownloadException>() {
            @Override
            public void begin() {

            }

            @Override
            public void success() {

            }

            @Override
            public void fail(AddDownloadException e) {

            }
        });
    }

    /**
     * Asks the manager for one track's current DownloadState; nothing is cached here, so each call
     * reflects the manager's state at that moment.
     */
    public static DownloadState getSingleTrackDownloadStatus(long trackId) {
        DownloadState status = XmDownloadManager.getInstance().getSingleTrackDownloadStatus(trackId);
        return status;
    }

    /**
     * getDownloadedTracks and getDownloadingTracks call the same getDownloadTracks method and
     * differ only in the flag, true here and false in the next method.
     */
    public static List<Track> getDownloadedTracks() {
        List<Track> trackList = XmDownloadManager.getInstance().getDownloadTracks(true);
        return trackList;
    }

    public static List<Track> getDownloadingTracks() {
        List<Track> trackList = XmDownloadManager.getInstance().getDownloadTracks(false);
        return trackList;
    }

    public static boolean haveDowningTask() {
        return XmDownloadManager.getInstance().haveDowningTask();
    }

    public static void clearDownloadedTrack(long trackId) {
        XmDownloadManager.getInstance().clearDownloadedTrack(trackId);
    }

    /**
     * Clearing accepts a list of ids, an album id, or nothing for everything; the raw
     * IDoSomethingProgress is passed through untouched to the manager.
     */
    public static void batchClearDownloadedTracks(List<Long> trackIds, IDoSomethingProgress clearProgress) {
        XmDownloadManager.getInstance().batchClearDownloadedTracks(trackIds, clearProgress);
    }

    public static void clearDownloadedAlbum(long albumId, IDoSomethingProgress clearProgress) {
        XmDownloadManager.getInstance().clearDownloadedAlbum(albumId, clearProgress);
    }

    public static void clearAllDownloadedTracks(IDoSomethingProgress clearProgress) {
        XmDownloadManager.getInstance().clearAllDownloadedTracks(clearProgress);
    }

    /**
     * Cancel, pause and resume share one shape: a single-track call with no callback, then list,
     * album and all variants that report through the given callback.
     */
    public static void cancelDownloadSingleTrack(long trackId) {
        XmDownloadManager.getInstance().cancelDownloadSingleTrack(trackId);
    }

    public static void batchCancelDownloadTracks(List<Long> trackIds, IDoSomethingProgress cancleProgress) {
        XmDownloadManager.getInstance().batchCancelDownloadTracks(trackIds, cancleProgress);
    }

    public static void cancelDownloadTracksInAlbum(long albumId, IDoSomethingProgress cancleProgress) {
        XmDownloadManager.getInstance().cancelDownloadTracksInAlbum(albumId, cancleProgress);
    }

    public static void cancelAllDownloads(IDoSomethingProgress cancleProgress) {
        XmDownloadManager.getInstance().cancelAllDownloads(cancleProgress);
    }

    public static void pauseDownloadSingleTrack(long trackId) {
        XmDownloadManager.getInstance().pauseDownloadSingleTrack(trackId);
    }

    /**
     * Unlike the other batch methods this one accepts any Collection, so a Set of ids can be
     * passed directly.
     */
    public static void batchPauseDownloadTracks(Collection<Long> trackIds, IDoSomethingProgress pauseProgress) {
        XmDownloadManager.getInstance().batchPauseDownloadTracks(trackIds, pauseProgress);
    }

    public static void pauseDownloadTracksInAlbum(long albumId, IDoSomethingProgress pauseProgress) {
        XmDownloadManager.getInstance().pauseDownloadTracksInAlbum(albumId, pauseProgress);
    }

    public static void pauseAllDownloads(IDoSomethingProgress pauseProgress) {
        XmDownloadManager.getInstance().pauseAllDownloads(pauseProgress);
    }

    public static void resumeDownloadSingleTrack(long trackId) {
        XmDownloadManager.getInstance().resumeDownloadSingleTrack(trackId);
    }

    public static void batchResumeDownloadTracks(List<Long> trackIds, IDoSomethingProgress resumeProgress) {
        XmDownloadManager.getInstance().batchResumeDownloadTracks(trackIds, resumeProgress);
    }

    public static void resumeDownloadTracksInAlbum(long albumId, IDoSomethingProgress resumeProgress) {
        XmDownloadManager.getInstance().resumeDownloadTracksInAlbum(albumId, resumeProgress);
    }

    public static void resumeAllDownloads(IDoSomethingProgress resumeProgress) {
        XmDownloadManager.getInstance().resumeAllDownloads(resumeProgress);
    }

    /**
     * A single setter for add-download progress, unlike the add and remove pair for status
     * listeners below.
     */
    public static void setAddDownloadProgressListener(IDoSomethingProgress addDownloadProgress) {
        XmDownloadManager.getInstance().setAddDownloadProgressListener(addDownloadProgress);
    }

    /**
     * Registration lives in the manager singleton rather than here, so pair each add with a remove
     * of the same listener object.
     */
    public static void addDownloadStatueListener(IXmDownloadTrackCallBack listener) {
        XmDownloadManager.getInstance().addDownloadStatueListener(listener);
    }

    public static void removeDownloadStatueListener(IXmDownloadTrackCallBack listener) {
        XmDownloadManager.getInstance().removeDownloadStatueListener(listener);
    }
}
