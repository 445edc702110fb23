/*
 * Stand-in for the Tencent iLive SDK: the live room the user is in, kept in memory. Joining
 * needs a login and shows the host's (empty) video in view 0 of the room view; group messages go
 * into the room's in-memory conversation.
 */
package com.tencent.ilivesdk.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.TIMConversation;
import com.tencent.TIMMessage;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.view.AVRootView;

public class ILiveRoomManager {
    private static final ILiveRoomManager INSTANCE = new ILiveRoomManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AVRootView rootView;
    private int roomId;
    private boolean inRoom;

    public static ILiveRoomManager getInstance() {
        return INSTANCE;
    }

    public void initAvRootView(AVRootView view) {
        this.rootView = view;
    }

    public AVRootView getRoomView() {
        return rootView;
    }

    /** The room joined last, valid while in a room. */
    public int getRoomId() {
        return roomId;
    }

    public boolean isEnterRoom() {
        return inRoom;
    }

    public void joinRoom(final int roomId, final ILiveRoomOption option, final ILiveCallBack callBack) {
        if (ILiveLoginManager.getInstance().getMyUserId() == null) {
            post(callBack, false, null, 8006, "Not logged in");
            return;
        }
        this.roomId = roomId;
        this.inRoom = true;
        post(callBack, true, null, 0, null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (inRoom && rootView != null) {
                    rootView.renderVideoView(option.getHostId());
                }
            }
        });
    }

    /** A null callback is allowed. */
    public void quitRoom(ILiveCallBack callBack) {
        inRoom = false;
        if (rootView != null) {
            rootView.clearUserView();
        }
        post(callBack, true, null, 0, null);
    }

    /**
     * Puts msg into the room's conversation as sent by the logged-in user.
     */
    public void sendGroupMessage(TIMMessage msg, ILiveCallBack<TIMMessage> callBack) {
        if (!inRoom) {
            post(callBack, false, null, 10007, "Not in a room");
            return;
        }
        TIMConversation.forPeer(String.valueOf(roomId)).addSentMessage(msg, ILiveLoginManager.getInstance().getMyUserId());
        post(callBack, true, msg, 0, null);
    }

    private <T> void post(final ILiveCallBack<T> callBack, final boolean ok, final T data, final int code, final String msg) {
        if (callBack == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callBack.onSuccess(data);
                } else {
                    callBack.onError("ILiveSDK", code, msg);
                }
            }
        });
    }
}
