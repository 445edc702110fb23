/*
 * Adapter for comment rows: each MicroClassCommentBean fills one item_micro_class_details_comment
 * view. The row shows the commenter's head image and name, a date, a star rating from getLevel,
 * and the comment text. MyViewHolder finds its five views once with findViewById, and
 * onBindViewHolder only sets values on them.
 */
package com.lorsano.mworking.model.microclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;

import library.base.MyBaseRA;
import library.util.UriUtil;

import mvp.model.bean.category.MicroClassCommentBean;

/**
 * 微课详情评论
 */
public class MicroClassDetailsCommentAdapter extends MyBaseRA<MicroClassCommentBean, MicroClassDetailsCommentAdapter.MyViewHolder> {

    /**
     * Formats the date only, with no time, in the device's default time zone. One formatter is
     * kept per adapter.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public MicroClassDetailsCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.item_micro_class_details_comment, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MicroClassCommentBean item=mItemList.get(position);
        // getHttpUri turns the head image URL string into a Uri for the drawee view.
        holder.iconSdv.setImageURI(UriUtil.getHttpUri(item.getUser().getHead()));
        holder.nicknameTv.setText(item.getUser().getName());
        // Treats getPublish_ts as seconds. Multiplying by 1000L gives milliseconds as a long, so
        // an int seconds value cannot overflow: for example, 1500000000 becomes 1500000000000.
        holder.timeTv.setText(sdf.format(item.getPublish_ts()*1000L));
        // The comment's level becomes the rating shown in stars.
        holder.rbDialogRating.setRating(item.getLevel());
        holder.descTv.setText(item.getContent());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView iconSdv;
        TextView nicknameTv;
        TextView timeTv;
        TextView descTv;
        RatingBar rbDialogRating;

        MyViewHolder(View view) {
            super(view);
            this.iconSdv = (SimpleDraweeView) view.findViewById(R.id.icon_sdv);
            this.nicknameTv = (TextView) view.findViewById(R.id.nickname_tv);
            this.timeTv = (TextView) view.findViewById(R.id.time_tv);
            this.descTv = (TextView) view.findViewById(R.id.desc_tv);
            this.rbDialogRating = (RatingBar) view.findViewById(R.id.rb_dialog_rating);
        }
    }

}
