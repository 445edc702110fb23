/*
 * Stand-in for the Ximalaya download SDK: told on the main thread how each track's download
 * goes, and when tracks leave the list.
 */
package com.ximalaya.ting.android.sdkdownloader.downloadutil;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.task.Callback;

public interface IXmDownloadTrackCallBack {
    void onWaiting(Track track);

    void onStarted(Track track);

    void onSuccess(Track track);

    void onError(Track track, Throwable ex);

    void onCancelled(Track track, Callback.CancelledException cex);

    void onProgress(Track track, long total, long current);

    void onRemoved();
}
