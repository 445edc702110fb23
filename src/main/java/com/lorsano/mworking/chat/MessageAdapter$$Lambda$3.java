package com.lorsano.mworking.chat;

import android.view.View;

/**
 * Long-click listener that stores its adapter and an int, then routes each long press to the
 * adapter's _lambda$handleTextMessage$2 with that int and the view.
 */
final class MessageAdapter$$Lambda$3 implements View.OnLongClickListener {
    private final MessageAdapter arg$1;
    private final int arg$2;

    private MessageAdapter$$Lambda$3(MessageAdapter messageAdapter, int i) {
        this.arg$1 = messageAdapter;
        this.arg$2 = i;
    }

    private static View.OnLongClickListener get$Lambda(MessageAdapter messageAdapter, int i) {
        return new MessageAdapter$$Lambda$3(messageAdapter, i);
    }

    /**
     * Each call yields a distinct listener bound to the given int.
     */
    public static View.OnLongClickListener lambdaFactory$(MessageAdapter messageAdapter, int i) {
        return new MessageAdapter$$Lambda$3(messageAdapter, i);
    }

    @Override
    public boolean onLongClick(View view) {
        // The boolean comes straight from the adapter, so that method decides whether Android
        // treats the long press as handled.
        return this.arg$1._lambda$handleTextMessage$2(this.arg$2, view);
    }
}
