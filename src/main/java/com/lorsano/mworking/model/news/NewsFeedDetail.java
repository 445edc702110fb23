/*
 * Shows one news feed's detail page: a collapsing header with the feed's logo, name, description,
 * article count, follow button and a row of follower avatars, laid over a list of the feed's
 * articles that loads older pages when pulled up. onCreate binds the views and calls
 * setupListView, which adds a placeholder header row and an adapter over mDataList. It then
 * requests the feed info, and only when that succeeds does it request the first article page and
 * resize the placeholder to the header's measured height. On each scroll, getScrollY estimates the
 * scrolled distance, which moves the header and yields a 0-to-1 ratio that drives the logo's move,
 * shrink and fade and the title bar's fade. mDataList is shared by the adapter, the load-more
 * handler and the click handler, and list positions are shifted by one because of the header row.
 */
package com.lorsano.mworking.model.news;

import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.widget.GlideRoundTransform;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import library.util.LogUtil;
import library.util.ToastUtil;
import library.util.ToolsUtil;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.news.NewsFeedInfo;
import mvp.model.bean.news.NewsListItemBean;
import mvp.usecase.domain.news.NewsFeedInfoU;
import mvp.usecase.domain.news.NewsMainListU;
import mvp.usecase.domain.news.NewsStateToogleU;

public class NewsFeedDetail extends BaseActivity {

    /**
     * Scratch rectangles that getOnScreenRect refills on every scroll callback, so interpolate
     * allocates nothing per frame.
     */
    private RectF mRect1 = new RectF();
    private RectF mRect2 = new RectF();

    private TypedValue mTypedValue = new TypedValue();
    private PtrClassicFrameLayout mPtrFrameLayout;
    private ListView mListView;
    View mHeader;
    ImageView mHeaderLogo;
    ImageView mHeaderLogo2;
    /**
     * Most negative translation the header may take; it stays 0 until the header is first laid
     * out, then equals minus the header height plus the heights of test and anim_layout, e.g. 500,
     * 50 and 100 give -350, leaving those 150 pixels visible when fully collapsed.
     */
    int mMinHeaderTranslation;
    private View mPlaceHolderView;
    /**
     * View inside the placeholder list header whose height is set to the real header's height, so
     * the first article row starts just below the overlaid header.
     */
    View mViewHolderView;
    private AccelerateDecelerateInterpolator mSmoothInterpolator;
    int mHeaderHeight;
    private ImageView back;
    View test;
    LinearLayout con;
    TextView count;
    /**
     * Feed id read from the launching intent, 0 when absent; it is sent with the feed info,
     * article list and follower screen requests.
     */
    int id = 0;
    TextView title;
    NewsFeedInfo feedInfo;
    TextView desc;
    TextView feed;
    /**
     * Backing list handed to the adapter; it is changed only in request callbacks, each followed
     * by notifyDataSetChanged.
     */
    List<NewsListItemBean> mDataList = new ArrayList<>();
    NewsAdapter adapter;
    LinearLayout anim_layout;
    LinearLayout dingyue_ll;
    TextView zhanwei;

    private int mActionBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getIntExtra("id", 0);
        mSmoothInterpolator = new AccelerateDecelerateInterpolator();
        setContentView(R.layout.ui_noboringactionbar);

