/*
 * Shows one shop item's detail and its action button. onCreate reads the item id and user credit
 * from the intent, fetches the credit when absent, wires the banner and calls refresh, which
 * requests the item detail and recommended items separately. setData fills text, banner and
 * indicator and sets the button's label and state; for a time-limited item, timer counts down to
 * the start time once a second via mHandler, paused in onPause and restarted in onResume. onClick
 * uses the button's text and the draw flag to open the top-up screen, send a draw request or open
 * the order screen.
 */
package com.lorsano.mworking.model.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.main.BannerAdapter2;
import com.lorsano.mworking.model.user.MultiPhoto;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import library.util.DialogUtil;
import library.util.DimenUtil;
import library.widget.BannerGallery;

import mvp.model.bean.shop.FenLeiWrapper;
import mvp.model.bean.shop.RcmdBean;
import mvp.model.bean.shop.ShopBean;
import mvp.usecase.domain.shop.ExsGoodsU;
import mvp.usecase.domain.shop.GetCreditU;
import mvp.usecase.domain.shop.GetGoodDetailU;
import mvp.usecase.domain.shop.GetRcmdU;

/**
 * The bound fields below are filled by ButterKnife.bind in onCreate, so none of them may be
 * touched before that call.
 */
public class GoodsT extends BaseBackActionBar {
    @Bind(R.id.begin)
    TextView begin;
    @Bind(R.id.hour)
    TextView hour;
    @Bind(R.id.minute)
    TextView minute;
    @Bind(R.id.second)
    TextView second;
    @Bind(R.id.time)
    LinearLayout time;
    @Bind(R.id.time_layout)
    View timeLayout;
    @Bind(R.id.normal_layout)
    View normal_layout;
    @Bind(R.id.name2)
    TextView name2;
    @Bind(R.id.price)
    TextView price;

