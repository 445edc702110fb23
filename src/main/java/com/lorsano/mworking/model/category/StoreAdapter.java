package com.lorsano.mworking.model.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.base.MyBaseRA;
import library.util.TimeUtil;

import mvp.model.bean.category.Category;
import mvp.model.bean.user.Store;

/**
 * Rows of the favourites list: the title, the kind of item and the day it was stored. Each row is
 * tagged with its position for the shared click listener.
 */
public class StoreAdapter extends MyBaseRA<Store, StoreAdapter.MyViewHolder> {

    View.OnClickListener mItemClickListener;

    public StoreAdapter(Context context, View.OnClickListener itemClickListener) {
        super(context);
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.it_store, parent, false));
        holder.parentView.setOnClickListener(mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Store store = getItem(position);
        holder.title.setText(store.getTitle());
        holder.type.setText(getTypeName(store.getType()));
        holder.time.setText(TimeUtil.yyyyMMdd(store.getTime()));
        holder.parentView.setTag(position);
    }

    /**
     * Questions and posts have their own names; the other kinds are named by their category.
     */
    private String getTypeName(int type) {
        switch (type) {
            case 5:
                return mContext.getString(R.string.module_default_title_ask);
            case 7:
                return mContext.getString(R.string.module_default_title_chatter);
            default:
                return Category.getCategoryName(mContext, Store.getCategoryTypeFromStore(type));
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.time)
        TextView time;

        View parentView;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
