/*
 * Polls a sending message on a timer and mirrors its state into a row's views, switching to the UI
 * thread on every run. While the status is neither SUCCESS nor FAIL it shows the bar and a
 * percentage. On SUCCESS it hides both; on FAIL it also shows the status icon and a toast. Either
 * final status cancels the timer it was given.
 */
package com.lorsano.mworking.chat;

import android.view.View;
import android.widget.Toast;

import com.lorsano.mworking.R;
import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class MessageSendProgressGone
        extends TimerTask {
    final MessageAdapter adapter;
    final MessageAdapter.ViewHolder holder;
    final EMMessage message;
    final Timer timer;

    MessageSendProgressGone(MessageAdapter messageAdapter, MessageAdapter.ViewHolder viewHolder, EMMessage message, Timer timer) {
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
            // message.progress is read fresh on each tick, so a value of 75 shows as "75%".
            this.holder.tv.setText(this.message.progress + "%");
            if (this.message.status == EMMessage.Status.SUCCESS) {
                // GONE releases the views' layout space, so the row can reflow once sending ends.
                this.holder.pb.setVisibility(View.GONE);
                this.holder.tv.setVisibility(View.GONE);
                this.timer.cancel();
            } else if (this.message.status == EMMessage.Status.FAIL) {
                this.holder.pb.setVisibility(View.GONE);
                this.holder.tv.setVisibility(View.GONE);
                this.holder.staus_iv.setVisibility(View.VISIBLE);
                Toast.makeText(this.adapter.activity, this.adapter.activity.getString(R.string.send_fail) + this.adapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
                // Timer.cancel discards every task on this timer. Each run first sets the views
                // VISIBLE, so skipping this would keep reshowing them after the final status.
                this.timer.cancel();
            }
        });
    }
}
