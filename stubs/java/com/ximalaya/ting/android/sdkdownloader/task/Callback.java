/*
 * Stand-in for the Ximalaya download SDK: holds the exception a paused or cancelled download
 * reports.
 */
package com.ximalaya.ting.android.sdkdownloader.task;

public final class Callback {
    private Callback() {
    }

    public static class CancelledException extends RuntimeException {
        public CancelledException(String message) {
            super(message);
        }
    }
}
