/*
 * Click listener that holds a MessageAdapter, an int and a message, all fixed when it is built.
 * Each click passes the int, the message and the clicked view to the adapter's _lambda$getView$0.
 */
package com.lorsano.mworking.chat;

import android.view.View;

import com.easemob.chat.EMMessage;

final class MessageAdapter$$Lambda$1 implements View.OnClickListener {
    private final MessageAdapter arg$1;
    private final int arg$2;
    private final EMMessage arg$3;

    /**
     * Private, so instances come only from the static factories below.
     */
    private MessageAdapter$$Lambda$1(MessageAdapter messageAdapter, int i, EMMessage message) {
        this.arg$1 = messageAdapter;
        this.arg$2 = i;
        this.arg$3 = message;
    }

    private static View.OnClickListener get$Lambda(MessageAdapter messageAdapter, int i, EMMessage message) {
        return new MessageAdapter$$Lambda$1(messageAdapter, i, message);
    }

    /**
     * This is the factory MessageAdapter calls. It returns a new listener on each call, so each
     * bound view keeps its own captured int and message.
     */
    public static View.OnClickListener lambdaFactory$(MessageAdapter messageAdapter, int i, EMMessage message) {
        return new MessageAdapter$$Lambda$1(messageAdapter, i, message);
    }

    @Override
    public void onClick(View view) {
        // Does no work of its own. Any effect or exception comes from the adapter method.
        this.arg$1._lambda$getView$0(this.arg$2, this.arg$3, view);
    }
}
