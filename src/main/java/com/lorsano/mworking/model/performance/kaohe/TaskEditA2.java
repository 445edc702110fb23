/*
 * Shows a capped list of User members in a RecyclerView, each row with an avatar, a nickname and a
 * clear icon. getItemCount limits the visible rows to maxCount, and onBindViewHolder turns the
 * last visible slot into a "more" tile when the backing list is longer. setClearV rebinds every
 * row in or out of delete mode; in delete mode a row click goes to deleteListener. Each member row
 * carries its user's eid as its view tag, and getItemPosByAid maps an eid back to a list index.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.AnimUtil;
import library.util.UriUtil;

import mvp.model.bean.chat.User;

public class TaskEditA2 extends MyBaseRA<User, TaskEditA2.MyViewHolder> {
    /**
     * Cap on visible rows: with the default 10 and 15 users, 10 rows show and row 9 becomes the
     * "more" tile.
     */
    int maxCount = 10;
    /**
     * Set to false by the first delete click, so later bindings in clear mode no longer start the
     * shake; no code here sets it back to true.
     */
    boolean longs = true;
    boolean clearV = false;
    View.OnLongClickListener onLongClickListener;
    View.OnClickListener mOnItemClickListener;
    View.OnClickListener mOnMoreClickListener;
    View.OnClickListener deleteListener ;

    /**
     * This does not call notifyDataSetChanged, so a new cap shows only at the next refresh.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public TaskEditA2(Context context, View.OnClickListener mOnItemClickListener) {
        super(context);
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public void setClearV(boolean clearV) {
        this.clearV = clearV;
        notifyDataSetChanged();
    }

    public boolean isClearV() {
        return clearV;
    }

    public void setmOnMoreClickListener(View.OnClickListener mOnMoreClickListener) {
        this.mOnMoreClickListener = mOnMoreClickListener;
    }

    public void setDeleteListener(View.OnClickListener deleteListener){
        this.deleteListener = deleteListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_meet_add_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // For example, 4 users with maxCount 10 give 4 rows, and 12 users give 10.
        return getListCount() <= maxCount ? getListCount() : maxCount;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        User ask = getItem(position);
        // The last visible slot becomes a "more" button when the list exceeds maxCount
        if (position == maxCount - 1 && getListCount() > maxCount) {
            // With 12 users and maxCount 10, position 9 takes this branch; with exactly 10 users
            // it does not, so all ten rows show members.
            if (mOnMoreClickListener != null)
                holder.parentView.setOnClickListener(mOnMoreClickListener);
            holder.image.setImageURI(UriUtil.getResourceUri(R.drawable.per_add_more));
            holder.name_dpt.setText("");
            holder.clear.setVisibility(View.GONE);
        } else {
            // A null avatar makes Uri.parse throw, and any exception here clears the image
            // instead.
            try {
                holder.image.setImageURI(Uri.parse(ask.getAvatar()));
            } catch (Exception ignored) {
                holder.image.setImageURI((Uri) null);
            }
            holder.name_dpt.setText(ask.getNick());
            holder.name_dpt.setTextColor(mContext.getResources().getColor(R.color.color_text_black));
            if (clearV) {
                holder.clear.setVisibility(View.VISIBLE);
                if (longs) {
                    AnimUtil.shakeOne(holder.parentView);
                }
                if (deleteListener != null) {
                    holder.parentView.setOnClickListener(v -> {
                        deleteListener.onClick(v);
                        longs = false;
                    });
                }
            } else {
                holder.clear.setVisibility(View.GONE);
                // Holders are recycled, so the click listener has to be removed here or a row last
                // bound in clear mode would keep calling deleteListener.
                holder.parentView.setOnClickListener(null);
            }
            if (onLongClickListener != null) {
                holder.parentView.setOnLongClickListener(onLongClickListener);
            }
            // The eid tag lets the shared listeners tell which user the clicked row belongs to.
            holder.parentView.setTag(ask.getEid());
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @Bind(R.id.name_dpt)
        TextView name_dpt;
        @Bind(R.id.image)
        SimpleDraweeView image;
        @Bind(R.id.clear)
        ImageView clear;

        MyViewHolder(View view) {
            super(view);
            // parentView is the row root, which onBindViewHolder uses for the click, long-click,
            // tag and shake.
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Linear scan with TextUtils.equals, so a null id matches a null eid. Returns the first
     * matching list index, which can exceed the visible rows, or -1.
     */
    public int getItemPosByAid(String id) {
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (TextUtils.equals(mItemList.get(i).getEid(), id)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }
}
