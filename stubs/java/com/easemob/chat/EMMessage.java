/*
 * Stand-in for the EaseMob chat SDK 2.x: a chat message, its kind, sender and receiver, its body,
 * its direction (sent or received) and, while it is sent, its send status and transfer progress
 * (percent). A new message is CREATE until it is handed to EMChatManager.sendMessage.
 */
package com.easemob.chat;

import java.util.UUID;

public class EMMessage {
    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    public enum Type {
        TXT
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum ChatType {
        Chat, GroupChat
    }

    public volatile Status status = Status.CREATE;
    public volatile int progress;
    public Direct direct;

    private final Type type;
    private final String msgId;
    private final long msgTime;
    private String from;
    private String to;
    private ChatType chatType = ChatType.Chat;
    private MessageBody body;

    private EMMessage(Type type, String msgId, long msgTime) {
        this.type = type;
        this.msgId = msgId;
        this.msgTime = msgTime;
    }

    /**
     * A new message to send, from the logged-in user, dated now.
     */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, UUID.randomUUID().toString(), System.currentTimeMillis());
        message.direct = Direct.SEND;
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    /**
     * The copy of this message that its receiver gets: same id, time, sender and body, received
     * and complete.
     */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type, msgId, msgTime);
        copy.direct = Direct.RECEIVE;
        copy.from = from;
        copy.to = to;
        copy.chatType = chatType;
        copy.body = body;
        copy.status = Status.SUCCESS;
        copy.progress = 100;
        return copy;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    /**
     * Sets the receiver: a user name, or a group id for a group message.
     */
    public void setReceipt(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }
}
