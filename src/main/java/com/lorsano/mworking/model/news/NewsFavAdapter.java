/*
 * Builds rows of favorited news for a ListView, every item in the it_news layout with title,
 * summary, site, favorite time and up to three cover images. Its view holder is filled through
 * ButterKnife once per inflated row and kept as the view's tag, and cover sizes are computed once
 * in the constructor and shared by all rows. Unlike NewsAdapter it has a single view type and
 * passes image strings through UriUtil.getHttpUri.
 */
package com.lorsano.mworking.model.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import library.util.TimeUtil;
import library.util.ToolsUtil;
import library.util.UriUtil;

import mvp.model.bean.news.NewsListItemBean;

public class NewsFavAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Kept by reference; changes the caller makes to it show after notifyDataSetChanged.
     */
    List<NewsListItemBean> list;

    int w;
    int h;
    LinearLayout.LayoutParams layoutParams1;
    LinearLayout.LayoutParams layoutParams2;
    LinearLayout.LayoutParams layoutParams3;

    public NewsFavAdapter(Context mContext, List<NewsListItemBean> list) {
        this.mContext = mContext;
        this.list = list;

        // Same sizing as NewsAdapter: each cover is a third of getWidth minus 15 dp wide and 80 dp
        // high, with 10 dp on the outer edges and 4 dp between covers.
        w = ToolsUtil.getWidth(mContext) / 3 - ToolsUtil.dp2px(mContext, 15);
        h = ToolsUtil.dp2px(mContext, 80);

        int magin1 = ToolsUtil.dp2px(mContext, 10);
        int magin2 = ToolsUtil.dp2px(mContext, 4);

        layoutParams1 = new LinearLayout.LayoutParams(w, h);
        layoutParams1.setMargins(magin1, magin1, magin2, magin1);

        layoutParams2 = new LinearLayout.LayoutParams(w, h);
        layoutParams2.setMargins(magin2, magin1, magin2, magin1);

        layoutParams3 = new LinearLayout.LayoutParams(w, h);
        layoutParams3.setMargins(magin2, magin1, magin1, magin1);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        final NewsListItemBean chatter = getItem(position);

        // With no getItemViewType override every row is one type, so any convertView handed back
        // holds a MyViewHolder tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.it_news, null);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        holder.albumTitle.setText(chatter.getTitle());
        holder.albumSecondTitle.setText(chatter.getSummary());
        holder.albumCount.setText(chatter.getSite());
        // Only getFavorite_time feeds the time; it is read as seconds and multiplied by 1000, and
        // a blank value hides the view so a recycled row does not show the old time.
        if (!TextUtils.isEmpty(chatter.getFavorite_time())){
            holder.albumTime.setVisibility(View.VISIBLE);
            holder.albumTime.setText(TimeUtil.long2DateOver24Hour(mContext, Long.valueOf(chatter.getFavorite_time()) * 1000));
        } else {
            holder.albumTime.setVisibility(View.GONE);
        }
        // The shared LayoutParams are set on each bind, giving every row the same cover sizes.
        holder.cover1.setLayoutParams(layoutParams1);
        holder.cover2.setLayoutParams(layoutParams2);
        holder.cover3.setLayoutParams(layoutParams3);

        List<String> images = chatter.getImage();
        // One or two images hide the unused covers, three or more show only the first three, and
        // none hides the container.
        if (images != null && images.size() > 0) {
            holder.container.setVisibility(View.VISIBLE);
            switch (images.size()){
                case 1 :
                    holder.cover1.setImageURI(UriUtil.getHttpUri(images.get(0)));
                    holder.cover1.setVisibility(View.VISIBLE);
                    holder.cover2.setVisibility(View.GONE);
                    holder.cover3.setVisibility(View.GONE);
                    break;
                case 2 :
                    holder.cover1.setImageURI(UriUtil.getHttpUri(images.get(0)));
                    holder.cover2.setImageURI(UriUtil.getHttpUri(images.get(1)));
                    holder.cover1.setVisibility(View.VISIBLE);
                    holder.cover2.setVisibility(View.VISIBLE);
                    holder.cover3.setVisibility(View.GONE);
                    break;
                default:
                    holder.cover1.setImageURI(UriUtil.getHttpUri(images.get(0)));
                    holder.cover2.setImageURI(UriUtil.getHttpUri(images.get(1)));
                    holder.cover3.setImageURI(UriUtil.getHttpUri(images.get(2)));
                    holder.cover1.setVisibility(View.VISIBLE);
                    holder.cover2.setVisibility(View.VISIBLE);
                    holder.cover3.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            holder.container.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holder whose package-private fields ButterKnife fills from the row view in the constructor.
     */
    class MyViewHolder {
        View parentView;
        @Bind(R.id.album_title)
        TextView albumTitle;
        @Bind(R.id.album_second_title)
        TextView albumSecondTitle;
        @Bind(R.id.album_count)
        TextView albumCount;
        @Bind(R.id.album_time)
        TextView albumTime;
        @Bind(R.id.test_layout)
        View container;
        @Bind(R.id.cover1)
        SimpleDraweeView cover1;
        @Bind(R.id.cover2)
        SimpleDraweeView cover2;
        @Bind(R.id.cover3)
        SimpleDraweeView cover3;

        MyViewHolder(View v) {
            parentView = v;
            ButterKnife.bind(this, parentView);
        }
    }
}
