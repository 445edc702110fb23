/*
 * Binds notices into list rows with a timeline look. Each row shows a subject, a pinned or normal
 * icon and a date, and refreshTopDivider uses the neighbouring item to decide which separators to
 * show. A month heading appears where the month changes or where pinned notices end. A continuous
 * timeline joins rows of the same month, and the last row gets its own bottom padding.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsano.mworking.R;

import library.util.TimeUtil;

import mvp.model.bean.category.Notice;

public class NoticeAdapter extends CategoryBaseAdapter {

    public NoticeAdapter(Context context, View.OnClickListener listener) {
        super(context, listener);
    }

    @Override
    public BaseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_notice, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Read notices get the secondary text color and unread ones black. Both branches set the color
     * because holders are reused across positions.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Notice data = (Notice) getItem(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        if(!data.isUnread()){
            viewHolder.subjectTextView.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
        }else{
            viewHolder.subjectTextView.setTextColor(mContext.getResources().getColor(R.color.color_text_black));
        }
        viewHolder.subjectTextView.setText(data.getSubject());
        int resId = (data.isTop()) ? R.drawable.notice_icon_top : R.drawable.notice_icon_normal;
        viewHolder.iconImageView.setImageResource(resId);
        viewHolder.dateTextView.setText(TimeUtil.yyMMddhhmmToday(mContext, data.getTime()));
        refreshTopDivider(viewHolder, position);
    }

    /**
     * Each view touched here gets a visibility in every branch, since a recycled holder otherwise
     * keeps the state from its last position.
     */
    void refreshTopDivider(MyViewHolder holder, int position) {
        int total = getItemCount();
        if (total - 1 == position) {// 如果是最后一个Item
            holder.bottomPadding.setVisibility(View.GONE);
            holder.bottomPadding2.setVisibility(View.VISIBLE);
        } else {
            holder.bottomPadding.setVisibility(View.VISIBLE);
            holder.bottomPadding2.setVisibility(View.GONE);
        }

        if (position == 0) { // 如果是第一个Item
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.topAreaDividerDate.setVisibility(View.GONE);
            holder.topAreaDividerTimeLine.setVisibility(View.INVISIBLE);
            holder.topAndNotTopDivider.setVisibility(View.GONE);
        } else {
            // True only at the boundary where a pinned item is directly followed by an unpinned
            // one.
            boolean isFirstNotTopItem = false;
            if (getItem(position - 1).isTop() && !getItem(position).isTop()) {
                isFirstNotTopItem = true;
            }
            if (isFirstNotTopItem) {
                holder.topAndNotTopDivider.setVisibility(View.VISIBLE);
            } else {
                holder.topAndNotTopDivider.setVisibility(View.GONE);
            }

            // Items are compared by their yyMM text, so any two times in the same month match.
            // Example with pinned month A, normal month A, normal month A, normal month B:
            // position 1 shows the divider plus a month A heading even though the month is
            // unchanged. Position 2 shows the timeline and top line, and position 3 shows a month
            // B heading.
            String previousDate = TimeUtil.yyMM(getItem(position - 1).getTime());
            String currentDate = TimeUtil.yyMM(getItem(position).getTime());
            if (previousDate.equals(currentDate) && !isFirstNotTopItem) {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.topAreaDividerDate.setVisibility(View.GONE);
                holder.topAreaDividerTimeLine.setVisibility(View.VISIBLE);
            } else {
                holder.topLine.setVisibility(View.INVISIBLE);
                holder.topAreaDividerTimeLine.setVisibility(View.GONE);
                holder.topAreaDividerDate.setVisibility(View.VISIBLE);
                holder.topAreaDividerDate.setText(currentDate);
            }
        }
    }

    /**
     * Views are looked up once per holder, so every id used here must exist in it_notice.
     */
    public static class MyViewHolder extends BaseViewHolder {
        TextView subjectTextView, dateTextView;
        ImageView iconImageView;
        View topAndNotTopDivider, topLine, bottomPadding, bottomPadding2;
        TextView topAreaDividerDate;
        View topAreaDividerTimeLine;

        public MyViewHolder(View view) {
            super(view);
            subjectTextView = (TextView) view.findViewById(R.id.notice_title);
            dateTextView = (TextView) view.findViewById(R.id.notice_date);
            iconImageView = (ImageView) view.findViewById(R.id.notice_title_icon);
            topAndNotTopDivider = view.findViewById(R.id.top_area_divider);
            topLine = view.findViewById(R.id.top_line);
            topAreaDividerDate = (TextView) view.findViewById(R.id.top_area_divider_time);
            topAreaDividerTimeLine = view.findViewById(R.id.top_area__divider_timeline);
            bottomPadding = view.findViewById(R.id.bottom_padding);
            bottomPadding2 = view.findViewById(R.id.bottom_padding2);
        }

    }
}
