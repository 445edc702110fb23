/*
 * Stand-in for the Ximalaya download SDK: told when a download action begins, succeeds or fails.
 */
package com.ximalaya.ting.android.sdkdownloader.downloadutil;

import com.ximalaya.ting.android.sdkdownloader.exception.BaseRuntimeException;

public interface IDoSomethingProgress<T extends BaseRuntimeException> {
    void begin();

    void success();

    void fail(T e);
}
