/*
 * Shows ChongWrapperResult records in a RecyclerView, one it_chong2 row each, using the item list
 * and inflater that MyBaseRA holds. The constructor stores one shared click listener, and
 * onCreateViewHolder attaches it to each new row's root view. onBindViewHolder fills the texts and
 * stores the adapter position as the root view's tag, which the shared listener can read to look
 * up the clicked item.
 */
package com.lorsano.mworking.model.shop;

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

import mvp.model.bean.shop.ChongWrapperResult;

/**
 * 自定义的Adapter
 */
public class ChongZhiAdapter extends MyBaseRA<ChongWrapperResult, ChongZhiAdapter.MyViewHolder> {
    View.OnClickListener mOnItemClickListener;
    View.OnClickListener mLingClickListener;

    /**
     * 通过构造函数传入一个点击事件，方便调用，不用再使用的地方写
     *
     * @param context
     * @param onItemClickListener
     */
    public ChongZhiAdapter(Context context, View.OnClickListener onItemClickListener) {
        super(context);
        // A null listener leaves the field null, so rows get no click listener.
        if (onItemClickListener != null) {
            mOnItemClickListener = onItemClickListener;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = mInflater.inflate(R.layout.it_chong2, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        if (mOnItemClickListener != null) {
            // The listener is attached once per holder rather than on every bind, because the
            // position tag written in onBindViewHolder tells the shared listener which row was
            // clicked.
            viewHolder.parentView.setOnClickListener(mOnItemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ChongWrapperResult doItem = getItem(position);
        // The texts are built by concatenation: a credit of 100 gives the shop_chongzhi text, then
        // "100", then the credit text.
        holder.goodName.setText(mContext.getString(R.string.shop_chongzhi) + doItem.getCredit() + mContext.getString(R.string.credit));
        holder.goodCredit.setText(doItem.getTotal_fee() + mContext.getString(R.string.yuan));
        holder.time.setText(TimeUtil.long2NoticeDate2(mContext, doItem.getCreate_time()));

        // Status values 0, 1 and 2 each pick a different state string, all shown in the same
        // secondary text colour.
        if (doItem.getStatus() == 0) {
            holder.state.setText(R.string.shop_daifukuan);
            holder.state.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
        } else if (doItem.getStatus() == 1) {
            holder.state.setText(R.string.shop_chongzhishibai);
            holder.state.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
        } else if (doItem.getStatus() == 2) {
            holder.state.setText(R.string.shop_yifafang);
            holder.state.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
        }

        // Holders are recycled, so this tag is overwritten with the current position on every
        // bind.
        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.good_name)
        TextView goodName;
        @Bind(R.id.state)
        TextView state;
        @Bind(R.id.good_credit)
        TextView goodCredit;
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
