package com.lorsano.mworking.chat;

import android.widget.Toast;

import com.lorsano.mworking.R;
import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Same polling as the other progress tasks, but finished views use INVISIBLE (4), which keeps
 * their layout space, instead of GONE.
 */
class MessageSendProgressInvisible
        extends TimerTask {
    final MessageAdapter adapter;
    final MessageAdapter.ViewHolder holder;
    final EMMessage message;
    final Timer timer;

    MessageSendProgressInvisible(MessageAdapter messageAdapter, MessageAdapter.ViewHolder viewHolder, EMMessage message, Timer timer) {
        this.adapter = messageAdapter;
        this.holder = viewHolder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Timer ticks arrive on a background thread, so views change only inside this UI-thread
        // post.
        this.adapter.activity.runOnUiThread(() -> {
            this.holder.pb.setVisibility(0);
            this.holder.tv.setVisibility(0);
            this.holder.tv.setText(this.message.progress + "%");
            if (this.message.status == EMMessage.Status.SUCCESS) {
                this.holder.pb.setVisibility(4);
                this.holder.tv.setVisibility(4);
                this.timer.cancel();
            } else if (this.message.status == EMMessage.Status.FAIL) {
                this.holder.pb.setVisibility(4);
                this.holder.tv.setVisibility(4);
                this.holder.staus_iv.setVisibility(0);
                Toast.makeText(this.adapter.activity, this.adapter.activity.getString(R.string.send_fail) + this.adapter.activity.getString(R.string.connect_failuer_toast), 0).show();
                // Any status other than SUCCESS or FAIL leaves the timer ticking.
                this.timer.cancel();
            }
        });
    }
}
