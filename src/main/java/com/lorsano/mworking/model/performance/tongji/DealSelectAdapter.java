/*
 * Lists deals for selection in a RecyclerView, showing each amount with two decimals and thousands
 * separators, plus the deal time. A single click listener passed in by the caller is set on every
 * row. onBindViewHolder tags each row's root with its adapter position, which lets that shared
 * listener tell rows apart by reading the tag.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.BaseItemClickableAdapter;

import library.base.MyBaseRA;
import library.util.TimeUtil;

import mvp.model.bean.performance.DealEntity;

public class DealSelectAdapter extends MyBaseRA<DealEntity, DealSelectAdapter.ViewHolder>{
    View.OnClickListener mOnItemClickListener;

    public DealSelectAdapter(Context context, View.OnClickListener mOnItemClickListener) {
        super(context);
        // A null listener leaves the field null, so rows get no click handler.
        if (mOnItemClickListener != null) {
            this.mOnItemClickListener = mOnItemClickListener;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_select_chengjiao, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        if (mOnItemClickListener != null) {
            viewHolder.parentView.setOnClickListener(mOnItemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DealEntity data = getItem(position);
        holder.tv1.setText(mContext.getString(R.string.text_item_title_deal_money
                , BaseItemClickableAdapter.formatNumber(data.getAmount(), 2, true, ',')));
        holder.tv2.setText(TimeUtil.dateTimeSplitWithPlash(data.getDealts() * 1000L));
        // The tag is set again on every bind because recycled holders move between positions.
        holder.parentView.setTag(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv1)
        TextView tv1;
        @Bind(R.id.tv2)
        TextView tv2;
        View parentView;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // ButterKnife.bind fills tv1 and tv2 through the matching ViewBinder.
            ButterKnife.bind(this, view);
        }
    }

}
