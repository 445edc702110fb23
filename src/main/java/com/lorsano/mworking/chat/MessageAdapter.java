package com.lorsano.mworking.chat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsano.mworking.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import library.util.TimeUtil;

/**
 * The messages of one conversation, oldest first: received ones on the left, sent ones on the
 * right with their send state. A sent message that is new is sent from here when its row is first
 * shown; while it is on its way the row shows a spinner and the progress in percent (polled by
 * MessageSendProgress, MessageSendCallback ends it), a failed one a status icon that sends it again
 * when tapped. The time is shown above a message that comes more than five minutes after the one
 * before.
 */
public class MessageAdapter extends BaseAdapter {

    private static final int TYPE_RECEIVED = 0;
    private static final int TYPE_SENT = 1;
    private static final long TIME_GAP = 5 * 60 * 1000;

    /** The chat screen; the send-progress tasks post their view changes to it. */
    final Activity activity;
    private final LayoutInflater inflater;
    private final EMConversation conversation;
    private List<EMMessage> messages = new ArrayList<>();
    /** The progress poll of each message being sent, by message id. */
    private final Map<String, Timer> timers = new HashMap<>();

    public MessageAdapter(Activity activity, EMConversation conversation) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.conversation = conversation;
    }

    /**
     * Reads the conversation's messages again and shows them.
     */
    public void refresh() {
        messages = conversation.getAllMessages();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).direct == EMMessage.Direct.RECEIVE ? TYPE_RECEIVED : TYPE_SENT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final EMMessage message = messages.get(position);
        ViewHolder holder;
        if (convertView == null) {
            boolean sent = getItemViewType(position) == TYPE_SENT;
            convertView = inflater.inflate(sent ? R.layout.row_chat_sent : R.layout.row_chat_received,
                    parent, false);
            holder = new ViewHolder();
            holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            if (sent) {
                holder.pb = (ProgressBar) convertView.findViewById(R.id.pb_sending);
                holder.tv = (TextView) convertView.findViewById(R.id.percentage);
                holder.staus_iv = (ImageView) convertView.findViewById(R.id.msg_status);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position == 0 || message.getMsgTime() - messages.get(position - 1).getMsgTime() > TIME_GAP) {
            holder.timestamp.setText(TimeUtil.long2ChatterDetailData(activity, message.getMsgTime()));
            holder.timestamp.setVisibility(View.VISIBLE);
        } else {
            holder.timestamp.setVisibility(View.GONE);
        }
        EMChatEntity.setUserAvatar(message.getFrom(), holder.avatar);
        holder.content.setText(((TextMessageBody) message.getBody()).getMessage());

        if (message.direct == EMMessage.Direct.SEND) {
            holder.staus_iv.setOnClickListener(v -> resend(message));
            showSendState(message, holder);
        }
        return convertView;
    }

    private void showSendState(EMMessage message, ViewHolder holder) {
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }
        switch (message.status) {
            case SUCCESS:
                holder.pb.setVisibility(View.GONE);
                holder.tv.setVisibility(View.GONE);
                holder.staus_iv.setVisibility(View.GONE);
                break;
            case FAIL:
                holder.pb.setVisibility(View.GONE);
                holder.tv.setVisibility(View.GONE);
                holder.staus_iv.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS:
                holder.staus_iv.setVisibility(View.GONE);
                pollProgress(message, holder);
                break;
            case CREATE:
                holder.staus_iv.setVisibility(View.GONE);
                EMChatManager.getInstance().sendMessage(message, new MessageSendCallback(this, holder));
                pollProgress(message, holder);
                break;
        }
    }

    /**
     * Shows the progress of message in holder every half second until it is sent or has failed;
     * a message already polled is polled only into the row that shows it last.
     */
    private void pollProgress(EMMessage message, ViewHolder holder) {
        holder.pb.setVisibility(View.VISIBLE);
        holder.tv.setVisibility(View.VISIBLE);
        holder.tv.setText(message.progress + "%");
        Timer old = timers.get(message.getMsgId());
        if (old != null) {
            old.cancel();
        }
        Timer timer = new Timer();
        timers.put(message.getMsgId(), timer);
        holder.timer = timer;
        timer.schedule(new MessageSendProgress(this, holder, message, timer), 0, 500);
    }

    /**
     * Sends a failed message again.
     */
    private void resend(EMMessage message) {
        timers.remove(message.getMsgId());
        message.status = EMMessage.Status.CREATE;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView timestamp;
        SimpleDraweeView avatar;
        TextView content;
        /** Sent rows only: the send spinner, the progress text and the failure icon. */
        ProgressBar pb;
        TextView tv;
        ImageView staus_iv;
        /** Sent rows only: the progress poll now writing into this row. */
        Timer timer;
    }
}
