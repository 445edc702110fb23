/*
 * Stand-in for the Tencent live SDK: the settings given to ILVLiveManager.init, here the listener
 * that is handed the messages other members send to the room.
 */
package com.tencent.livesdk;

import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;

public class ILVLiveConfig {

    /**
     * Told of each message of the room sent by another member: a text, a custom command, or any
     * other message.
     */
    public interface ILVLiveMsgListener {
        void onNewTextMsg(ILVText text, String senderId, TIMUserProfile profile);

        void onNewCustomMsg(ILVCustomCmd cmd, String senderId, TIMUserProfile profile);

        void onNewOtherMsg(TIMMessage message);
    }

    private ILVLiveMsgListener liveMsgListener;

    public ILVLiveConfig setLiveMsgListener(ILVLiveMsgListener listener) {
        this.liveMsgListener = listener;
        return this;
    }

    ILVLiveMsgListener getLiveMsgListener() {
        return liveMsgListener;
    }
}
