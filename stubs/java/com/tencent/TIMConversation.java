/*
 * Stand-in for the Tencent IM SDK (TIM 2.x/3.x): a conversation with a peer (a user or a group
 * such as a live room), kept in memory with the messages sent into it.
 */
package com.tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMConversation {
    private static final Map<String, TIMConversation> CONVERSATIONS = new HashMap<>();
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();

    private TIMConversation(String peer) {
        this.peer = peer;
    }

    /**
     * The one conversation with peer, made on first use.
     */
    public static synchronized TIMConversation forPeer(String peer) {
        TIMConversation conversation = CONVERSATIONS.get(peer);
        if (conversation == null) {
            conversation = new TIMConversation(peer);
            CONVERSATIONS.put(peer, conversation);
        }
        return conversation;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * The messages in this conversation, oldest first.
     */
    public List<TIMMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    /**
     * Puts msg into this conversation as sent by the logged-in user sender, with the own profile.
     */
    public void addSentMessage(TIMMessage msg, String sender) {
        msg.setSent(this, sender, TIMFriendshipManager.getInstance().getSelfProfile(), true);
        messages.add(msg);
    }

    /**
     * Puts msg into this conversation as received from another member, sender, whose IM nickname
     * is nickName.
     */
    public void addReceivedMessage(TIMMessage msg, String sender, String nickName) {
        msg.setSent(this, sender, new TIMUserProfile(nickName), false);
        messages.add(msg);
    }
}
