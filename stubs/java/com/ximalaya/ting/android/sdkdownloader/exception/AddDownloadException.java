/*
 * Stand-in for the Ximalaya download SDK: why a track could not be added to the download list.
 */
package com.ximalaya.ting.android.sdkdownloader.exception;

public class AddDownloadException extends BaseRuntimeException {
    public AddDownloadException(String message) {
        super(message);
    }
}
