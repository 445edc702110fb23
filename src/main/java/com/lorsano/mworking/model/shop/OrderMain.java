/*
 * Order confirmation screen for exchanging an item for credits. onCreate reads the item id, the
 * choujiang flag, the record id and goodT from the intent, loads the item detail and fills image,
 * name and price, then by the item's format loads either the user's first saved address or their
 * phone number, enabling the submit button only when that exists. The no_phone, no_add and
 * edit_address views open other screens whose results, handled in onActivityResult under request
 * codes 6, 7 and 8, fill the missing data and enable submit. Submitting sends SetOrderU when
 * choujiang is set or ExsGoodsU otherwise, then either opens MyCredit or finishes with RESULT_OK.
 */
package com.lorsano.mworking.model.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.user.UserPhone;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import library.util.DialogUtil;

import mvp.model.bean.shop.FenLeiWrapper;
import mvp.model.bean.shop.RcmdBean;
import mvp.model.bean.user.Address;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.domain.setting.GetAddress2U;
import mvp.usecase.domain.shop.ExsGoodsU;
import mvp.usecase.domain.shop.GetCreditU;
import mvp.usecase.domain.shop.GetGoodDetailU;
import mvp.usecase.domain.shop.SetOrderU;
import mvp.usecase.net.BSubscriber3;

