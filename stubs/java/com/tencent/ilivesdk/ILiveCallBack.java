/*
 * Stand-in for the Tencent iLive SDK: the result of a live call, on the main thread.
 */
package com.tencent.ilivesdk;

public interface ILiveCallBack<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
