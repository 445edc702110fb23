/*
 * Stand-in for the Tencent LiteAV player SDK: the view (from XML) a TXLivePlayer shows its video
 * in.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the video surface; call when the screen goes away.
     */
    public void onDestroy() {
        removeAllViews();
    }
}
