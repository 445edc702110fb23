/*
 * Adapter for a RecyclerView list of CreditPerson2 entries, one row per person, with an avatar, a
 * formatted time and a name. The click listener is passed in the constructor and attached to every
 * row as it is created. Each row is tagged with its adapter position, and the listener reads that
 * position back to find the item.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.category.CategoryBaseAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.TimeUtil;
import library.util.UriUtil;

import mvp.model.bean.chatter.CreditWrapper.CreditPerson2;

public class PraiseAdapter extends MyBaseRA<CreditPerson2, PraiseAdapter.MyViewHolder> {

    /**
     * Set once in the constructor and shared by all rows.
     */
    View.OnClickListener mPraiseListener;

    Context context;

    public PraiseAdapter(Context context, View.OnClickListener praiseListener) {
        super(context);
        this.context = context;
        this.mPraiseListener = praiseListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.wg_userheader, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        // Attaching the listener here rather than in onBindViewHolder means a recycled row keeps
        // it; only the position tag changes on each bind.
        viewHolder.parentView.setOnClickListener(mPraiseListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CreditPerson2 data = getItem(position);
        // Arrow and divider are made visible on every bind.
        holder.arrow.setVisibility(View.VISIBLE);
        holder.line.setVisibility(View.VISIBLE);

        holder.mHeadImageView.setImageURI(UriUtil.getHttpUri(data.getImgurl()));
        holder.mTimeTextView.setText(TimeUtil.long2StringDetailDate1(mContext, data.getTs()));

        // The value shown as the name comes from getEmployee_id, and it is the string that gets
        // split.
        String name = data.getEmployee_id();

        // A name with a second part shows that part smaller and in the secondary text color
        String[] names1 = name.split(" ");
        if (names1.length < 2) {
            holder.mNameTextView.setText(name);
        } else {
            // Uses one space, unlike HotAdapter, which uses two, and any parts after the second
            // are dropped. For example, "Ab Cd" (length 5) gets 14dp and the primary color on span
            // 0–2, and 12dp and the secondary color on span 3–5.
            String nameall = names1[0] + " " + names1[1];
            SpannableString ss = new SpannableString(nameall);
            ss.setSpan(new AbsoluteSizeSpan(14, true), 0, names1[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_black)), 0, names1[0].length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), names1[0].length() + 1, nameall.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), names1[0].length() + 1, nameall.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mNameTextView.setText(ss);
        }

        // The boxed position is the value that PraiseList.onPraiseItemClick casts back to Integer.
        holder.parentView.setTag(Integer.valueOf(position));
    }

    /**
     * Extends CategoryBaseAdapter.BaseViewHolder and binds its fields through ButterKnife.
     * parentView is the whole row.
     */
    public static class MyViewHolder extends CategoryBaseAdapter.BaseViewHolder {

        @Bind(R.id.head_image_view)
        SimpleDraweeView mHeadImageView;
        @Bind(R.id.name_text_view)
        TextView mNameTextView;
        @Bind(R.id.time_text_view)
        TextView mTimeTextView;

        @Bind(R.id.arrow)
        View arrow;

        @Bind(R.id.line)
        View line;
        View parentView;

        public MyViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
