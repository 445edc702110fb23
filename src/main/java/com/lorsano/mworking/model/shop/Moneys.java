/*
 * Shows a credit-recharge screen with four preset packages and a free-amount box, then starts a
 * payment for the chosen amount. refresh loads the user, phone binding, balance, ratio and
 * packages from PayMoneyU and fills the tiles; sel and the text watcher share the single field
 * total, which always holds the amount the pay button will charge. onClick requires a bound phone,
 * then asks PayPollU for payment data and hands it to the WeChat SDK or to Alipay's PayTask on a
 * worker thread. Alipay results come back through mHandler, which parses the status and opens
 * MoneysResult or shows a toast; onResume and onActivityResult decide when the screen reloads.
 */
package com.lorsano.mworking.model.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.user.UserPhone;
import com.lorsano.mworking.widget.LabelView;
import com.lorsano.mworking.wxapi.WXPayEntryActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import library.util.LogUtil;

import mvp.model.bean.shop.PayMain;
import mvp.model.bean.shop.PayMainList;
import mvp.model.bean.shop.PayResult;
import mvp.usecase.domain.shop.GetCreditU;
import mvp.usecase.domain.shop.PayMoneyU;
import mvp.usecase.domain.shop.PayPollU;
import mvp.usecase.net.MyConstants;

/**
 * 积分充值界面
 */
public class Moneys extends BaseBackActionBar {

    /**
     * noPhone and hasPhone are mutually exclusive panels; refresh and onActivityResult always show
     * one and hide the other.
     */
    @Bind(R.id.no_phone)
    View noPhone;
    @Bind(R.id.has_phone)
    View hasPhone;


    /**
     * Each tile includes a layout whose children share the ids parent, credit, money and sel, so
     * onCreate looks them up inside each tile rather than through ButterKnife.
     */
    @Bind(R.id.s1)
    View s1;
    @Bind(R.id.s2)
    View s2;
    @Bind(R.id.s3)
    View s3;
    @Bind(R.id.s4)
    View s4;

    /**
     * These child views are found by hand in onCreate; only tile 1 provides comment and rotate, so
     * only tile 1 can show a discount.
     */
    TextView credit1;
    TextView money1;
    TextView comment1;
    ImageView gou1, gou2, gou3, gou4;
    TextView credit2;
    TextView money2;
    TextView credit3;
    TextView money3;
    TextView credit4;
    TextView money4;
    LabelView rotate;

    View parent1, parent2, parent3, parent4;


    /**
     * Per-tile values captured in refresh and read by sel; they stay 0 until the first PayMoneyU
     * response arrives.
     */
    int creditAmount1, creditAmount2, creditAmount3, creditAmount4;
    int moneyAmount1, moneyAmount2, moneyAmount3, moneyAmount4;

    @Bind(R.id.head_image_view)
    SimpleDraweeView head_image_view;

    @Bind(R.id.username)
    TextView username;

    @Bind(R.id.dpt)
    TextView dpt;

    @Bind(R.id.my_credit)
    TextView my_credit;

    @Bind(R.id.custom_money)
    EditText custom_money;

    @Bind(R.id.own_credit)
    TextView own_credit;

    @Bind(R.id.state)
    Button state;

    @Bind(R.id.pay_wei)
    CheckBox pay_wei;

    @Bind(R.id.pay_z)
    CheckBox pay_z;

    @Bind(R.id.pay_wei_layout)
    View pay_wei_layout;

