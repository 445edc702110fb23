/*
 * Adapts a list of HomeData feed entries to a RecyclerView with two row layouts. Entries whose dsp
 * is "pic" get a large image card; all others get a text row with an optional thumbnail, a
 * category icon and a timestamp. getItemViewType picks the type and onCreateViewHolder inflates
 * the matching layout, attaching the one shared click listener to its root. onBindViewHolder fills
 * the views and tags the root with the adapter position for click handling. Entries are read
 * through MyBaseRA's getItem and mItemList.
 */
package com.lorsano.mworking.model.main;

import android.content.Context;
import android.net.Uri;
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
import library.util.LogUtil;
import library.util.TimeUtil;
import library.util.UriUtil;

import mvp.model.bean.category.Category;
import mvp.model.bean.home.HomeData;

public class FeedListAdapter extends MyBaseRA<HomeData, RecyclerView.ViewHolder> {

    View.OnClickListener mItemClickListener;

    public FeedListAdapter(Context context, View.OnClickListener itemClickListener) {
        super(context);
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Returns 1 for dsp "pic" and 2 for anything else. Every item needs a non-null dsp, since
     * equals is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getDsp().equals("pic") ? 1 : 2;
    }

    /**
     * viewType 1 gives the image card; any other value gives the text row. The listener is
     * attached once per holder here, so binding only has to update the root's tag.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == 1) {
            view = mInflater.inflate(R.layout.it_feed_img, parent, false);
            ImageViewHolder imageViewHolder = new ImageViewHolder(view);
            holder = imageViewHolder;
            imageViewHolder.parentView.setOnClickListener(mItemClickListener);
        } else {
            view = mInflater.inflate(R.layout.it_feed, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            myViewHolder.parentView.setOnClickListener(mItemClickListener);
            holder = myViewHolder;
        }
        return holder;
    }

    /**
     * Null entries are skipped entirely, which leaves the holder's views as they were.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HomeData chatter = mItemList.get(position);
        if (chatter != null) {
            if (holder instanceof MyViewHolder) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.title.setText(chatter.getSubject());
                myViewHolder.time.setText(TimeUtil.yyyyMMddhhmm(chatter.getTs()));
                // Only dsp "mix" shows the thumbnail, parsed straight from the img string. Other
                // values set it to GONE so the row gives up that space.
                if (chatter.getDsp().equals("mix")) {
                    myViewHolder.img.setVisibility(View.VISIBLE);
                    myViewHolder.img.setImageURI(Uri.parse(chatter.getImg()));
                } else {
                    myViewHolder.img.setVisibility(View.GONE);
                }
                // For fmt "rid", the type selects a category name and icon. Other fmt values clear
                // both, so a recycled holder does not keep a previous row's category.
                if (chatter.getFmt().equals("rid")) {
                    myViewHolder.types.setText(Category.getNewName(mContext, chatter.getType()));
                    // If the icon cannot be resolved, the type is logged and the icon is left as
                    // it was.
                    try {
                        myViewHolder.type.setImageResource(Category.getNewIcon(chatter.getType()));
                    } catch (Exception e) {
                        LogUtil.l(chatter.getType());
                    }
                } else {
                    myViewHolder.types.setText("");
                    myViewHolder.type.setImageDrawable(null);
                }
                // A read value of 1 dims the title to the secondary colour; any other value uses
                // black.
                if (chatter.getRead() == 1) {
                    myViewHolder.title.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
                } else {
                    myViewHolder.title.setTextColor(mContext.getResources().getColor(R.color.color_text_black));
                }
                // The tag carries the position, because one listener instance serves every row.
                myViewHolder.parentView.setTag(position);
            } else if (holder instanceof ImageViewHolder) {
                ImageViewHolder topicHotViewHolder = (ImageViewHolder) holder;
                // Fixes the width-to-height ratio at 1.66, so a 500px-wide image is about 301px
                // tall. Unlike the text row, this URL goes through UriUtil.getHttpUri.
                topicHotViewHolder.img.setAspectRatio(1.66F);
                topicHotViewHolder.img.setImageURI(UriUtil.getHttpUri(chatter.getImg()));
                topicHotViewHolder.title.setText(chatter.getSubject());
                topicHotViewHolder.parentView.setTag(position);
            }
        }
    }

    /**
     * Holder for "pic" cards. parentView is the inflated root, which receives the click listener
     * and the position tag.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        SimpleDraweeView img;
        @Bind(R.id.title)
        TextView title;
        View parentView;

        ImageViewHolder(View view) {
            super(view);
            this.parentView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for text rows: type shows the category icon and types shows its name.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.type)
        ImageView type;
        @Bind(R.id.types)
        TextView types;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.img)
        SimpleDraweeView img;

        View parentView;

        MyViewHolder(View view) {
            super(view);
            this.parentView = view;
            ButterKnife.bind(this, view);
        }

    }
}
