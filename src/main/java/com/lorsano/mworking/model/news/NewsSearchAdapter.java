/*
 * ListView adapter over a list owned by the caller; NewsSearch passes its mDataList, so the
 * caller's changes to that list appear after notifyDataSetChanged. getView inflates it_news_search
 * only when no row is available for reuse. It caches the row's views in a MyViewHolder kept as the
 * row's tag, then fills in the title, the site and a time.
 */
package com.lorsano.mworking.model.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.lorsano.mworking.R;

import java.util.List;

import library.util.TimeUtil;

import mvp.model.bean.news.NewsListItemBean;

public class NewsSearchAdapter extends BaseAdapter {
    Context mContext;
    List<NewsListItemBean> list;

    public NewsSearchAdapter(Context mContext, List<NewsListItemBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public NewsListItemBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position; NewsSearch gets the article id through getItem instead.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsListItemBean chatter = getItem(position);
        MyViewHolder holder;
        // A new row is inflated with no parent and gets a holder. A reused row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.it_news_search, null);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (MyViewHolder) convertView.getTag();

        holder.albumTitle.setText(chatter.getTitle());
        holder.albumCount.setText(chatter.getSite());
        // Times are in seconds; fall back to the favorite time when no publish time is set
        if(!TextUtils.isEmpty(chatter.getTime()))
        {
            holder.albumTime.setVisibility(View.VISIBLE);
            // The text must be numeric seconds, or Long.valueOf throws. For example, "1500000000"
            // becomes 1500000000000 ms before formatting.
            holder.albumTime.setText(TimeUtil.long2DateOver24Hour(mContext,Long.valueOf(chatter.getTime())*1000));
        }
        else if (!TextUtils.isEmpty(chatter.getFavorite_time())) {
            holder.albumTime.setVisibility(View.VISIBLE);
            holder.albumTime.setText(TimeUtil.long2DateOver24Hour(mContext,Long.valueOf(chatter.getFavorite_time())*1000));
        } else {
            // Visibility is set on every branch because a reused row may still have the previous
            // item's state.
            holder.albumTime.setVisibility(View.GONE);
        }
        return convertView;
    }

    class MyViewHolder {
        View parentView;

        MyViewHolder(View v) {
            parentView = v;
            butterknife.ButterKnife.bind(this, v);
        }

        @Bind(R.id.album_title)
        TextView albumTitle;
        @Bind(R.id.album_count)
        TextView albumCount;
        @Bind(R.id.album_time)
        TextView albumTime;

    }
}
