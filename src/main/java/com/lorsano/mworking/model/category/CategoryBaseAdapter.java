package com.lorsano.mworking.model.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import library.base.MyBaseRA;

import mvp.model.bean.category.Category;

/**
 * Base of the category list adapters. Every row gets the click listener given here, and its
 * root view carries the row position (an Integer) as tag, so the listener can tell rows apart.
 * Subclasses create their rows in {@link #onCreateChildViewHolder} and call
 * super.onBindViewHolder first when they bind.
 */
public abstract class CategoryBaseAdapter extends MyBaseRA<Category, CategoryBaseAdapter.BaseViewHolder> {

    private View.OnClickListener mOnClickListener;

    public CategoryBaseAdapter(Context context, View.OnClickListener onClickListener) {
        super(context);
        mOnClickListener = onClickListener;
    }

    /**
     * Creates the holder of one row; the base adapter adds the click listener.
     */
    public abstract BaseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = onCreateChildViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(mOnClickListener);
        return holder;
    }

    /**
     * Tags the row with its position; set on every bind because holders are recycled.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.itemView.setTag(position);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
