/*
 * Shows a list of Classification items in a RecyclerView, each row with the item's name and one of
 * nine train images chosen by row position. onCreateViewHolder inflates it_train_dir, binds iv and
 * tv through MyViewHolder, and gives each row root the click listener passed to the constructor.
 * onBindViewHolder fills the row and stores its position as the root's tag, so that listener can
 * read which row was clicked from the clicked view's tag.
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

import mvp.model.bean.category.Classification;

public class TrainDirAdapter extends MyBaseRA<Classification, TrainDirAdapter.MyViewHolder> {

    private View.OnClickListener mDeleteClickListener;

    public TrainDirAdapter(Context context, View.OnClickListener deleteClickListener) {
        super(context);
        mDeleteClickListener = deleteClickListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.it_train_dir, parent, false));
        // One listener instance is shared by all rows, which it can tell apart only through the
        // position tag set in onBindViewHolder.
        viewHolder.parentView.setOnClickListener(mDeleteClickListener);
        return viewHolder;
    }

    /*平均 数字换对应的图片*/
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Classification comment = mItemList.get(position);
        holder.tv.setText(comment.getName());
        holder.iv.setImageResource(getImg(position));
        holder.parentView.setTag(position);
    }



    /**
     * Cycles through the nine drawables by position modulo 9, e.g. position 10 gives 10 % 9 = 1
     * and so train1. The initial train0 stays the result for any remainder outside 0..8, which in
     * Java happens for a negative pos.
     */
    public int getImg(int pos){
        int i = R.drawable.train0;
        switch (pos % 9){
            case 0:
                i = R.drawable.train0;
                break;
            case 1:
                i = R.drawable.train1;
                break;
            case 2:
                i = R.drawable.train2;
                break;
            case 3:
                i = R.drawable.train3;
                break;
            case 4:
                i = R.drawable.train4;
                break;
            case 5:
                i = R.drawable.train5;
                break;
            case 6:
                i = R.drawable.train6;
                break;
            case 7:
                i = R.drawable.train7;
                break;
            case 8:
                i = R.drawable.train8;
                break;
        }
        return i;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.tv)
        TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