        title = (TextView) findViewById(R.id.title);
        desc = (TextView) findViewById(R.id.desc);
        feed = (TextView) findViewById(R.id.feed);
        zhanwei = (TextView) findViewById(R.id.zhanwei);
        count = (TextView) findViewById(R.id.count);
        dingyue_ll = (LinearLayout) findViewById(R.id.dingyue_ll);
        con = (LinearLayout) findViewById(R.id.con);
        anim_layout = (LinearLayout) findViewById(R.id.anim_layout);
        back = (ImageView) findViewById(R.id.back);
        test = findViewById(R.id.test);
        mListView = (ListView) findViewById(R.id.listview);
        mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_classic_frame_layout);
        mHeader = findViewById(R.id.header);
        mHeaderLogo = (ImageView) findViewById(R.id.header_logo);
        mHeaderLogo2 = (ImageView) findViewById(R.id.header_logo2);
        // Must run before the handlers below are used, because it creates adapter, which every
        // article callback notifies.
        setupListView();

        // Pull-down refresh is off and the frame works in load-more mode only, so onRefreshBegin
        // below just ends a refresh after a delay.
        mPtrFrameLayout.setPullToRefresh(false);
        mPtrFrameLayout.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // With no articles there is no last item to page from, so the load is closed at
                // once without a request.
                if (mDataList.isEmpty()) {
                    mPtrFrameLayout.refreshComplete();
                    return;
                }
                showProgressDialog();

                NewsMainListU newsMainListU = new NewsMainListU();
                newsMainListU.setFeed_id(id);
                newsMainListU.setType(3);
                // The last loaded item's tid is the paging cursor, while the first page is
                // requested with ts 0; type 3 and ts_type 0 match that first request.
                newsMainListU.setTs(Long.valueOf(mDataList.get(mDataList.size() - 1).getTid()));
                newsMainListU.setTs_type(0);
                newsMainListU.execute(new BaseSubscriber<List<NewsListItemBean>>(mContext) {

                    @Override
                    public void onResponseSuccess(List<NewsListItemBean> data) {
                        if (data != null) {
                            // New items are appended, not swapped in, so pages already shown stay
                            // above the new ones.
                            mDataList.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideProgressDialog();
                        // The frame is reset inside runOnUiThread so it happens on the main thread
                        // whichever thread delivers onCompleted.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPtrFrameLayout.refreshComplete();
                            }
                        });
                    }
                });
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Holds the refresh indicator for 1000 ms, then closes it without loading
                // anything.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPtrFrameLayout.refreshComplete();
                            }
                        });
                    }
                }, 1000);

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder header row, so article rows start at 1 and map to
                // position - 1; tapping position 3 opens mDataList.get(2).
                if (position > 0) {
                    startActivity(new Intent(mContext, NewsDetail.class).putExtra(
                            "id", mDataList.get(position - 1).getId()));
                }
            }
        });


        // Records the header height once it is first laid out, so scrolling before the feed info
        // arrives already has a limit; the listener removes itself so it runs only once.
        mHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mHeaderHeight = mHeader.getHeight();
                mMinHeaderTranslation = -mHeaderHeight + test.getMeasuredHeight() + anim_layout.getMeasuredHeight();
                mHeader.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        NewsFeedInfoU newsFeedInfoU = new NewsFeedInfoU();
        newsFeedInfoU.setId(id);
        // Everything else on the page, including text, logos, follow button, followers and the
        // first article page, waits for this response; if data is null none of it is set up.
        newsFeedInfoU.execute(new BaseSubscriber<NewsFeedInfo>(mContext) {
            @Override
            public void onResponseSuccess(NewsFeedInfo data) {
                if (data != null) {


                    feedInfo = data;

                    count.setText("共收录" + data.getNews_count() + "篇文章");
                    title.setText(feedInfo.getName());
                    desc.setText(feedInfo.getDesc());

                    // Thumbnail request shared by both logo loads, showing the placeholder
                    // drawable until the real image is ready.
                    DrawableRequestBuilder<Integer> thumbnailRequest = Glide
                            .with(mContext)
                            .load(R.drawable.place_holder_no_img);

                    // Both header logos load the same image with the same rounding; only
                    // mHeaderLogo is scaled, faded and moved while scrolling.
                    Glide.with(mContext)
                            .load(feedInfo.getImg())
                            .placeholder(R.drawable.place_holder_no_img).error(R.drawable.place_holder_no_img)
                            .transform(new GlideRoundTransform(mContext))
                            .thumbnail(thumbnailRequest)
                            .into(mHeaderLogo);

                    Glide.with(mContext)
                            .load(feedInfo.getImg())
                            .placeholder(R.drawable.place_holder_no_img).error(R.drawable.place_holder_no_img)
                            .transform(new GlideRoundTransform(mContext))
                            .thumbnail(thumbnailRequest)
                            .into(mHeaderLogo2);


                    // Label follows follow_status: the value 1 gets one text, and any other value
                    // gets the other.
                    feed.setText(feedInfo.getFollow_status() == 1 ? "已订阅" : "订阅");

                    feed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showProgressDialog();

                            NewsStateToogleU toogleU = new NewsStateToogleU(feedInfo.getId());
                            // Asks for the opposite of the current status: 0 becomes 1, and any
                            // other value becomes 0.
                            toogleU.setFollow_status(feedInfo.getFollow_status() == 0 ? 1 : 0);
                            toogleU.execute(new BaseSubscriber<NewsStateToogleU.Response>(mContext) {
                                @Override
                                public void onResponseSuccess(NewsStateToogleU.Response data) {
                                    // The local status and label flip only after the request
                                    // succeeds, so a failed request leaves both as they were and
                                    // only shows the error toast.
                                    feedInfo.setFollow_status(feedInfo.getFollow_status() == 0 ? 1 : 0);
                                    if (feedInfo.getFollow_status() == 0) {
                                        feed.setText("订阅");
                                    } else {
                                        feed.setText("已订阅");
                                    }

                                    ToastUtil.t(mContext, feedInfo.getFollow_status() == 0 ? "取消订阅成功" : "订阅成功");
                                    // Tells the activity that started this one, if it asked for a
                                    // result, that the subscription changed.
                                    setResult(RESULT_OK);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    ToastUtil.t(mContext, "操作失败，请重试");
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                    hideProgressDialog();
                                }
                            });
                        }
                    });

                    if (feedInfo.getFollow_user_list() != null && feedInfo.getFollow_user_list() != null) {
                        // The total comes from ttlcnt, while c below counts only the entries
                        // returned in getResult, so the two can differ.
                        zhanwei.setText("共有" + feedInfo.getFollow_user_list().getTtlcnt() + "位同事关注该栏目:");
                        int c = feedInfo.getFollow_user_list().getResult().size();

                        // The avatar row has four slots. Up to four followers fill c slots, and
                        // more than four fill three, each followed by the more icon; e.g. c = 2
                        // gives 2 avatars plus the icon, and c = 6 gives 3 avatars plus the icon.
                        int max = 4;
                        if (c == 0) {
                            // With no followers the whole subscriber row is hidden and no views
                            // are added.
                            dingyue_ll.setVisibility(View.GONE);
                        } else if (c <= max) {
                            for (int i = 0; i < c; i++) {
                                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(mContext);
                                // Each avatar is 25 dp square with a 5 dp gap before it, except
                                // the first, which sits flush left.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ToolsUtil.dp2px(mContext, 25), ToolsUtil.dp2px(mContext, 25));
                                if (i != 0) {
                                    layoutParams.leftMargin = ToolsUtil.dp2px(mContext, 5);
                                }
                                simpleDraweeView.setLayoutParams(layoutParams);
                                simpleDraweeView.setImageURI(Uri.parse(feedInfo.getFollow_user_list().getResult().get(i).getAvator()));

                                // Each avatar is drawn as a circle with a 1 px color_cc border,
                                // center-cropped, with the default user icon shown until its URL
                                // loads.
                                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
                                RoundingParams roundingParams = new RoundingParams();
                                roundingParams.setBorder(getResources().getColor(R.color.color_cc), 1.0f);
                                roundingParams.setRoundAsCircle(true);
                                GenericDraweeHierarchy hierarchy = builder.setPlaceholderImage(getResources().getDrawable(R.drawable.icon_user_default))
                                        .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                                        .setRoundingParams(roundingParams)
                                        .build();

                                simpleDraweeView.setHierarchy(hierarchy);

                                con.addView(simpleDraweeView);

                            }

                            // The more icon is 27 dp, a little larger than the 25 dp avatars, and
                            // is always spaced 5 dp from the last avatar.
                            ImageView imageView = new ImageView(mContext);

                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ToolsUtil.dp2px(mContext, 27),
                                    ToolsUtil.dp2px(mContext, 27));
                            layoutParams.leftMargin = ToolsUtil.dp2px(mContext, 5);
                            imageView.setLayoutParams(layoutParams);
                            imageView.setImageResource(R.drawable.news_tongshi_more);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            con.addView(imageView);

                        } else if (c > max) {
                            // Only the first three followers are drawn here, so the more icon
                            // fills the fourth slot.
                            for (int i = 0; i < 3; i++) {
                                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(mContext);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ToolsUtil.dp2px(mContext, 25), ToolsUtil.dp2px(mContext, 25));
                                if (i != 0) {
                                    layoutParams.leftMargin = ToolsUtil.dp2px(mContext, 5);
                                }
                                simpleDraweeView.setLayoutParams(layoutParams);
                                simpleDraweeView.setImageURI(Uri.parse(feedInfo.getFollow_user_list().getResult().get(i).getAvator()));

                                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
                                RoundingParams roundingParams = new RoundingParams();
                                roundingParams.setBorder(getResources().getColor(R.color.color_cc), 1.0f);
                                roundingParams.setRoundAsCircle(true);
                                GenericDraweeHierarchy hierarchy = builder.setPlaceholderImage(getResources().getDrawable(R.drawable.icon_user_default))
                                        .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                                        .setRoundingParams(roundingParams)
                                        .build();

                                simpleDraweeView.setHierarchy(hierarchy);

                                con.addView(simpleDraweeView);

                            }

                            ImageView imageView = new ImageView(mContext);

                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ToolsUtil.dp2px(mContext, 27),
                                    ToolsUtil.dp2px(mContext, 27));
                            layoutParams.leftMargin = ToolsUtil.dp2px(mContext, 5);
                            imageView.setLayoutParams(layoutParams);
                            imageView.setImageResource(R.drawable.news_tongshi_more);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            con.addView(imageView);

                        }

                        // Tapping anywhere on the avatar row opens the follower list for this
                        // feed's id.
                        con.setOnClickListener((View.OnClickListener) v -> NewsFeedDetail.this.startActivity(new Intent(mContext, NewsFeedTongshi.class).putExtra("id", NewsFeedDetail.this.id)));
                    }


                    // Measures again after the new text and avatars may have changed the header's
                    // height, then gives the placeholder that height so the list content lines up
                    // under the header; the listener removes itself first, so it runs once.
                    mHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            mHeader.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            mHeaderHeight = mHeader.getHeight();
                            mMinHeaderTranslation = -mHeaderHeight + test.getMeasuredHeight() + anim_layout.getMeasuredHeight();
                            Log.e("mHeaderHeight", " ==> " + mHeaderHeight);
                            Log.e("mHeaderHeight", " ==> " + mMinHeaderTranslation);
                            ViewGroup.LayoutParams layoutParams = mViewHolderView.getLayoutParams();
                            layoutParams.height = mHeaderHeight;
                            mViewHolderView.setLayoutParams(layoutParams);
                        }
                    });

                    NewsMainListU newsMainListU = new NewsMainListU();
                    newsMainListU.setFeed_id(id);
                    newsMainListU.setType(3);
                    // A ts of 0 asks for the first page, and the result replaces mDataList instead
                    // of appending, unlike load-more.
                    newsMainListU.setTs(0l);
                    newsMainListU.setTs_type(0);
                    newsMainListU.execute(new BaseSubscriber<List<NewsListItemBean>>(mContext) {

                        @Override
                        public void onResponseSuccess(List<NewsListItemBean> data) {
                            if (data != null) {
                                mDataList.clear();

                                mDataList.addAll(data);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });

    }

    private void setupListView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Inflated against mListView only to get list layout params, since attachToRoot is false;
        // it is then added as header row 0.
        mPlaceHolderView = getLayoutInflater().inflate(R.layout.view_header_placeholder, mListView, false);

        mViewHolderView = mPlaceHolderView.findViewById(R.id.view_holder_view);
        mListView.addHeaderView(mPlaceHolderView);
        adapter = new NewsAdapter(mContext, mDataList);
        mListView.setAdapter(adapter);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The scroll pipeline works like this: with mMinHeaderTranslation -350, a scrollY
                // of 175 gives a translation of -175 and a ratio of 0.5, while any scrollY of 350
                // or more pins the header at -350 and the ratio at 1.
                int scrollY = getScrollY();
                //sticky actionbar
                mHeader.setTranslationY(Math.max(-scrollY, mMinHeaderTranslation));

                //header_logo --> actionbar icon
                // Until the header is measured mMinHeaderTranslation is 0, and 0 / 0 would give NaN.
                float ratio = mMinHeaderTranslation == 0 ? 0 : clamp(mHeader.getTranslationY() / mMinHeaderTranslation, 0.0f, 1.0f);
                // The eased ratio moves the big logo toward the back button; the raw ratio drives
                // the fades below.
                interpolate(mHeaderLogo, back, mSmoothInterpolator.getInterpolation(ratio));
                // title bar fades in as the header scrolls away
                setTitleAlpha(clamp(5.0f * ratio - 0.7f, 0.0f, 1.0f));

                LogUtil.l(ratio);
                LogUtil.l(mSmoothInterpolator.getInterpolation(ratio));
                // At a ratio of 0.25 the logo's scale reaches 0, and at 0.5 its alpha reaches 0,
                // so it disappears well before the header is fully collapsed.
                mHeaderLogo.setAlpha(1 - (2.0f * ratio));
                mHeaderLogo.setScaleX(1 - (4.0f * ratio));
                mHeaderLogo.setScaleY(1 - (4.0f * ratio));
            }

        });
    }


    private void setTitleAlpha(float alpha) {
        test.setAlpha(alpha);

        // Once the title bar is more than 0.6 opaque the back button switches drawable, and below
        // that it uses the other one.
        if (alpha > 0.6) {
            back.setImageResource(R.drawable.news_back);
        } else {
            back.setImageResource(R.drawable.ting_back);
        }
    }

    /**
     * Math.min runs first, so if min exceeds max the result is min.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }


    private void interpolate(View view1, View view2, float interpolation) {
        getOnScreenRect(mRect1, view1);
        getOnScreenRect(mRect2, view2);

        float scaleX = 0.7F + interpolation * (mRect2.width() / mRect1.width() - 1.0F);
        float scaleY = 0.7F + interpolation * (mRect2.height() / mRect1.height() - 1.0F);
        // Half of the interpolated change between the two views' vertical top+bottom sums, i.e.
        // the shift between their centres scaled by interpolation.
        float translationY = 0.5F * (interpolation * (mRect2.top + mRect2.bottom - mRect1.top - mRect1.bottom));


        // Example: a centre gap of -200 at interpolation 1 gives -100; with the header at -350
        // this becomes 250, then 375 after the 1.5 factor, and the logo is set to -375.
        translationY = translationY - mHeader.getTranslationY();

        translationY = translationY * 1.5f;

        view1.setTranslationY(-translationY);
    }


    private RectF getOnScreenRect(RectF rect, View view) {
        // Uses layout positions relative to each view's own parent, not screen coordinates, and
        // ignores any translation or scale already applied.
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rect;
    }

    /**
     * Estimates the list's scroll offset from the first visible child, treating every row above it
     * as that child's height; it returns 0 while the list has no children.
     */
    public int getScrollY() {

        int scrollY = 0;
        View c = mListView.getChildAt(0);
        if (c != null) {
            int firstVisiblePosition = mListView.getFirstVisiblePosition();
            int top = c.getTop();

            int headerHeight = 0;
            // Once the placeholder has scrolled off, its measured height is added; e.g. first
            // position 2, top -30, row height 100 and placeholder 400 give 30 + 200 + 400 = 630.
            if (firstVisiblePosition >= 1) {
                headerHeight = mPlaceHolderView.getMeasuredHeight();
            }

            scrollY = -top + firstVisiblePosition * c.getHeight() + headerHeight;
        }

        return scrollY;
    }
}
