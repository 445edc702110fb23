/*
 * Stand-in for the Tencent live SDK: joins and leaves live rooms through ILiveRoomManager and
 * sends commands to the room, all in memory on this machine.
 */
package com.tencent.livesdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.TIMConversation;
import com.tencent.TIMMessage;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;

public class ILVLiveManager {
    private static final ILVLiveManager INSTANCE = new ILVLiveManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ILVLiveManager getInstance() {
        return INSTANCE;
    }

    public void setAvVideoView(AVRootView view) {
        ILiveRoomManager.getInstance().initAvRootView(view);
    }

    public void joinRoom(int roomId, ILVLiveRoomOption option, ILiveCallBack callBack) {
        ILiveRoomManager.getInstance().joinRoom(roomId, option, callBack);
    }

    /** A null callback is allowed. */
    public void quitRoom(ILiveCallBack callBack) {
        ILiveRoomManager.getInstance().quitRoom(callBack);
    }

    /**
     * Ends a link with another room; rooms are never linked here, so this only reports success.
     * A null callback is allowed.
     */
    public void unlinkRoom(final ILiveCallBack callBack) {
        if (callBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess(null);
                }
            });
        }
    }

    /**
     * Sends cmd to the current room as a message of the room's conversation.
     */
    public void sendCustomCmd(ILVCustomCmd cmd, final ILiveCallBack<TIMMessage> callBack) {
        final ILiveRoomManager room = ILiveRoomManager.getInstance();
        final boolean inRoom = room.isEnterRoom();
        final TIMMessage msg = new TIMMessage();
        if (inRoom) {
            cmd.setDestId(String.valueOf(room.getRoomId()));
            TIMConversation.forPeer(cmd.getDestId()).addSentMessage(msg, ILiveLoginManager.getInstance().getMyUserId());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (inRoom) {
                    callBack.onSuccess(msg);
                } else {
                    callBack.onError("ILiveSDK", 10007, "Not in a room");
                }
            }
        });
    }
}
