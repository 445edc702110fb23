/*
 * Adapter for a ranked list of HonorRankResult entries, where list order gives the rank. Each row
 * shows an avatar loaded from the entry's image URL and the entry's count. It also shows a medal
 * image for the first three rows or the rank number for the rest. The name cell holds the entry's
 * name, or the "me" string when the entry's employee id matches the stored one. A click listener
 * from the caller goes on each row, and the row's position becomes its tag so the listener can
 * find the item.
 */
package com.lorsano.mworking.model.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.UriUtil;

import mvp.model.bean.shop.HonorRankResult;
import mvp.model.database.SPHelper;

public class HonorRangeAdapter extends MyBaseRA<HonorRankResult, HonorRangeAdapter.TopicViewHolder> {

    Context context;
    View.OnClickListener mItemClickListener;

    public HonorRangeAdapter(Context context) {
        super(context);
        this.context = context;
    }
    /**
     * Only rows created after this call get the listener, because onCreateViewHolder attaches it,
     * so set it before the list is shown.
     */
    public void setClickListener(View.OnClickListener mItemClickListener){
        this.mItemClickListener  = mItemClickListener;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.it_honor_r, parent, false);
        TopicViewHolder vh = new TopicViewHolder(v);
        if (mItemClickListener != null)
        vh.parentView.setOnClickListener(mItemClickListener);
        return vh;
    }


    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        HonorRankResult chatter = mItemList.get(position);
        holder.headImageView.setImageURI(UriUtil.getHttpUri(chatter.getImgurl()));
        // A count of 3 shows as "x3".
        holder.count.setText("x" + chatter.getCnt());
        // Rows are recycled, so both branches set the visibility of the medal image and the
        // number; otherwise a reused row could keep a medal from an earlier binding. Position 3
        // shows "4" because ranks start at 1.
        if (position <= 2) {
            holder.rankImageView.setVisibility(View.VISIBLE);
            holder.rankTextView.setVisibility(View.GONE);
            switch (position) {
                case  0:
                    holder.rankImageView.setImageResource(R.drawable.icon_chatter_hot_1);
                    break;
                case  1:
                    holder.rankImageView.setImageResource(R.drawable.icon_chatter_hot_2);
                    break;
                case  2:
                    holder.rankImageView.setImageResource(R.drawable.icon_chatter_hot_3);
                    break;

            }
        } else {
            holder.rankImageView.setVisibility(View.GONE);
            holder.rankTextView.setVisibility(View.VISIBLE);
            holder.rankTextView.setText("" + (position + 1));
        }
        if (chatter.getEmployee_id().equals(SPHelper.getEid())) {
            holder.nameTextView.setText(R.string.ci_me);
        } else {
            holder.nameTextView.setText("" + chatter.getName());
        }
        // The tag is the Integer position that the click listener reads back to look up the item.
        holder.parentView.setTag(position);
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rank_text_view) TextView rankTextView;
        @Bind(R.id.rank_image_view) ImageView rankImageView;
        @Bind(R.id.head_image_view) SimpleDraweeView headImageView;
        @Bind(R.id.name_text_view) TextView nameTextView;
        @Bind(R.id.count) TextView count;
        View parentView;

        TopicViewHolder(View v) {
            super(v);
            parentView = v;
            ButterKnife.bind(this, v);
        }

    }

}
