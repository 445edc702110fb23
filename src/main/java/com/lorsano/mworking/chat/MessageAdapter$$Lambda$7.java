package com.lorsano.mworking.chat;

import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.NormalFileMessageBody;

/**
 * Click listener that captures a string, a file message body and the whole message alongside the
 * adapter. On a click it forwards all three plus the view to _lambda$handleFileMessage$6.
 */
final class MessageAdapter$$Lambda$7 implements View.OnClickListener {
    private final MessageAdapter arg$1;
    private final String arg$2;
    private final NormalFileMessageBody arg$3;
    private final EMMessage arg$4;

    /**
     * Keeps the body and the message as separate references, so the adapter method receives a
     * NormalFileMessageBody already typed rather than extracting it itself.
     */
    private MessageAdapter$$Lambda$7(MessageAdapter messageAdapter, String text, NormalFileMessageBody body, EMMessage message) {
        this.arg$1 = messageAdapter;
        this.arg$2 = text;
        this.arg$3 = body;
        this.arg$4 = message;
    }

    private static View.OnClickListener get$Lambda(MessageAdapter messageAdapter, String text, NormalFileMessageBody body, EMMessage message) {
        return new MessageAdapter$$Lambda$7(messageAdapter, text, body, message);
    }

    /**
     * Creates a new listener per call, so each file row keeps its own string, body and message.
     */
    public static View.OnClickListener lambdaFactory$(MessageAdapter messageAdapter, String text, NormalFileMessageBody body, EMMessage message) {
        return new MessageAdapter$$Lambda$7(messageAdapter, text, body, message);
    }

    @Override
    public void onClick(View view) {
        // The order is string, body, message, view, matching the constructor, and the adapter
        // method must accept them in that order.
        this.arg$1._lambda$handleFileMessage$6(this.arg$2, this.arg$3, this.arg$4, view);
    }
}
