package com.lorsano.mworking.chat;

import android.view.View;

/**
 * Long-click listener holding an adapter and an int. Each long press goes to the adapter's
 * _lambda$handleVoiceMessage$5 with that int and the view.
 */
final class MessageAdapter$$Lambda$6 implements View.OnLongClickListener {
    private final MessageAdapter arg$1;
    private final int arg$2;

    private MessageAdapter$$Lambda$6(MessageAdapter messageAdapter, int i) {
        this.arg$1 = messageAdapter;
        this.arg$2 = i;
    }

    private static View.OnLongClickListener get$Lambda(MessageAdapter messageAdapter, int i) {
        return new MessageAdapter$$Lambda$6(messageAdapter, i);
    }

    /**
     * Returns a new listener on each call, with no shared state between instances.
     */
    public static View.OnLongClickListener lambdaFactory$(MessageAdapter messageAdapter, int i) {
        return new MessageAdapter$$Lambda$6(messageAdapter, i);
    }

    @Override
    public boolean onLongClick(View view) {
        // Whether Android counts the long press as handled depends entirely on the boolean the
        // adapter returns.
        return this.arg$1._lambda$handleVoiceMessage$5(this.arg$2, view);
    }
}
