/*
 * Lists meeting rooms. Each row shows an optional title, the host name, the room name, the room
 * status, the capacity and a meeting-action icon, all taken from the Meeting bean. A single
 * optional click listener from setClickListener is attached to every row, and each row's tag holds
 * its adapter position so the listener can find the item. The listener is only attached when it is
 * non-null, so rows bound before it is set have no listener until they are bound again.
 */
package com.lorsano.mworking.model.meet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.base.MyBaseRA;

import mvp.model.bean.category.Meeting;

public class MeetingAdapter extends MyBaseRA<Meeting, MeetingAdapter.MyViewHolder> {

    private View.OnClickListener mItemClickListener;

    public void setClickListener(View.OnClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public MeetingAdapter(Context mContext) {
        super(mContext);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MeetingAdapter.MyViewHolder viewHolder = new MeetingAdapter.MyViewHolder(mInflater.inflate(R.layout.it_meeting, parent, false));
        // The listener is attached here and again in onBindViewHolder, so a listener set after the
        // holder was created still takes effect at the next bind.
        if ( mItemClickListener != null){
            viewHolder.parentView.setOnClickListener(mItemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MeetingAdapter.MyViewHolder holder, int position) {
        final Meeting ask = getItem(position);
        // An empty or null title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(ask.getTitle())) {
            holder.roomTitleText.setVisibility(View.GONE);
        }else {
            holder.roomTitleText.setVisibility(View.VISIBLE);
            holder.roomTitleText.setText(ask.getTitle());
        }
        if (!TextUtils.isEmpty(ask.getHost_name())){
            holder.roomAnchorText.setText(mContext.getString(R.string.meet_room_anchor_name, ask.getHost_name()));
        } else {
            // The host text is cleared explicitly so a recycled row never shows the previous
            // room's host.
            holder.roomAnchorText.setText("");
        }
        holder.roomNameText.setText(ask.getRoom_name());
        // Status 0 gets grey text and the no-meeting icon. Status 1 and every other value get the
        // selected-tab colour and the in-meeting icon.
        if (ask.getStatus_room() == 0) {
            holder.statusRoomText.setText("暂无会议");
            holder.statusRoomText.setTextColor(mContext.getResources().getColor(R.color.color_b2));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.meet_no_meet);
            // setCompoundDrawables draws nothing without bounds. Using the drawable's minimum size
            // draws it at its natural size to the left of the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.statusRoomText.setCompoundDrawables(drawable, null, null, null);
        } else if (ask.getStatus_room() == 1) {
            holder.statusRoomText.setText("会议中");
            holder.statusRoomText.setTextColor(mContext.getResources().getColor(R.color.tab_text_selected_color));

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.meet_meeting);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.statusRoomText.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.statusRoomText.setText("会议中");
            holder.statusRoomText.setTextColor(mContext.getResources().getColor(R.color.tab_text_selected_color));

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.meet_meeting);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.statusRoomText.setCompoundDrawables(drawable, null, null, null);
        }
        // The capacity is turned into a string before it is formatted into the limit-person
        // resource text.
        holder.roomCapacityText.setText(mContext.getString(R.string.meet_room_limit_person, String.valueOf(ask.getCapacity())));
        // 0 shows the start icon, 1 shows the join icon, and any other value shows the disabled
        // icon.
        if (ask.getStatus_meet() == 0) {
            holder.statusMeetIv.setImageResource(R.drawable.meet_start_meet);
        } else if (ask.getStatus_meet() == 1) {
            holder.statusMeetIv.setImageResource(R.drawable.meet_join_meet);
        } else {
            holder.statusMeetIv.setImageResource(R.drawable.meet_disable_meet);
        }
        // The position tag is reset on every bind so it always matches the row's current item
        // after recycling.
        holder.parentView.setTag(position);
        if (mItemClickListener != null){
            holder.parentView.setOnClickListener(mItemClickListener);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.room_title_text)
        TextView roomTitleText;
        @Bind(R.id.room_name_text)
        TextView roomNameText;
        @Bind(R.id.room_anchor_text)
        TextView roomAnchorText;
        @Bind(R.id.status_room_text)
        TextView statusRoomText;
        @Bind(R.id.room_capacity_text)
        TextView roomCapacityText;
        @Bind(R.id.status_meet_iv)
        ImageView statusMeetIv;

        View parentView;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, parentView);
        }
    }
}
