/*
 * Supplies the rows of a RecyclerView of honors. Each DoneBean in mItemList becomes an inflated
 * it_honor row showing its image, its title and a count badge. A click listener set before rows
 * are created is attached to each new row, and the row's position is stored as the row view's tag
 * for that shared listener to read back. The undo flag is read at bind time and dims every row
 * alike.
 */
package com.lorsano.mworking.model.user;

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

import mvp.model.bean.shop.DoneBean;

public class HonorAdapter extends MyBaseRA<DoneBean, HonorAdapter.TopicViewHolder> {

    View.OnClickListener mItemClickListener;
    Context context;

    boolean undo = false;

    public void setUndo(boolean undo) {
        this.undo = undo;
    }

    public HonorAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only holders created after this call get the listener, because onCreateViewHolder is where
     * it is attached; holders made earlier keep none.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    @Override
    public HonorAdapter.TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_honor, parent, false);
        HonorAdapter.TopicViewHolder viewHolder = new HonorAdapter.TopicViewHolder(view);
        if (mItemClickListener != null) {
            viewHolder.parentView.setOnClickListener(mItemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HonorAdapter.TopicViewHolder holder, int position) {
        DoneBean chatter = mItemList.get(position);
        holder.iv.setImageURI(UriUtil.getHttpUri(chatter.getImgurl()));
        holder.tv.setText("" + chatter.getTitle());
        holder.tv.setMaxEms(5);
        // A count below 2 hides the badge, so 0 and 1 look the same; a cnt of 3 shows "X3".
        if (chatter.getCnt() < 2) {
            holder.count.setVisibility(View.GONE);
        } else {
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText("X" + chatter.getCnt());
        }
        // Both branches set colour and alpha, because a recycled holder may still carry the other
        // state.
        if (undo) {
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
            holder.iv.setAlpha(0.5f);
        } else {
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.color_text_black));
            holder.iv.setAlpha(1.0f);
        }
        holder.parentView.setTag(position);
    }

    static public class TopicViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @Bind(R.id.iv)
        SimpleDraweeView iv;
        @Bind(R.id.tv)
        TextView tv;
        @Bind(R.id.count)
        TextView count;

        TopicViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }

}