    @Bind(R.id.shuoming)
    TextView shuoming;
    @Bind(R.id.hot_title)
    View hotTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tuijian)
    LinearLayout tuijian;
    @Bind(R.id.banner_gallery)
    BannerGallery mBannerGallery;
    @Bind(R.id.banner_indicator)
    RadioGroup mBannerIndicator;
    @Bind(R.id.jifen)
    TextView jifen;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.state)
    Button state;
    @Bind(R.id.des)
    TextView des;
    @Bind(R.id.type_chou)
    ImageView type_chou;
    @Bind(R.id.clas)
    TextView clas;
    /**
     * Filled with banner entries by updateBanner and attached to the gallery by setData.
     */
    private BannerAdapter2 mBannerA;
    String gid = "";
    RcmdBean rcmdBean;
    /**
     * The user's credit balance; -1 means unknown, which makes setData skip the shortage check
     * until the GetCreditU callback supplies a value.
     */
    int credit = -1;
    /**
     * Credit price of the shown item, set by setData; while it is -1 the shortage test in the
     * GetCreditU callback cannot pass.
     */
    private int itsCredit = -1;
    /**
     * Countdown tick length in milliseconds, used by start.
     */
    private static final int timerInterval = 1000;
    /**
     * Replaced in setData by the item's own image list, which may be null, and handed to the photo
     * viewer on banner click.
     */
    List<String> urls = new ArrayList<>();
    /**
     * One radio button per banner image, rebuilt by updateIndicator; stays null until an item with
     * images is loaded, which setIndicator checks for.
     */
    private List<RadioButton> mIndicatorRadioButtonList;
    /**
     * Start time of a time-limited item, compared as milliseconds against System.currentTimeMillis
     * in timer.
     */
    long xianshiTime;

    /**
     * Passing -1 as credit makes the opened screen fetch the balance itself; recommendation cards
     * pass this screen's current value.
     */
    public static Intent getIntent(Context context, String gid, int credit) {
        Intent intent = new Intent(context, GoodsT.class);
        intent.putExtra("gid", gid);
        intent.putExtra("credit", credit);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_good);
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.title_good_detail));
        gid = getIntent().getStringExtra("gid");
        credit = getIntent().getIntExtra("credit", -1);
        // Only when the caller supplied no balance is it requested here.
        if (credit == -1) {
            new GetCreditU().execute(new BaseSubscriber<GetCreditU.Response>(mContext) {
                @Override
                public void onResponseSuccess(GetCreditU.Response data) {
                    credit = data.getCredit();
                    // Only an enabled button is switched, so the grey sold-out and not-started
                    // states stay; if this reply comes before setData, itsCredit is still -1 and
                    // the test fails, and setData then applies the shortage check with the
                    // now-known credit.
                    if (itsCredit > credit && state.isEnabled()) {
                        state.setText(R.string.shop_jifenbuzu);
                        state.setBackgroundResource(R.drawable.btn_orange);
                        state.setEnabled(true);
                        state.setClickable(true);
                    }
                }
            });
        }
        mBannerA = new BannerAdapter2(mContext);
        mBannerA.setSqure(true);
        // Opens the photo viewer on the image list at the tapped position.
        mBannerGallery.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> onBannerClick(parent, view, position, id));
        mBannerGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selIndex, long id) {
                onBannerSelected(parent, view, selIndex, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        refresh();
    }

    public void onBannerClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(MultiPhoto.getIntentFromWeb(mContext, urls, position));
    }

    /**
     * Wraps the index by the number of indicator buttons, e.g. 5 buttons and index 7 select button
     * 2, checks that one with the good_g1 background and resets every other to unchecked with
     * good_g2.
     */
    public void setIndicator(int index) {
        if (mBannerIndicator.getChildCount() <= 0)
            return;
        index = index % mBannerIndicator.getChildCount();
        if (mIndicatorRadioButtonList == null || index >= mIndicatorRadioButtonList.size())
            return;
        mIndicatorRadioButtonList.get(index).setChecked(true);
        mIndicatorRadioButtonList.get(index).setBackgroundResource(R.drawable.good_g1);


        for (int i = 0; i < mIndicatorRadioButtonList.size(); i++) {
            if (i != index % mBannerIndicator.getChildCount()) {
                mIndicatorRadioButtonList.get(i).setChecked(false);
                mIndicatorRadioButtonList.get(i).setBackgroundResource(R.drawable.good_g2);
            }
        }
    }

    public void onBannerSelected(AdapterView<?> arg0, View arg1, int selIndex,
                                 long arg3) {
        setIndicator(selIndex);

    }

    /**
     * Only hands the list to the adapter; setData attaches the adapter to the gallery afterwards.
     */
    public void updateBanner(List<ShopBean.BannerBean> bList) {
        mBannerA.setList(bList);
        mBannerGallery.setFocusable(true);
    }

    /**
     * Old buttons are cleared first, so a null or empty list leaves no indicator; otherwise each
     * banner gets a RadioButton with a transparent button drawable, id equal to its position,
     * height from the dimension and half that as left and right margin, e.g. 20 px gives 10 px
     * each side.
     */
    public void updateIndicator(List<ShopBean.BannerBean> bannerList) {
        mBannerIndicator.removeAllViews();
        if (bannerList == null || bannerList.size() <= 0) {
            return;
        }
        int size = getResources().getDimensionPixelSize(
                R.dimen.icon_size_main_grid_rb);
        mIndicatorRadioButtonList = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setId(i);
            RadioGroup.LayoutParams localLayoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size);
            localLayoutParams.setMargins(size / 2, 0, size / 2, 0);
            radioButton.setLayoutParams(localLayoutParams);
            radioButton.setButtonDrawable(android.R.color.transparent);
            radioButton.setBackgroundResource(R.drawable.good_g2);
            mIndicatorRadioButtonList.add(radioButton);
            mBannerIndicator.addView(radioButton);
        }
    }

    /**
     * Sends two independent requests whose replies may arrive in either order; only the first
     * result of the detail reply is shown.
     */
    private void refresh() {
        GetGoodDetailU getGoodsU = new GetGoodDetailU();
        getGoodsU.setGid(gid);
        getGoodsU.execute(new BaseSubscriber<FenLeiWrapper>(mContext) {
            @Override
            public void onResponseSuccess(FenLeiWrapper wr) {
                List<RcmdBean> data = wr.getResult();
                if (data != null && data.size() > 0) {
                    setData(data.get(0));
                }
            }
        });
        // Each recommendation becomes a card half the screen wide; a null or empty reply hides the
        // section together with its title and divider.
        new GetRcmdU(gid).execute(new BaseSubscriber<List<RcmdBean>>(mContext) {
            @Override
            public void onResponseSuccess(List<RcmdBean> data) {
                if (data != null && data.size() > 0) {
                    tuijian.setVisibility(View.VISIBLE);
                    hotTitle.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    for (int i = 0; i < data.size(); i++) {
                        View v = LayoutInflater.from(mContext).inflate(R.layout.it_jifen, null);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimenUtil.getWidthInPx(mActivity) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                        v.setLayoutParams(layoutParams);
                        SimpleDraweeView img = (SimpleDraweeView) v.findViewById(R.id.img);
                        TextView name = (TextView) v.findViewById(R.id.name);
                        TextView jifen = (TextView) v.findViewById(R.id.jifen);
                        ImageView type = (ImageView) v.findViewById(R.id.type_chou);
                        View line = v.findViewById(R.id.line);
                        line.setVisibility(View.VISIBLE);
                        RcmdBean r = data.get(i);
                        if (r.getImg() != null && r.getImg().size() > 0)
                            img.setImageURI(Uri.parse(r.getImg().get(0)));
                        name.setText(r.getName());

                        // Colours the credit digits orange and the label after them in the
                        // secondary text colour, e.g. credit 300 makes characters 0 to 3 orange.
                        String s1 = r.getCredit() + "";
                        String s2 = " " + getString(R.string.credit);
                        SpannableString s = new SpannableString(s1 + s2);
                        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange));
                        s.setSpan(span, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan span2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second));
                        s.setSpan(span2, s1.length(), (s1 + s2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        jifen.setText(s);
                        if (r.getDraw() == 1)
                            type.setVisibility(View.VISIBLE);
                        // credit is read when the card is tapped, so a balance fetched after the
                        // card was built is still passed on.
                        v.setOnClickListener((view) -> startActivity(GoodsT.getIntent(mContext, r.getGid(), credit)));
                        tuijian.addView(v);
                    }
                } else {
                    hotTitle.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    tuijian.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Set to true when a draw item is loaded; it selects the draw label here and the draw request
     * in onClick.
     */
    boolean choujiang = false;

    private void setData(RcmdBean rcmdBean) {
        this.rcmdBean = rcmdBean;
        if (rcmdBean.getDraw() == 1) {
            type_chou.setVisibility(View.VISIBLE);
            choujiang = true;
        }
        // Time-limited items use the countdown layout with name and jifen; other items use
        // normal_layout with name2 and price.
        if (rcmdBean.getTlimit() == 1) {
            timeLayout.setVisibility(View.VISIBLE);
            normal_layout.setVisibility(View.GONE);
            name.setText(rcmdBean.getName());
            // Symbol and label in black, number in orange; e.g. with a one-character symbol and
            // credit 500, black covers 0 to 1, orange 1 to 4, black from 4 to the end.
            String s1 = getString(R.string.jifen_fuhao);
            String s2 = rcmdBean.getCredit() + "";
            String s3 = " " + getString(R.string.credit);
            SpannableString s = new SpannableString(s1 + s2 + s3);
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_black));
            s.setSpan(span, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange));
            s.setSpan(span2, s1.length(), (s1 + s2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span3 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_black));
            s.setSpan(span3, (s1 + s2).length(), (s1 + s2 + s3).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            jifen.setText(s);
            // timer sets xianshi and posts the next tick when the start is still ahead; if the
            // screen is not resumed that tick is removed again and onResume posts it later.
            xianshiTime = rcmdBean.getTlimit_info();
            timer();
            if (!goodsResumed) {
                stop();
            }

        } else {
            timeLayout.setVisibility(View.GONE);
            normal_layout.setVisibility(View.VISIBLE);
            name2.setText(rcmdBean.getName());

            String s1 = getString(R.string.jifen_fuhao);
            String s2 = rcmdBean.getCredit() + "";
            String s3 = " " + getString(R.string.credit);
            SpannableString s = new SpannableString(s1 + s2 + s3);
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_black));
            s.setSpan(span, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange));
            s.setSpan(span2, s1.length(), (s1 + s2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span3 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_black));
            s.setSpan(span3, (s1 + s2).length(), (s1 + s2 + s3).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            price.setText(s);
        }
        // Format 1 picks the first category text; any other value picks the second.
        clas.setText(rcmdBean.getFormat() == 1 ? getString(R.string.shop_leibie1) : getString(R.string.shop_leibie2));
        des.setText(rcmdBean.getDesc());//补充说明
        shuoming.setText(rcmdBean.getExchg_desc());//兑换须知
        urls = rcmdBean.getImg();
        if (urls != null && urls.size() > 0) {
            List<ShopBean.BannerBean> list = new ArrayList<ShopBean.BannerBean>();
            for (int ii = 0; ii < urls.size(); ii++) {
                ShopBean.BannerBean bannerBean = new ShopBean.BannerBean();
                bannerBean.setImg(urls.get(ii));
                list.add(bannerBean);
            }
            updateIndicator(list);
            updateBanner(list);
            mBannerGallery.setAdapter(mBannerA);
        }
        // The indicator shows only with two or more images; INVISIBLE keeps its space in the
        // layout.
        if (urls != null && urls.size() > 1)
            mBannerIndicator.setVisibility(View.VISIBLE);
        else
            mBannerIndicator.setVisibility(View.INVISIBLE);
        itsCredit = rcmdBean.getCredit();
        // Checks run in order sold out, not yet started, short of credit, available; the first
        // that matches sets the button.
        if (rcmdBean.getAvail_cnt() < 1) {
            state.setText(R.string.shop_yiduihuanwan);
            state.setBackgroundResource(R.drawable.btn_grey);
            state.setEnabled(false);
            state.setClickable(false);
        } else {
            if (xianshi) {
                state.setClickable(false);
                state.setEnabled(false);
                state.setText(R.string.shop_weikaishi);
                state.setBackgroundResource(R.drawable.btn_grey);
            } else {
                // With credit still -1 the shortage check is skipped and the button shows as
                // available until the GetCreditU callback changes it.
                if (credit != -1 && itsCredit > credit) {
                    state.setText(R.string.shop_jifenbuzu);
                    state.setBackgroundResource(R.drawable.btn_orange);
                    state.setEnabled(true);
                    state.setClickable(true);
                } else {
                    state.setClickable(true);
                    state.setEnabled(true);
                    state.setText(choujiang ? getString(R.string.shop_lijichoujiang) : getString(R.string.shop_lijiqiangdui));
                    state.setBackgroundResource(R.drawable.btn_orange);
                }
            }
        }
    }

    /**
     * True once timer has seen a start time still ahead. It is not cleared when the countdown
     * ends; timer's else branch updates the button, and onResume then posts one more tick that
     * re-evaluates it.
     */
    boolean xianshi = false;
    /**
     * True between onResume and onPause; a countdown started while the screen is hidden is
     * cancelled at once and posted again by onResume.
     */
    private boolean goodsResumed = false;

    /**
     * Splits the remaining milliseconds into zero-padded hours, minutes and seconds, e.g.
     * 3,725,000 ms shows 01, 02, 05; hours are not capped at 24, so a start days ahead shows a
     * larger hour count.
     */
    private void timer() {
        long nowtime = System.currentTimeMillis();
        long dx = xianshiTime - nowtime;
        if (dx > 0) {
            xianshi = true;
            time.setVisibility(View.VISIBLE);
            begin.setVisibility(View.GONE);
            int h = (int) (dx / (60 * 1000 * 60));
            int m = (int) (dx / (1000 * 60) % 60);
            int s = (int) (dx / 1000 % 3600 % 60);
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
            // Each tick posts only the next one, so the countdown runs until the start time passes
            // or stop removes the pending tick.
            start();
        } else {
            time.setVisibility(View.GONE);
            // Once the start time has passed the begin text shows and the button is set from stock
            // and credit; the not-started state no longer applies.
            begin.setVisibility(View.VISIBLE);
            // Like setData, having nothing left wins over a balance shortage.
            if (credit != -1 && itsCredit > credit && rcmdBean.getAvail_cnt() >= 1) {
                state.setText(R.string.shop_jifenbuzu);
                state.setBackgroundResource(R.drawable.btn_orange);
                state.setEnabled(true);
                state.setClickable(true);
            } else {
                if (rcmdBean.getAvail_cnt() < 1) {
                    state.setText(R.string.shop_yiduihuanwan);
                    state.setBackgroundResource(R.drawable.btn_grey);
                    state.setEnabled(false);
                    state.setClickable(false);
                } else {
                    state.setClickable(true);
                    state.setEnabled(true);
                    state.setText(choujiang ? getString(R.string.shop_lijichoujiang) : getString(R.string.shop_lijiqiangdui));
                    state.setBackgroundResource(R.drawable.btn_orange);
                }
            }
        }
    }

    /**
     * Posts runnable2 on mHandler to run one interval from now.
     */
    private void start() {
        mHandler.postDelayed(runnable2, timerInterval);
    }

    /**
     * Removes a pending runnable2; a message it has already sent to mHandler is still handled.
     */
    private void stop() {
        mHandler.removeCallbacks(runnable2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        goodsResumed = true;
        mBannerGallery.onResume();
        // Restarts the tick only for an item whose countdown has begun.
        if (xianshi) {
            start();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        goodsResumed = false;
        mBannerGallery.onPause();
        if (xianshi) {
            stop();
        }
    }


    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, so timer
     * runs on that thread; the message's what value is ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            timer();
        }
    };
    /**
     * Sends message 1 instead of calling timer directly, so each tick goes through handleMessage.
     */
    Runnable runnable2 = () -> mHandler.sendEmptyMessage(1);

    /**
     * Decides by the button's current text, so the shortage label set in onCreate, setData or
     * timer sends the user to the top-up screen and closes this one.
     */
    @OnClick(R.id.state)
    public void onClick() {
        if (state.getText().equals(getString(R.string.shop_jifenbuzu))) {
            startActivity(new Intent(mContext, Moneys.class));
            finish2();
        } else {
            // Draw items send a draw request behind a progress dialog; other items go straight to
            // the order screen.
            if (choujiang) {
                //执行抽奖操作
                showProgressDialog();
                new ExsGoodsU(gid).execute(new BaseSubscriber<ExsGoodsU.Response>(mContext) {
                    @Override
                    public void onResponseSuccess(ExsGoodsU.Response data) {
                        int x = data.getStatus();
                        // Status 2 shows a dialog whose button opens the order screen with the
                        // returned order id; status 1 shows the not-won dialog; any other status
                        // shows nothing.
                        if (x == 2) {
                            DialogUtil.d(mContext, getString(R.string.shop_zhongjiang), true, R.string.go_duihuan, 0, () -> {
                                //中奖就进入兑换界面
                                startActivity(OrderMain.getIntent(mContext, data.getOrder_id(), true, rcmdBean.getGid(), true));
                                finish2();
                            }, null, false, true);
                        } else if (x == 1) {
                            DialogUtil.d(mContext, getString(R.string.shop_meizhongjiang), true, R.string.confirm, 0, null, null, false, true);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The progress dialog is hidden before the base completion handling runs.
                        hideProgressDialog();
                        super.onCompleted();
                    }

                    @Override
                    public void onErrorCode(int code) {
                        // Two codes get their own failure dialogs; every other code goes to the
                        // base handler.
                        if (code == 50022) {
                            DialogUtil.d(mContext, getString(R.string.shop_jifenbuzuduihuanshibai), true, 0, 0, null);
                        } else if (code == 50021) {
                            DialogUtil.d(mContext, getString(R.string.shop_shulubuzuduihuanshibai), true, 0, 0, null);
                        } else
                            super.onErrorCode(code);
                    }
                });
            } else {
                // Opens the order screen with no order id, then closes this screen.
                startActivity(OrderMain.getIntent(mContext, null, false, rcmdBean.getGid(), true));
                finish2();
            }
        }
    }
}