    @Bind(R.id.pay_zhi_layout)
    View pay_zhi_layout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because it searches the content view just
        // set; the tile lookups must follow bind, since s1 to s4 are null before it.
        setContentView(R.layout.ui_money);
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.title_jifenchongzhi));

        parent1 = s1.findViewById(R.id.parent);
        credit1 = (TextView) s1.findViewById(R.id.credit);
        money1 = (TextView) s1.findViewById(R.id.money);
        comment1 = (TextView) s1.findViewById(R.id.comment);
        // rotate and comment are only looked up in s1, so refresh's discount branch may touch them
        // only for the first package.
        rotate = (LabelView) s1.findViewById(R.id.rotate);
        gou1 = (ImageView) s1.findViewById(R.id.sel);

        parent2 = s2.findViewById(R.id.parent);
        credit2 = (TextView) s2.findViewById(R.id.credit);
        money2 = (TextView) s2.findViewById(R.id.money);
        gou2 = (ImageView) s2.findViewById(R.id.sel);

        parent3 = s3.findViewById(R.id.parent);
        credit3 = (TextView) s3.findViewById(R.id.credit);
        money3 = (TextView) s3.findViewById(R.id.money);
        gou3 = (ImageView) s3.findViewById(R.id.sel);

        parent4 = s4.findViewById(R.id.parent);
        credit4 = (TextView) s4.findViewById(R.id.credit);
        money4 = (TextView) s4.findViewById(R.id.money);
        gou4 = (ImageView) s4.findViewById(R.id.sel);
    }

    /**
     * Fetches the screen data and rebuilds every tile, the watcher and the payment toggles; it can
     * run several times per activity (first resume, resume after a WeChat attempt, return from the
     * result screen), so each step must tolerate repetition.
     */
    private void refresh() {
        new PayMoneyU().execute(new BaseSubscriber<PayMain>(mContext) {
            @Override
            public void onResponseSuccess(PayMain data) {
                // 判断是否绑定手机
                if (!TextUtils.isEmpty(data.getPhone())) {
                    noPhone.setVisibility(View.GONE);
                    hasPhone.setVisibility(View.VISIBLE);
                    // Storing the phone here is what lets the pay button skip the phone-binding
                    // screen.
                    phone = data.getPhone();
                } else {
                    noPhone.setVisibility(View.VISIBLE);
                    hasPhone.setVisibility(View.GONE);
                    // The listener is only installed on the no-phone path; request code 6 is
                    // matched in onActivityResult to switch panels.
                    noPhone.setOnClickListener(v -> {
                        startActivityForResult(new Intent(mContext, UserPhone.class), 6);
                    });
                }

                head_image_view.setImageURI(Uri.parse(data.getUser().getHeadimg()));
                username.setText(data.getUser().getName());
                dpt.setText(data.getUser().getDpt());
                my_credit.setText(data.getCredit() + "");
                // Kept in a field so the clamping branch of the watcher can compute credit without
                // the response object.
                ratio = data.getRatio();

                // The response list must hold at least four entries; indices 0 to 3 map fixed to
                // tiles s1 to s4, and a shorter list makes get throw inside this callback.
                PayMainList item1 = data.getList().get(0);
                credit1.setText(item1.getCredit() + getString(R.string.credit));
                creditAmount1 = item1.getCredit();
                if (item1.getStatus() == 1) {
                    comment1.setVisibility(View.VISIBLE);
                    comment1.setText("(" + getString(R.string.shop_yuanjia) + item1.getMoney() + getString(R.string.yuan) + ")");
                    // Discounted price is discount times 0.1 times the list price, truncated by
                    // the int cast; for discount 8 and price 100 this gives 80, and for 8.5 and 99
                    // it gives 84.15, shown as 84.
                    money1.setText((int)(item1.getDiscount() * .1f * item1.getMoney()) + getString(R.string.yuan));
                    rotate.setText(item1.getType());
                    rotate.setVisibility(View.VISIBLE);
                    moneyAmount1 = (int)(item1.getDiscount() * .1f * item1.getMoney());
                } else {
                    money1.setText(item1.getMoney() + getString(R.string.yuan));
                    rotate.setVisibility(View.GONE);
                    comment1.setVisibility(View.GONE);
                    moneyAmount1 = item1.getMoney();
                }
                // Preselects package 1 so total holds a valid amount as soon as data arrives; this
                // runs before the watcher is attached, so clearing custom_money here triggers no
                // listener.
                sel(1);

                PayMainList item2 = data.getList().get(1);
                credit2.setText(item2.getCredit() + getString(R.string.credit));
                money2.setText(item2.getMoney() + getString(R.string.yuan));
                moneyAmount2 = item2.getMoney();
                creditAmount2 = item2.getCredit();

                PayMainList item3 = data.getList().get(2);
                credit3.setText(item3.getCredit() + getString(R.string.credit));
                money3.setText(item3.getMoney() + getString(R.string.yuan));
                moneyAmount3 = item3.getMoney();
                creditAmount3 = item3.getCredit();

                PayMainList item4 = data.getList().get(3);
                credit4.setText(item4.getCredit() + getString(R.string.credit));
                money4.setText(item4.getMoney() + getString(R.string.yuan));
                moneyAmount4 = item4.getMoney();
                creditAmount4 = item4.getCredit();

                // 监听输入
                if (moneyWatcher != null) {
                    custom_money.removeTextChangedListener(moneyWatcher);
                }
                moneyWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Any text beginning with "0" (for example "0" or "05") is wiped and the
                        // totals reset; the setText re-enters this method with empty text, which
                        // the isEmpty check then ignores.
                        if (s.toString().trim().startsWith("0")) {
                            custom_money.setText("");
                            own_credit.setText(getString(R.string.shop_kehuode) + "0" + getString(R.string.credit));
                            state.setText(getString(R.string.shop_lijizhifu) + "0" + getString(R.string.yuan));
                            total = 0;
                        } else {
                            if (!TextUtils.isEmpty(s.toString())) {
                                try {
                                    // A negative number lands in the final else branch and is
                                    // cleared; digits beyond int range make parseInt throw and are
                                    // cleared by the catch.
                                    int x = Integer.parseInt(s.toString());
                                    if (x >= 1 && x <= 50000) {
                                        // Typing a valid amount removes the highlight from all
                                        // four tiles, so the charge comes from the box alone.
                                        updateState();
                                        // Credit shown is ratio times amount; with ratio 10 and an
                                        // entry of 25 the label reads 250 credits and total
                                        // becomes 25.
                                        own_credit.setText(getString(R.string.shop_kehuode) + (data.getRatio() * x) + getString(R.string.credit));
                                        state.setText(getString(R.string.shop_lijizhifu) + x + getString(R.string.yuan));
                                        total = x;
                                    } else if (x > 50000) {
                                        // Setting the text re-enters this watcher with "50000",
                                        // which passes through the range branch again and also
                                        // clears the tile highlight.
                                        custom_money.setText("50000");
                                        own_credit.setText(getString(R.string.shop_kehuode) + (ratio * 50000) + getString(R.string.credit));
                                        state.setText(getString(R.string.shop_lijizhifu) + "50000" + getString(R.string.yuan));
                                        total = 50000;
                                    } else {
                                        custom_money.setText("");
                                        own_credit.setText(getString(R.string.shop_kehuode) + "0" + getString(R.string.credit));
                                        state.setText(getString(R.string.shop_lijizhifu) + "0" + getString(R.string.yuan));
                                        total = 0;
                                    }
                                } catch (Exception e) {
                                    custom_money.setText("");
                                    own_credit.setText(getString(R.string.shop_kehuode) + "0" + getString(R.string.credit));
                                    state.setText(getString(R.string.shop_lijizhifu) + "0" + getString(R.string.yuan));
                                    total = 0;
                                }
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                custom_money.addTextChangedListener(moneyWatcher);

                // The two layouts act as a radio pair: tapping either checks its box and unchecks
                // the other, which onClick reads to pick the payment route.
                pay_zhi_layout.setOnClickListener(v -> {
                    pay_wei.setChecked(false);
                    pay_z.setChecked(true);
                });

                pay_wei_layout.setOnClickListener(v -> {
                    pay_wei.setChecked(true);
                    pay_z.setChecked(false);
                });


                // The pay button is only made usable once data has loaded and total holds a
                // package price.
                state.setEnabled(true);
                state.setClickable(true);
            }
        });
    }

    /**
     * Clears the tile highlights only while the box holds non-blank text, so a custom amount and a
     * selected package are never shown together.
     */
    public void updateState() {
        String s = custom_money.getText().toString();
        if (!TextUtils.isEmpty(s.toString().trim())) {
            clearFour();
        }
    }

    /**
     * Resets all four tiles to the unselected look; sel calls it before marking one tile.
     */
    public void clearFour() {
        parent1.setBackgroundResource(R.drawable.border_gray_line);
        parent2.setBackgroundResource(R.drawable.border_gray_line);
        parent3.setBackgroundResource(R.drawable.border_gray_line);
        parent4.setBackgroundResource(R.drawable.border_gray_line);
        gou1.setVisibility(View.GONE);
        gou2.setVisibility(View.GONE);
        gou3.setVisibility(View.GONE);
        gou4.setVisibility(View.GONE);
    }

    /**
     * Marks one tile, empties the custom box and copies that tile's price and credit into the
     * labels and total; any pos outside 1 to 4 changes nothing.
     */
    public void sel(int pos) {
        switch (pos) {
            case 1:
                clearFour();
                // The watcher sees this empty text and returns without touching total, so the
                // assignment below is what decides the amount.
                custom_money.setText("");
                parent1.setBackgroundResource(R.drawable.orange_stroke);
                gou1.setVisibility(View.VISIBLE);
                state.setText(getString(R.string.shop_lijizhifu) + moneyAmount1 + getString(R.string.yuan));
                own_credit.setText(getString(R.string.shop_kehuode) + creditAmount1 + getString(R.string.credit));
                // The price shown on the pay button, discounted when package 1 is on offer.
                total = moneyAmount1;
                LogUtil.l(total);
                break;
            case 2:
                clearFour();
                custom_money.setText("");
                parent2.setBackgroundResource(R.drawable.orange_stroke);
                gou2.setVisibility(View.VISIBLE);
                state.setText(getString(R.string.shop_lijizhifu) + moneyAmount2 + getString(R.string.yuan));
                own_credit.setText(getString(R.string.shop_kehuode) + creditAmount2 + getString(R.string.credit));
                total = moneyAmount2;
                break;
            case 3:
                clearFour();
                custom_money.setText("");
                parent3.setBackgroundResource(R.drawable.orange_stroke);
                gou3.setVisibility(View.VISIBLE);
                state.setText(getString(R.string.shop_lijizhifu) + moneyAmount3 + getString(R.string.yuan));
                own_credit.setText(getString(R.string.shop_kehuode) + creditAmount3 + getString(R.string.credit));
                total = moneyAmount3;
                break;

            case 4:
                clearFour();
                custom_money.setText("");
                parent4.setBackgroundResource(R.drawable.orange_stroke);
                gou4.setVisibility(View.VISIBLE);
                state.setText(getString(R.string.shop_lijizhifu) + moneyAmount4 + getString(R.string.yuan));
                own_credit.setText(getString(R.string.shop_kehuode) + creditAmount4 + getString(R.string.credit));
                total = moneyAmount4;
                break;
        }
    }


    /**
     * Amount sent to PayPollU when paying; written by sel and the text watcher, 0 when the box was
     * cleared.
     */
    int total = 0;
    private TextWatcher moneyWatcher;
    String phone = "";
    int ratio = 0;

    /**
     * first marks the initial resume; weixin records that the last pay attempt took the WeChat
     * route, whose result returns by resuming this screen.
     */
    boolean first = true;
    boolean weixin = false;

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume does the full load; later resumes reload everything only after a WeChat
        // attempt, and always re-fetch the balance so my_credit reflects any completed payment.
        if (first) {
            refresh();
            first = false;
        } else {
            if (weixin) {
                refresh();
            }

            new GetCreditU().execute(new BaseSubscriber<GetCreditU.Response>(mContext) {
                @Override
                public void onResponseSuccess(GetCreditU.Response data) {
                    my_credit.setText(data.getCredit() + "");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the phone screen with result 20 and data carries the new number in the
        // "text" extra; it is stored so the next pay tap goes straight to payment.
        if (requestCode == 6 && resultCode == 20 && data != null) {
            phone = data.getStringExtra("text");
            hasPhone.setVisibility(View.VISIBLE);
            noPhone.setVisibility(View.GONE);
        } else if (requestCode == 9) {

            refresh();
            setResult(RESULT_OK);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.state, R.id.s1, R.id.s2, R.id.s3, R.id.s4})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.s1:
                sel(1);
                break;

            case R.id.s2:
                sel(2);
                break;

            case R.id.s3:
                sel(3);
                break;

            case R.id.s4:
                sel(4);
                break;

            case R.id.state:
                // Without a bound phone, the tap opens the phone screen instead of paying, under
                // request code 6.
                if (TextUtils.isEmpty(phone)) {
                    startActivityForResult(new Intent(mContext, UserPhone.class), 6);
                } else {
                    if (pay_wei.isChecked()) {
                        if (MyConstants.isWeixinAvilible(mContext)) {
                            showProgressDialog();

                            // Set before the request so the next onResume reloads the screen after
                            // the WeChat app returns.
                            weixin = true;

                            // The boolean selects the WeChat variant of the request; the response
                            // fields are copied one-to-one into a PayReq and sent through the SDK.
                            new PayPollU("" + total, true).execute(new BaseSubscriber<PayResult>(mContext) {
                                @Override
                                public void onResponseSuccess(PayResult data) {
                                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, WXPayEntryActivity.APPID);
                                    PayReq request = new PayReq();
                                    request.appId = data.getAppid();
                                    request.partnerId = data.getPartnerid();
                                    request.prepayId = data.getPrepayid(); // 从服务器接口获取
                                    request.packageValue = data.getPackages();
                                    request.nonceStr = data.getNoncestr();
                                    request.timeStamp = data.getTimestamp();
                                    request.sign = data.getSign();
                                    api.sendReq(request);
                                }

                                // The progress dialog shown above is hidden whether the request
                                // succeeds or fails, since onCompleted runs on both paths here.
                                @Override
                                public void onCompleted() {
                                    hideProgressDialog();
                                    super.onCompleted();
                                }
                            });
                        } else {
                            showToast(getString(R.string.shop_anzhuang_weixin), 1);
                        }

                    } else if (pay_z.isChecked()) {
                        // Clearing the flag stops the next resume from doing a full reload after
                        // an Alipay attempt, whose result arrives through mHandler instead.
                        weixin = false;
                        if (MyConstants.isZhiFuBaoAvilible(mContext)) {
                            new PayPollU("" + total, false).execute(new BaseSubscriber<PayResult>(mContext) {
                                @Override
                                public void onResponseSuccess(PayResult data) {
                                    LogUtil.l(data.getAppid());
                                    // The pay call runs on a new thread and posts its result
                                    // string to mHandler as message 111, so the UI is updated on
                                    // the thread that created the handler.
                                    Runnable payRunnable = () -> {
                                        PayTask alipay = new PayTask(mActivity);
                                        String result = alipay.pay(data.getAppid(), true); //pay 订单
                                        Message msg = new Message();
                                        msg.what = 111;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            });
                        } else {
                            showToast(getString(R.string.shop_anzhuang_zhifubao), 1);
                        }
                    } else {
                        weixin = false;

                        new PayPollU("" + total, false).execute(new BaseSubscriber<PayResult>(mContext) {
                            @Override
                            public void onResponseSuccess(PayResult data) {
                                LogUtil.l(data.getAppid());
                                Runnable payRunnable = () -> {
                                    PayTask alipay = new PayTask(mActivity);
                                    String result = alipay.pay(data.getAppid(), true); //pay 订单
                                    Message msg = new Message();
                                    msg.what = 111;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        });
                    }

                }
                break;
        }
    }

    /**
     * Created as a field on the thread that builds the activity, so results posted from the pay
     * threads are handled there; only message 111 is acted on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 111) {
                String re = (String) msg.obj;
                LogUtil.l(re);

                String resultStatus = "";

                // The result is read as semicolon-separated key=value pairs; for
                // "resultStatus={9000};memo={}" the first part splits into "resultStatus" and
                // "{9000}".
                String[] parts = re.split(";");
                if (parts.length > 0) {
                    for (int i = 0; i < parts.length; i++) {
                        String[] pair = parts[i].split("=");
                        if (pair.length > 0) {
                            // 操作状态
                            if (pair[0].equals("resultStatus")) {
                                // The pattern matches the first run of characters without braces,
                                // and group 0 is that whole match, so "{9000}" yields "9000".
                                String Regex = "([^\\{\\}]+)";
                                Pattern pattern = Pattern.compile(Regex);
                                Matcher matcher = pattern.matcher(pair[1]);
                                if (matcher.find()) {
                                    int gc = matcher.groupCount();
                                    int j = 0;
                                    if (j <= gc) {
                                        resultStatus = matcher.group(j);
                                        LogUtil.l(resultStatus);
                                    }
                                }
                            }
                        }
                    }
                }


                // resultStatus stays empty if no resultStatus pair was found, which falls through
                // to the final else toast; only the first branch opens MoneysResult under request
                // 9, which onActivityResult handles.
                if (TextUtils.equals(resultStatus, "9000")) {
                    startActivityForResult(new Intent(mContext, MoneysResult.class).putExtra("state", true) , 9);
                } else if (TextUtils.equals(resultStatus, "4000")) {
                    startActivity(new Intent(mContext, MoneysResult.class).putExtra("state", false));
                } else if(TextUtils.equals(resultStatus, "6001")){
                    showToast(getString(R.string.shop_quxiaozhifu), 1);
                }else if(TextUtils.equals(resultStatus, "8000")){
                    showToast(getString(R.string.shop_zhifujieguoqueren), 1);
                }else if(TextUtils.equals(resultStatus, "4000")){
                    showToast(getString(R.string.shop_xitongfanmang), 1);
                } else {
                    showToast(getString(R.string.shop_qitayichang), 3);
                }
            }
        }
    };


}
