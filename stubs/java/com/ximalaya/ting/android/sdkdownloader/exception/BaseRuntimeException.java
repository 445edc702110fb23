/*
 * Stand-in for the Ximalaya download SDK: the base of the errors a download action reports.
 */
package com.ximalaya.ting.android.sdkdownloader.exception;

public class BaseRuntimeException extends RuntimeException {
    public BaseRuntimeException(String message) {
        super(message);
    }
}
