/*
 * Shows the credit shop. It makes one ShopU request in onCreate and fills a banner gallery, a
 * category grid, hot and recommended rows, a draw grid and a time-limited offer from the response.
 * Most header views come from a separate header layout bound with ButterKnife and added to the
 * draw list as its header. The time-limited countdown loops through start, runnable2, mHandler and
 * timer once per second, and onPause and onResume stop and restart it. myCredit is kept current by
 * the ShopU response and by a GetCreditU request on every resume, and it is passed to each detail
 * screen opened.
 */
package com.lorsano.mworking.model.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.main.BannerAdapter2;
import com.lorsano.mworking.model.user.WebActivity;
import com.lorsano.mworking.model.user.WebNoActionbarActivity;
import com.lorsano.mworking.widget.GridDecoration2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import library.util.DimenUtil;
import library.util.LogUtil;
import library.widget.BannerGallery;

import mvp.model.bean.shop.RcmdBean;
import mvp.model.bean.shop.ShopBean;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.domain.setting.ShopU;
import mvp.usecase.domain.shop.GetCreditU;
import mvp.usecase.net.Net;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class ShopMain extends BaseBackActionBar {

    @Bind(R.id.fenshu)
    TextView fenshu;

    /**
     * The draw list is not bound like the other views; onCreate finds it in the activity's own
     * layout, because it is the list that hosts the header containing the other views.
     */
    XRecyclerView choujiang;
    ShopAdapter choujiangA;

    @Bind(R.id.banner_gallery)
    BannerGallery mBannerGallery;

    @Bind(R.id.banner_indicator)
    RadioGroup mBannerIndicator;

    BannerAdapter2 mBannerA;

    private List<RadioButton> mIndicatorRadioButtonList;

    @Bind(R.id.bg_img)
    SimpleDraweeView bgImg;
    @Bind(R.id.jifen)
    TextView jifen;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.hour)
    TextView hour;
    @Bind(R.id.minute)
    TextView minute;
    @Bind(R.id.second)
    TextView second;
    @Bind(R.id.time)
    LinearLayout time;
    @Bind(R.id.begin)
    TextView begin;
    @Bind(R.id.time_layout)
    RelativeLayout timeLayout;
    @Bind(R.id.category)
    RecyclerView category;
    FenleiAdapter fenleiA;
    @Bind(R.id.hot)
    LinearLayout hot;
    @Bind(R.id.tuijian)
    LinearLayout tuijian;
    @Bind(R.id.hot_title)
    LinearLayout hot_title;
    @Bind(R.id.tuijian_title)
    LinearLayout tuijian_title;
    @Bind(R.id.choujiang_title)
    LinearLayout choujiang_title;

    /**
     * Stays -1 until a ShopU or GetCreditU response arrives; it is forwarded to FenleiList and
     * GoodsT whenever one is opened.
     */
    int myCredit = -1;
    /**
     * Set true by timer the first time it sees a deadline still in the future; the code here never
     * sets it back to false. onResume and onPause use it to decide whether to touch the countdown.
     */
    boolean xianshi = false;
    /**
     * True between onResume and onPause; a countdown started while the screen is hidden is
     * cancelled at once and posted again by onResume.
     */
    private boolean shopResumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_shop);

        setActionbarTitle(getString(R.string.title_shop));

        addTitleRightView(getDefaultImageView(mContext,R.drawable.right_tips),v ->{
            startActivity(WebActivity.getIntent(mContext,getString(R.string.jifen_rule), "http://app.example/webapp/webview/scoreTable.html?uid=" + UserInfo.getUserInfo().getUid()));
        });

        // The header is inflated with choujiang as its parent only so its layout params resolve;
        // it is not attached here, and addHeaderView below inserts it. ButterKnife.bind must run
        // on it before category and the other header fields are used.
        choujiang = (XRecyclerView) findViewById(R.id.choujiang);
        choujiang.setPullRefreshEnabled(false);//禁用下拉刷新
        choujiangA = new ShopAdapter(mContext);
        choujiang.setLayoutManager(new GridLayoutManager(mContext, 2));
        choujiang.addItemDecoration(new GridDecoration2(mContext));
        View view = LayoutInflater.from(mContext).inflate(R.layout.h_shop,choujiang,false);

        ButterKnife.bind(this, view);

        category.setLayoutManager(new GridLayoutManager(mContext,4));
        fenleiA = new FenleiAdapter(mContext);
        category.setAdapter(fenleiA);
        // Each item view carries its adapter position as its tag. The extra category appended
        // after the ShopU response is recognised by its name and opens a web page; every other
        // category opens FenleiList.
        fenleiA.setClickListener(v ->{
            int pos = (int) v.getTag();
            ShopBean.CateBean cate = fenleiA.getItem(pos);
            if (cate.getName().equals(getString(R.string.fulishangcheng))){
                LogUtil.l(Net.FULISHANGCHENG());
                startActivity(WebNoActionbarActivity.getIntent(mContext,Net.FULISHANGCHENG()));
            }else {
                startActivity(FenleiList.getIntent(mContext, cate.getId(), cate.getName(), myCredit));
            }
        });
        choujiang.addHeaderView(view);

        choujiang.setAdapter(choujiangA);
        choujiangA.setClickListener(v -> {
            int pos = (int) v.getTag();
            RcmdBean rcmd = choujiangA.getItem(pos);
            startActivity(GoodsT.getIntent(mContext, rcmd.getGid(), myCredit));
        });


        mBannerA = new BannerAdapter2(mContext);
        mBannerGallery.setOnItemClickListener((parent, v, position, id) -> onBannerClick(parent, v, position, id));
        mBannerGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selIndex, long id) {
                onBannerSelected(parent, view, selIndex, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Everything below runs only when the shop request succeeds. Until then, the banner,
        // categories, rows and countdown stay empty, and myCredit stays -1.
        new ShopU().execute(new BaseSubscriber<ShopBean>(mContext){
            @Override
            public void onResponseSuccess(ShopBean data) {
                myCredit = data.getCredit();
                // The indicator buttons are built before the adapter is set, so
                // mIndicatorRadioButtonList already exists when the gallery's first selection
                // reaches setIndicator.
                updateIndicator(data.getBanner());
                updateBanner(data.getBanner());
                mBannerGallery.setAdapter(mBannerA);
                fenshu.setText(data.getCredit() + "");
                // The draw title is shown only when the list is non-empty; it is never hidden
                // here, so when there are no draw items its visibility is whatever the layout
                // declares.
                if (data.getDraw() != null && data.getDraw().size() > 0) {
                    choujiang_title.setVisibility(View.VISIBLE);
                    choujiangA.setList(data.getDraw());
                }

                fenleiA.setList(data.getCate());
                // Appends a synthetic category whose name and id are both the fulishangcheng
                // string. The category click listener above matches that name to open the web page
                // instead of a category list.
                ShopBean.CateBean cateBean = new ShopBean.CateBean();
                cateBean.setName(getString(R.string.fulishangcheng));
                cateBean.setId(getString(R.string.fulishangcheng));
                fenleiA.addItem(cateBean);

                List<RcmdBean> hotList = data.getHot();
                List<RcmdBean> tuijianList = data.getRcmd();

                //---------------------------hot--------------------------------
                if (hotList!=null&&hotList.size()>0){
                    hot.setVisibility(View.VISIBLE);
                    hot_title.setVisibility(View.VISIBLE);
                    for (int i = 0;i<hotList.size();i++){
                        View v = LayoutInflater.from(mContext).inflate(R.layout.it_jifen,choujiang,false);
                        v.setLayoutParams(new LinearLayout.LayoutParams(DimenUtil.getWidthInPx(mActivity)/2, LinearLayout.LayoutParams.WRAP_CONTENT));

                        SimpleDraweeView img = (SimpleDraweeView) v.findViewById(R.id.img);
                        TextView name = (TextView) v.findViewById(R.id.name);
                        TextView jifen = (TextView) v.findViewById(R.id.jifen);
                        View line = v.findViewById(R.id.line);
                        line.setVisibility(View.VISIBLE);
                        RcmdBean r = hotList.get(i);
                        if (r.getImg()!=null&&r.getImg().size()>0){
                            img.setImageURI(Uri.parse(r.getImg().get(0)));
                        }
                        name.setText(r.getName());
                        // Colours the number and the unit differently. For a credit of 500, the
                        // text is "500" followed by a space and the credit string; the span covers
                        // characters 0 to 3 (s1.length()) in orange, and the rest uses the
                        // secondary text colour.
                        String s1 = r.getCredit()+"";
                        String s2 =  " "+getString(R.string.credit);
                        SpannableString s = new SpannableString(s1+s2);
                        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange)),0,s1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)),s1.length(),(s1+s2).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        jifen.setText(s);
                        v.setOnClickListener(v1 -> {
                            startActivity(GoodsT.getIntent(mContext, r.getGid(), myCredit));
                        });
                        hot.addView(v);
                    }
                }else {
                    hot.setVisibility(View.GONE);
                    hot_title.setVisibility(View.GONE);
                }


                //--------------------------tuijian------------------------------------------
                if (tuijianList!=null&&tuijianList.size()>0){
                    tuijian.setVisibility(View.VISIBLE);
                    tuijian_title.setVisibility(View.VISIBLE);
                    for (int i = 0;i<tuijianList.size();i++){
                        // Builds the recommended row the same way as the hot row, including the
                        // half-screen width, the two-colour credit text and the GoodsT click.
                        View v = LayoutInflater.from(mContext).inflate(R.layout.it_jifen,choujiang,false);
                        v.setLayoutParams(new LinearLayout.LayoutParams(DimenUtil.getWidthInPx(mActivity)/2, LinearLayout.LayoutParams.WRAP_CONTENT));
                        SimpleDraweeView img = (SimpleDraweeView) v.findViewById(R.id.img);
                        TextView name = (TextView) v.findViewById(R.id.name);
                        TextView jifen = (TextView) v.findViewById(R.id.jifen);
                        View line = v.findViewById(R.id.line);
                        line.setVisibility(View.VISIBLE);
                        RcmdBean r = tuijianList.get(i);
                        if (r.getImg()!=null&&r.getImg().size()>0){
                            img.setImageURI(Uri.parse(r.getImg().get(0)));
                        }
                        name.setText(r.getName());
                        String s1 = r.getCredit()+"";
                        String s2 =  " "+getString(R.string.credit);
                        SpannableString s = new SpannableString(s1+s2);
                        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange)),0,s1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)),s1.length(),(s1+s2).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        jifen.setText(s);
                        v.setOnClickListener(v1 -> {
                            startActivity(GoodsT.getIntent(mContext, r.getGid(), myCredit));
                        });
                        tuijian.addView(v);
                    }
                }else {
                    tuijian.setVisibility(View.GONE);
                    tuijian_title.setVisibility(View.GONE);
                }

                List<RcmdBean> tlimitList = data.getTlimit();
                // Only the first time-limited item is shown. Here, name and jifen are the
                // activity's header fields again, and the local xianshi is that item, hiding the
                // boolean field of the same name.
                if (tlimitList!=null&&tlimitList.size()>0){
                    timeLayout.setVisibility(View.VISIBLE);
                    RcmdBean xianshi = tlimitList.get(0);
                    name.setText(xianshi.getName());
                    jifen.setText(xianshi.getCredit()+ getString(R.string.credit));
                    if (xianshi.getImg()!=null&&xianshi.getImg().size()>0){
                        bgImg.setImageURI(Uri.parse(xianshi.getImg().get(0)));
                    }
                    // The deadline is compared with System.currentTimeMillis, so it is read as
                    // epoch milliseconds. timer posts the first tick. If the response arrives
                    // while the screen is paused, that tick is removed at once, and onResume posts
                    // it again because timer has set the flag.
                    xianshiTime = xianshi.getTlimit_info();
                    timer();
                    if (!shopResumed) {
                        stop();
                    }
                    timeLayout.setOnClickListener(v->
                            startActivity(GoodsT.getIntent(mContext, xianshi.getGid(), myCredit))
                    );
                }else {
                    timeLayout.setVisibility(View.GONE);
                }

            }
        });

    }

    private static final int timerInterval = 1000;
    long xianshiTime;
    /**
     * Shows the time left to xianshiTime as two-digit hours, minutes and seconds. It then
     * schedules the next call, so the countdown keeps itself going until the deadline passes. For
     * example, 3,725,000 ms left gives h = 1, m = 62 % 60 = 2 and s = 3725 % 3600 % 60 = 5, shown
     * as 01:02:05. Hours are not wrapped at 24, so 90,000,000 ms shows 25.
     */
    final void timer() {
        long nowtime = System.currentTimeMillis();
        long dx = xianshiTime - nowtime;
        if (dx > 0) {
            xianshi = true;
            time.setVisibility(View.VISIBLE);
            begin.setVisibility(View.GONE);
            int h = (int) (dx / (1000 * 60 * 60));

            int m = (int) ((dx / (1000 * 60)) % 60);

            int s = (int) ((dx / 1000) % 3600 % 60);

            if (h < 10) {
                hour.setText("0" + h);
            } else {
                hour.setText("" + h);
            }

            if (m < 10) {
                minute.setText("0" + m);
            } else {
                minute.setText("" + m);
            }

            if (s < 10) {
                second.setText("0" + s);
            } else {
                second.setText("" + s);
            }

            start();

        } else {
            time.setVisibility(View.GONE);
            begin.setVisibility(View.VISIBLE);
        }
    }

    public void onBannerClick(AdapterView<?> parent, final View view,
                              final int position, long id) {
        ShopBean.BannerBean banner = mBannerA.getItem(position);
        startActivity(GoodsT.getIntent(mContext, banner.getGid(), myCredit));
    }

    /**
     * Checks the button for index modulo the button count and greys out all the others. For
     * example, gallery index 7 with 3 buttons checks button 1. It does nothing before
     * updateIndicator has built the buttons or when the index falls outside the stored list.
     */
    public void setIndicator(int index) {
        if (mBannerIndicator.getChildCount() > 0) {
            int i = index % mBannerIndicator.getChildCount();
            if (mIndicatorRadioButtonList != null && i < mIndicatorRadioButtonList.size()) {
                mIndicatorRadioButtonList.get(i).setChecked(true);
                mIndicatorRadioButtonList.get(i).setBackgroundResource(R.drawable.circle_white);
                for (int j = 0; j < mIndicatorRadioButtonList.size(); j++) {
                    if (j != (index %  mBannerIndicator.getChildCount())) {
                        mIndicatorRadioButtonList.get(j).setChecked(false);
                        mIndicatorRadioButtonList.get(j).setBackgroundResource(R.drawable.circle_grey);
                    }
                }
            }
        }
    }

    public void onBannerSelected(AdapterView<?> parent, View view,
                                 int selIndex, long id) {
        setIndicator(selIndex);
    }

    public void updateBanner(final List<ShopBean.BannerBean> result) {
        mBannerA.setList(result);
        mBannerGallery.setFocusable(true);
    }

    /**
     * Removes the old buttons first, so repeated responses do not pile up dots. A null or empty
     * list leaves the group empty and keeps the previous button list. Each dot is
     * icon_size_main_grid_rb tall, with half that size as its left and right margin, and its id is
     * its position from 0.
     */
    public void updateIndicator(List<ShopBean.BannerBean> bannerList) {
        //Clear First
        mBannerIndicator.removeAllViews();
        int nsize;
        if (bannerList != null && bannerList.size() > 0) {
            nsize = bannerList.size();
        } else {
            return;
        }
        int size = getResources().getDimensionPixelSize(R.dimen.icon_size_main_grid_rb);
        mIndicatorRadioButtonList = new ArrayList<>();
        for (int i = 0; i < nsize; i++) {
            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setId(i);
            RadioGroup.LayoutParams localLayoutParams =
                    new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, size);
            localLayoutParams.setMargins(size / 2, 0, size / 2, 0);
            radioButton.setLayoutParams(localLayoutParams);
            // The radio circle is replaced by a transparent drawable, so only the background
            // drawable shows as the dot.
            radioButton.setButtonDrawable(android.R.color.transparent);
            radioButton.setBackgroundResource(R.drawable.guide_circle3);
            mIndicatorRadioButtonList.add(radioButton);
            mBannerIndicator.addView(radioButton);

        }
    }

    /**
     * Clears the resumed flag before stopping, so a countdown started afterwards by a late ShopU
     * response is cancelled instead of running while the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        shopResumed = false;
        mBannerGallery.onPause();
        if (xianshi){
            stop();
        }
    }

    /**
     * Posts runnable2 after one second; runnable2 sends a message whose handler calls timer, and
     * timer calls start again while time remains.
     */
    private void start(){
        mHandler.postDelayed(runnable2,timerInterval);
    }

    /**
     * Removes only runnable2 posts still waiting in mHandler's queue.
     */
    private void stop(){
        mHandler.removeCallbacks(runnable2);
    }

    /**
     * Restarts the gallery and, if a countdown was ever running, the tick chain. It then asks for
     * the credit again on every resume, so the balance and the myCredit passed to detail screens
     * reflect changes made on other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        shopResumed = true;
        mBannerGallery.onResume();
        if (xianshi){
            start();
        }
        new GetCreditU().execute(new BaseSubscriber<GetCreditU.Response>(mContext) {
            @Override
            public void onResponseSuccess(GetCreditU.Response data) {
                fenshu.setText(""+data.getCredit());
                myCredit = data.getCredit();
            }
        });
    }

    /**
     * Created while the activity is constructed, so it uses that thread's looper. Every message,
     * whatever its what value, just runs timer, which updates views.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            timer();
        }
    };

    Runnable runnable2 = () -> {
        mHandler.sendEmptyMessage(1);
    };

    /**
     * Reached through the listeners attached in ShopMain$$ViewBinder. The view id picks the screen
     * to open, and any other id does nothing.
     */
    @OnClick({R.id.my_credit ,R.id.his_layout})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.my_credit:
                startActivity(new Intent(mContext, MyCredit.class));
                break;
            case R.id.his_layout:
                startActivity(new Intent(mContext, Moneys.class));
                break;
        }
    }

}
