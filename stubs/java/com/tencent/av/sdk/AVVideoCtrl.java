/*
 * Stand-in for the Tencent AV SDK: the video controller; holds the local pre-process callback
 * (there is no local camera stream here).
 */
package com.tencent.av.sdk;

public class AVVideoCtrl {
    /**
     * Would get each local camera frame before it is sent.
     */
    public interface LocalVideoPreProcessCallback {
    }

    private LocalVideoPreProcessCallback preProcessCallback;

    public void setLocalVideoPreProcessCallback(LocalVideoPreProcessCallback callback) {
        this.preProcessCallback = callback;
    }
}
