/*
 * Stand-in for the Ximalaya download SDK: where a track is in the download list. value() is the
 * state's number; FINISHED is 2.
 */
package com.ximalaya.ting.android.sdkdownloader.downloadutil;

public enum DownloadState {
    WAITING(0), STARTED(1), FINISHED(2), STOPPED(3), ERROR(4), NOADD(5);

    private final int value;

    DownloadState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
