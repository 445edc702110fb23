/*
 * RecyclerView adapter for collected live items. Each row shows a cover image, a live or playback
 * label, the title and the anchor name, read from mItemList held by MyBaseRA. One click listener
 * is shared by all rows. onBindViewHolder stores the position as the tag on each row's root view,
 * where that listener can read it.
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

public class LiveCollectionAdapter extends MyBaseRA<LiveListItemBean, LiveCollectionAdapter.MyViewHolder> {

    View.OnClickListener mItemClickListener;

    /**
     * Only holders created after this call get the listener; holders that already exist keep none.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }

    public LiveCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.item_live_collection, parent, false));
        // With no listener set, the rows are not clickable through this adapter.
        if (mItemClickListener != null){
            viewHolder.parentView.setOnClickListener(mItemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LiveListItemBean liveListItemBean = mItemList.get(position);
        // Status 2 shows the playback label; every other status shows the live label.
        if (liveListItemBean.getStatus() == 2) {
            holder.liveTypeTv.setText("回放");
        }else{
            holder.liveTypeTv.setText("直播");
        }
        holder.coverSdv.setImageURI(UriUtil.getHttpUri(liveListItemBean.getImg()));
        holder.liveTitleTv.setText(liveListItemBean.getTitle());
        holder.anchorTv.setText(liveListItemBean.getActor_name());
        // The tag is rewritten on each bind because recycled holders move between positions.
        holder.parentView.setTag(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cover_sdv)
        SimpleDraweeView coverSdv;
        @Bind(R.id.live_type_tv)
        TextView liveTypeTv;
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
