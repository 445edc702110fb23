/*
 * Shows the user's saved news items as a paged list: pulling up loads more, swiping a row left
 * offers share and delete, and tapping a row opens its detail screen. refresh and loadMore both
 * fill the one list field that the adapter reads, and pageNum records the last page loaded.
 * loadMore steps pageNum back whenever a page adds nothing or fails. Delete sends an unfavourite
 * request and removes rows by the returned id. Share opens a bottom sheet whose four buttons each
 * send the same user- and item-specific link to a different channel. Returning from the detail
 * screen with RESULT_OK reloads from the first page.
 */
package com.lorsano.mworking.model.news;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.chatter.ChatterSubmit;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.util.ToastUtil;
import library.util.ToolsUtil;
import library.widget.BottomView;
import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.news.NewsFavWrapper;
import mvp.model.bean.news.NewsListItemBean;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.news.NewsFavLU;
import mvp.usecase.domain.news.NewsFavStateToogleU;
import mvp.usecase.net.MyConstants;

/**
 * 收藏页面
 */

public class NewsFavourite extends BaseBackActionBar implements AdapterView.OnItemClickListener {

    /**
     * Request code for the chat share screen; onActivityResult tells it apart from the detail
     * screen's request code 12.
     */
    private static final int REQUEST_SHARE = 313;
    private PtrClassicFrameLayout mPtrFl;
    private SwipeMenuListView mListView;
    private NewsFavAdapter mAdapter;
    private NoneResultView mNoneView;
    /**
     * Base share link, which ends in "uid=" because every share appends the current user's uid,
     * then "&news_id=", the item id and "&search=0".
     */
    private String shareUrl = "http://news-share.example/mobile/webpc/webview/news/shareNews.html?uid=";

