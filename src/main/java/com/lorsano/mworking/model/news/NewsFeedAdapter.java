/*
 * Adapter for the news feed list. It shows each feed's name, description, image and follow state
 * in a row. Each bind stores the row position as a tag on the row root and on the switch row, so
 * the two listeners supplied by the screen can look the item up with getItem. The row listener is
 * attached when a holder is created, and the switch-row listener at each bind.
 */
package com.lorsano.mworking.model.news;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.widget.ShSwitchView;

import mvp.model.bean.news.NewsFeedInfo;

public class NewsFeedAdapter extends MyBaseRA<NewsFeedInfo, NewsFeedAdapter.MyViewHolder> {
    /**
     * Set on the switch row of every bound holder; the screen uses it to toggle following.
     */
    View.OnClickListener mItemClickListener2;
    Context context;
    /**
     * Only holders created after this is set get it, so it must be set before the list first lays
     * out rows.
     */
    View.OnClickListener mItemClickListener;

    public NewsFeedAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setClickListener(View.OnClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setClickListener2(View.OnClickListener mItemClickListener) {
        this.mItemClickListener2 = mItemClickListener;
    }

    @Override
    public NewsFeedAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsFeedAdapter.MyViewHolder viewHolder = new NewsFeedAdapter.MyViewHolder(mInflater.inflate(R.layout.it_news_feed, parent, false));
        if (mItemClickListener != null)
            viewHolder.parentView.setOnClickListener(mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final NewsFeedAdapter.MyViewHolder holder, int position) {
        final NewsFeedInfo chatter = mItemList.get(position);
        holder.title.setText(chatter.getName());
        holder.title2.setText(chatter.getDesc());
        // A status of 1 shows the switch on; any other value shows it off.
        holder.checkbox.setOn(chatter.getFollow_status() == 1);
        // The switch is display only: it is disabled and its touch listener is removed, so taps
        // are handled by the enclosing switch row's listener instead.
        holder.checkbox.setEnabled(false);
        holder.checkbox.setOnTouchListener(null);
        holder.img.setImageURI(Uri.parse(chatter.getImg()));
        // Reset on every bind so a recycled row reports its current position, not the one it was
        // created for.
        holder.checkLl.setTag(position);
        if (mItemClickListener2 != null)
            holder.checkLl.setOnClickListener(mItemClickListener2);
        // The last row hides its divider. For example, with 5 items only position 4 hides it.
        if (position == getItemCount() - 1) {
            holder.diliver.setVisibility(View.GONE);
        } else {
            holder.diliver.setVisibility(View.VISIBLE);
        }
        // Read by the row click listener to find the tapped item.
        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        SimpleDraweeView img;
        @Bind(R.id.check_ll)
        LinearLayout checkLl;
        @Bind(R.id.checkbox)
        ShSwitchView checkbox;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.title2)
        TextView title2;
        @Bind(R.id.diliver)
        View diliver;
        View parentView;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
