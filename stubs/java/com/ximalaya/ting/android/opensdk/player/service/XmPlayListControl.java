/*
 * Stand-in for the Ximalaya open SDK: holds the play modes the player can be set to.
 */
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayListControl {
    /**
     * What follows a finished sound: the next one (wrapping to the first), a random one, or the
     * same one again.
     */
    public enum PlayMode {
        PLAY_MODEL_LIST_LOOP, PLAY_MODEL_RANDOM, PLAY_MODEL_SINGLE_LOOP
    }
}
