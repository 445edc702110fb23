package com.lorsano.mworking.chat;

import android.view.View;

import com.easemob.EMCallBack;

/**
 * Send callback for one message. On error or success it hides the view holder's progress bar on
 * the UI thread, success also asks the adapter to refresh its rows, and progress reports are
 * ignored.
 */
class MessageSendCallback
        implements EMCallBack {
    final MessageAdapter adapter;
    final MessageAdapter.ViewHolder holder;

    MessageSendCallback(MessageAdapter messageAdapter, MessageAdapter.ViewHolder viewHolder) {
        this.adapter = messageAdapter;
        this.holder = viewHolder;
    }

    public void onError(int code, String message) {
        // runOnUiThread keeps the view change on the activity's main thread, whatever thread calls
        // this callback.
        this.adapter.activity.runOnUiThread(() -> this.holder.pb.setVisibility(View.INVISIBLE));
    }

    public void onProgress(int progress, String status) {
    }

    public void onSuccess() {
        this.adapter.activity.runOnUiThread(() -> {
            this.holder.pb.setVisibility(View.INVISIBLE);
            // notifyDataSetChanged rebinds the list's rows, so the message's finished state is
            // redrawn after a successful send.
            this.adapter.notifyDataSetChanged();
        });
    }
}
