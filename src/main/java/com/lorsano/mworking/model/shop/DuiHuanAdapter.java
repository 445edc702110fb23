/*
 * Shows DuiH records in a RecyclerView, one it_duihuan row each, with an image, name, time, cost
 * and state label. Two listeners are shared across all rows. The constructor's item listener goes
 * on each row's root view when the row is created. The listener set through setmLingClickListener
 * goes on the state label at bind time, and only while that row needs it. Both views carry the
 * adapter position as their tag, so the shared listeners can tell rows apart.
 */
package com.lorsano.mworking.model.shop;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.TimeUtil;

import mvp.model.bean.shop.DuiH;

/**
 * 自定义的Adapter
 */
public class DuiHuanAdapter extends MyBaseRA<DuiH, DuiHuanAdapter.MyViewHolder> {
    View.OnClickListener mOnItemClickListener;
    View.OnClickListener mLingClickListener;

    /**
     * 通过构造函数传入一个点击事件，方便调用，不用再使用的地方写
     *
     * @param context
     * @param onItemClickListener
     */
    public DuiHuanAdapter(Context context, View.OnClickListener onItemClickListener) {
        super(context);
        if (onItemClickListener != null) {
            mOnItemClickListener = onItemClickListener;
        }
    }

    /**
     * The label listener is read only at bind time, so rows that are already bound pick up a new
     * value only when they are rebound.
     */
    public void setmLingClickListener(View.OnClickListener onItemClickListener) {
        mLingClickListener = onItemClickListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = mInflater.inflate(R.layout.it_duihuan, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        // A null constructor listener means the root views get no listener.
        if (mOnItemClickListener != null) {
            viewHolder.parentView.setOnClickListener(mOnItemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        DuiH doItem = getItem(position);
        // Only the first image is shown. A null or empty list clears the image view.
        if (doItem.getImg() != null && doItem.getImg().size() > 0) {
            holder.goodImg.setImageURI(Uri.parse(doItem.getImg().get(0)));
        } else {
            holder.goodImg.setImageURI((Uri) null);
        }
        holder.goodName.setText(doItem.getName());
        holder.time.setText(TimeUtil.long2NoticeDate2(mContext, doItem.getCreate_ts()));

        // choujiang is visible for draw values 1 and 2 and gone for any other value.
        if (doItem.getDraw() == 1 || doItem.getDraw() == 2) {
            holder.choujiang.setVisibility(View.VISIBLE);
        } else {
            holder.choujiang.setVisibility(View.GONE);
        }
        // Holders are recycled, so a label that was a button must lose its listener, clickable
        // state and tag before it is rebound. On Android, setOnClickListener makes a view
        // clickable even when it is given null, so setClickable(false) has to come after it.
        holder.state.setOnClickListener(null);
        holder.state.setClickable(false);
        holder.state.setTag(null);
        if (doItem.getDraw() == 0) {
            if (doItem.getStatus() == 1) {
                holder.state.setText(R.string.shop_chulizhong);
                holder.state.setTextColor(mContext.getResources().getColor(R.color.glb_red));
                // Setting background resource 0 removes any orange button background left over
                // from a recycled row.
                holder.state.setBackgroundResource(0);
            } else if (doItem.getStatus() == 2) {
                holder.state.setText(R.string.shop_yifafang);
                holder.state.setBackgroundResource(0);
                holder.state.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
            }
        } else if (doItem.getDraw() == 1) {
            holder.state.setText(R.string.shop_weizhongjiang);
            holder.state.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
            holder.state.setBackgroundResource(0);
        } else if (doItem.getDraw() == 2) {
            // 奖品信息未填写时显示领奖按钮
            if (((doItem.getAddress_info() == null || TextUtils.isEmpty(doItem.getAddress_info().getId())) && doItem.getFormat() == 1) || (TextUtils.isEmpty(doItem.getPhone()) && doItem.getFormat() == 2)
                    ) {
                holder.state.setText(R.string.shop_qulingjiang);
                holder.state.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.state.setBackgroundResource(R.drawable.btn_orange);
                // The position tag lets the shared label listener find the item. It is set only
                // here, so other rows keep the null tag from the reset.
                holder.state.setTag(position);
                if (mLingClickListener != null) {
                    holder.state.setOnClickListener(mLingClickListener);
                }
            } else {
                if (doItem.getStatus() == 1) {
                    holder.state.setText(R.string.shop_chulizhong);
                    holder.state.setTextColor(mContext.getResources().getColor(R.color.glb_red));
                    holder.state.setBackgroundResource(0);
                } else if (doItem.getStatus() == 2) {
                    holder.state.setText(R.string.shop_yifafang);
                    holder.state.setBackgroundResource(0);
                    holder.state.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
                }
            }

        }
        // Exchg_type 1 shows frag_num followed by the suipian string, so 3 gives "3" plus that
        // text. Any other type shows credit followed by the credit string.
        if (doItem.getExchg_type() == 1) {
            holder.goodCredit.setText(doItem.getFrag_num() + mContext.getString(R.string.suipian));
        } else {
            holder.goodCredit.setText(doItem.getCredit() + mContext.getString(R.string.credit));
        }

        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.good_img)
        SimpleDraweeView goodImg;
        @Bind(R.id.good_name)
        TextView goodName;
        @Bind(R.id.state)
        TextView state;
        @Bind(R.id.good_credit)
        TextView goodCredit;
        @Bind(R.id.choujiang)
        TextView choujiang;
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
