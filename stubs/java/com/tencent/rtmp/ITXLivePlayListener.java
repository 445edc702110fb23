/*
 * Stand-in for the Tencent LiteAV player SDK: told about player events (2004 started, 2005
 * progress, 2006 ended, negative numbers errors) and network status.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
