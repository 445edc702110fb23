/*
 * RecyclerView adapter for playback items, with each row showing a cover, title and anchor name
 * taken from mItemList in MyBaseRA. One click listener, if set, is attached to the root view of
 * each new holder. Each bind tags that root view with the row position so the shared listener can
 * tell rows apart.
 */
package com.lorsano.mworking.model.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.UriUtil;

import mvp.model.bean.live.LiveListItemBean;

public class LivePlayBackAdapter extends MyBaseRA<LiveListItemBean, LivePlayBackAdapter.MyViewHolder> {

    View.OnClickListener mItemClickListener;

    public LivePlayBackAdapter(Context context) {
        super(context);
    }

    /**
     * Takes effect only for holders created after the call.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.item_live_play_back, parent, false));
        // A null listener leaves new rows without click handling.
        if (mItemClickListener!=null){
            viewHolder.parentView.setOnClickListener(mItemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LiveListItemBean liveListItemBean = mItemList.get(position);
        // The image field goes through UriUtil.getHttpUri before being shown.
        holder.coverSdv.setImageURI(UriUtil.getHttpUri(liveListItemBean.getImg()));
        holder.liveTitleTv.setText(liveListItemBean.getTitle());
        holder.anchorTv.setText(liveListItemBean.getActor_name());
        // Rewritten on each bind because recycled holders change position.
        holder.parentView.setTag(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cover_sdv)
        SimpleDraweeView coverSdv;
        @Bind(R.id.live_title_tv)
        TextView liveTitleTv;
        @Bind(R.id.anchor_tv)
        TextView anchorTv;

        View parentView;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
