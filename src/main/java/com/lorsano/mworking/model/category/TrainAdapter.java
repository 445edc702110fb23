/*
 * Draws the rows of the training and bookshelf lists on top of CategoryBaseAdapter: each row
 * inflates it_training, and binding loads the cover image from its URI, the subject and a date
 * formatted by TimeUtil. Two flags chosen at construction change what a row shows: hot adds a read
 * count line, and my hides the pinned badge. The unread dot follows the item's unread flag in
 * every mode.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsano.mworking.R;

import library.util.TimeUtil;
import library.util.UriUtil;

import mvp.model.bean.category.Training;

/**
 * Training (and bookshelf) list: cover, title, date, unread dot and pinned badge. The hot list
 * also shows how many colleagues read each item; the user's own list never shows the pinned
 * badge.
 */
public class TrainAdapter extends CategoryBaseAdapter {

    /**
     * Set only by the constructor that takes hot before the listener; false otherwise.
     */
    private boolean hot = false;
    /**
     * Set only by the constructor that takes my after the listener, so no constructor sets both
     * flags.
     */
    private boolean my = false;

    public TrainAdapter(Context context, View.OnClickListener listener) {
        super(context, listener);
    }

    /**
     * @param hot rows of the hot list, with their read counts
     */
    public TrainAdapter(Context context, boolean hot, View.OnClickListener listener) {
        super(context, listener);
        this.hot = hot;
    }

    /**
     * @param my rows of the user's own list, without the pinned badge
     */
    public TrainAdapter(Context context, View.OnClickListener listener, boolean my) {
        super(context, listener);
        this.my = my;
    }

    @Override
    public BaseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.it_training, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base adapter binds its shared part first; this method then fills the
        // training-specific views.
        super.onBindViewHolder(holder, position);
        Training training = (Training) getItem(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The image address is turned into a URI by UriUtil before the drawee view loads it.
        viewHolder.logo.setImageURI(UriUtil.getHttpUri(training.getImg()));
        viewHolder.subject.setText(training.getSubject());
        viewHolder.date.setText(TimeUtil.yyMMddhhmmToday(mContext, training.getTime()));
        // The count line is GONE outside the hot list, so those rows take no space for it; in the
        // hot list it shows the item's count through the category_read_count string.
        if (hot) {
            viewHolder.count.setVisibility(View.VISIBLE);
            viewHolder.count.setText(mContext.getString(R.string.category_read_count, training.getCount()));
        } else {
            viewHolder.count.setVisibility(View.GONE);
        }
        // The badge shows only when the row is not in the user's own list and the item is pinned:
        // my=true with a pinned item gives INVISIBLE. INVISIBLE keeps the badge's space, so rows
        // line up either way.
        viewHolder.top.setVisibility(!my && training.isTop() ? View.VISIBLE : View.INVISIBLE);
        viewHolder.unread.setVisibility(training.isUnread() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Looks up the six row views once per inflated row so binding does not search the layout
     * again.
     */
    static class MyViewHolder extends BaseViewHolder {
        SimpleDraweeView logo;
        TextView subject;
        TextView date;
        TextView count;
        ImageView top;
        ImageView unread;

        MyViewHolder(View view) {
            super(view);
            logo = (SimpleDraweeView) view.findViewById(R.id.iv_adapter_training_item_logo);
            subject = (TextView) view.findViewById(R.id.tv_adapter_training_item_subject);
            date = (TextView) view.findViewById(R.id.tv_adapter_trainng_item_date);
            count = (TextView) view.findViewById(R.id.tv_adapter_training_item_count);
            top = (ImageView) view.findViewById(R.id.top_image_view);
            unread = (ImageView) view.findViewById(R.id.iv_adapter_training_item_unread);
        }
    }
}
