/*
 * Stand-in for the Tencent iLive SDK: gives the AV context (present only while logged in) and the
 * video controller.
 */
package com.tencent.ilivesdk;

import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVVideoCtrl;
import com.tencent.ilivesdk.core.ILiveLoginManager;

public class ILiveSDK {
    private static final ILiveSDK INSTANCE = new ILiveSDK();
    private final AVContext avContext = new AVContext();
    private final AVVideoCtrl videoCtrl = new AVVideoCtrl();

    public static ILiveSDK getInstance() {
        return INSTANCE;
    }

    /** Null until iLiveLogin succeeded, and again after iLiveLogout. */
    public AVContext getAVContext() {
        return ILiveLoginManager.getInstance().getMyUserId() == null ? null : avContext;
    }

    /** Null while not logged in. */
    public AVVideoCtrl getAvVideoCtrl() {
        return getAVContext() == null ? null : videoCtrl;
    }
}
