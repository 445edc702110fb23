/*
 * Stand-in for the EaseMob chat SDK 2.x: the result and progress of a chat call.
 */
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
