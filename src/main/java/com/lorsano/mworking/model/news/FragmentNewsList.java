/*
 * Shows one news feed, chosen by the id and type arguments, as a list that grows in both
 * directions. Pull-to-refresh calls refresh with loadNewer true, which asks for items newer than
 * the first row and puts them on top. An idle scroll at the bottom asks for items older than the
 * last real row and appends them. mDataList backs the adapter and also holds two synthetic rows, a
 * type-1 separator and a type-2 recommendation row, rebuilt on each newer load. The first load
 * runs on view creation for type 1, otherwise on the first pageVisible call, after fetching
 * recommendations.
 */
package com.lorsano.mworking.model.news;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.widget.SmartisanRefreshableLayout;

import java.util.ArrayList;
import java.util.List;

import library.util.ToastUtil;
import library.widget.DrawableCenterTextView2;
import library.widget.NoneResultView;

import mvp.model.bean.news.NewsListItemBean;
import mvp.model.bean.news.NewsRecommendWrapper;
import mvp.usecase.domain.news.NewsMainListU;
import mvp.usecase.domain.news.NewsRecommendU;

public class FragmentNewsList extends BaseFragment {

    @Bind(R.id.refreshable_view)
    SmartisanRefreshableLayout mSmartisanRefreshableLayout;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.none_result_view)
    NoneResultView noneResultView;
    @Bind(R.id.notify)
    DrawableCenterTextView2 notify;

    NewsAdapter adapter;
    /**
     * Shared with the adapter and changed in place by refresh, so every change must be followed by
     * notifyDataSetChanged, which notice does.
     */
    List<NewsListItemBean> mDataList = new ArrayList<>();

    /**
     * Synthetic type-2 row carrying the recommendations, built once by getRecmmendList; while it
     * is null no recommendation row is inserted.
     */
    private NewsListItemBean newsListFeedItemBean;

    /**
     * Arguments go into the Bundle so they survive fragment recreation; onCreateView reads them
     * back, so instances must come from here or getArguments() is null.
     */
    public static FragmentNewsList newInstance(int i, String name, int type) {
        FragmentNewsList fragment = new FragmentNewsList();
        Bundle bundle = new Bundle();
        bundle.putInt("id", i);
        bundle.putString("name", name);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    int id;
    String name;
    int type;
    int lastItem;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_news_list, container, false);
        ButterKnife.bind(this, view);
        id = getArguments().getInt("id");
        name = getArguments().getString("name");
        type = getArguments().getInt("type");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NewsAdapter(mContext, mDataList);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, clickedView, position, id) -> {
            // This local type is the adapter's row view type, not the feed type field it shadows.
            int type = adapter.getItemViewType(position);
            // view type 1 is the separator row and is not clickable
            if (type != 1) {
                // Marks the row read and redraws it before opening the detail screen with that
                // item's id.
                mDataList.get(position).setRead_status(1);
                adapter.notifyDataSetChanged();
                startActivity(new Intent(mContext, NewsDetail.class).putExtra("id", mDataList.get(position).getId()));
            }
        });

        mSmartisanRefreshableLayout.setOnRefreshListener(new SmartisanRefreshableLayout.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // A user pull passes isFirst false, so the update banner is shown and
                // finishRefreshing is called when the request completes.
                refresh(true, false);
            }

            @Override
            public void onRefreshFinished() {
            }
        });

        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // State 0 is AbsListView.SCROLL_STATE_IDLE; with 20 rows, getCount() is 20 and the
                // load of older items fires once row 19 is visible and scrolling stops.
                if (scrollState == 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
                    refresh(false, false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastItem = firstVisibleItem + visibleItemCount - 1;
            }
        });

        // Type-1 feeds load as soon as the view exists; other feeds wait until the host calls
        // pageVisible.
        if (type == 1) {
            pageVisible();
        }
    }

    /**
     * Ensures pageVisible starts the recommendation fetch and first load only once per fragment
     * instance.
     */
    private boolean isFirstLoad = true;

    public void pageVisible() {
        if (isFirstLoad) {
            isFirstLoad = false;
            getRecmmendList();
        }
    }

    /**
     * Both success and error continue into refresh(true, true), so the feed loads even when the
     * recommendation request fails or returns nothing.
     */
    private void getRecmmendList() {
        NewsRecommendU recommendU = new NewsRecommendU();
        recommendU.execute(new BaseSubscriber<NewsRecommendWrapper>(mContext) {
            @Override
            public void onResponseSuccess(NewsRecommendWrapper data) {
                if (data != null && data.getResult() != null && data.getResult().size() > 0) {
                    newsListFeedItemBean = new NewsListItemBean();
                    newsListFeedItemBean.setType(2);
                    newsListFeedItemBean.setHelpBeans(data.getResult());
                }
                refresh(true, true);
            }

            @Override
            public void onErrorCode(int code) {
                super.onErrorCode(code);
                refresh(true, true);
            }
        });
    }

    /**
     * Redraws the list and switches between the empty view and the list; when notice is true, the
     * banner reports currentCount new items or says nothing is new.
     */
    private void notice(boolean notice, int currentCount) {
        adapter.notifyDataSetChanged();
        // The views are null after ButterKnife.unbind, so a response arriving after onDestroyView
        // stops here.
        if (noneResultView == null) {
            return;
        }
        if (mDataList.size() <= 0) {
            noneResultView.setVisibility(View.VISIBLE);
            mSmartisanRefreshableLayout.setVisibility(View.GONE);
        } else {
            noneResultView.setVisibility(View.GONE);
            mSmartisanRefreshableLayout.setVisibility(View.VISIBLE);
        }

        if (notice) {
            // The banner appears one second later; notify is checked again because the view may
            // have been unbound in the meantime.
            new Handler().postDelayed(() -> {
                if (notify != null) {
                    if (currentCount > 0) {
                        notify.setText("更新了" + currentCount + "条信息");
                    } else {
                        notify.setText("暂无更新内容");
                    }
                    notifyAnimStart();
                }
            }, 1000);
        }
    }

    /**
     * Fades the banner in over 300 ms, holds it for 3000 ms, then fades it out over 300 ms and
     * hides it.
     */
    private void notifyAnimStart() {
        if (notify != null) {
            notify.animate().alpha(1.0f).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (notify != null) {
                        notify.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (notify != null) {
                                // setListener replaces the fade-in listener on the same animator,
                                // so the end of the fade-out does not start another 3-second wait.
                                notify.animate().alpha(0f).setDuration(300).setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (notify != null) {
                                            notify.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).start();
                            }
                        }
                    }, 3000);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        }
    }

    /**
     * loadNewer picks the direction; isFirst marks the initial load, which shows no banner and
     * does not finish the pull animation. The request is set up on the UI thread so the progress
     * dialog and list are touched there.
     */
    private void refresh(final boolean loadNewer, final boolean isFirst) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
                NewsMainListU newsMainListU = new NewsMainListU();
                newsMainListU.setFeed_id(id);
                newsMainListU.setType(type);
                // With no rows yet, the request starts from timestamp 0 with ts_type 0, whichever
                // direction was asked.
                if (mDataList == null || mDataList.size() == 0) {
                    newsMainListU.setTs(0L);
                    newsMainListU.setTs_type(0);
                } else {
                    if (loadNewer) {
                        // The inserts in onResponseSuccess put the separator and recommendation
                        // rows after at least one server item, so index 0 holds a real tid.
                        newsMainListU.setTs(Long.valueOf(mDataList.get(0).getTid()));
                    } else {
                        int last = mDataList.size() - 1;
                        // Walks back past synthetic rows, which carry no tid; for [a, rec] last
                        // goes from 1 to 0 and a's tid is used. The loop stops at index 0.
                        while (last > 0 && (mDataList.get(last).getType() == 1 || mDataList.get(last).getType() == 2)) {
                            last--;
                        }
                        newsMainListU.setTs(Long.valueOf(mDataList.get(last).getTid()));
                    }
                    // ts_type 1 asks for items newer than ts, 0 for items older than it.
                    newsMainListU.setTs_type(loadNewer ? 1 : 0);
                }

                newsMainListU.execute(new BaseSubscriber<List<NewsListItemBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onResponseSuccess(List<NewsListItemBean> list) {
                        if (list != null) {
                            int currentCount = 0;
                            if (loadNewer) {
                                // Removes the old separator and recommendation rows so each is
                                // rebuilt once; i-- rechecks the index that the next row shifted
                                // into.
                                for (int i = 0; i < mDataList.size(); i++) {
                                    if (mDataList.get(i).getType() == 2 || mDataList.get(i).getType() == 1) {
                                        mDataList.remove(i);
                                        i--;
                                    }
                                }
                                // The separator marks where new items end and old ones begin, so
                                // it is only added when both exist. With 10 old and 3 new rows,
                                // the list becomes [n1, n2, rec, n3, sep, o1…o10] and currentCount
                                // is 3.
                                if (list.size() > 0 && mDataList.size() > 0) {
                                    NewsListItemBean tianhui = new NewsListItemBean();
                                    tianhui.setType(1);
                                    mDataList.add(0, tianhui);
                                    currentCount = list.size();
                                }
                                mDataList.addAll(0, list);
                                // The recommendation row goes at index 2, or at the end when only
                                // one or two rows exist.
                                if (mDataList.size() != 0 && newsListFeedItemBean != null) {
                                    if (mDataList.size() > 2) {
                                        mDataList.add(2, newsListFeedItemBean);
                                    } else if (mDataList.size() > 0) {
                                        mDataList.add(newsListFeedItemBean);
                                    }
                                }

                                if (isFirst) {
                                    notice(false, currentCount);
                                } else {
                                    notice(true, currentCount);
                                }
                            } else {
                                // An empty older page leaves the list unchanged and only shows a
                                // toast; notice is skipped.
                                if (list.size() == 0) {
                                    ToastUtil.s(mContext, "暂无更多数据。");
                                    return;
                                }
                                mDataList.addAll(list);
                                notice(false, currentCount);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Waits 600 ms before hiding the progress dialog. Only a user pull
                        // (loadNewer and not isFirst) ends the refresh animation, because scroll
                        // loads never started it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() == null) {
                                    return;
                                }
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isFirst) {
                                            if (loadNewer && mSmartisanRefreshableLayout != null) {
                                                mSmartisanRefreshableLayout.finishRefreshing();
                                            }
                                        }
                                        hideProgressDialog();
                                    }
                                });
                            }
                        }, 600);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why the delayed callbacks above check them
        // before use.
        ButterKnife.unbind(this);
    }

}
