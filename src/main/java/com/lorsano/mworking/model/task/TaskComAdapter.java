/*
 * Feeds a RecyclerView with task comments from MyBaseRA's item list. onCreateViewHolder inflates a
 * row, binds its views and attaches the one shared click listener; onBindViewHolder fills the row
 * from the comment at that position and stamps the position on the row.
 */
package com.lorsano.mworking.model.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsano.mworking.R;

import library.base.MyBaseRA;
import library.util.TimeUtil;
import library.util.UriUtil;

import mvp.model.bean.task.TaskDetail2;

/**
 * Comments of a task: avatar, name, text and time. The row's tag is its position, for the click
 * listener shared by all rows.
 */
public class TaskComAdapter extends MyBaseRA<TaskDetail2.CmtBean, TaskComAdapter.MyViewHolder> {

    /**
     * Supplied by the caller and set on every row; it receives only the row view, so it reads the
     * tag to learn the position.
     */
    View.OnClickListener mOnItemClickListener;

    public TaskComAdapter(Context context, View.OnClickListener onItemClickListener) {
        super(context);
        mOnItemClickListener = onItemClickListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        View parentView;
        @Bind(R.id.avatar) SimpleDraweeView avatar;
        @Bind(R.id.name) TextView name;
        @Bind(R.id.content) TextView content;
        @Bind(R.id.time) TextView time;

        MyViewHolder(View view) {
            super(view);
            this.parentView = view;
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.it_task_comment, parent, false));
        // Attached once per holder, not per bind; when the holder is reused only the tag changes.
        holder.parentView.setOnClickListener(mOnItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TaskDetail2.CmtBean comment = getItem(position);
        holder.avatar.setImageURI(UriUtil.getHttpUri(comment.getImgurl()));
        holder.name.setText(comment.getName());
        holder.content.setText(comment.getInfo());
        // getTs is in milliseconds.
        holder.time.setText(TimeUtil.yyyyMMddhhmm(comment.getTs()));
        // Set on every bind, since a recycled holder would otherwise keep the position of the row
        // it showed before.
        holder.parentView.setTag(position);
    }
}
