/*
 * Shows one exchange order read from the launching intent's "data" extra: an image banner with a
 * dot indicator, the item's name, description and creation time, a coloured price line,
 * format-specific rows and a status label. onCreate binds the views, wires the banner's click and
 * selection callbacks, then calls refresh. refresh fills every view from the order, or finishes
 * the activity when there is no order. Selecting a banner image moves the indicator through
 * setIndicator, and clicking one opens the image viewer on the current URL list. When the status
 * label becomes a claim button, the claim screen starts with request code 5; when it returns, the
 * order is fetched again, written back into the intent and refresh runs again.
 */
package com.lorsano.mworking.model.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.main.BannerAdapter2;
import com.lorsano.mworking.model.user.MultiPhoto;

import java.util.ArrayList;
import java.util.List;

import library.util.LogUtil;
import library.util.TimeUtil;
import library.widget.BannerGallery;

import mvp.model.bean.shop.DuiH;
import mvp.model.bean.shop.ShopBean;
import mvp.usecase.domain.shop.GetOrderU;

public class DuiHuanDetail extends BaseBackActionBar {

    @Bind(R.id.name2)
    TextView name;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.state)
    TextView state;
    @Bind(R.id.good_type)
    TextView goodType;
    @Bind(R.id.good_desc)
    TextView goodDesc;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.wuliu)
    TextView wuliu;
    @Bind(R.id.order)
    TextView order;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.code)
    TextView code;
    @Bind(R.id.time_layout)
    View timeLayout;
    @Bind(R.id.code_layout)
    View codeLayout;
    @Bind(R.id.wuliu_layout)
    View wuliuLayout;
    @Bind(R.id.order_layout)
    View orderLayout;
    @Bind(R.id.address_layout)
    View addressLayout;

    @Bind(R.id.banner_gallery)
    BannerGallery mBannerGallery;

    /**
     * Created once in onCreate; it receives a fresh list on each refresh whose order has images.
     */
    private BannerAdapter2 mBannerA;

    @Bind(R.id.banner_indicator)
    RadioGroup mBannerIndicator;

    /**
     * Holds one radio button per image, in image order. It stays null until the first refresh with
     * at least one image, and setIndicator checks for that.
     */
    private List<RadioButton> mIndicatorRadioButtonList;

    /**
     * refresh replaces this with the order's image list, which may be null. onBannerClick hands it
     * to the image viewer, so it has to stay in step with the images the adapter shows.
     */
    List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_duihuand);
        // Binding has to follow setContentView, because the bound views are found inside the
        // inflated layout.
        ButterKnife.bind(this);

        setActionbarTitle(getString(R.string.title_duihuan_xiangqing));

        mBannerA = new BannerAdapter2(mContext);
        mBannerA.setSqure(true);

        mBannerGallery.setOnItemClickListener((parent, view, position, id) -> {
            onBannerClick(parent, view, position, id);
        });
        mBannerGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selIndex, long id) {
                onBannerSelected(parent, view, selIndex, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Called last, once mBannerA and the gallery listeners exist, since refresh uses both.
        refresh();
    }

    public void onBannerClick(AdapterView<?> parent, View view, int position, long id) {
        // The gallery's position is passed on as given, together with the whole URL list, so the
        // viewer opens at that image.
        startActivity(MultiPhoto.getIntentFromWeb(mContext, urls, position));

    }

    public void setIndicator(int index) {
        // A child count of zero skips the work entirely, which also avoids a modulo by zero below.
        if (mBannerIndicator.getChildCount() > 0) {
            // Maps any index onto the indicator's range. With three buttons, index 7 gives pos 1,
            // so the second button becomes checked with good_g1 and the other two are unchecked
            // with good_g2.
            int pos = index % mBannerIndicator.getChildCount();
            if (mIndicatorRadioButtonList != null && pos < mIndicatorRadioButtonList.size()) {
                mIndicatorRadioButtonList.get(pos).setChecked(true);
                mIndicatorRadioButtonList.get(pos).setBackgroundResource(R.drawable.good_g1);
                for (int j = 0; j < mIndicatorRadioButtonList.size(); j++) {
                    if (j != (pos % mBannerIndicator
                        .getChildCount())) {
                        mIndicatorRadioButtonList.get(j).setChecked(false);
                        mIndicatorRadioButtonList.get(j).setBackgroundResource(R.drawable.good_g2);
                    }
                }
            }
        }
    }

    public void onBannerSelected(AdapterView<?> parent, View view, int selIndex, long id) {
        setIndicator(selIndex);
    }

    public void updateBanner(List<ShopBean.BannerBean> bList) {
        // Only hands the list to the adapter; refresh attaches the adapter to the gallery
        // afterwards.
        mBannerA.setList(bList);
        mBannerGallery.setFocusable(true);
    }

    public void updateIndicator(List<ShopBean.BannerBean> bannerList) {
        // Cleared first so that a second refresh does not append a new row of buttons after the
        // old ones.
        mBannerIndicator.removeAllViews();
        if (bannerList != null && bannerList.size() > 0) {
            int size = getResources().getDimensionPixelSize(R.dimen.icon_size_main_grid_rb);
            mIndicatorRadioButtonList = new ArrayList<>();
            for (int i = 0; i < bannerList.size(); i++) {
                RadioButton radioButton = new RadioButton(mContext);
                // Button IDs are the image indexes 0 to n-1, the same positions setIndicator works
                // with.
                radioButton.setId(i);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, size);
                // Width wraps the content and height is the grid dimension. A left and right
                // margin of half that size leaves a full-size gap between neighbouring dots.
                params.setMargins(size / 2, 0, size / 2, 0);
                radioButton.setLayoutParams(params);
                radioButton.setButtonDrawable(
                    android.R.color.transparent);//去掉RadioButton的圆圈
                radioButton.setBackgroundResource(
                    R.drawable.good_g2);  //自定义RadioButton的样式，我这里设置背景

                mIndicatorRadioButtonList.add(radioButton);
                mBannerIndicator.addView(radioButton);
            }
        }
    }

    /**
     * Also runs again after the claim screen returns, once the intent extra holds the order
     * fetched again. It overwrites every view it touches.
     */
    private void refresh() {
        // Read from the intent on every call, which is why onActivityResult stores the fetched
        // order there before calling refresh.
        DuiH exchangeOrder = getIntent().getParcelableExtra("data");
        if (exchangeOrder == null) {
            // With no order there is nothing to show, so the activity closes.
            finish();
        } else {
            // Format 1 fills the tracking number, tracking info and address, each falling back to
            // the duihuan_zanwu text when empty. Any other format hides those three rows and shows
            // the code row instead.
            if (exchangeOrder.getFormat() == 1) {
                goodType.setText(R.string.duihuan_shiwulei);
                String s1 = exchangeOrder.getTrack_num();
                if (TextUtils.isEmpty(s1)) {
                    order.setText(R.string.duihuan_zanwu);
                } else {
                    order.setText(s1);
                }
                String s2 = exchangeOrder.getTrack_info();
                if (TextUtils.isEmpty(s2)) {
                    wuliu.setText(R.string.duihuan_zanwu);
                } else {
                    wuliu.setText(s2);
                }
                // Any exception while reading the address, for example when the address object is
                // null, is caught and printed, and the address text keeps its previous value.
                try {
                    if (TextUtils.isEmpty(exchangeOrder.getAddress_info().getAddress())) {
                        address.setText(R.string.duihuan_zanwu);
                    } else {
                        address.setText(exchangeOrder.getAddress_info().getAddress());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                goodType.setText(R.string.duihuan_xunilei);
                orderLayout.setVisibility(View.GONE);
                wuliuLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
                codeLayout.setVisibility(View.VISIBLE);
                code.setText(exchangeOrder.getAct_code());
            }

            urls = exchangeOrder.getImg();
            // The banner and indicator are rebuilt only when there is at least one image. Each URL
            // is wrapped in a BannerBean with only its image set, so the indicator buttons and the
            // adapter items share one order.
            if (urls != null && urls.size() > 0) {
                List<ShopBean.BannerBean> list = new ArrayList<>();
                for (int i = 0; i < urls.size(); i++) {
                    ShopBean.BannerBean bannerBean = new ShopBean.BannerBean();
                    bannerBean.setImg(urls.get(i));
                    list.add(bannerBean);
                }
                updateIndicator(list);
                updateBanner(list);
                mBannerGallery.setAdapter(mBannerA);
            }

            // The indicator is shown only for two or more images. INVISIBLE rather than GONE keeps
            // its space in the layout.
            if (urls != null && urls.size() > 1) {
                mBannerIndicator.setVisibility(View.VISIBLE);
            } else {
                mBannerIndicator.setVisibility(View.INVISIBLE);
            }

            name.setText(exchangeOrder.getName());
            goodDesc.setText(exchangeOrder.getDesc());
            time.setText(TimeUtil.yyMMdd2(exchangeOrder.getCreate_ts()));
            // Exchange type 1 prices the item with getFrag_num and the suipian label; any other
            // type uses getCredit and the credit label. Both build the text as symbol, then
            // amount, then a space and the label.
            if (exchangeOrder.getExchg_type() == 1) {
                String s1 = getString(R.string.jiage_fuhao);
                String s2 = exchangeOrder.getFrag_num() + "";
                String s3 = " " + getString(R.string.suipian);
                SpannableString s = new SpannableString(s1 + s2 + s3);
                // Three spans split the text at the end of the symbol and the end of the amount.
                // With a one-character symbol and an amount of 30, characters 0 to 1 are black, 1
                // to 3 are orange, and 3 to the end are black.
                s.setSpan(new ForegroundColorSpan(
                        mContext.getResources().getColor(R.color.color_text_black)), 0,
                    s1.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(
                        mContext.getResources().getColor(R.color.orange)), s1.length(),
                    (s1 + s2).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(
                        mContext.getResources().getColor(R.color.color_text_black)),
                    (s1 + s2).length(),
                    (s1 + s2 + s3).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                price.setText(s);
            } else {
                String s1 = getString(R.string.jiage_fuhao);
                String s2 = exchangeOrder.getCredit() + "";
                String s3 = " " + getString(R.string.credit);
                SpannableString s = new SpannableString(s1 + s2 + s3);
                s.setSpan(new ForegroundColorSpan(
                        mContext.getResources().getColor(R.color.color_text_black)), 0,
                    s1.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(
                        mContext.getResources().getColor(R.color.orange)), s1.length(),
                    (s1 + s2).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(
                        mContext.getResources().getColor(R.color.color_text_black)),
                    (s1 + s2).length(),
                    (s1 + s2 + s3).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                price.setText(s);
            }
            // For draw 0 the label is set only for status 1 or 2; any other status leaves the
            // label as it was.
            if (exchangeOrder.getDraw() == 0) {
                if (exchangeOrder.getStatus() == 1) {
                    state.setText(getString(R.string.shop_chulizhong));
                    state.setTextColor(mContext.getResources().getColor(R.color.glb_red));
                    state.setBackgroundResource(0);
                } else if (exchangeOrder.getStatus() == 2) {
                    state.setText(getString(R.string.shop_yifafang));
                    state.setBackgroundResource(0);
                    state.setTextColor(
                        mContext.getResources().getColor(R.color.color_text_second));
                }
            } else if (exchangeOrder.getDraw() == 1) {
                state.setText(getString(R.string.shop_weizhongjiang));
                state.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
                state.setBackgroundResource(0);
            } else if (exchangeOrder.getDraw() == 2) {

                LogUtil.l(String.valueOf(exchangeOrder.getAddress_info()));
                // The claim button appears when a format 1 order has no address or an address with
                // an empty id, or when a format 2 order has no phone. Otherwise the label falls
                // back to the same status 1 and 2 texts as draw 0.
                if (((exchangeOrder.getAddress_info() == null
                    || TextUtils.isEmpty(exchangeOrder.getAddress_info().getId()))
                    && exchangeOrder.getFormat() == 1)
                    || (TextUtils.isEmpty(exchangeOrder.getPhone())
                    && exchangeOrder.getFormat() == 2)) {
                    state.setText(getString(R.string.shop_qulingjiang));
                    state.setTextColor(mContext.getResources().getColor(R.color.white));
                    state.setBackgroundResource(R.drawable.btn_orange);

                    // Request code 5 ties this launch to the handling in onActivityResult.
                    state.setOnClickListener(v -> {
                        startActivityForResult(OrderMain
                                .getIntent(mContext, exchangeOrder.getId(), true,
                                    exchangeOrder.getGid()),
                            5);
                    });
                } else if (exchangeOrder.getStatus() == 1) {
                    state.setText(getString(R.string.shop_chulizhong));
                    state.setTextColor(mContext.getResources().getColor(R.color.glb_red));
                    state.setBackgroundResource(0);
                } else if (exchangeOrder.getStatus() == 2) {
                    state.setText(getString(R.string.shop_yifafang));
                    state.setBackgroundResource(0);
                    state.setTextColor(
                        mContext.getResources().getColor(R.color.color_text_second));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On any result code, including a cancelled claim screen, the order is fetched again and
        // shown as the server now has it.
        if (requestCode == 5) {
            // The order ID comes from the intent's "oid" extra, not from the order object.
            new GetOrderU(getIntent().getStringExtra("oid")).execute(new BaseSubscriber<DuiH>(mContext) {
                @Override
                public void onResponseSuccess(DuiH data) {
                    // Stored as the "data" extra because refresh reads the order only from the
                    // intent.
                    getIntent().putExtra("data", data);
                    refresh();
                }
            });
        }
    }
}
