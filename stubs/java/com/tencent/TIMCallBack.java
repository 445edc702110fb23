/*
 * Stand-in for the Tencent IM SDK (TIM 2.x/3.x): the result of a call without a value.
 */
package com.tencent;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