public class OrderMain extends BaseBackActionBar {
    @Bind(R.id.no_phone)
    LinearLayout noPhone;
    @Bind(R.id.no_add)
    LinearLayout noAdd;

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.has_phone)
    LinearLayout hasPhone;

    @Bind(R.id.name2)
    TextView name2;
    @Bind(R.id.phone2)
    TextView phone2;
    @Bind(R.id.address2)
    TextView address2;
    @Bind(R.id.has_addr)
    LinearLayout hasAddr;

    @Bind(R.id.good_img)
    SimpleDraweeView goodImg;
    @Bind(R.id.good_name)
    TextView goodName;
    @Bind(R.id.good_credit)
    TextView goodCredit;
    @Bind(R.id.total_credit)
    TextView totalCredit;
    @Bind(R.id.tijiao)
    TextView tijiao;

    String gid; //商品id
    String oid; //兑换记录id
    boolean choujiang; //是否为抽奖

    /**
     * Starts true and is replaced in onCreate by whether the item's format equals 1; the code
     * loads an address for format 1 and a phone number for any other value.
     */
    boolean shiwu = true;
    /**
     * Starts as an empty Address rather than null because both submit paths read myAddr.getId(),
     * including the phone-number path where no address is ever loaded.
     */
    Address myAddr = new Address();
    /**
     * Set from the credit response or from the phone-entry screen's result; an empty value keeps
     * submit disabled.
     */
    String myPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ui_order);
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.title_dingdanxiangqing));

        choujiang = getIntent().getBooleanExtra("choujiang", false);
        gid = getIntent().getStringExtra("gid");
        if (choujiang) {
            // oid is read only when choujiang is true; otherwise it stays null and only the
            // ExsGoodsU path, which does not use it, runs on submit.
            oid = getIntent().getStringExtra("oid"); //兑换记录id
        }
        // Only the five-argument getIntent overload puts this extra, so intents from the
        // four-argument one fall back to false.
        goodT = getIntent().getBooleanExtra("goodT", false);
        GetGoodDetailU getGoodsU = new GetGoodDetailU();
        getGoodsU.setGid(gid);
        getGoodsU.execute(new BaseSubscriber<FenLeiWrapper>(mContext) {
            @Override
            public void onResponseSuccess(FenLeiWrapper wr) {
                List<RcmdBean> data = wr.getResult();
                // An empty or missing result finishes the screen, since there is no item to order.
                if (data != null && data.size() > 0) {
                    good = data.get(0);
                    if (good.getImg() != null && good.getImg().size() > 0) {
                        goodImg.setImageURI(Uri.parse(good.getImg().get(0)));
                    }
                    goodName.setText(good.getName());
                    // good must be assigned before these calls because setCredit reads its credit
                    // value.
                    setCredit(goodCredit);
                    setCredit(totalCredit);
                    shiwu = good.getFormat() == 1;
                    if (shiwu) { //实物
                        new GetAddress2U().execute(new BaseSubscriber<List<Address>>(mContext) {
                            @Override
                            public void onResponseSuccess(List<Address> data) {
                                // Only the first saved address is used; the user can switch it
                                // through edit_address.
                                if (data != null && data.size() > 0) {
                                    myAddr = data.get(0);
                                    hasAddr.setVisibility(View.VISIBLE);
                                    name2.setText(UserInfo.getUserInfo().getName());
                                    tijiao.setClickable(true);
                                    tijiao.setEnabled(true);
                                    tijiao.setBackgroundColor(mContext.getResources().getColor(R.color.glb_orange));
                                    setAddress();
                                } else {
                                    // Without any address submit is disabled until the user adds
                                    // one via no_add, which returns through request code 7.
                                    noAdd.setVisibility(View.VISIBLE);
                                    tijiao.setBackgroundColor(getResources().getColor(R.color.color_border));
                                    tijiao.setClickable(false);
                                    tijiao.setEnabled(false);
                                }
                            }
                        });
                    } else { //虚拟物品，兑换需要电话
                        new GetCreditU().execute(new BaseSubscriber<GetCreditU.Response>(mContext) {
                            @Override
                            public void onResponseSuccess(GetCreditU.Response data) {
                                myPhone = data.getPhone();
                                // TextUtils.isEmpty treats both null and an empty string as no
                                // phone.
                                if (TextUtils.isEmpty(myPhone)) {
                                    noPhone.setVisibility(View.VISIBLE);
                                    tijiao.setBackgroundColor(getResources().getColor(R.color.color_border));
                                    tijiao.setClickable(false);
                                    tijiao.setEnabled(false);
                                } else {
                                    hasPhone.setVisibility(View.VISIBLE);
                                    phone.setText(myPhone);
                                    name.setText(UserInfo.getUserInfo().getName());
                                    tijiao.setClickable(true);
                                    tijiao.setEnabled(true);
                                    tijiao.setBackgroundColor(mContext.getResources().getColor(R.color.glb_orange));
                                }
                            }
                        });
                    }
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Builds the price text as symbol, credit value and a space plus the credit unit, coloring the
     * middle part orange and the rest black. The span bounds come from the piece lengths: with a
     * one-character symbol and a credit of 200, black covers 0 to 1, orange 1 to 4 and black again
     * from 4 to the end.
     */
    private void setCredit(TextView tv) {
        String s1 = getString(R.string.jiage_fuhao);
        String s2 = good.getCredit() + "";
        String s3 = " " + getString(R.string.credit);
        SpannableString s = new SpannableString(s1 + s2 + s3);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_black)), 0, s1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange)), s1.length(), (s1 + s2).length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_black)), (s1 + s2).length(), (s1 + s2 + s3).length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(s);
    }

    /**
     * Copies receiver, phone and address from myAddr into the address card; callers must assign
     * myAddr first.
     */
    private void setAddress() {
        name2.setText(myAddr.getReceiver());
        phone2.setText(myAddr.getTel());
        address2.setText(myAddr.getAddress());
    }

    /**
     * Starts the screen without goodT, so a successful submit finishes with RESULT_OK. The
     * no-argument getIntent calls in onCreate still reach Activity's own method because these
     * static overloads take arguments.
     */
    public static Intent getIntent(Context context, String oid, boolean choujiang, String gid) {
        Intent intent = new Intent(context, OrderMain.class);
        intent.putExtra("oid", oid);
        intent.putExtra("choujiang", choujiang);
        intent.putExtra("gid", gid);
        return intent;
    }

    RcmdBean good;
    boolean goodT = false;

    /**
     * Same as the four-argument overload plus goodT; true makes a successful submit open MyCredit
     * instead of finishing.
     */
    public static Intent getIntent(Context context, String oid, boolean choujiang, String gid,boolean goodT) {
        Intent intent = new Intent(context, OrderMain.class);
        intent.putExtra("oid", oid);
        intent.putExtra("choujiang", choujiang);
        intent.putExtra("gid", gid);
        intent.putExtra("goodT",goodT);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 6 comes from the phone-entry screen, which must answer with result code 20; the
        // new number arrives in the "text" extra.
        if (requestCode == 6 && resultCode == 20 && data != null) {
            myPhone = data.getStringExtra("text");
            phone.setText(myPhone);
            noPhone.setVisibility(View.GONE);
            hasPhone.setVisibility(View.VISIBLE);
            tijiao.setClickable(true);
            tijiao.setEnabled(true);
            tijiao.setBackgroundColor(mContext.getResources().getColor(R.color.glb_orange));

        } else if (requestCode == 7 && resultCode == RESULT_OK) {
            // Requests 7 (no_add) and 8 (edit_address) both return the chosen Address as the
            // Parcelable "data" extra and are handled identically.
            myAddr = data.getParcelableExtra("data");
            setAddress();
            noAdd.setVisibility(View.GONE);
            hasAddr.setVisibility(View.VISIBLE);
            tijiao.setClickable(true);
            tijiao.setEnabled(true);
            tijiao.setBackgroundColor(mContext.getResources().getColor(R.color.glb_orange));

        } else if (requestCode == 8 && resultCode == RESULT_OK) {
            myAddr = data.getParcelableExtra("data");
            setAddress();
            noAdd.setVisibility(View.GONE);
            hasAddr.setVisibility(View.VISIBLE);
            tijiao.setClickable(true);
            tijiao.setEnabled(true);
            tijiao.setBackgroundColor(mContext.getResources().getColor(R.color.glb_orange));
        }
        // super runs after the local handling for every request code, including ones this screen
        // does not use.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One handler serves all four views, told apart by view id; each startActivityForResult code
     * here must match a branch in onActivityResult.
     */
    @OnClick({R.id.no_phone, R.id.edit_address, R.id.tijiao, R.id.no_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_phone:
                startActivityForResult(new Intent(mContext, UserPhone.class), 6);
                break;

            case R.id.no_add:
                startActivityForResult(AddressEdit.getIntent(mContext, null), 7);
                break;

            case R.id.edit_address:
                startActivityForResult(AddressList.getIntent(mContext), 8);
                break;

            case R.id.tijiao:
                if (choujiang) {
                    // The choujiang path sends the record id oid, not the item id, together with
                    // the current address id; on the phone path that id comes from the empty
                    // default Address.
                    SetOrderU exsGoodU = new SetOrderU(oid, myAddr.getId());
                    exsGoodU.execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                            showToast(getString(R.string.duihuan_success), 1);
                            // With goodT true the screen stays open under MyCredit and sets no
                            // result.
                            if(goodT){ //跳转去我的积分
                                startActivity(new Intent(mContext, MyCredit.class).putExtra("pos", 1));
                            }else{
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    });
                } else {
                    // good is set by the detail request in onCreate, and its gid is used here
                    // rather than the intent's gid.
                    ExsGoodsU exsGoodU = new ExsGoodsU(good.getGid());
                    exsGoodU.setAddress_id(myAddr.getId());
                    exsGoodU.execute(new BaseSubscriber<ExsGoodsU.Response>(mContext) {
                        @Override
                        public void onResponseSuccess(ExsGoodsU.Response data) {
                            showToast(getString(R.string.duihuan_success), 1);
                            if(goodT){ //跳转去我的积分
                                startActivity(new Intent(mContext, MyCredit.class).putExtra("pos", 1));
                            }else{
                                setResult(RESULT_OK);
                                finish();
                            }

                        }

                        @Override
                        public void onErrorCode(int code) {
                            // Error codes 50022 and 50021 each get their own dialog text; every
                            // other code goes to the base subscriber's handling.
                            if (code == 50022)
                                DialogUtil.d(mContext, getString(R.string.shop_jifenbuzuduihuanshibai), true, 0, 0, null);
                            else if (code == 50021)
                                DialogUtil.d(mContext, getString(R.string.shop_shulubuzuduihuanshibai), true, 0, 0, null);
                            else
                                super.onErrorCode(code);
                        }
                    });
                }
                break;
        }
    }
}
