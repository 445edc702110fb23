/*
 * Stand-in for the Tencent live SDK: the options for joining a live room as built by the app;
 * each setter returns the option so calls can be chained.
 */
package com.tencent.livesdk;

import com.tencent.ilivesdk.core.ILiveRoomOption;

public class ILVLiveRoomOption extends ILiveRoomOption {
    private boolean autoCamera = true;
    private boolean autoMic = true;
    private String controlRole;
    private int videoMode;
    private long authBits;
    private int videoRecvMode;

    public ILVLiveRoomOption(String hostId) {
        super(hostId);
    }

    public ILVLiveRoomOption autoCamera(boolean enabled) {
        this.autoCamera = enabled;
        return this;
    }

    public ILVLiveRoomOption autoMic(boolean enabled) {
        this.autoMic = enabled;
        return this;
    }

    public ILVLiveRoomOption controlRole(String role) {
        this.controlRole = role;
        return this;
    }

    public ILVLiveRoomOption videoMode(int mode) {
        this.videoMode = mode;
        return this;
    }

    public ILVLiveRoomOption authBits(long bits) {
        this.authBits = bits;
        return this;
    }

    public ILVLiveRoomOption videoRecvMode(int mode) {
        this.videoRecvMode = mode;
        return this;
    }

    public ILVLiveRoomOption roomDisconnectListener(onRoomDisconnectListener listener) {
        this.disconnectListener = listener;
        return this;
    }
}
