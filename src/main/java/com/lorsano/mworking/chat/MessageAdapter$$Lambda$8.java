package com.lorsano.mworking.chat;

import android.view.View;

/**
 * Long-click listener that keeps an adapter and an int, and passes each long press with the view
 * to the adapter's _lambda$handleLocationMessage$7.
 */
final class MessageAdapter$$Lambda$8 implements View.OnLongClickListener {
    private final MessageAdapter arg$1;
    private final int arg$2;

    private MessageAdapter$$Lambda$8(MessageAdapter messageAdapter, int i) {
        this.arg$1 = messageAdapter;
        this.arg$2 = i;
    }

    private static View.OnLongClickListener get$Lambda(MessageAdapter messageAdapter, int i) {
        return new MessageAdapter$$Lambda$8(messageAdapter, i);
    }

    /**
     * A fresh listener per call, bound to the given int.
     */
    public static View.OnLongClickListener lambdaFactory$(MessageAdapter messageAdapter, int i) {
        return new MessageAdapter$$Lambda$8(messageAdapter, i);
    }

    @Override
    public boolean onLongClick(View view) {
        // The adapter's boolean return decides whether Android treats the long press as consumed.
        return this.arg$1._lambda$handleLocationMessage$7(this.arg$2, view);
    }
}
