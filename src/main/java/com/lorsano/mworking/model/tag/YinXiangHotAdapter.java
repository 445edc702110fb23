/*
 * Fills a RecyclerView with tag rows. Each row shows the tag name and an icon whose meaning
 * depends on the my flag. When the tag has users, it also shows an AvatarProgressBar scaled
 * against a shared maximum. The host activity sets the click listeners and max; rows bound before
 * a listener is set keep their old click handling. Every clickable view carries its adapter
 * position as its tag, so one shared listener can look up the clicked item with getItem.
 */
package com.lorsano.mworking.model.tag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.chatter.AvatarProgressBar;

import java.util.List;

import library.base.MyBaseRA;

import mvp.model.bean.user.TagBean;

public class YinXiangHotAdapter extends MyBaseRA<TagBean, YinXiangHotAdapter.MyViewHolder> {


    View.OnClickListener zanListener;
    View.OnClickListener itemListener;

    public void setZanListener(View.OnClickListener zanListener) {
        this.zanListener = zanListener;
    }

    public void setItemListener(View.OnClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public YinXiangHotAdapter(Context context, boolean my) {
        super(context);
        this.my = my;
    }

    /**
     * Largest user count across all items, passed to every progress bar; it stays 0 until setMax
     * is called.
     */
    int max = 0;
    boolean my;

    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = mInflater.inflate(R.layout.it_yinxiang, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        TagBean doItem = getItem(position);

        holder.tv.setText(doItem.getName());
        // In my mode the icon flags unseen tags and hides when seen is 1. Otherwise it shows the
        // zan_yes or zan_not image from the item's agree value.
        if (my) {
            if (doItem.getSeen() == 1) {
                holder.iv.setVisibility(View.INVISIBLE);
            } else {
                holder.iv.setVisibility(View.VISIBLE);
                holder.iv.setImageResource(R.drawable.tag_new);
            }
        } else {
            if (doItem.getAgree() == 1) {
                holder.iv.setImageResource(R.drawable.zan_yes);
            } else {
                holder.iv.setImageResource(R.drawable.zan_not);
            }
        }
        List<TagBean> x = doItem.getUser();
        // A null or empty user list collapses layout1 with GONE, so the row takes no space for the
        // bar.
        if (x != null && x.size() > 0) {
            holder.layout1.setVisibility(View.VISIBLE);
            holder.pro.updateProgress(max, x);
        } else {
            holder.layout1.setVisibility(View.GONE);
        }
        // Null listeners are skipped rather than cleared, so a recycled view keeps whatever
        // listener it already had.
        if (zanListener != null) {
            holder.iv.setOnClickListener(zanListener);
        }
        if (itemListener != null) {
            holder.parentView.setOnClickListener(itemListener);
        }
        // Position tags are rewritten on every bind because recycled views still hold the previous
        // row's position.
        holder.iv.setTag(position);
        holder.layout1.setTag(position);
        holder.parentView.setTag(position);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        View parentView;


        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.tv)
        TextView tv;
        @Bind(R.id.layout1)
        LinearLayout layout1;
        @Bind(R.id.pro)
        AvatarProgressBar pro;

        MyViewHolder(View view) {
            super(view);
            this.parentView = view;
            ButterKnife.bind(this, parentView);
        }

    }
}
