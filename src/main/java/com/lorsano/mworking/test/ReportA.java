/*
 * RecyclerView adapter that lists reports under sticky day headers. Each row shows the report
 * content and its date range, with the current user's account and avatar on every row. The row's
 * tag holds the report ts, so the shared click listener can find the report, and getItemPosByAid
 * maps a ts back to a position. A header id is the midnight timestamp of the report's month and
 * day, so rows from the same day share one header.
 */
package com.lorsano.mworking.test;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import library.base.MyBaseRA;
import library.util.UriUtil;
import library.widget.stickyheader.ui.StickyRecyclerHeadersAdapter;

import mvp.model.bean.category.Report;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;

public class ReportA extends MyBaseRA<Report, ReportA.MyViewHolder> implements StickyRecyclerHeadersAdapter<ReportA.HeaderViewHolder> {

    View.OnClickListener mItemClickListener;
    /**
     * The pattern has no year, so parsing a formatted value gives a date in the default year 1970
     * in the device's time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());

    public ReportA(Context context) {
        super(context);
    }

    /**
     * Rows bound before this call keep their old listener until they are bound again.
     */
    public void setClickListener(View.OnClickListener mOnItemClickListener) {
        this.mItemClickListener = mOnItemClickListener;
    }

    @Override
    public ReportA.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportA.MyViewHolder(mInflater.inflate(R.layout.it_report_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ReportA.MyViewHolder viewHolder, int position) {
        Report item = getItem(position);
        viewHolder.title.setText(item.getContent());
        viewHolder.user.setText(UserInfo.getUserInfo().getAccount());
        viewHolder.image.setImageURI(UriUtil.getHttpUri(SPHelper.getUserHead()));
        // Each time string loses its first five characters and its dash becomes 月, so "xxxx-03-05"
        // and "xxxx-03-07" read "03月05日-03月07日". A string shorter than five characters throws
        // StringIndexOutOfBoundsException.
        viewHolder.time.setText(item.getTime_begin().substring(5).replace("-","月") + "日-" + item.getTime_end().substring(5).replace("-","月") + "日");
        if (mItemClickListener != null) {
            viewHolder.parentView.setOnClickListener(mItemClickListener);
        }

        // The boxed ts lets the click listener identify the report without the adapter position.
        viewHolder.parentView.setTag(item.getTs());

    }

    @Override
    public long getHeaderId(int position) {

        // A ts at 14:30 on 5 March formats to "03月05日" and parses back to midnight of 5 March, so
        // every report from that day gets the same id.
        Report r = getItem(position);
        String todayStr = dateFormat.format(new Date(r.getTs()));
        Date lastDate = null;
        try {
            lastDate = dateFormat.parse(todayStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lastDate.getTime();
    }

    @Override
    public ReportA.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new ReportA.HeaderViewHolder(mInflater.inflate(R.layout.it_report_group, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(ReportA.HeaderViewHolder holder, final int position) {

        TextView textView = (TextView) holder.itemView.findViewById(R.id.group_title);
        // The label is rebuilt by formatting the header id, which yields the same month and day
        // text.
        textView.setText(dateFormat.format(new Date(getHeaderId(position))));
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView image;
        TextView title;
        TextView user;
        TextView time;
        View parentView;

        public MyViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.tv_time);
            user = (TextView) view.findViewById(R.id.user);
            image = (SimpleDraweeView) view.findViewById(R.id.head_iv);
            parentView = itemView;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        public HeaderViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.group_title);
        }
    }

    /**
     * Linear search that returns the first index whose ts equals the argument, or -1 when the list
     * is null or nothing matches.
     */
    public int getItemPosByAid(long ts) {
        if (mItemList != null) {
            int s = mItemList.size();
            for (int i = 0; i < s; i++) {
                Report x1 = mItemList.get(i);
                if (x1.getTs() == ts) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }
}
