package com.lorsano.mworking.chat;

import android.view.View;

import com.easemob.chat.EMMessage;

final class MessageAdapter$$Lambda$10 implements View.OnClickListener {
    private final MessageAdapter arg$1;
    private final String arg$2;
    private final EMMessage arg$3;
    private final String arg$4;

    /**
     * Holds a MessageAdapter, two strings and a message. The two strings are told apart only by
     * position, so swapping firstText and secondText here would swap what the adapter receives.
     */
    private MessageAdapter$$Lambda$10(MessageAdapter messageAdapter, String firstText, EMMessage message, String secondText) {
        this.arg$1 = messageAdapter;
        this.arg$2 = firstText;
        this.arg$3 = message;
        this.arg$4 = secondText;
    }

    private static View.OnClickListener get$Lambda(MessageAdapter messageAdapter, String firstText, EMMessage message, String secondText) {
        return new MessageAdapter$$Lambda$10(messageAdapter, firstText, message, secondText);
    }

    /**
     * Returns a fresh instance on each call, and nothing is cached or shared between listeners.
     */
    public static View.OnClickListener lambdaFactory$(MessageAdapter messageAdapter, String firstText, EMMessage message, String secondText) {
        return new MessageAdapter$$Lambda$10(messageAdapter, firstText, message, secondText);
    }

    @Override
    public void onClick(View view) {
        // Arguments go out in the constructor's order (first string, message, second string),
        // followed by the clicked view, to _lambda$showImageView$9.
        this.arg$1._lambda$showImageView$9(this.arg$2, this.arg$3, this.arg$4, view);
    }
}
