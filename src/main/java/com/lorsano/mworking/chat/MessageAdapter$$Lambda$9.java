package com.lorsano.mworking.chat;

import com.easemob.chat.EMMessage;

/**
 * Runnable that binds a message and a MessageAdapter.ViewHolder to their adapter. Running it later
 * calls the adapter's _lambda$updateSendedView$8 with that message and holder.
 */
final class MessageAdapter$$Lambda$9
        implements Runnable {
    private final MessageAdapter arg$1;
    private final EMMessage arg$2;
    /**
     * Captured by reference, so run() sees whatever state this holder has when it executes, not
     * when the runnable was created.
     */
    private final MessageAdapter.ViewHolder arg$3;

    private MessageAdapter$$Lambda$9(MessageAdapter messageAdapter, EMMessage message, MessageAdapter.ViewHolder viewHolder) {
        this.arg$1 = messageAdapter;
        this.arg$2 = message;
        this.arg$3 = viewHolder;
    }

    private static Runnable get$Lambda(MessageAdapter messageAdapter, EMMessage message, MessageAdapter.ViewHolder viewHolder) {
        return new MessageAdapter$$Lambda$9(messageAdapter, message, viewHolder);
    }

    /**
     * Creates a separate runnable per call, each fixed to one message and holder.
     */
    public static Runnable lambdaFactory$(MessageAdapter messageAdapter, EMMessage message, MessageAdapter.ViewHolder viewHolder) {
        return new MessageAdapter$$Lambda$9(messageAdapter, message, viewHolder);
    }

    @Override
    public void run() {
        // Does not switch threads itself; it runs on whatever thread or handler the caller posts
        // it to.
        this.arg$1._lambda$updateSendedView$8(this.arg$2, this.arg$3);
    }
}
