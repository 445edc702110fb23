package com.lorsano.mworking.model.live;

import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVText;

import java.util.Observable;

/**
 * Hands the messages of the live room to the screens that observe it. Each message reaches the
 * observers as one {@link SxbMsgInfo}: msgType 0 carries an ILVText, 1 an ILVCustomCmd and 2 any
 * other TIMMessage. It is the live SDK's message listener (set in App), which calls the three
 * onNew... methods.
 */
public class MessageEvent extends Observable implements ILVLiveConfig.ILVLiveMsgListener {

    private static final MessageEvent INSTANCE = new MessageEvent();

    /**
     * One message of the room as given to the observers.
     */
    public static class SxbMsgInfo {
        /** 0 text, 1 custom command, 2 other message. */
        public int msgType;
        /** Identifier of the sender. */
        public String senderId;
        /** The sender's IM profile; null when unknown. */
        public TIMUserProfile profile;
        /** The ILVText, ILVCustomCmd or TIMMessage itself. */
        public Object data;

        public SxbMsgInfo(int msgType, String senderId, TIMUserProfile profile, Object data) {
            this.msgType = msgType;
            this.senderId = senderId;
            this.profile = profile;
            this.data = data;
        }
    }

    private MessageEvent() {
    }

    public static MessageEvent getInstance() {
        return INSTANCE;
    }

    /** A text sent to the room. */
    public void onNewTextMsg(ILVText text, String senderId, TIMUserProfile profile) {
        post(new SxbMsgInfo(0, senderId, profile, text));
    }

    /** A custom command (enter, leave, anchor away ...) sent to the room. */
    public void onNewCustomMsg(ILVCustomCmd cmd, String senderId, TIMUserProfile profile) {
        post(new SxbMsgInfo(1, senderId, profile, cmd));
    }

    /** Any other message, such as a group system message. */
    public void onNewOtherMsg(TIMMessage message) {
        post(new SxbMsgInfo(2, message.getSender(), message.getSenderProfile(), message));
    }

    private void post(SxbMsgInfo info) {
        setChanged();
        notifyObservers(info);
    }
}
