/*
 * Stand-in for the Tencent IM SDK (TIM 2.x/3.x): a message, its elements and, once sent, its
 * conversation, sender and the sender's profile.
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private TIMConversation conversation;
    private String sender;
    private TIMUserProfile senderProfile;
    private boolean self;

    public TIMMessage() {
    }

    /**
     * Returns 0 when the element was added, 1 for a null element.
     */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public long getElementCount() {
        return elements.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public TIMUserProfile getSenderProfile() {
        return senderProfile;
    }

    public boolean isSelf() {
        return self;
    }

    void setSent(TIMConversation conversation, String sender, TIMUserProfile profile, boolean self) {
        this.conversation = conversation;
        this.sender = sender;
        this.senderProfile = profile;
        this.self = self;
    }
}
