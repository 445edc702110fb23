/*
 * Builds the rows of a news ListView from a list of NewsListItemBean, choosing a layout by each
 * item's type. Type 1 gets a refresh row, type 2 gets a WidgetFeed whose header can remove every
 * type 2 item, and any other type gets a news row with title, summary, site, time and up to three
 * covers. Each layout's views live in a holder filled by ButterKnife and kept as the view's tag,
 * so recycled rows skip the lookup. Cover sizes are worked out once in the constructor and shared
 * by all news rows.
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
import com.lorsano.mworking.widget.WidgetFeed;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import library.other.OnButtonClick;
import library.util.DialogUtil;
import library.util.TimeUtil;
import library.util.ToolsUtil;

import mvp.model.bean.news.NewsListItemBean;
import mvp.usecase.domain.news.NewsRecommendCloseU;
import mvp.usecase.net.BSubscriber3;

public class NewsAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Held by reference, not copied: the type 2 removal below edits the caller's own list.
     */
    List<NewsListItemBean> list;

    /**
     * w and h are the pixel width and height of each cover image.
     */
    int w;
    int h;
    LinearLayout.LayoutParams layoutParams1;
    LinearLayout.LayoutParams layoutParams2;
    LinearLayout.LayoutParams layoutParams3;

    public NewsAdapter(Context mContext, List<NewsListItemBean> list) {
        this.mContext = mContext;
        this.list = list;

        // Example: if getWidth gives 1080 and 15 dp is 45 px, w is 360 - 45 = 315 px.
        w = ToolsUtil.getWidth(mContext) / 3 - ToolsUtil.dp2px(mContext, 15);
        h = ToolsUtil.dp2px(mContext, 80);

        // With the margins below, a row of three covers takes 3w plus 20 dp of outer and 16 dp of
        // inner margin, so about 9 dp less than the width w was derived from.
        int magin1 = ToolsUtil.dp2px(mContext, 10);
        int magin2 = ToolsUtil.dp2px(mContext, 4);

        // Outer covers get 10 dp on their edge side and 4 dp toward their neighbour, the middle
        // one 4 dp on both sides; top and bottom are 10 dp for all three.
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
        RefreshViewHolder rh = null;
        FeedViewHolder fh = null;
        MyViewHolder holder = null;

        final NewsListItemBean chatter = getItem(position);

        // ListView only hands back a convertView made for the same view type, so the getTag cast
        // in each case matches the holder class that case stored.
        switch (getItemViewType(position)) {
            case 1:

                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.wg_refresh, null);
                    rh = new RefreshViewHolder(convertView);
                    convertView.setTag(rh);
                } else {
                    rh = (RefreshViewHolder) convertView.getTag();
                }
                break;
            case 2:
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.wg_zhanwei, null);
                    fh = new FeedViewHolder(convertView);
                    convertView.setTag(fh);
                } else {
                    fh = (FeedViewHolder) convertView.getTag();
                }
                // reViews and setData run on every bind, new or recycled, and a new header
                // listener is passed each time.
                fh.wg.reViews();
                fh.wg.setData(chatter.getHelpBeans());
                fh.wg.setHeadListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the header opens a dialog through DialogUtil.d; its buttonClick
                        // callback starts NewsRecommendCloseU(0), and only a successful response
                        // changes the list.
                        DialogUtil.d(mContext, "确定关闭整个推荐订阅列表吗？", false, R.string.confirm, R.string.cancel, new OnButtonClick() {
                            @Override
                            public void buttonClick() {
                                new NewsRecommendCloseU(0).execute(new BSubscriber3(mContext) {
                                    @Override
                                    public void onResponseSuccess() {
                                        // Removes type 2 items in place; i-- re-checks the slot
                                        // the next item slid into. Example: types [0, 2, 2, 0]
                                        // remove index 1, step back, then remove the new index 1,
                                        // leaving [0, 0]; without i-- the second 2 would be
                                        // skipped.
                                        for (int i = 0; i < list.size(); i++) {
                                            if (list.get(i).getType() == 2) {
                                                list.remove(i);
                                                i--;
                                            }
                                        }
                                        // The list changed outside ListView's knowledge, so it
                                        // must be told to rebuild its rows.
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            default:
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.it_news, null);
                    holder = new MyViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (MyViewHolder) convertView.getTag();
                }

                // Both color branches are needed because a recycled row keeps whatever color its
                // previous item set.
                if (chatter.getRead_status() == 1) {
                    holder.albumTitle.setTextColor(mContext.getResources().getColor(R.color.text9));
                    holder.albumSecondTitle.setTextColor(mContext.getResources().getColor(R.color.text9));
                } else {
                    holder.albumTitle.setTextColor(mContext.getResources().getColor(R.color.color_31));
                    holder.albumSecondTitle.setTextColor(mContext.getResources().getColor(R.color.color_7f7f80));
                }

                holder.albumTitle.setText(chatter.getTitle());
                holder.albumSecondTitle.setText(chatter.getSummary());
                holder.albumCount.setText(chatter.getSite());
                // Time prefers getTime, falls back to getFavorite_time, and hides the view when
                // both are empty. Values are read as seconds and multiplied by 1000 into
                // milliseconds, e.g. "1500" becomes 1500000; a non-numeric string makes
                // Long.valueOf throw NumberFormatException.
                if (!TextUtils.isEmpty(chatter.getTime())) {
                    holder.albumTime.setVisibility(View.VISIBLE);
                    holder.albumTime.setText(TimeUtil.long2DateOver24Hour(mContext, Long.valueOf(chatter.getTime()) * 1000));
                } else if (!TextUtils.isEmpty(chatter.getFavorite_time())){
                    holder.albumTime.setVisibility(View.VISIBLE);
                    holder.albumTime.setText(TimeUtil.long2DateOver24Hour(mContext, Long.valueOf(chatter.getFavorite_time()) * 1000));
                } else {
                    holder.albumTime.setVisibility(View.GONE);
                }
                // The same three LayoutParams objects go on every row, so all news rows get
                // identical cover sizes.
                holder.cover1.setLayoutParams(layoutParams1);
                holder.cover2.setLayoutParams(layoutParams2);
                holder.cover3.setLayoutParams(layoutParams3);

                List<String> images = chatter.getImage();
                // A null or empty image list hides the whole cover container; otherwise at most
                // three covers show, e.g. five images fill cover1 to cover3 from images 0 to 2.
                if (images != null && images.size() > 0) {
                    holder.container.setVisibility(View.VISIBLE);
                    switch (images.size()) {
                        case 1:
                            // The regex matches one literal backslash and deletes each, so
                            // a\/b.jpg becomes a/b.jpg before the view loads it.
                            holder.cover1.setImageURI(images.get(0).replaceAll("\\\\", ""));
                            holder.cover1.setVisibility(View.VISIBLE);
                            // Unused covers are set GONE explicitly, since a recycled row may
                            // still have them VISIBLE from an item with more images.
                            holder.cover2.setVisibility(View.GONE);
                            holder.cover3.setVisibility(View.GONE);
                            break;
                        case 2:
                            holder.cover1.setImageURI(images.get(0).replaceAll("\\\\", ""));
                            holder.cover2.setImageURI(images.get(1).replaceAll("\\\\", ""));
                            holder.cover1.setVisibility(View.VISIBLE);
                            holder.cover2.setVisibility(View.VISIBLE);
                            holder.cover3.setVisibility(View.GONE);
                            break;
                        default:
                            holder.cover1.setImageURI(images.get(0).replaceAll("\\\\", ""));
                            holder.cover2.setImageURI(images.get(1).replaceAll("\\\\", ""));
                            holder.cover3.setImageURI(images.get(2).replaceAll("\\\\", ""));
                            holder.cover1.setVisibility(View.VISIBLE);
                            holder.cover2.setVisibility(View.VISIBLE);
                            holder.cover3.setVisibility(View.VISIBLE);
                            break;
                    }
                } else {
                    holder.container.setVisibility(View.GONE);
                }
                break;
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        NewsListItemBean helpBean = getItem(position);
        // The bean's type is returned as is; with getViewTypeCount at 5 it must lie in 0 to 4, or
        // ListView's recycler indexes out of range.
        return helpBean.getType();
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    class RefreshViewHolder {
        View parentView;
        @Bind(R.id.text)
        TextView title;

        RefreshViewHolder(View v) {
            parentView = v;
            ButterKnife.bind(this, parentView);
        }
    }

    class FeedViewHolder {
        View parentView;
        @Bind(R.id.wg)
        WidgetFeed wg;

        FeedViewHolder(View v) {
            parentView = v;
            ButterKnife.bind(this, parentView);
        }
    }

    /**
     * Fields stay package-private because ButterKnife assigns them directly and cannot reach
     * private fields.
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
