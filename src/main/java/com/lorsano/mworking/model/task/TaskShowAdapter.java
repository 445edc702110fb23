/*
 * Shows task members as rows inflated from it_meet_add_member, each with a photo and a name. When
 * clearV is on, each row also shows a clear icon and, if a delete listener is set, sends row
 * clicks to it. Each row's root view is tagged with the member's eid for that listener to read,
 * and getItemPosByAid finds a member's position by eid.
 */
package com.lorsano.mworking.model.task;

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

import mvp.model.bean.task.TaskUser;

public class TaskShowAdapter extends MyBaseRA<TaskUser, TaskShowAdapter.MyViewHolder> {


    /**
     * Read only in onBindViewHolder, so a change through setClearV reaches rows as they are next
     * bound.
     */
    boolean clearV = false;

    public void setClearV(boolean clearV) {
        this.clearV = clearV;
    }

    View.OnClickListener mOnItemClickListener;

    public TaskShowAdapter(Context context, View.OnClickListener onItemClickListener) {
        super(context);
        mOnItemClickListener = onItemClickListener;
    }

    View.OnClickListener mOnFirstClickListener;

    public void setmOnFirstClickListener(View.OnClickListener mOnFirstClickListener) {
        this.mOnFirstClickListener = mOnFirstClickListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @Bind(R.id.name_dpt)
        TextView name_dpt;
        @Bind(R.id.image) SimpleDraweeView image;
        @Bind(R.id.clear)
        ImageView clear;

        MyViewHolder(View view) {
            super(view);
            this.parentView = view;
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_meet_add_member, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        TaskUser ask = getItem(position);
        holder.parentView.setTag(ask.getEid());
        // Any exception from setting the image is ignored so the rest of the row still binds. The
        // image is then cleared.
        try {
            // Uri.parse throws on a null imgurl, so a member without an image URL takes the catch
            // branch.
            holder.image.setImageURI(Uri.parse(ask.getImgurl()));
        } catch (Exception e) {
            holder.image.setImageURI((Uri) null);
        }
        holder.name_dpt.setText(ask.getName());
        holder.name_dpt.setTextColor(mContext.getResources().getColor(R.color.color_text_black));
        // The delete listener is attached only when clearV is on and the listener is non-null;
        // otherwise this method attaches no click listener.
        if(clearV){
            holder.clear.setVisibility(View.VISIBLE);
            if (deleteListener != null)
                holder.parentView.setOnClickListener(deleteListener);
        }else {
            holder.clear.setVisibility(View.GONE);
        }
        holder.parentView.setTag(ask.getEid());
    }

    /**
     * Returns the index of the first member whose eid equals id, comparing with TextUtils.equals
     * so nulls match. Returns -1 if nothing matches or the list is null.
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

    View.OnClickListener deleteListener;

    public void setDeleteListener(View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
