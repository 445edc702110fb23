/*
 * RecyclerView adapter over Relation items that shows each name with a selected or unselected
 * color and icon. All rows share one click listener. Each bind tags the row and its check icon
 * with the adapter position, which the listener can read through getTag.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.base.MyBaseRA;

import mvp.model.bean.category.Relation;

public class ChuanLianAdapter extends MyBaseRA<Relation, ChuanLianAdapter.MyViewHolder> {

    View.OnClickListener mItemClickListener;
    Context context;

    public ChuanLianAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only holders created after this call get the listener; holders already built keep what they
     * had, or nothing.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.it_chuanlian, parent, false));
        if (mItemClickListener != null) {
            holder.parentView.setOnClickListener(mItemClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The styling depends only on isSelect, so a row must be rebound before a changed flag
        // shows.
        Relation bean = mItemList.get(position);
        holder.title.setText(bean.getName());
        if (bean.isSelect() == true) {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.glb_blue));
            holder.check.setImageResource(R.drawable.music_selected);
        } else {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.text3));
            holder.check.setImageResource(R.drawable.music_no_selected);
        }

        // The position is stored on every bind because holders are reused. The tag goes stale if
        // items move without a rebind.
        holder.check.setTag(position);
        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.check)
        ImageView check;
        @Bind(R.id.title)
        TextView title;

        View parentView;

        MyViewHolder(View view) {
            super(view);
            this.parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
