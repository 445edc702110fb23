/*
 * Shows one news item by its id, with the article in a WebView that sits in the header of a paged
 * list of NewsTongshiResult rows. The article reaches the WebView by a round trip: NewsInfoU
 * fetches the item and an asset template is loaded. Then onPageFinished runs script that hands the
 * page HTML back to showSource, and loadHtmlData fills the template's marked elements with Jsoup
 * and reloads it. The firstLoadHtml flag, shared by these steps, lets that fill happen once per
 * fetch. Title buttons close the screen, share through a bottom sheet or toggle the favorite, and
 * the time between onStart and onStop is reported in seconds.
 */
package com.lorsano.mworking.model.news;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.chatter.ChatterSubmit;
import com.lorsano.mworking.model.user.WebActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.util.ToastUtil;
import library.util.UriUtil;
import library.widget.BottomView;
import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.news.NewsInfo;
import mvp.model.bean.news.NewsInfoFeed;
import mvp.model.bean.news.NewsTongshi;
import mvp.model.bean.news.NewsTongshiResult;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.news.NewsBrowsedTongshiU;
import mvp.usecase.domain.news.NewsFavStateToogleU;
import mvp.usecase.domain.news.NewsInfoU;
import mvp.usecase.domain.news.NewsSubmitTimeU;
import mvp.usecase.net.MyConstants;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class NewsDetail extends BaseActivity {

    /**
     * These request codes only need to differ from each other, so onActivityResult can tell a
     * returning share screen from a returning feed screen.
     */
    private static final int REQUEST_SHARE = 0b100111001;
    private static final int REQUEST_SUBSCRIBE = 0b011001001;
    @Bind(R.id.none_result_view)
    NoneResultView noneResultView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @Bind(R.id.content_xrv)
    ListView contentXrv;

    /**
     * mWebView and the center-label and read-count views below are not bound by ButterKnife.
     * setListViewAndHeader fills them from the inflated header, so they are null until it runs.
     */
    WebView mWebView;
    @Bind(R.id.title_left_iv)
    ImageView titleLeftIv;
    @Bind(R.id.title_share_iv)
    ImageView titleShareIv;
    @Bind(R.id.title_add_fav_iv)
    ImageView titleAddFavIv;

    LinearLayout mCenterLabelLl;

    TextView mCenterLabelTitleText;

    SimpleDraweeView mCenterLabelIconSdv;

    TextView mCenterLabelArticleNumText;

    /**
     * Comes from the launching intent; when it is empty, onCreate loads nothing.
     */
    String id;

    /**
     * Last fetched item. It is null until NewsInfoU succeeds, and it is read by the WebView
     * callbacks, the script bridge, the favorite toggle and the share buttons.
     */
    NewsInfo infoBean;

    TextView mArticleReadNumText;

    /**
     * time1 is stamped in onStart and time2 in onStop; their difference becomes the reported
     * reading time.
     */
    long time1, time2;
    /**
     * Share links append the uid, news_id and search parameters to this base; see dialog.
     */
    private String shareUrl = "http://news-share.example/webpc/webview/news/shareNews.html?uid=";
    /**
     * While true, the next HTML captured from the WebView is filled and reloaded. loadHtmlData
     * sets it false at once, so the reloaded page, which also reports its HTML, is not filled
     * again in an endless loop.
     */
    private boolean firstLoadHtml = true;

    String htmlString;    // js 方法得到的html 代码


    boolean isFromSearch = false;   //是否从搜索页面进入  是的话不显示收藏按钮

    /**
     * Last page requested from NewsBrowsedTongshiU. refresh resets it to 1 and loadMore moves it
     * forward, stepping back when a page fails or comes back empty.
     */
    int pageNum = 1;


    /**
     * Backing list shared with mAdapter. refresh replaces its content and loadMore appends to it,
     * each followed by notifyDataSetChanged.
     */
    private List<NewsTongshiResult> mDataList = new ArrayList<NewsTongshiResult>();

    private NewsReadTongShiAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_news_detail);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        isFromSearch = getIntent().getBooleanExtra("from_search", false);
        // setListViewAndHeader must run first because it creates mWebView, which getWebViewDetails
        // uses, and it adds the header before setAdapter. refresh(false) loads page 1 without a
        // progress dialog.
        if (!TextUtils.isEmpty(id)) {
            mAdapter = new NewsReadTongShiAdapter(mContext, mDataList);
            setListViewAndHeader();
            contentXrv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            refresh(false);
            getWebViewDetails();
        }
    }

    /**
     * Sets up the WebView, then fetches the item. The result picks which asset template to load,
     * and that load starts the HTML round trip that ends in loadHtmlData.
     */
    private void getWebViewDetails() {
        // The name local_obj must match the object that the script in onPageFinished calls, or
        // showSource is never reached.
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        WebSettings webSettings = mWebView.getSettings();

        //添加webView配置信息的代码
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // setDisplayZoomControls exists from Honeycomb on; with it false, pinch zoom works without
        // the on-screen buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a page load some insecure-origin content that Lollipop and
            // later block by default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.trim().contains("rss://yuanwen")) {
                    if (infoBean != null && !TextUtils.isEmpty(infoBean.getUrl())) {
                        Intent intent = WebActivity.getIntent(mContext, infoBean.getTitle(), infoBean.getUrl());
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    }

                } else if (url.trim().contains("rss://dingyue")) {
                    if (infoBean != null && infoBean.getFeed() != null) {
                        startActivityForResult(new Intent(mContext, NewsFeedDetail.class)
                                .putExtra("id", infoBean.getFeed().getId()), REQUEST_SUBSCRIBE);
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load, including the one from loadDataWithBaseURL. The
                // script wraps the document's html innerHTML in an html tag and passes it to
                // showSource.
                view.loadUrl("javascript:window.local_obj.showSource('<html lang=\"en\">'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            }
        });


        showProgressDialog();
        // isFromSearch travels with the id to NewsInfoU, and the progress dialog is closed in
        // onCompleted.
        new NewsInfoU(isFromSearch, id).execute(new BaseSubscriber<NewsInfo>(mContext) {
            @Override
            public void onResponseSuccess(NewsInfo data) {
                infoBean = data;
                // Set again before a template loads, so the HTML that template reports will be
                // filled with this item.
                firstLoadHtml = true;
                // Views are changed only on the UI thread, so the update is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (infoBean != null) {
                            // A feed counts only when it has both an image and a name. Then the
                            // center label is shown and the template with the source block is
                            // used; otherwise the style1 template is used. loadHtmlData applies
                            // the same test when filling.
                            if (infoBean.getFeed() != null && !TextUtils.isEmpty(infoBean.getFeed().getImg()) && !TextUtils.isEmpty(infoBean.getFeed().getName())) {
                                mCenterLabelLl.setVisibility(View.VISIBLE);
                                final NewsInfoFeed infoBeanFeed = infoBean.getFeed();
                                mCenterLabelTitleText.setText(infoBeanFeed.getName());
                                mCenterLabelArticleNumText.setText(getString(R.string.news_article_included_num_text, String.valueOf(infoBeanFeed.getNews_count())));
                                mCenterLabelIconSdv.setImageURI(UriUtil.getHttpUri(infoBeanFeed.getImg()));
                                mCenterLabelLl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivityForResult(new Intent(mContext, NewsFeedDetail.class).putExtra("id", infoBeanFeed.getId()), REQUEST_SUBSCRIBE);
                                    }
                                });
                                mWebView.loadUrl("file:///android_asset/newsdetail/index.html");
                            } else {
                                mCenterLabelLl.setVisibility(View.GONE);
                                mWebView.loadUrl("file:///android_asset/newsdetail/style1/index.html");
                            }
                            if (isFromSearch) {  //从搜索页面进入则不显示收藏
                                titleAddFavIv.setVisibility(View.GONE);
                            } else {
                                titleAddFavIv.setVisibility(View.VISIBLE);
                                // Status 0 means not favorited; any other value shows the
                                // favorited icon.
                                if (infoBean.getFavorite_status() == 0) {
                                    titleAddFavIv.setImageResource(R.drawable.news_fav);
                                } else {
                                    titleAddFavIv.setImageResource(R.drawable.news_faved);
                                }
                            }
                            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
                            noneResultView.setVisibility(View.GONE);
                        } else {
                            // A null item hides the content and shows the empty-result view
                            // instead.
                            ptrClassicFrameLayout.setVisibility(View.GONE);
                            noneResultView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgressDialog();
            }
        });
    }

    /**
     * Asks for the page after pageNum and appends it. Example: with pageNum 2, page 3 is
     * requested. If it comes back empty or null, or fails, pageNum returns to 2 so the next pull
     * asks for page 3 again.
     */
    private void loadMore() {
        showProgressDialog();
        pageNum++;
        NewsBrowsedTongshiU tongshiU = new NewsBrowsedTongshiU(id);
        tongshiU.setP(pageNum);
        tongshiU.execute(new BaseSubscriber<NewsTongshi>(mContext) {
            @Override
            public void onResponseSuccess(NewsTongshi data) {
                if (null != data) {
                    if (null != data.getResult() && data.getResult().size() > 0) {
                        mDataList.addAll(data.getResult());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.s(mContext, "暂无更多数据。");
                        pageNum--;
                    }
                    // The read-count line depends on the whole list, and its number is the
                    // server's total from getTtlcnt, not the list size.
                    if (mDataList.size() == 0) {
                        mArticleReadNumText.setVisibility(View.GONE);
                    } else {
                        mArticleReadNumText.setVisibility(View.VISIBLE);
                        mArticleReadNumText.setText(getString(R.string.news_article_read_num_text, String.valueOf(data.getTtlcnt())));
                    }
                } else {
                    ToastUtil.s(mContext, "数据获取失败，请稍后重试。");
                    pageNum--;
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgressDialog();
                // Ends the load-more animation that the pull started.
                ptrClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageNum--;
            }
        });
    }

    /**
     * Reloads page 1 and replaces the list. pullDown is false for the first load from onCreate, so
     * neither the progress dialog nor refreshComplete is used then.
     */
    private void refresh(final boolean pullDown) {
        if (pullDown) {    //如果是刷新则会转菊花  否则就不用
            showProgressDialog();
        }
        pageNum = 1;
        NewsBrowsedTongshiU tongshiU = new NewsBrowsedTongshiU(id);
        tongshiU.setP(pageNum);
        tongshiU.execute(new BaseSubscriber<NewsTongshi>(mContext) {
            @Override
            public void onResponseSuccess(NewsTongshi data) {
                if (null != data) {
                    // A null result list leaves the current rows untouched; an empty one clears
                    // them and hides the read count.
                    if (null != data.getResult()) {
                        mDataList.clear();
                        mDataList.addAll(data.getResult());
                        if (mDataList.size() == 0) {
                            mArticleReadNumText.setVisibility(View.GONE);
                        } else {
                            mArticleReadNumText.setVisibility(View.VISIBLE);
                            mArticleReadNumText.setText(getString(R.string.news_article_read_num_text, String.valueOf(data.getTtlcnt())));
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.s(mContext, "数据获取失败，请稍后重试。");
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (pullDown) {
                    hideProgressDialog();
                    ptrClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onErrorCode(int code) {
                super.onErrorCode(code);
                // An error code hides the read-count line; rows already shown stay.
                mArticleReadNumText.setVisibility(View.GONE);

            }
        });
    }

    private void setListViewAndHeader() {
        // The header is inflated with no parent and added to the list, so the WebView and label
        // views scroll with the rows and are found here rather than by ButterKnife.
        View view = LayoutInflater.from(mContext).inflate(R.layout.header_ui_new_detail, null);
        mWebView = (WebView) view.findViewById(R.id.webview);
        mCenterLabelLl = (LinearLayout) view.findViewById(R.id.center_label_ll);
        mCenterLabelTitleText = (TextView) view.findViewById(R.id.center_label_title_text);
        mCenterLabelArticleNumText = (TextView) view.findViewById(R.id.center_label_article_num_text);
        mCenterLabelIconSdv = (SimpleDraweeView) view.findViewById(R.id.center_label__icon_sdv);
        mArticleReadNumText = (TextView) view.findViewById(R.id.read_num_text);
        contentXrv.addHeaderView(view);
        // The handler below sends a load-more pull to loadMore and a refresh pull to
        // refresh(true).
        ptrClassicFrameLayout.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh(true);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The feed page returns isDy. The stored follow status changes only when the item has a
        // feed with an image. The page is then filled again from htmlString, which by then holds
        // the last captured page, so its marked elements are overwritten with the new status.
        if (requestCode == REQUEST_SUBSCRIBE && resultCode == RESULT_OK) {
            boolean isDy = data.getBooleanExtra("isDy", false);
            if (infoBean.getFeed() != null && infoBean.getFeed().getImg() != null) {
                if (isDy) {
                    infoBean.getFeed().setFollow_status(1);
                } else {
                    infoBean.getFeed().setFollow_status(0);
                }
            }
            firstLoadHtml = true;
            loadHtmlData();

        } else if (requestCode == REQUEST_SHARE && resultCode == RESULT_OK) {
            // Only RESULT_OK from the screen opened by the fourth share button counts as a share.
            shareSuccess();
        }
    }

    private void shareSuccess() {
    }


    private final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void source() {
            if (infoBean != null && !TextUtils.isEmpty(infoBean.getUrl())) {
                Intent intent = WebActivity.getIntent(mContext, infoBean.getTitle(), infoBean.getUrl());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            }
        }

        @JavascriptInterface
        public void dingyue() {
            if (infoBean != null && infoBean.getFeed() != null) {
                startActivityForResult(new Intent(mContext, NewsFeedDetail.class)
                        .putExtra("id", infoBean.getFeed().getId()), REQUEST_SUBSCRIBE);
            }
        }


        @JavascriptInterface
        public void showSource(String html) {
            // Stores the page HTML on every call, but loadHtmlData reloads only while
            // firstLoadHtml is set.
            htmlString = html;
            loadHtmlData();
        }
    }

    /**
     * 把资讯内容填入H5模板并加载
     */
    private void loadHtmlData() {
        // Runs once each time firstLoadHtml is set, and only when there is an item. Parsing and
        // reloading are posted to the UI thread because showSource arrives on the bridge thread.
        if (firstLoadHtml) {
            firstLoadHtml = false;
            if (infoBean != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Document document = Jsoup.parse(htmlString);
                        // Each lookup takes the first element of a class. The template must
                        // contain info_tit, source_name, times and info_count, plus source_img and
                        // isDy in the feed version.
                        Elements info_tit = document.getElementsByClass("info_tit");
                        info_tit.get(0).text(infoBean.getTitle());

                        String infoCssFileAndroidPath;
                        if (infoBean.getFeed() != null && !TextUtils.isEmpty(infoBean.getFeed().getImg()) && !TextUtils.isEmpty(infoBean.getFeed().getName())) {
                            Elements source_img = document.getElementsByClass("source_img");
                            source_img.get(0).attr("src", infoBean.getFeed().getImg());
                            Elements source_name = document.getElementsByClass("source_name");
                            source_name.get(0).text(infoBean.getFeed().getName());
                            // Follow status 1 shows the subscribed text; any other value shows the
                            // unsubscribed text.
                            if (infoBean.getFeed().getFollow_status() == 1) {
                                Elements isDy = document.getElementsByClass("isDy");
                                isDy.get(0).text("已订阅");
                            } else {
                                Elements isDy = document.getElementsByClass("isDy");
                                isDy.get(0).text("未订阅");
                            }
                            // The CSS path becomes the base URL, so relative references in the
                            // template resolve against its asset folder.
                            infoCssFileAndroidPath = "file:///android_asset/newsdetail/info.css";

                        } else {
                            Elements source_name = document.getElementsByClass("source_name");
                            source_name.get(0).text(infoBean.getSite());
                            infoCssFileAndroidPath = "file:///android_asset/newsdetail/style1/info.css";
                        }


                        Elements times = document.getElementsByClass("times");
                        // Read time gets a minutes suffix; for example, 5 becomes 5分钟.
                        times.get(0).text(infoBean.getRead_time() + "分钟");

                        Elements info_count = document.getElementsByClass("info_count");
                        // The article body is cleaned with Jsoup's relaxed whitelist before it
                        // goes in as HTML. This strips scripts and any tags or attributes outside
                        // that list.
                        info_count.get(0).html(Jsoup.clean(infoBean.getArticle(), Whitelist.relaxed()));

                        String fullHtml = document.toString();
                        // This load finishes like any other and reports its HTML back to
                        // showSource. With firstLoadHtml now false, that report only updates
                        // htmlString.
                        mWebView.loadDataWithBaseURL(infoCssFileAndroidPath, fullHtml, "text/html", "utf-8", null);
                    }
                });
            }
        }
    }

    /**
     * 切换操作状态  取消收藏  添加收藏
     */
    private void toggleFavStatus() {
        // Sends the opposite of the stored status: 1 becomes 0, and any other value becomes 1. The
        // stored value is then taken from the response's follow status, not from the value sent.
        NewsFavStateToogleU newsFavStateToogleU = new NewsFavStateToogleU(infoBean.getId());
        newsFavStateToogleU.setFavorite_status(infoBean.getFavorite_status() == 1 ? 0 : 1);
        newsFavStateToogleU.execute(new BaseSubscriber<NewsFavStateToogleU.Response>(mContext) {
            @Override
            public void onResponseSuccess(NewsFavStateToogleU.Response data) {
                infoBean.setFavorite_status(data.getFollow_status());
                if (data.getFollow_status() == 0) {
                    titleAddFavIv.setImageResource(R.drawable.news_fav);
                    ToastUtil.s(mContext, "取消收藏成功。");
                } else {
                    titleAddFavIv.setImageResource(R.drawable.news_faved);
                    ToastUtil.s(mContext, "收藏成功。");
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The stored status is unchanged after a failure, so a value of 1 means an
                // unfavorite was attempted, and the message says so.
                ToastUtil.s(mContext, infoBean.getFavorite_status() == 1 ? "取消收藏失败，请重试。" : "收藏失败，请重试。");
            }
        });
    }


    @OnClick({R.id.title_left_iv, R.id.title_share_iv, R.id.title_add_fav_iv})
    public void onViewClicked(View view) {
        // Receives clicks from the three title views wired by the binder.
        switch (view.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.title_share_iv:
                dialog();
                break;
            case R.id.title_add_fav_iv:
                toggleFavStatus();
                break;
        }
    }

    /**
     * Opens a bottom sheet with four share targets and a cancel button. infoBean must be loaded,
     * because its title, summary and id go into the shares.
     */
    private void dialog() {
        final BottomView bottomView = new BottomView(mContext, R.layout.d_share);
        View view = bottomView.getView();
        TextView button1 = (TextView) view.findViewById(R.id.button1);
        TextView button2 = (TextView) view.findViewById(R.id.button2);
        TextView button3 = (TextView) view.findViewById(R.id.button3);
        TextView button4 = (TextView) view.findViewById(R.id.button4);
        final String name = infoBean.getTitle();

        button1.setOnClickListener(v -> {
            // The Wechat and WechatMoments buttons first check that the app is installed, and keep
            // the sheet open with a toast when it is not. The SinaWeibo and in-app buttons skip
            // this check.
            if (MyConstants.isWeixinAvilible(mContext)) {
                bottomView.dismissBottomView();
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setTitle(name);
                sp.setText(infoBean.getSummary());
                String imgJpus = "http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240";
                sp.setImageUrl(imgJpus);
                // Link example: uid 42 and news id 7, opened outside search, gives shareUrl +
                // "42&news_id=7&search=0". search=1 marks an item opened from search.
                sp.setUrl(shareUrl + SPHelper.getUserInfo().getUid() + "&news_id=" + infoBean.getId() + "&search=" + (isFromSearch ? "1" : "0"));
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Only completion calls shareSuccess; errors and cancels are ignored.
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
        });

        button2.setOnClickListener(v -> {
            bottomView.dismissBottomView();
            SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
            sp.setTitle(name);
            sp.setText(infoBean.getSummary());
            String imgJpus = "http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240";
            sp.setImageUrl(imgJpus);
            sp.setUrl(shareUrl + SPHelper.getUserInfo().getUid() + "&news_id=" + infoBean.getId() + "&search=" + (isFromSearch ? "1" : "0"));
            sp.setShareType(Platform.SHARE_WEBPAGE);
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
        });

        button3.setOnClickListener(v -> {
            if (MyConstants.isWeixinAvilible(mContext)) {
                bottomView.dismissBottomView();
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setTitle(name);
                sp.setText(infoBean.getSummary());
                String imgJpus = "http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240";
                sp.setImageUrl(imgJpus);
                sp.setUrl(shareUrl + SPHelper.getUserInfo().getUid() + "&news_id=" + infoBean.getId() + "&search=" + (isFromSearch ? "1" : "0"));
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
        });

        button4.setOnClickListener(v -> {
            bottomView.dismissBottomView();
            // Passes the same share link to ChatterSubmit and waits for its result under
            // REQUEST_SHARE.
            Intent intent = ChatterSubmit.getIntent(mContext, shareUrl + SPHelper.getUserInfo().getUid() + "&news_id=" + infoBean.getId() + "&search=" + (isFromSearch ? "1" : "0"), true);
            startActivityForResult(intent, REQUEST_SHARE);
        });

        view.findViewById(R.id.cancel).setOnClickListener(v -> bottomView.dismissBottomView());
        bottomView.showBottomView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stamped on every start, so each visible stretch is timed separately.
        time1 = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        time2 = System.currentTimeMillis();
        // Elapsed milliseconds are cut to whole seconds by long division; for example, 95400 ms
        // becomes 95. A report is sent on every stop.
        NewsSubmitTimeU submitu = new NewsSubmitTimeU(id, (time2 - time1) / 1000);
        submitu.execute(new BaseSubscriber(mContext) {
            @Override
            public void onResponseSuccess(Object data) {
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }
}
