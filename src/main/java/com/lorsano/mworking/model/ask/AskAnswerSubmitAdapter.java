/*
 * Lists answers to a question in a RecyclerView, drawing each Ask as a row with avatar, styled
 * name, content, praise count and a badge when credit is positive. Click, long-click and praise
 * listeners come in through setters and are attached in onCreateViewHolder, so they must be set
 * before the list creates its rows. Each clickable view is tagged with the item's create time, and
 * getItemPosByTs turns that tag back into a position for the listener.
 */
package com.lorsano.mworking.model.ask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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

import mvp.model.bean.category.Ask;

public class AskAnswerSubmitAdapter extends MyBaseRA<Ask, AskAnswerSubmitAdapter.MyViewHolder> {

    private String mAid;
    View.OnLongClickListener mCopyListener;

    public void setmCopyListener(View.OnLongClickListener mCopyListener) {
        this.mCopyListener = mCopyListener;
    }

    public void setmPraiseListener(View.OnClickListener mPraiseListener) {
        this.mPraiseListener = mPraiseListener;
    }

    View.OnClickListener mPraiseListener;
    View.OnClickListener mReplyListener;

    public void setmReplyListener(View.OnClickListener mReplyListener) {
        this.mReplyListener = mReplyListener;
    }

    public AskAnswerSubmitAdapter(Context context, String aid) {
        super(context);
        mAid = aid;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.it_ask_answer, parent, false);

        MyViewHolder holder = new MyViewHolder(v);
        // Praise goes on both the layout and the count text so a tap on either reaches the same
        // listener, which tells rows apart by the tag set in onBindViewHolder.
        if (mPraiseListener != null) {
            holder.praiseLayout.setOnClickListener(mPraiseListener);
            holder.praiseCountTextView.setOnClickListener(mPraiseListener);
        }
        if (mReplyListener != null) {
            v.setOnClickListener(mReplyListener);
        }
        if (mCopyListener != null) {
            v.setOnLongClickListener(mCopyListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Ask ask = getItem(position);
        String name = ask.getUserName();
        // A name such as "Alice Smith" shows the first part at 12sp and the rest at 10sp, both in
        // the secondary color; only the first two space-separated parts are kept, so "A B C"
        // displays as "A B".
        String[] array = name.split(" ");
        if (array.length < 2) {
            holder.nameTextView.setText(name);
        } else {
            String displayName = array[0] + " " + array[1];
            SpannableString ss = new SpannableString(displayName);
            ss.setSpan(new AbsoluteSizeSpan(12, true), 0, array[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), 0, array[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Starts at array[0].length()+1 to skip the joining space; for "Alice Smith" that
            // covers 6 to 11.
            ss.setSpan(new AbsoluteSizeSpan(10, true), array[0].length() + 1, displayName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), array[0].length() + 1, displayName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTextView.setText(ss);
        }

        holder.contentTextView.setText(ask.getContent());
        // A fixed label replaces the content only when the text is empty and an image URL exists.
        if (TextUtils.isEmpty(ask.getContent())) {
            if (!TextUtils.isEmpty(ask.getContentImageUrl())) {
                holder.contentTextView.setText("图片");
            }
        }

        holder.headImageView.setImageURI(UriUtil.getHttpUri(ask.getUserHeadUrl()));
        // Both branches set visibility and color because holders are reused across positions and
        // would otherwise keep the previous item's look.
        if (ask.getCredit() > 0) {
            holder.iv_best.setVisibility(View.VISIBLE);
            holder.nameTextView.setTextColor(mContext.getResources().getColor(R.color.glb_blue));
        } else {
            holder.iv_best.setVisibility(View.GONE);
            holder.nameTextView.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
        }
        holder.praiseCountTextView.setText(ask.getCount() + "");
        // The create time acts as the row key, put on the count, the praise layout and the root
        // view so any listener can find the item via getItemPosByTs.
        holder.praiseCountTextView.setTag(ask.getCreateTime());
        holder.praiseLayout.setTag(ask.getCreateTime());
        holder.parentView.setTag(ask.getCreateTime());
    }

    /**
     * Linear scan returning the first item whose create time equals ts, so duplicate times resolve
     * to the earliest position; -1 when nothing matches or the list is null.
     */
    public int getItemPosByTs(long ts) {
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (mItemList.get(i).getCreateTime() == ts) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @Bind(R.id.head_image_view)
        SimpleDraweeView headImageView;
        @Bind(R.id.name_text_view)
        TextView nameTextView;
        @Bind(R.id.content_text_view)
        TextView contentTextView;
        @Bind(R.id.praise_count_text_view)
        TextView praiseCountTextView;
        @Bind(R.id.praise_layout)
        View praiseLayout;
        @Bind(R.id.iv_best)
        ImageView iv_best;

        MyViewHolder(View v) {
            super(v);
            parentView = v;
            ButterKnife.bind(this, v);
        }
    }
}
