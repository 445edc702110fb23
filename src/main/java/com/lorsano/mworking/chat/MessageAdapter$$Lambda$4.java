package com.lorsano.mworking.chat;

import android.view.View;

/**
 * Long-click listener that keeps an adapter and an int, and sends every long press to the
 * adapter's _lambda$handleImageMessage$3 with that int and the pressed view.
 */
final class MessageAdapter$$Lambda$4 implements View.OnLongClickListener {
    private final MessageAdapter arg$1;
    private final int arg$2;

    private MessageAdapter$$Lambda$4(MessageAdapter messageAdapter, int i) {
        this.arg$1 = messageAdapter;
        this.arg$2 = i;
    }

    private static View.OnLongClickListener get$Lambda(MessageAdapter messageAdapter, int i) {
        return new MessageAdapter$$Lambda$4(messageAdapter, i);
    }

    /**
     * A new instance per call, so listeners never share their captured int.
     */
    public static View.OnLongClickListener lambdaFactory$(MessageAdapter messageAdapter, int i) {
        return new MessageAdapter$$Lambda$4(messageAdapter, i);
    }

    @Override
    public boolean onLongClick(View view) {
        // Returns the adapter's answer as is. True tells Android the long press was consumed.
        return this.arg$1._lambda$handleImageMessage$3(this.arg$2, view);
    }
}
