/*
 * Stand-in for the Ximalaya open SDK: a playback failure reported to onError.
 */
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayerException extends Exception {
    public XmPlayerException(String message) {
        super(message);
    }
}
