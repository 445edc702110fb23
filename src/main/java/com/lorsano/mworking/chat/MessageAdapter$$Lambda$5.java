package com.lorsano.mworking.chat;

import android.view.View;

/**
 * Long-click listener that keeps an adapter and an int, and forwards every long press to the
 * adapter's _lambda$handleVideoMessage$4 together with the pressed view.
 */
final class MessageAdapter$$Lambda$5 implements View.OnLongClickListener {
    private final MessageAdapter arg$1;
    private final int arg$2;

    private MessageAdapter$$Lambda$5(MessageAdapter messageAdapter, int i) {
        this.arg$1 = messageAdapter;
        this.arg$2 = i;
    }

    private static View.OnLongClickListener get$Lambda(MessageAdapter messageAdapter, int i) {
        return new MessageAdapter$$Lambda$5(messageAdapter, i);
    }

    /**
     * Each call creates a separate listener carrying its own int.
     */
    public static View.OnLongClickListener lambdaFactory$(MessageAdapter messageAdapter, int i) {
        return new MessageAdapter$$Lambda$5(messageAdapter, i);
    }

    @Override
    public boolean onLongClick(View view) {
        // The adapter method's boolean is passed back unchanged, so that method decides whether
        // the event is consumed.
        return this.arg$1._lambda$handleVideoMessage$4(this.arg$2, view);
    }
}
