/*
 * Adapts a list of NewsTongshiResult entries into coworker rows for a RecyclerView, using the item
 * list and inflater kept by MyBaseRA. Each new row gets the shared click listener on its root
 * view. Each bind fills the texts and image and tags the root with its position, so that the
 * listener can look the item up through getItem.
 */
package com.lorsano.mworking.model.news;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.TimeUtil;

import mvp.model.bean.news.NewsTongshiResult;

public class NewsFeedTongShiA extends MyBaseRA<NewsTongshiResult, NewsFeedTongShiA.MyViewHolder> {

    Context context;

    public NewsFeedTongShiA(Context context) {
        super(context);
        this.context = context;
    }

    public void setClickListener(View.OnClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    View.OnClickListener mItemClickListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.it_news_tongshi, parent, false));
        // The listener is attached only when a holder is created, so setClickListener has to be
        // called before the first rows are built; rows that already exist keep whatever was set
        // then.
        if (mItemClickListener != null) {
            viewHolder.parentView.setOnClickListener(mItemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NewsTongshiResult chatter = mItemList.get(position);
        holder.name.setText(chatter.getName());
        holder.dpt.setText(chatter.getDpt());
        // Read and favourite totals are shown with a unit character appended, e.g. 5 becomes "5篇".
        holder.yuedu.setText(chatter.getRead_total()+"篇");
        holder.fav.setText(chatter.getFavorite_total()+"篇");
        // The total read time is formatted by TimeUtil.long2HourMinute.
        holder.time.setText(TimeUtil.long2HourMinute(chatter.getRead_time_total()));
        holder.img.setImageURI(Uri.parse(chatter.getAvator()));

        // Re-tagged on every bind because holders are recycled; the click listener reads this tag
        // back as the row position.
        holder.parentView.setTag(position);
    }

    /**
     * Keeps the row's root view as parentView for the click listener and position tag; the other
     * fields are filled by ButterKnife in the constructor.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        View parentView;

        @Bind(R.id.img)
        SimpleDraweeView img;

        @Bind(R.id.name)
        TextView name;

        @Bind(R.id.dpt)
        TextView dpt;

        @Bind(R.id.yuedu)
        TextView yuedu;

        @Bind(R.id.fav)
        TextView fav;

        @Bind(R.id.time)
        TextView time;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
