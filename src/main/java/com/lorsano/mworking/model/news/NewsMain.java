/*
 * Shows a tabbed news screen: on creation it fetches the feed list, builds one list fragment per
 * feed and puts them in a ViewPager whose tabs are drawn by a MagicIndicator. fragmentList and
 * stringList are shared by the page listener, the pager adapter and the tab adapter, so each index
 * means the same feed in all three. The feed button opens a screen for result, and an OK return
 * runs the same fetch again, rebuilding pages and tabs; the other buttons open search, favourites
 * or a web page.
 */
package com.lorsano.mworking.model.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.user.WebActivity;
import com.lorsano.mworking.widget.CommonPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.news.NewsMainWrapper;
import mvp.usecase.domain.news.NewsMainIndexU;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class NewsMain extends BaseActivity {

    @Bind(R.id.fragment_images_tab_smart)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Bind(R.id.containerx)
    View containerx;

    /**
     * Pages in pager order; TitleAdapter holds this same list object, so clearing it also changes
     * what the current adapter serves until a new adapter is set.
     */
    List<FragmentNewsList> fragmentList = new ArrayList<>();
    /**
     * Feed entries behind the tab titles; replaced whole on each successful fetch and read live by
     * the tab adapter's count and both adapters' titles.
     */
    List<NewsMainWrapper.FeedListBean> stringList = new ArrayList<>();

    TitleAdapter titleAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_news);
        ButterKnife.bind(this);

        setSwipeBackEnable(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tells the newly selected page it is shown; this relies on fragmentList positions
                // matching pager positions, which holds because the adapter serves this same list.
                fragmentList.get(position).pageVisible();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        NeedRefresh();
    }

    private void NeedRefresh() {
        // The dialog is hidden in onCompleted rather than in the success branch, so a result with
        // no feeds still dismisses it.
        showProgressDialog();
        new NewsMainIndexU().execute(new BaseSubscriber<NewsMainWrapper>(mContext) {
            @Override
            public void onResponseSuccess(NewsMainWrapper data) {
                // A null or empty feed list leaves the container, pages and tabs exactly as they
                // were; a refresh returning no feeds keeps the old tabs.
                if (data != null && data.getFeed_list()!=null && data.getFeed_list().size()>0) {
                    containerx.setVisibility(View.VISIBLE);
                    stringList = data.getFeed_list();
                    fragmentList.clear();
                    for(NewsMainWrapper.FeedListBean feedListBean : stringList){
                        fragmentList.add(FragmentNewsList.newInstance(feedListBean.getId(),  feedListBean.getName(), feedListBean.getType()));
                    }
                    titleAdapter = new TitleAdapter(getSupportFragmentManager(), fragmentList);
                    mViewPager.setAdapter(titleAdapter);
                    mViewPager.setCurrentItem(0);
                    // Keeps every page alive, not just neighbours: with 4 feeds the limit is 4, so
                    // switching tabs never destroys and recreates a fragment.
                    mViewPager.setOffscreenPageLimit(fragmentList.size());

                    CommonNavigator commonNavigator = new CommonNavigator(mContext);
                    commonNavigator.setScrollPivotX((float) 0.35);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                        @Override
                        public int getCount() {
                            // Counts from stringList rather than fragmentList; both are filled
                            // from the same data, so the tab count matches the page count.
                            return stringList == null ? 0 : stringList.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                            simplePagerTitleView.setText(stringList.get(index).getName());
                            simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                            simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                            simplePagerTitleView.setBackgroundResource(R.drawable.news_tab_stroke);
                            // Tapping a tab moves the pager; ViewPagerHelper.bind below carries
                            // pager movement back to the indicator, keeping both in step.
                            simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                            return simplePagerTitleView;

                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            CommonPagerIndicator indicator = new CommonPagerIndicator(context);
                            indicator.setIndicatorDrawable(getResources().getDrawable(R.drawable.test_news));
                            return indicator;
                        }
                    });
                    magicIndicator.setNavigator(commonNavigator);
                    ViewPagerHelper.bind(magicIndicator, mViewPager);
                }
            }

            @Override
            public void onCompleted() {
                hideProgressDialog();
                super.onCompleted();
            }
        });
    }

    @OnClick(R.id.back)
    @Override
    public void finish2() {
        finish();
    }

    @OnClick(R.id.feed)
    public void feed(){
        // This literal must equal REQUEST_FEED, or onActivityResult will never refetch when the
        // feed screen returns.
        startActivityForResult(new Intent(mContext, NewsFeed.class),12);
    }

    private static final int REQUEST_FEED = 12;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the feed screen refetches; cancelling it leaves the tabs
        // unchanged.
        if(requestCode == REQUEST_FEED && resultCode==RESULT_OK){
            NeedRefresh();
        }
    }

    @OnClick(R.id.search)
    public void search(){
        startActivity(new Intent(mContext, NewsSearch.class));
    }

    @OnClick(R.id.fav)
    public void fav(){
        startActivity(new Intent(mContext, NewsFavourite.class));
    }

    @OnClick(R.id.rule)
    public void rule(){
        startActivity(WebActivity.getIntent(mContext, "规则","http://www.baidu.com"));
    }

    class TitleAdapter extends FragmentStatePagerAdapter {
        /**
         * Number of upcoming getItemPosition calls that should report POSITION_NONE; reset to the
         * page count on each notifyDataSetChanged.
         */
        private int mChildCount = 0;

        private List<FragmentNewsList> fragments = null;

        public TitleAdapter(FragmentManager fm, List<FragmentNewsList> fragments) {
            super(fm);
            this.fragments = fragments;
            // Runs before the adapter is attached, so mChildCount already equals the page count
            // when the pager first asks for positions.
            notifyDataSetChanged();
        }

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragments.get(arg0);
        }

        @Override
        public int getItemPosition(Object object) {
            // With 3 pages, the first 3 calls after a data change return POSITION_NONE, so the
            // pager drops and rebuilds each existing page; later calls get the default answer.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }

            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from stringList, so they assume it stays index-aligned with fragments.
            return stringList.get(position).getName();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
