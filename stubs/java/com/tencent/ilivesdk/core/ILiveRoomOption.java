/*
 * Stand-in for the Tencent iLive SDK: the options of a room join, here the host whose video is
 * shown and the listener for a lost room.
 */
package com.tencent.ilivesdk.core;

public class ILiveRoomOption {
    /**
     * Told when the room connection is lost.
     */
    public interface onRoomDisconnectListener {
        void onRoomDisconnect(int errCode, String errMsg);
    }

    private final String hostId;
    protected onRoomDisconnectListener disconnectListener;

    public ILiveRoomOption(String hostId) {
        this.hostId = hostId;
    }

    public String getHostId() {
        return hostId;
    }
}
