/*
 * Shows the home chat list: each HomeChat in the base class's item list becomes a row with title,
 * avatar, description, time and unread badge. The constructor's click listener is attached when a
 * row is created, and the optional long-click listener when it is bound. Each row is tagged with
 * its chat id so both listeners can tell which chat was touched, and getItemPosByAid maps that id
 * back to a position.
 */
package com.lorsano.mworking.model.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.chat.EMChatEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.UriUtil;

import mvp.model.bean.home.HomeChat;

public class HomeListAdapter extends MyBaseRA<HomeChat, HomeListAdapter.ChatViewHolder> {

    View.OnLongClickListener onItemLongClickListener;
    View.OnClickListener     mItemClickListener;

    public void setOnLongClickListener(View.OnLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public HomeListAdapter(Context context, View.OnClickListener onItemClickListener) {
        super(context);
        this.mItemClickListener = onItemClickListener;
    }

    @Override public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_home_sys, parent, false);

        ChatViewHolder viewHolder = new ChatViewHolder(view);
        // parentView is the whole inflated row, so a tap anywhere on it reaches this listener.
        viewHolder.parentView.setOnClickListener(mItemClickListener);
        return viewHolder;
    }

    @Override public void onBindViewHolder(final ChatViewHolder holder, final int position) {
        HomeChat chatter = mItemList.get(position);
        // A null item returns before any view is set.
        if (chatter == null) return;

        // 设置聊天信息
        holder.mTvTitle.setText(chatter.getTitle());
        // Group chats use a bundled drawable; other chats load an avatar for the chat id.
        if (chatter.isGroup()) {
            holder.mFadeIcon.setImageURI(UriUtil.getResourceUri(R.drawable.icon_emchat_group));
        } else {
            EMChatEntity.setUserAvatar(chatter.getId(), holder.mFadeIcon);
        }
        holder.mTvDescription.setText(chatter.getDiscribe());
        // A negative timestamp hides the time; INVISIBLE keeps its space in the row.
        if (chatter.getTimeStamp() < 0) {
            holder.mTvTimestamp.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvTimestamp.setText(chatter.getTimeStr(mContext));
            holder.mTvTimestamp.setVisibility(View.VISIBLE);
        }
        int unreadCount = chatter.getUnreadCount();
        if (unreadCount > 0) {
            // Joining with "" passes a String, since setText(int) would read the number as a
            // resource id; a count of 3 shows "3", and 0 or less hides the badge.
            holder.mTvUnreadCount.setText("" + unreadCount);
            holder.mTvUnreadCount.setVisibility(View.VISIBLE);
        } else {
            holder.mTvUnreadCount.setVisibility(View.INVISIBLE);
        }

        // 设置ViewHolder
        if (onItemLongClickListener != null) {
            holder.parentView.setOnLongClickListener(onItemLongClickListener);
        }
        holder.parentView.setTag(chatter.getId());
    }

    class ChatViewHolder extends RecyclerView.ViewHolder {
        View                  parentView;
        @Bind(R.id.tv_title) TextView                 mTvTitle;
        @Bind(R.id.fbdv_icon) SimpleDraweeView mFadeIcon;
        @Bind(R.id.tv_description) TextView                 mTvDescription;
        @Bind(R.id.tv_timestamp) TextView                 mTvTimestamp;
        @Bind(R.id.tv_unread_count) TextView                 mTvUnreadCount;

        public ChatViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Linear search with TextUtils.equals, so two null ids also match; returns the first matching
     * index, or -1 when the list is null or nothing matches.
     */
    public int getItemPosByAid(String hisID) {
        if(mItemList !=null) {
            for (int  i = 0; i < mItemList.size(); i++) {
                if (TextUtils.equals(mItemList.get(i).getId(), hisID)){
                    return i;
                }
            }
        }else {
            return  -1;
        }

        return -1;
    }
}
