/*
 * RecyclerView adapter that shows a sequence of MicroClassImagesSelectWithTextBean pages. Each
 * page has its image loaded through Glide, optional text, and a page counter. Holders look up
 * their views once by id. onBindViewHolder fills them from the item at the position and stamps the
 * image frame with that position for a shared click listener.
 */
package com.lorsano.mworking.model.microclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.microclass.bean.MicroClassImagesSelectWithTextBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import library.base.MyBaseRA;

public class MicroClassPreviewTextAdapter
        extends MyBaseRA<MicroClassImagesSelectWithTextBean, MicroClassPreviewTextAdapter.MyViewHolder> {

    private View.OnClickListener mItemClickListener;

    /**
     * The listener is attached only during binding. It therefore reaches rows bound after this
     * call, and rows already on screen only once they rebind.
     */
    public void setClickListener(View.OnClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public MicroClassPreviewTextAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(
                mInflater.inflate(R.layout.item_micro_class_priview_text, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MicroClassImagesSelectWithTextBean itemBean = mItemList.get(position);
        // The placeholder shows while the image loads and also stays in place if loading fails.
        // The image is scaled to fit inside the view, and both the source and the resized result
        // are kept in the disk cache.
        Glide.with(mContext)
                .load(itemBean.getImage())
                .fitCenter()
                .placeholder(R.drawable.place_banner)
                .error(R.drawable.place_banner)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageIv);
        String details = itemBean.getDetails();
        // Null or empty text hides the caption entirely. The other branch sets the view visible
        // again because a recycled holder may still be hidden from an earlier item.
        if (details == null || details.length() == 0){
            holder.describeTv.setVisibility(View.GONE);
        }else{
            holder.describeTv.setVisibility(View.VISIBLE);
            holder.describeTv.setText(details);
        }
        // Pages count from one. With five items, position 2 shows 3 and the total shows 5.
        holder.pagesTv.setText(String.valueOf(position + 1));
        holder.pagesTotalTv.setText(String.valueOf(mItemList.size()));
        // The frame's tag carries the position so the shared listener can tell which page was
        // clicked. It is reset on every bind because holders are recycled.
        holder.imageFl.setTag(position);
        if (mItemClickListener != null) {
            holder.imageFl.setOnClickListener(mItemClickListener);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        FrameLayout imageFl;
        ImageView imageIv;
        ImageView mask;
        TextView describeTv;
        TextView pagesTotalTv;
        TextView pagesTv;

        View parentView;

        MyViewHolder(View view) {
            super(view);
            imageFl = (FrameLayout) view.findViewById(R.id.image_fl);
            imageIv = (ImageView) view.findViewById(R.id.image_iv);
            mask = (ImageView) view.findViewById(R.id.mask);
            describeTv = (TextView) view.findViewById(R.id.desc_tv);
            pagesTotalTv = (TextView) view.findViewById(R.id.pages_total_tv);
            pagesTv = (TextView) view.findViewById(R.id.pages_tv);
        parentView = view;
        }
    }
}
