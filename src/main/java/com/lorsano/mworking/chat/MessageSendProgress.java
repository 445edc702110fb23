/*
 * Timer task that reports one message's send progress into a row. Each run posts to the UI thread
 * and shows the progress bar and a percent label. Once the status is SUCCESS or FAIL it hides them
 * and cancels the timer passed in, and failure also shows the status icon and a toast. The timer
 * given must be the one the task runs on; otherwise cancel stops a different timer and this task
 * keeps repeating.
 */
package com.lorsano.mworking.chat;

import android.view.View;
import android.widget.Toast;

import com.lorsano.mworking.R;
import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class MessageSendProgress
        extends TimerTask {
    final MessageAdapter adapter;
    final MessageAdapter.ViewHolder holder;
    final EMMessage message;
    final Timer timer;

    MessageSendProgress(MessageAdapter messageAdapter, MessageAdapter.ViewHolder viewHolder, EMMessage message, Timer timer) {
        this.adapter = messageAdapter;
        this.holder = viewHolder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        this.adapter.activity.runOnUiThread(() -> {
            this.holder.pb.setVisibility(View.VISIBLE);
            this.holder.tv.setVisibility(View.VISIBLE);
            // Progress 42 becomes "42%". The label is rewritten on every tick, even when the
            // status is already final and it is about to be hidden.
            this.holder.tv.setText(this.message.progress + "%");
            if (this.message.status == EMMessage.Status.SUCCESS) {
                this.holder.pb.setVisibility(View.GONE);
                this.holder.tv.setVisibility(View.GONE);
                // Cancelling the Timer stops every task scheduled on it. Without this, the next
                // tick would set the bar and label VISIBLE again.
                this.timer.cancel();
            } else if (this.message.status == EMMessage.Status.FAIL) {
                this.holder.pb.setVisibility(View.GONE);
                this.holder.tv.setVisibility(View.GONE);
                this.holder.staus_iv.setVisibility(View.VISIBLE);
                Toast.makeText(this.adapter.activity, this.adapter.activity.getString(R.string.send_fail) + this.adapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
                this.timer.cancel();
            }
        });
    }
}
