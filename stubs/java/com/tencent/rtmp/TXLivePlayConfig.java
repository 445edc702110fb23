/*
 * Stand-in for the Tencent LiteAV player SDK: the player's cache settings, kept but not needed by
 * the platform player used here.
 */
package com.tencent.rtmp;

public class TXLivePlayConfig {
    private boolean autoAdjustCacheTime = true;
    private float minAutoAdjustCacheTime = 1f;
    private float maxAutoAdjustCacheTime = 5f;

    public void setAutoAdjustCacheTime(boolean enabled) {
        this.autoAdjustCacheTime = enabled;
    }

    /** In seconds. */
    public void setMinAutoAdjustCacheTime(float seconds) {
        this.minAutoAdjustCacheTime = seconds;
    }

    /** In seconds. */
    public void setMaxAutoAdjustCacheTime(float seconds) {
        this.maxAutoAdjustCacheTime = seconds;
    }
}
