/*
 * A header for a list of recommended subscriptions: it inflates wg_feed into itself and binds
 * zhanwei, menu and con, then setData fills con with one row per recommendation and a trailing
 * "all" row. Tapping a row or its 订阅 button opens NewsFeedDetail for that item's id, and the
 * trailing row opens NewsFeed, each started on the hosting Activity with request code 12. A row's
 * close button sends a dismiss request for that recommendation and, on success, fades the row out
 * and removes it. setData only appends, so reViews clears con before a reload.
 */
package com.lorsano.mworking.widget;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.news.NewsFeed;
import com.lorsano.mworking.model.news.NewsFeedDetail;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import mvp.model.bean.news.NewsRecommendWrapperResult;
import mvp.usecase.domain.news.NewsRecommendCloseU;
import mvp.usecase.net.BSubscriber3;

/**
 * 推荐订阅列表头布局
 */
public class WidgetFeed extends RelativeLayout {
    Context mContext;

    @Bind(R.id.zhanwei)
    TextView zhanwei;
    @Bind(R.id.menu)
    ImageView menu;
    @Bind(R.id.con)
    LinearLayout con;
    ImageView close;
    SimpleDraweeView img;
    TextView title;
    TextView feed;
    TextView desc;

    View.OnClickListener mHeadClickListener;

    public WidgetFeed(Context context) {
        super(context);
        initialize(context);
    }

    public WidgetFeed(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public void initialize(Context context) {
        this.mContext = context;
        // Attaches the wg_feed children to this view, so the bind call after it can find zhanwei,
        // menu and con; binding first would not find them.
        LayoutInflater.from(context).inflate(R.layout.wg_feed, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * 设置头布局监听
     */
    public void setHeadListener(View.OnClickListener headClickListener) {
        this.mHeadClickListener = headClickListener;
        // A null argument is stored but leaves any listener already on menu in place.
        if (mHeadClickListener != null) {
            menu.setOnClickListener(mHeadClickListener);
        }
    }

    public void reViews() {
        if (con != null)
            con.removeAllViews();
    }

    public void setData(List<NewsRecommendWrapperResult> helpBeans) {
        for (int i = 0; i < helpBeans.size(); i++) {
            NewsRecommendWrapperResult x = helpBeans.get(i);
            // Inflated without a parent, so the row stays detached until it is added to con at the
            // end of the pass.
            final View view = LayoutInflater.from(mContext).inflate(R.layout.wg_news_feed, null, false);
            // These fields are overwritten on every pass and end up pointing at the last row; the
            // click handlers below use the captured locals view and x instead.
            close = (ImageView) view.findViewById(R.id.close);
            img = (SimpleDraweeView) view.findViewById(R.id.img);
            title = (TextView) view.findViewById(R.id.title);
            desc = (TextView) view.findViewById(R.id.desc);
            feed = (TextView) view.findViewById(R.id.feed);
            title.setText(x.getName());
            desc.setText(x.getDesc());
            img.setImageURI(Uri.parse(x.getImg()));
            feed.setText("订阅");

            close.setOnClickListener(v -> new NewsRecommendCloseU(x.getId()).execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                            // Runs only after the close request succeeds; the 200 ms fade ends by
                            // removing this row from con.
                            view.animate().alpha(0).setDuration(200).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    con.removeView(view);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });
                        }
                    })
            );

            // Row index as a string, e.g. "2" for the third row.
            feed.setTag("" + i);
            // Assumes the widget's context is an Activity; any other context makes this cast throw
            // ClassCastException.
            feed.setOnClickListener(v -> {
                ((Activity) getContext()).startActivityForResult(new Intent(getContext(), NewsFeedDetail.class).putExtra("id", x.getId()), 12);
            });
            view.setOnClickListener(v -> {
                ((Activity) getContext()).startActivityForResult(new Intent(getContext(), NewsFeedDetail.class).putExtra("id", x.getId()), 12);
            });
            con.addView(view);
        }


        // Added once after the loop, so an empty list still leaves con holding just this row.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.wg_news_feed_all, null, false);
        view.setOnClickListener(v -> {
            ((Activity) getContext()).startActivityForResult(new Intent(getContext(), NewsFeed.class), 12);
        });
        con.addView(view);


    }

}
