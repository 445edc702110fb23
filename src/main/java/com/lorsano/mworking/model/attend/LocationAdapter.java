/*
 * Lists PoiInfo search results as rows showing a name and an address, on top of MyBaseRA, which
 * supplies mInflater and mItemList. Each row's root view carries its position as a tag, so one
 * shared click listener can tell the rows apart.
 */
package com.lorsano.mworking.model.attend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.baidu.mapapi.search.core.PoiInfo;

import library.base.MyBaseRA;

public class LocationAdapter extends MyBaseRA<PoiInfo, LocationAdapter.MyViewHolder> {
    View.OnClickListener mItemClickListener;
    Context context;

    public LocationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must be called before rows are created, because onCreateViewHolder attaches the listener
     * only to holders made after it is set.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LocationAdapter.MyViewHolder holder = new LocationAdapter.MyViewHolder(mInflater.inflate(R.layout.it_location, parent, false));
        if (mItemClickListener != null) {
            holder.parentView.setOnClickListener(mItemClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PoiInfo poiInfo = mItemList.get(position);
        holder.name.setText(poiInfo.name);
        holder.address.setText(poiInfo.address);
        // The tag is reset on every bind because recycled holders move to new positions, and a
        // listener can read it to find the clicked PoiInfo.
        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.address)
        TextView address;

        MyViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
