/*
 * Stand-in for the Tencent live SDK: joins and leaves live rooms through ILiveRoomManager, sends
 * commands to the room and hands the room messages of other members to the listener given in
 * init, all in memory on this machine.
 */
package com.tencent.livesdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.TIMConversation;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class ILVLiveManager {
    private static final ILVLiveManager INSTANCE = new ILVLiveManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ILVLiveConfig config;

    public static ILVLiveManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the config; its listener is told of the room messages of other members. */
    public void init(ILVLiveConfig config) {
        this.config = config;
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
        msg.addElement(encode(cmd));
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

    /**
     * What the IM network does with a message that another member, senderId (shown as nickName),
     * sent to room roomId: it goes into the room's conversation and, while this user is in that
     * room, to the listener of init on the main thread, parsed as the SDK does: each text element
     * as an ILVText, each custom element as an ILVCustomCmd, any other message as it is.
     */
    public void receiveGroupMessage(int roomId, final TIMMessage msg, final String senderId, String nickName) {
        final String room = String.valueOf(roomId);
        TIMConversation.forPeer(room).addReceivedMessage(msg, senderId, nickName);
        final ILiveRoomManager rooms = ILiveRoomManager.getInstance();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ILVLiveConfig.ILVLiveMsgListener listener = config == null ? null : config.getLiveMsgListener();
                if (listener == null || !rooms.isEnterRoom() || rooms.getRoomId() != Integer.parseInt(room)) {
                    return;
                }
                boolean handed = false;
                for (int i = 0; i < msg.getElementCount(); i++) {
                    TIMElem elem = msg.getElement(i);
                    if (elem instanceof TIMTextElem) {
                        ILVText text = new ILVText();
                        text.setText(((TIMTextElem) elem).getText());
                        text.setDestId(room);
                        listener.onNewTextMsg(text, senderId, msg.getSenderProfile());
                        handed = true;
                    } else if (elem instanceof TIMCustomElem) {
                        ILVCustomCmd cmd = decode((TIMCustomElem) elem);
                        if (cmd != null) {
                            cmd.setDestId(room);
                            listener.onNewCustomMsg(cmd, senderId, msg.getSenderProfile());
                            handed = true;
                        }
                    }
                }
                if (!handed) {
                    listener.onNewOtherMsg(msg);
                }
            }
        });
    }

    /** A command as the element that carries it: {"userAction": cmd, "actionParam": param}. */
    private static TIMCustomElem encode(ILVCustomCmd cmd) {
        TIMCustomElem elem = new TIMCustomElem();
        try {
            JSONObject json = new JSONObject();
            json.put("userAction", cmd.getCmd());
            json.put("actionParam", cmd.getParam());
            elem.setData(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return elem;
    }

    /** The command an element carries, or null when it carries none. */
    private static ILVCustomCmd decode(TIMCustomElem elem) {
        try {
            JSONObject json = new JSONObject(new String(elem.getData(), StandardCharsets.UTF_8));
            ILVCustomCmd cmd = new ILVCustomCmd();
            cmd.setCmd(json.getInt("userAction"));
            cmd.setParam(json.optString("actionParam", ""));
            return cmd;
        } catch (JSONException e) {
            return null;
        }
    }
}
