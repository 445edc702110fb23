package com.lorsano.mworking.chat;

import android.view.View;

/**
 * Long-click listener that carries a MessageAdapter, a string and an int. It delegates every long
 * press to the adapter's _lambda$getView$1 along with the pressed view.
 */
final class MessageAdapter$$Lambda$2 implements View.OnLongClickListener {
    private final MessageAdapter arg$1;
    private final String arg$2;
    private final int arg$3;

    private MessageAdapter$$Lambda$2(MessageAdapter messageAdapter, String text, int i) {
        this.arg$1 = messageAdapter;
        this.arg$2 = text;
        this.arg$3 = i;
    }

    private static View.OnLongClickListener get$Lambda(MessageAdapter messageAdapter, String text, int i) {
        return new MessageAdapter$$Lambda$2(messageAdapter, text, i);
    }

    /**
     * Builds a new listener per call, so each view keeps its own string and int.
     */
    public static View.OnLongClickListener lambdaFactory$(MessageAdapter messageAdapter, String text, int i) {
        return new MessageAdapter$$Lambda$2(messageAdapter, text, i);
    }

    @Override
    public boolean onLongClick(View view) {
        // The adapter's boolean is returned unchanged. Under Android's long-click contract, true
        // marks the press as consumed.
        return this.arg$1._lambda$getView$1(this.arg$2, this.arg$3, view);
    }
}
