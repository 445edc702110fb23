package com.lorsano.mworking.chat;

import android.view.View;

import com.easemob.chat.EMMessage;

/**
 * Click listener that remembers one message and its adapter. On a click it hands the message and
 * the clicked view to the adapter's _lambda$showVideoThumbView$10.
 */
final class MessageAdapter$$Lambda$11 implements View.OnClickListener {
    private final MessageAdapter arg$1;
    private final EMMessage arg$2;

    private MessageAdapter$$Lambda$11(MessageAdapter messageAdapter, EMMessage message) {
        this.arg$1 = messageAdapter;
        this.arg$2 = message;
    }

    private static View.OnClickListener get$Lambda(MessageAdapter messageAdapter, EMMessage message) {
        return new MessageAdapter$$Lambda$11(messageAdapter, message);
    }

    /**
     * Called by MessageAdapter to get a listener. Each call creates a separate instance tied to
     * the given message.
     */
    public static View.OnClickListener lambdaFactory$(MessageAdapter messageAdapter, EMMessage message) {
        return new MessageAdapter$$Lambda$11(messageAdapter, message);
    }

    @Override
    public void onClick(View view) {
        // Has no logic of its own, so any result or failure comes from the adapter method.
        this.arg$1._lambda$showVideoThumbView$10(this.arg$2, view);
    }
}
