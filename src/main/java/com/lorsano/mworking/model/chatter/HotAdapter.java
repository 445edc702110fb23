/*
 * Adapter for a RecyclerView list of Chatter items that shows two kinds of row. The row kind comes
 * from each item's getType: type 1 becomes a HotItem widget, and any other type becomes an
 * inflated topic row. onCreateViewHolder picks the holder class, and onBindViewHolder tells the
 * two apart again with instanceof. Both kinds of row store the item's qid as the view tag, and
 * getItemPosByQid searches the list for that qid. Call setClickListener before rows are created,
 * because the listener is only attached when a holder is built.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.HotItem;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.TimeUtil;
import library.util.UriUtil;

import mvp.model.bean.chatter.Chatter;

public class HotAdapter extends MyBaseRA<Chatter, RecyclerView.ViewHolder> {
    /**
     * Shared by every row. It is read in onCreateViewHolder, so holders that already exist keep
     * the listener they were given.
     */
    View.OnClickListener mItemClickListener;

    Context context;

    public HotAdapter(Context context) {
        super(context);
        this.context = context;
    }


    public void setClickListener(View.OnClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * The value of Chatter.getType decides which branch onCreateViewHolder takes.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Type 1 builds a HotItem in code rather than inflating a layout, and gives it no layout
        // parameters from the parent.
        if (viewType == 1) {
            view = new HotItem(context);
            MyViewHolder viewHolder = new MyViewHolder(view);
            holder = viewHolder;
            // The HotItem row only gets a listener when one is set.
            if (mItemClickListener != null) {
                viewHolder.parentView.setOnClickListener(mItemClickListener);
            }
        } else {
            view = mInflater.inflate(R.layout.it_storet, parent, false);
            TopicViewHolder viewHolder = new TopicViewHolder(view);
            // The topic row is assigned the listener even when it is null, which leaves the row
            // with no click handler.
            viewHolder.parentView.setOnClickListener(mItemClickListener);
            holder = viewHolder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The item is read straight from mItemList, while getItemViewType reads it through
        // getItem.
        Chatter Chatter = mItemList.get(pos);
        if (holder instanceof MyViewHolder) {
            ((HotItem) ((MyViewHolder) holder).parentView).setData(Chatter, pos);
            ((MyViewHolder) holder).parentView.setTag(Chatter.getQid());
        } else if (holder instanceof TopicViewHolder) {

            TopicViewHolder viewHolder = (TopicViewHolder) holder;

            viewHolder.headimg.setImageURI(UriUtil.getHttpUri(Chatter.getHeadUrl()));
            // These two names are shown unchanged and are never split.
            if (Chatter.getName().equals("我") || Chatter.getName().equals("神秘的TA")) {
                viewHolder.username.setText(Chatter.getName());
            } else {
                // A name with a second part shows that part smaller and in the secondary text color
                String[] split = Chatter.getName().split(" ");
                if (split.length < 2) {
                    viewHolder.username.setText(Chatter.getName());
                } else {
                    // The two parts are joined with two spaces, and any parts after the second are
                    // dropped. For example, "Ab Cd" becomes "Ab  Cd" (length 6): the first part
                    // gets 14dp and the primary color on span 0–2, and the second part gets 12dp
                    // and the secondary color on span 4–6. The gap at 2–4 has no span.
                    String name = split[0] + "  " + split[1];
                    SpannableString ss = new SpannableString(name);
                    ss.setSpan(new AbsoluteSizeSpan(14, true), 0, split[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_black)), 0, split[0].length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new AbsoluteSizeSpan(12, true), split[0].length() + 2, name.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)),
                            split[0].length() + 2, name.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.username.setText(ss);
                }
            }
            // Formats the publish time with the detail-date helper in TimeUtil.
            viewHolder.time.setText(TimeUtil.long2ChatterDetailData(mContext, Chatter.getPublishTime()));

            viewHolder.title.setText(Chatter.getTopic());

            // The reply count is put directly in front of a localized suffix, with no separator.
            viewHolder.count.setText(Chatter.getReplyNumber() + context.getString(R.string.chatter_rencanyutaolun));

            // Stores the qid on the clicked view, so the shared click listener can tell which item
            // was tapped.
            viewHolder.parentView.setTag(Chatter.getQid());

            // Both views are made visible on every bind, so a recycled row can never stay hidden.
            viewHolder.zhanwei.setVisibility(View.VISIBLE);
            viewHolder.hot_layout.setVisibility(View.VISIBLE);
            viewHolder.hotTv.setText(context.getString(R.string.redu) + "\n" + Chatter.getHot());
            // Only the first three positions get an icon: red, orange and yellow. Later positions
            // show none.
            switch (pos) {
                case 0:
                    viewHolder.hotIv.setImageResource(R.drawable.hot_red);
                    break;
                case 1:
                    viewHolder.hotIv.setImageResource(R.drawable.hot_orange);
                    break;
                case 2:
                    viewHolder.hotIv.setImageResource(R.drawable.hot_yellow);
                    break;

                default:
                    viewHolder.hotIv.setImageDrawable(null);
                    break;
            }
        }
    }

    /**
     * Linear search that returns the first index whose qid matches, or -1 if there is no match or
     * the list is null. TextUtils.equals treats two nulls as equal, so a null qid matches the
     * first item with a null qid.
     */
    public int getItemPosByQid(String qid) {
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (TextUtils.equals(mItemList.get(i).getQid(), qid)) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Holder for the HotItem row. The item view itself is kept as parentView and later cast back
     * to HotItem when data is bound.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the inflated topic row. Its fields are filled by the matching ViewBinder through
     * ButterKnife.bind.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.headimg)
        SimpleDraweeView headimg;

        @Bind(R.id.username)
        TextView username;

        @Bind(R.id.time)
        TextView time;

        @Bind(R.id.title)
        TextView title;

        @Bind(R.id.hot_iv)
        ImageView hotIv;

        @Bind(R.id.hot_tv)
        TextView hotTv;

        @Bind(R.id.hot_layout)
        View hot_layout;

        @Bind(R.id.zhanwei)
        View zhanwei;

        @Bind(R.id.count)
        TextView count;

        @Bind(R.id.parent_view)
        RelativeLayout parent;

        /**
         * The row's root view, which carries the click listener and the qid tag. It is kept
         * separately from the bound parent field.
         */
        View parentView;

        TopicViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