    /**
     * The same list instance is handed to the adapter, so every load and delete changes it in
     * place and then notifies the adapter; assigning a new list here would cut it off from the
     * adapter.
     */
    private List<NewsListItemBean> list = new ArrayList<>();
    /**
     * Number of the last page loaded with data: refresh resets it to 1, loadMore moves it forward
     * and steps it back when a page adds nothing.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the ptr_fl, listView and none_result_view ids that initView
        // looks up.
        setContentView(R.layout.activity_music_play_history);

        initView();
    }

    private void initView() {
        setActionbarTitle(getString(R.string.news_fav_title));

        mPtrFl = (PtrClassicFrameLayout) findViewById(R.id.ptr_fl);
        mListView = (SwipeMenuListView) findViewById(R.id.listView);
        mNoneView = (NoneResultView) findViewById(R.id.none_result_view);

        // Runs after the findViewById calls because initData binds the adapter and listeners to
        // those views.
        initData();
    }

    private void initData() {
        // The adapter is built over the empty list, so later loads only change the list and
        // notify.
        mAdapter = new NewsFavAdapter(mContext, list);
        mListView.setAdapter(mAdapter);

        initSwipeMenu();
        mListView.setOnItemClickListener(this);
        // LOAD_MORE mode turns on the pull-up gesture, which is the only path into loadMore.
        mPtrFl.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        mPtrFl.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMore();
            }
        });

        // Passes false because no pull gesture is open, so refreshComplete is not needed when the
        // first load ends.
        refresh(false);
    }

    /**
     * Loads page 1 and replaces the list. isPullDown says whether a pull indicator is open and
     * must be closed in onCompleted.
     */
    private void refresh(final boolean isPullDown) {
        showProgressDialog();
        // Reset before the request so the next loadMore asks for page 2.
        pageNum = 1;
        NewsFavLU newsFavLU = new NewsFavLU();
        newsFavLU.setP(pageNum);
        newsFavLU.execute(new BaseSubscriber<NewsFavWrapper>(mContext) {
            @Override
            public void onResponseSuccess(NewsFavWrapper data) {
                // A null wrapper or null result keeps the old rows and shows a toast. An empty
                // result clears the list, and the check below then shows the empty view.
                if (data != null && data.getResult() != null) {
                    list.clear();
                    list.addAll(data.getResult());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.s(mContext, "数据获取失败，请稍后重试。");
                }

                // Switches between the list and the empty view by row count, so after a failed
                // refresh any old rows stay visible.
                if (list.size() > 0) {
                    mPtrFl.setVisibility(View.VISIBLE);
                    mNoneView.setVisibility(View.GONE);
                } else {
                    mPtrFl.setVisibility(View.GONE);
                    mNoneView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgressDialog();
                if (isPullDown) {
                    mPtrFl.refreshComplete();
                }
            }
        });
    }

    private void loadMore() {
        showProgressDialog();
        // Advanced before the request so it asks for the next page. Example: with page 1 loaded
        // this requests 2; if page 2 comes back empty, pageNum returns to 1 and the next pull asks
        // for 2 again.
        pageNum++;
        NewsFavLU newsFavLU = new NewsFavLU();
        newsFavLU.setP(pageNum);
        newsFavLU.execute(new BaseSubscriber<NewsFavWrapper>(mContext) {
            @Override
            public void onResponseSuccess(NewsFavWrapper data) {
                if (data != null && data.getResult() != null) {
                    if (data.getResult().size() > 0) {
                        list.addAll(data.getResult());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The toast is posted 600 ms later, the same delay onCompleted uses to
                        // hide the dialog and close the indicator.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.s(mContext, "暂无更多数据。");
                            }
                        }, 600);
                        // Undoes the increment so an empty page is not counted as loaded.
                        pageNum--;
                    }
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.s(mContext, "数据获取失败，请稍后重试。");
                        }
                    }, 600);
                    // A null wrapper or result also undoes the increment, so the same page is
                    // asked for again.
                    pageNum--;
                }

                // Same visibility rule as in refresh. An append never shrinks the list, so this
                // only matters when the list was already empty.
                if (list.size() > 0) {
                    mPtrFl.setVisibility(View.VISIBLE);
                    mNoneView.setVisibility(View.GONE);
                } else {
                    mPtrFl.setVisibility(View.GONE);
                    mNoneView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Both the progress dialog and the pull-up indicator close 600 ms after
                // completion. refreshComplete runs here unconditionally, since loadMore is only
                // started by the pull-up gesture.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        mPtrFl.refreshComplete();
                    }
                }, 600);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request also undoes the increment, so the next pull retries the same
                // page.
                pageNum--;
            }
        });
    }

    /**
     * Each row gets two menu items, and the order they are added fixes the index seen in
     * onMenuItemClick: 0 is share, 1 is delete.
     */
    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "分享" item
                SwipeMenuItem shareItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                shareItem.setBackground(new ColorDrawable(getResources().getColor(R.color.color_layout_bg)));
                // 70 dp is converted to pixels for the current screen density.
                shareItem.setWidth(ToolsUtil.dp2px(mContext, 70));
                shareItem.setTitle("分享");
                shareItem.setTitleSize(14);
                shareItem.setTitleColor(getResources().getColor(R.color.text3));
                shareItem.setIcon(R.drawable.news_fav_share);
                menu.addMenuItem(shareItem);

                // create "删除" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.color_layout_bg)));
                deleteItem.setWidth(ToolsUtil.dp2px(mContext, 70));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(getResources().getColor(R.color.text3));
                deleteItem.setIcon(R.drawable.news_fav_del);
                menu.addMenuItem(deleteItem);
            }
        };

        mListView.setMenuCreator(creator);
        // Rows open their menu by swiping to the left.
        mListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The row is read by position when tapped. Removal later matches the id in the
                // response, not this position.
                NewsListItemBean item = mAdapter.getItem(position);
                switch (index) {
                    case 0:
                        dialog(item);
                        break;
                    case 1:
                        showProgressDialog();
                        final NewsFavStateToogleU newsFavStateToogleU = new NewsFavStateToogleU(item.getId());
                        // Status 0 asks the server to remove the item from favourites.
                        newsFavStateToogleU.setFavorite_status(0);
                        newsFavStateToogleU.execute(new BaseSubscriber<NewsFavStateToogleU.Response>(mContext) {
                            @Override
                            public void onResponseSuccess(NewsFavStateToogleU.Response data) {
                                // Rows are removed only when the response reports status 0; any
                                // other value leaves the list unchanged.
                                if (data.getFollow_status() == 0) {
                                    // Removes every row with the returned id. The i-- re-checks
                                    // the row that shifts into slot i: with matches at 2 and 3,
                                    // removing 2 moves the second match to 2, i drops to 1, and
                                    // the loop checks 2 again.
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getId().equals(data.getId())) {
                                            list.remove(i);
                                            i--;
                                        }
                                    }
                                    // The adapter is notified on the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override public void run() {
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                hideProgressDialog();
                            }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // On failure the row stays and the user is told to retry.
                                ToastUtil.s(mContext, "取消收藏失败，请重试。");
                            }
                        });
                        break;
                }
                // Returning false lets SwipeMenuListView close the open menu after the click.
                return false;
            }
        });
    }

    /**
     * 分享选择
     */
    private void dialog(final NewsListItemBean item) {
        // The share sheet is inflated from d_share. Buttons 1 to 4 send to Wechat, SinaWeibo,
        // WechatMoments and the chat submit screen.
        final BottomView bottomView = new BottomView(mContext, R.layout.d_share);
        View view = bottomView.getView();
        TextView button1 = ((TextView) view.findViewById(R.id.button1));
        TextView button2 = ((TextView) view.findViewById(R.id.button2));
        TextView button3 = ((TextView) view.findViewById(R.id.button3));
        TextView button4 = ((TextView) view.findViewById(R.id.button4));

        // The title is read once and reused by each share channel.
        final String name = item.getTitle();
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the WeChat client the sheet stays open and only a toast is shown.
                if (MyConstants.isWeixinAvilible(mContext)) {
                    bottomView.dismissBottomView();

                    Wechat.ShareParams sp = new Wechat.ShareParams();
                    sp.setTitle(name);
                    sp.setText(item.getSummary());
                    sp.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
                    // Every channel builds the same link: uid "u1" and item id "n9" give shareUrl
                    // + "u1&news_id=n9&search=0".
                    sp.setUrl(shareUrl + SPHelper.getUserInfo().getUid() + "&news_id=" + item.getId() + "&search=0");
                    // SHARE_WEBPAGE makes the share a link card built from the title, text, image
                    // and URL set above.
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    // Only onComplete does anything; errors and cancels end silently.
                    wechat.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            shareSuccess();
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                        }
                    });
                    wechat.share(sp);
                } else {
                    ToastUtil.s(mContext, "您的设备尚未安装微信。");
                }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Weibo button dismisses and shares without any client check.
                bottomView.dismissBottomView();

                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                sp.setTitle(name);
                sp.setText(item.getSummary());
                sp.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
                sp.setUrl(shareUrl + SPHelper.getUserInfo().getUid() + "&news_id=" + item.getId() + "&search=0");
                sp.setShareType(Platform.SHARE_WEBPAGE);
                // The platform instance is looked up by the SinaWeibo name, and its listener is
                // set before share is called.
                Platform wechat = ShareSDK.getPlatform(SinaWeibo.NAME);
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        shareSuccess();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
                wechat.share(sp);
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat Moments needs the same installed-client check as button1.
                if (MyConstants.isWeixinAvilible(mContext)) {
                    bottomView.dismissBottomView();

                    WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                    sp.setTitle(name);
                    sp.setText(item.getSummary());
                    sp.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
                    sp.setUrl(shareUrl + SPHelper.getUserInfo().getUid() + "&news_id=" + item.getId() + "&search=0");
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                    wechat.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            shareSuccess();
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                        }
                    });
                    wechat.share(sp);
                } else {
                    ToastUtil.s(mContext, "您的设备尚未安装微信。");
                }
            }
        });

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();

                // Opens the chat submit screen with the share link. Its result comes back through
                // REQUEST_SHARE in onActivityResult.
                Intent intent = ChatterSubmit.getIntent(mContext,
                        shareUrl + SPHelper.getUserInfo().getUid() + "&news_id=" + item.getId() + "&search=0"
                        , true);

                startActivityForResult(intent, REQUEST_SHARE);
            }
        });

        // Cancel only closes the sheet.
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
            }
        });

        // Shown only after every button listener is attached.
        bottomView.showBottomView();
    }

    /**
     * Called from each platform's onComplete and when the chat share screen returns RESULT_OK.
     */
    private void shareSuccess() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the tapped row through the adapter, which reads the shared list.
        NewsListItemBean newsListItemBean = mAdapter.getItem(position);

        // Request code 12 is matched in onActivityResult to reload the list.
        startActivityForResult(new Intent(mContext, NewsDetail.class)
                .putExtra("id", newsListItemBean.getId()), 12);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the detail screen reloads page 1 and replaces the list,
        // dropping any later pages loaded before.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            refresh(false);
        } else if (requestCode == REQUEST_SHARE && resultCode == RESULT_OK) {
            // 微聊分享成功
            shareSuccess();
        }
    }
}
