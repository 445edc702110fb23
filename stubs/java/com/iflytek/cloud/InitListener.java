/*
 * Stand-in for the iFlytek speech SDK: told when a recognizer is ready (0) or could not start.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
