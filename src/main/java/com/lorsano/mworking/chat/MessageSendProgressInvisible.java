/*
 * Timer task that, on each run, posts to the activity's UI thread to show a message's progress
 * percentage, then checks its status. SUCCESS hides the bar and label and cancels the timer. FAIL
 * does the same but also shows the status icon and a toast. Any other status leaves the views
 * showing, so the next tick updates them again.
 */
package com.lorsano.mworking.chat;

import android.view.View;
import android.widget.Toast;

import com.lorsano.mworking.R;
import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Same polling as the other progress tasks, but finished views use INVISIBLE, which keeps
 * their layout space, instead of GONE.
 */
class MessageSendProgressInvisible
        extends TimerTask {
    /**
     * The adapter supplies the activity used both for runOnUiThread and as the toast's context.
     */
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
        this.adapter.activity.runOnUiThread(() -> {
            this.holder.pb.setVisibility(View.VISIBLE);
            this.holder.tv.setVisibility(View.VISIBLE);
            // Concatenating with "%" turns an int progress such as 10 into "10%".
            this.holder.tv.setText(this.message.progress + "%");
            if (this.message.status == EMMessage.Status.SUCCESS) {
                this.holder.pb.setVisibility(View.INVISIBLE);
                this.holder.tv.setVisibility(View.INVISIBLE);
                this.timer.cancel();
            } else if (this.message.status == EMMessage.Status.FAIL) {
                this.holder.pb.setVisibility(View.INVISIBLE);
                this.holder.tv.setVisibility(View.INVISIBLE);
                // Only the failure branch reveals the status icon. Success leaves it as it was.
                this.holder.staus_iv.setVisibility(View.VISIBLE);
                Toast.makeText(this.adapter.activity, this.adapter.activity.getString(R.string.send_fail) + this.adapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
                // Without this cancel the timer would rerun the task after a final status, and
                // since each run first sets the bar and label VISIBLE, they would reappear on
                // every tick.
                this.timer.cancel();
            }
        });
    }
}
