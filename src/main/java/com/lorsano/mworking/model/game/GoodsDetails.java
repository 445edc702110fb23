/*
 * Shows one shop good whose price is passed in, and lets the user exchange it for that price.
 * onCreate reads gid, count and mycount from the launching intent and loads the good by gid. Once
 * the good is loaded, it fetches the user's phone into the shared phone field and fills the views.
 * The button is active only when the good has stock and count does not exceed mycount. Pressing it
 * leads through a confirm dialog and a phone dialog that either opens UserPhone or runs
 * ConsumeGoodU. onActivityResult writes a phone returned from UserPhone back into phone, so the
 * next press uses it.
 */
package com.lorsano.mworking.model.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.user.UserPhone;
import com.lorsano.mworking.widget.DialogJifen;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import mvp.model.bean.user.TJiFen2;
import mvp.model.bean.user.TJiFenWrapper;
import mvp.usecase.domain.game.ConsumeGoodU;
import mvp.usecase.domain.shop.GetCreditU;
import mvp.usecase.domain.shop.GetJifenLU;

public class GoodsDetails extends BaseBackActionBar {

    /**
     * Good id from the intent, used both to load the good and to consume it.
     */
    String gid;
    /**
     * Price of the good, from the extra "count" (0 if absent); shown as the price and compared
     * with mycount.
     */
    int count;
    /**
     * The user's own amount, from the extra "mycount" (0 if absent).
     */
    int mycount;
    @Bind(R.id.img) SimpleDraweeView img;
    @Bind(R.id.name) TextView name;
    @Bind(R.id.zhanwei_need) TextView zhanwei_need;
    @Bind(R.id.good_type) TextView goodType;
    @Bind(R.id.good_desc) TextView goodDesc;
    @Bind(R.id.good_credit) TextView goodCredit;
    @Bind(R.id.good_count) TextView goodCount;
    @Bind(R.id.state) Button state;
    @Bind(R.id.duihuan_layout) View duihuan_layout;
    @Bind(R.id.good_count_layout) View good_count_layout;
    @Bind(R.id.scrollview) ScrollView scrollview;
    @Bind(R.id.s) TextView s;
    /**
     * Set when GetCreditU returns or from a UserPhone result; the confirm flow branches on whether
     * it is empty.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_jifend);
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.title_shop));
        gid = getIntent().getStringExtra("gid");
        count = getIntent().getIntExtra("count", 0);
        mycount = getIntent().getIntExtra("mycount", 0);

        // Everything below runs only in the success callback, so the views stay as laid out if the
        // request fails.
        GetJifenLU getJifenLU = new GetJifenLU();
        getJifenLU.setGid(gid);
        getJifenLU.execute(new BaseSubscriber<TJiFenWrapper>(mContext){
            @Override
            public void onResponseSuccess(TJiFenWrapper data) {
                List<TJiFen2> data2 = data.getResult();
                // An empty result leaves the views unfilled and the button without a click
                // listener.
                if(data2.size() > 0){
                    // The phone result lands in phone whenever it arrives; the button flow reads
                    // phone only at press time.
                    new GetCreditU().execute(new BaseSubscriber<GetCreditU.Response>(mContext){
                        @Override
                        public void onResponseSuccess(GetCreditU.Response data) {
                             phone = data.getPhone();
                        }
                    });

                    // Only the first returned item is shown.
                    TJiFen2 tJiFen2 = data2.get(0);

                    // A missing image list or an unparsable URL is swallowed, leaving the image
                    // unset.
                    try{ img.setImageURI(Uri.parse(tJiFen2.getImg().get(0))); }catch(Exception e){}
                    name.setText(tJiFen2.getName());
                    // Format 1 picks shop_shiwu; any other value picks shop_xuni.
                    goodType.setText(tJiFen2.getFormat() == 1 ? getString(R.string.shop_shiwu) : getString(R.string.shop_xuni));
                    goodDesc.setText(tJiFen2.getDesc());
                    // The price text is count followed by the suipian string, e.g. count 30 gives
                    // "30" plus that string.
                    goodCredit.setText(count+getString(R.string.suipian));
                    zhanwei_need.setText(R.string.shop_suoxu_suipian);
                    good_count_layout.setVisibility(View.GONE);
                    // Stock is checked first: with avail_cnt 0, count 5 and mycount 10, the button
                    // still shows shop_good_not_enough. Neither gray state sets a listener, so
                    // pressing the button does nothing.
                    if(tJiFen2.getAvail_cnt() <= 0){
                        state.setText(R.string.shop_good_not_enough);
                        state.setBackgroundResource(R.drawable.jifen_gray);
                    } else if(count > mycount){
                        state.setText(R.string.shop_suipian_not_enough);
                        state.setBackgroundResource(R.drawable.jifen_gray);
                    } else {
                        state.setText(R.string.title_duihuan);
                        state.setBackgroundResource(R.drawable.jifen_orange);
                        // Reached only with stock and count <= mycount, e.g. count 20 and mycount
                        // 20.
                        state.setOnClickListener(v -> {
                            DialogJifen dialog = new DialogJifen(mContext, R.style.dialog_white_style);
                            dialog.setTitle(getString(R.string.duihuan_benci_xuyao) + count + getString(R.string.duihuan_ge_suipian));
                            dialog.setCancel(R.string.cancel_duihuan);
                            dialog.setConfirm(R.string.confirm_duihuan);
                            dialog.setOnConfirmListener(view -> {
                                // The first dialog is dismissed before the phone dialog is built,
                                // so only one dialog is on screen.
                                dialog.dismiss();
                                // With no phone yet, confirming opens UserPhone with request code
                                // 6, whose result is handled in onActivityResult.
                                if(TextUtils.isEmpty(phone)){
                                    final DialogJifen dialog2 = new DialogJifen(mContext, R.style.dialog_white_style);
                                    dialog2.setTitle(getString(R.string.duihuan_need_phone));
                                    dialog2.setCancel(R.string.cancel);
                                    dialog2.setConfirm(R.string.to_bind);
                                    dialog2.setOnConfirmListener(view2 -> {
                                        dialog2.dismiss();
                                        startActivityForResult(new Intent(mContext, UserPhone.class), 6);
                                    });
                                    dialog2.show();
                                } else {
                                    // With a phone known, confirm consumes the good and cancel
                                    // opens UserPhone to change the number.
                                    final DialogJifen dialog2 = new DialogJifen(mContext, R.style.dialog_white_style);
                                    dialog2.setTitle(getString(R.string.shop_you_bind_phone));
                                    dialog2.setCancel(R.string.change_ph);
                                    dialog2.setPhone(phone);
                                    dialog2.setConfirm(R.string.use_ph);
                                    dialog2.setOnConfirmListener(view3 -> {
                                        dialog2.dismiss();
                                        ConsumeGoodU  c = new ConsumeGoodU();
                                        c.setGid(gid);
                                        // The progress dialog is hidden in onCompleted. On error,
                                        // the failure toast is shown after the base handling.
                                        showProgressDialog();
                                        c.execute(new BaseSubscriber<String>(mContext){
                                            @Override
                                            public void onResponseSuccess(String data) {
                                                showToast(getString(R.string.duihuan_success),1);
                                                // -1 is Activity.RESULT_OK, telling the caller the
                                                // exchange succeeded before this screen closes.
                                                setResult(-1);
                                                finish();
                                            }

                                            @Override
                                            public void onCompleted() {
                                                hideProgressDialog();
                                                super.onCompleted();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                showToast(getString(R.string.duihuan_fail),1);
                                            }
                                        });
                                    });
                                    dialog2.setOnCancelListener2(view2 -> {
                                        dialog2.dismiss();
                                        startActivityForResult(new Intent(mContext, UserPhone.class), 6);
                                    });
                                    dialog2.show();
                                }
                            });
                            dialog.show();
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 6 with result 20 and non-null data updates phone, from the "text" extra;
        // any other UserPhone result leaves phone unchanged.
        if(requestCode == 6 && resultCode == 20 && data != null){
            phone = data.getStringExtra("text");
        }else if(requestCode == 9 && resultCode == 12){
            finish();
        }
        // The base handling runs for every result, after the local checks.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
