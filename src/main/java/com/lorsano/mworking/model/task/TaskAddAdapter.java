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
import library.util.UriUtil;

import mvp.model.bean.task.TaskUser;

public class TaskAddAdapter extends MyBaseRA<TaskUser, TaskAddAdapter.MyViewHolder> {
    View.OnClickListener mOnItemClickListener;

    View.OnClickListener mOnFirstClickListener;
    View.OnClickListener deleteListener;
    boolean clearV = false;

    public void setClearV(boolean clearV) {
        this.clearV = clearV;
    }

    public TaskAddAdapter(Context context, View.OnClickListener listener) {
        super(context);
        mOnItemClickListener = listener;
    }

    public void setmOnFirstClickListener(View.OnClickListener mOnFirstClickListener) {
        this.mOnFirstClickListener = mOnFirstClickListener;
    }

    public void setDeleteListener(View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_meet_add_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TaskUser item = getItem(position);
        holder.parentView.setTag(item.getEid());
        if (position == 0) {
            holder.image.setImageURI(UriUtil.getResourceUri(R.drawable.meet_add_member));
            holder.name_dpt.setText(R.string.invite);
            holder.name_dpt.setTextColor(mContext.getResources().getColor(R.color.glb_blue));
            holder.clear.setVisibility(View.GONE);
            if (null != mOnFirstClickListener) holder.parentView.setOnClickListener(mOnFirstClickListener);
            holder.parentView.setTag(item.getEid());
        } else {
            try {
                holder.image.setImageURI(Uri.parse(item.getImgurl()));
            } catch (Exception e){
                holder.image.setImageURI((Uri) null);
            }
            holder.name_dpt.setText(item.getName());
            holder.name_dpt.setTextColor(mContext.getResources().getColor(R.color.color_text_black));
            if (clearV) {
                holder.clear.setVisibility(View.VISIBLE);
                if (null != deleteListener) {
                    holder.parentView.setOnClickListener(deleteListener);
                }
            } else {
                holder.clear.setVisibility(View.GONE);
                holder.parentView.setOnClickListener(mOnItemClickListener);
            }
            holder.parentView.setTag(item.getEid());
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.name_dpt)
        TextView name_dpt;
        @Bind(R.id.image)
        SimpleDraweeView image;
        @Bind(R.id.clear)
        ImageView clear;
        View parentView;

        MyViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public int getItemPosByAid(String aid) {
        if (null != mItemList) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (TextUtils.equals(mItemList.get(i).getEid(), aid)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }
}
