/*
 * Recycler adapter that shows each ChatterTopic's key in one row. The caller passes in a single
 * click listener, which is attached to each row's root view. Each bind stores the row's position
 * as that view's tag, so the listener can read the tag and look up the item itself.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.base.MyBaseRA;

import mvp.model.bean.chatter.ChatterTopic;

public class TopicAdapter extends MyBaseRA<ChatterTopic, TopicAdapter.MyViewHolder> {

    View.OnClickListener mItemClickListener;

    public TopicAdapter(Context context, View.OnClickListener mItemClickListener) {
        super(context);
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.it_topic_search, parent, false));
        holder.parentView.setOnClickListener(mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ChatterTopic messageCenter = mItemList.get(position);
        holder.text.setText(messageCenter.getKey());
        // Set again on every bind because holders are recycled; a stale tag would point the
        // listener at the wrong item.
        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text)
        TextView text;
        View parentView;

        public MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }

}
