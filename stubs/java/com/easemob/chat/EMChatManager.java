/*
 * Stand-in for the EaseMob chat SDK 2.x: the chat account and its conversations, on this machine
 * only. Any non-empty user name and password log in (there is no account server). A message sent
 * to a user is delivered at once into that user's conversation with the sender, as a received
 * message; a group message stays in the sender's conversation of the group. Sending fails when
 * nobody is logged in.
 */
package com.easemob.chat;

import android.text.TextUtils;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    /** Error code of a login with an empty user name or password. */
    private static final int ERROR_INVALID_USER = -1005;
    /** Error code of a send while nobody is logged in. */
    private static final int ERROR_NOT_LOGGED_IN = -1001;

    private static final EMChatManager INSTANCE = new EMChatManager();
    /** Conversations by owner and other side ("owner/other"). */
    private final Map<String, EMConversation> conversations = new HashMap<>();
    private volatile String currentUser;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    /**
     * Logs userName in and answers at once, on the calling thread.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            callback.onError(ERROR_INVALID_USER, "invalid user name or password");
            return;
        }
        currentUser = userName;
        callback.onSuccess();
    }

    /**
     * The logged-in user name, or null.
     */
    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * The logged-in user's conversation with userName (a user, or a group id), made on first use.
     */
    public EMConversation getConversation(String userName) {
        return conversationOf(currentUser, userName);
    }

    private synchronized EMConversation conversationOf(String owner, String other) {
        String key = owner + "/" + other;
        EMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new EMConversation(other);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /**
     * Sends message on a worker thread: it is INPROGRESS from this call, then SUCCESS (progress
     * 100) or FAIL, and the callback is told on that thread.
     */
    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        message.status = EMMessage.Status.INPROGRESS;
        message.progress = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String sender = currentUser;
                if (sender == null) {
                    message.status = EMMessage.Status.FAIL;
                    callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                conversationOf(sender, message.getTo()).addMessage(message);
                if (message.getChatType() == EMMessage.ChatType.Chat) {
                    conversationOf(message.getTo(), sender).addMessage(message.receivedCopy());
                }
                message.progress = 100;
                message.status = EMMessage.Status.SUCCESS;
                callback.onSuccess();
            }
        }).start();
    }
}
