/*
 * Collects a company's name, size, industry and referral source, checks them in order and submits
 * them, then logs the user in with credentials passed in the intent. onCreate reads uid, username
 * and password from the intent and, only when uid is non-empty, restyles the action bar and makes
 * each field swap its icon once it holds text. onClick and onClick2 open bottom pickers that fill
 * the size and source fields and record the choices in pos and qos. next sends uid, the texts and
 * those numbers; on success a blocking dialog leads to verify, whose success path hands off to
 * loginSuccess to open the main tabs.
 */
package com.lorsano.mworking.model.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.model.user.Settings;
import com.lorsano.mworking.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import library.other.OtherUtil;
import library.widget.BottomView;

import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.main.LoginU;
import mvp.usecase.domain.other.ApplyCompanyAddU;
import mvp.usecase.net.BSubscriber3;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * 公司注册
 */
public class RegisterQiye extends BaseBackActionBar {
    /**
     * Despite its name, next treats this field as the company name, the first one it checks.
     */
    @Bind(R.id.email_phone)
    EditText emailPhone;
    /**
     * Holds the chosen company size; filled by the onClick picker and checked second in next.
     */
    @Bind(R.id.email_psms)
    EditText emailPsms;
    /**
     * Holds the industry text, checked third in next.
     */
    @Bind(R.id.email_pas)
    EditText emailPas;
    /**
     * Holds the chosen referral source; filled by the onClick2 picker and checked last in next.
     */
    @Bind(R.id.email_laiyuan)
    EditText emailLaiyuan;

    /**
     * Index of the picked size entry, 0 to 4, sent as a string; it stays 0 until a size is picked.
     */
    int pos = 0;
    /**
     * Code of the picked source: the first three entries give 1 to 3 and the fourth gives 0, which
     * is also the starting value.
     */
    int qos = 0;
    /**
     * Taken from the "data" extra; it gates the styling in onCreate and is the first argument of
     * ApplyCompanyAddU.
     */
    String uid;
    String username;

    /**
     * Plain-text password from the intent, hashed by verify only after the company has been saved.
     */
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_register_c);
        ButterKnife.bind(this);
        setActionbarTitle(R.string.title_register_c);

        // An absent extra leaves these null; TextUtils.isEmpty treats a null uid like an empty
        // one, so the styling block is then skipped.
        uid = getIntent().getStringExtra("data");
        username = getIntent().getStringExtra("username");
        password = getIntent().getStringExtra("password");

        if (!TextUtils.isEmpty(uid)) {
            mActionBarView.setBackgroundColor(Color.parseColor("#00bfff"));
            mTitleTextView.setTextColor(Color.WHITE);
            findViewById(R.id.test_line).setVisibility(View.GONE);


            // setCompoundDrawables draws with each drawable's current bounds, so every icon is
            // given its intrinsic size before use; this one becomes the bottom underline of all
            // four fields.
            Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.et);
            drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());


            Drawable drawable = mContext.getResources().getDrawable(R.drawable.zc_gongsi_r);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.zc_gongsi_b);
            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
            // Each watcher below follows the same rule: once its field holds text, the left icon
            // switches to the _b variant and the hint turns text9. Clearing the field does not
            // switch it back; only a failed check in next sets the _r icon and a red hint.
            emailPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String s1 = s.toString();
                    if (!TextUtils.isEmpty(s1)) {
                        emailPhone.setCompoundDrawables(drawable1, null, null, drawable2);
                        emailPhone.setHintTextColor(getResources().getColor(R.color.text9));
                    }
                }
            });

            Drawable drawable4 = mContext.getResources().getDrawable(R.drawable.zc_guimo_r);
            drawable4.setBounds(0, 0, drawable4.getIntrinsicWidth(), drawable4.getIntrinsicHeight());
            Drawable drawable5 = mContext.getResources().getDrawable(R.drawable.zc_guimo_b);
            drawable5.setBounds(0, 0, drawable5.getIntrinsicWidth(), drawable5.getIntrinsicHeight());
            emailPsms.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String s1 = s.toString();
                    if (!TextUtils.isEmpty(s1)) {
                        emailPsms.setCompoundDrawables(drawable5, null, null, drawable2);
                        emailPsms.setHintTextColor(getResources().getColor(R.color.text9));
                    }
                }
            });


            Drawable drawable6 = mContext.getResources().getDrawable(R.drawable.zc_hangye_r);
            drawable6.setBounds(0, 0, drawable6.getIntrinsicWidth(), drawable6.getIntrinsicHeight());
            Drawable drawable7 = mContext.getResources().getDrawable(R.drawable.zc_hangye_b);
            drawable7.setBounds(0, 0, drawable7.getIntrinsicWidth(), drawable7.getIntrinsicHeight());
            emailPas.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String s1 = s.toString();
                    if (!TextUtils.isEmpty(s1)) {
                        emailPas.setCompoundDrawables(drawable7, null, null, drawable2);
                        emailPas.setHintTextColor(getResources().getColor(R.color.text9));
                    }
                }
            });


            Drawable drawable8 = mContext.getResources().getDrawable(R.drawable.zc_laiyuan_r);
            drawable8.setBounds(0, 0, drawable8.getIntrinsicWidth(), drawable8.getIntrinsicHeight());
            Drawable drawable9 = mContext.getResources().getDrawable(R.drawable.zc_laiyuan_b);
            drawable9.setBounds(0, 0, drawable9.getIntrinsicWidth(), drawable9.getIntrinsicHeight());
            emailLaiyuan.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String s1 = s.toString();
                    if (!TextUtils.isEmpty(s1)) {
                        emailLaiyuan.setCompoundDrawables(drawable9, null, null, drawable2);
                        emailLaiyuan.setHintTextColor(getResources().getColor(R.color.text9));
                    }
                }
            });
        }
    }

    /**
     * The password and the device id from OtherUtil.getUDID are each MD5-hashed and hex-encoded,
     * so only 32-character hex digests are sent. Latitude and longitude go as decimal strings: the
     * call from next passes 0 and 0, which become "0.0".
     */
    public void verify(final String account, String password, double lat, double lont) {
        LoginU u = new LoginU(account, new String(Hex.encodeHex(DigestUtils.md5(password))),
                "" + lat, "" + lont, new String(Hex.encodeHex(DigestUtils.md5(OtherUtil.getUDID(mContext)))));

        u.execute(new BaseSubscriber<UserInfo>(mContext) {
            @Override
            public void onCompleted() {
                RegisterQiye.this.hideProgressDialog();
            }

            @Override
            public void onErrorCode(int code) {
                // Code 50027 shows the login_tingyong text as a toast, 50029 shows a single-button
                // dialog with the bing_already_cannot_login text, and any other code falls through
                // to BaseSubscriber's default handling.
                if (code == 50027) {
                    RegisterQiye.this.showToast(RegisterQiye.this.getString(R.string.login_tingyong), 2);
                } else if (code == 50029) {
                    CommonDialog commonDialog = new CommonDialog(mContext, true);
                    commonDialog.setConfirm2(RegisterQiye.this.getResources().getString(R.string.iknow));
                    commonDialog.setContent2(RegisterQiye.this.getString(R.string.bing_already_cannot_login));
                    commonDialog.setTitle2Visiable(View.GONE);
                    commonDialog.show();
                } else {
                    super.onErrorCode(code);
                }
            }

            @Override
            public void onResponseSuccess(UserInfo data) {
                SPHelper.setExper(false);
                RegisterQiye.this.loginSuccess(account, data);
            }
        });
    }

    /**
     * Saves the account and UserInfo through Settings, calls getMainIconList with the stored
     * access value, and stores the push option and the bind option, where only a bind value of
     * exactly 1 counts as true.
     */
    private void loginSuccess(String account, UserInfo info) {
        hideProgressDialog();
        Intent in = MainTabs.getIntent(mContext);
        Settings.setUserInfo(mContext.getApplicationContext(), account, info);
        SPHelper.getShuffle().getMainIconList(mContext, SPHelper.getAccess(), true);
        SPHelper.setPushOption(info.isPush());
        SPHelper.setBindOption(info.getBind() == 1);
        // finish follows startActivity so this screen leaves the back stack;
        // overridePendingTransition comes right after finish to replace the closing animation with
        // the fades.
        startActivity(in);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    /**
     * The labels t1 to t5 come from the dialog_gongsiguimo layout itself, and the list p only
     * decides what text is written into the field, so the layout and this list must stay in the
     * same order. For example, tapping t3 sets pos to 2 and writes "500-2000".
     */
    @OnClick({R.id.email_psms, R.id.very})
    public void onClick() {
        List<String> p=new ArrayList<>();
        p.add("1-100");
        p.add("100-500");
        p.add("500-2000");
        p.add("2000-10000");
        p.add("100000以上");
        // A new BottomView is built on every tap, so each listener captures its own sheet and
        // dismisses only that one.
        BottomView bottomView = new BottomView(mContext, R.layout.dialog_gongsiguimo);
        View v = bottomView.getView();
        TextView t1 = (TextView) v.findViewById(R.id.t1);
        TextView t2 = (TextView) v.findViewById(R.id.t2);
        TextView t3 = (TextView) v.findViewById(R.id.t3);
        TextView t4 = (TextView) v.findViewById(R.id.t4);
        TextView t5 = (TextView) v.findViewById(R.id.t5);
        t1.setOnClickListener(v1 -> {
            bottomView.dismissBottomView();
            pos = 0;
            emailPsms.setText(p.get(pos));
        });
        t2.setOnClickListener(v1 -> {
            bottomView.dismissBottomView();
            pos = 1;
            emailPsms.setText(p.get(pos));
        });
        t3.setOnClickListener(v1 -> {
            bottomView.dismissBottomView();
            pos = 2;
            emailPsms.setText(p.get(pos));
        });
        t4.setOnClickListener(v1 -> {
            bottomView.dismissBottomView();
            pos = 3;
            emailPsms.setText(p.get(pos));
        });
        t5.setOnClickListener(v1 -> {
            bottomView.dismissBottomView();
            pos = 4;
            emailPsms.setText(p.get(pos));
        });
        bottomView.showBottomView();
    }

    /**
     * Reuses the size layout: t5 and its divider test_line are hidden and t1 to t4 are relabelled
     * from p, so the shown text and the text written into the field come from the same list.
     */
    @OnClick({R.id.email_laiyuan, R.id.very2})
    public void onClick2() {
        List<String> p=new ArrayList<>();
        p.add("同行朋友推荐");
        p.add("HR行业会展");
        p.add("自行搜索找到");
        p.add("其他");
        BottomView bottomView = new BottomView(mContext, R.layout.dialog_gongsiguimo);
        View v = bottomView.getView();
        TextView t1 = (TextView) v.findViewById(R.id.t1);
        TextView t2 = (TextView) v.findViewById(R.id.t2);
        TextView t3 = (TextView) v.findViewById(R.id.t3);
        TextView t4 = (TextView) v.findViewById(R.id.t4);
        View t5 =  v.findViewById(R.id.t5);
        View t6 =  v.findViewById(R.id.test_line);
        t5.setVisibility(View.GONE);
        t6.setVisibility(View.GONE);

        t1.setText(p.get(0));
        t2.setText(p.get(1));
        t3.setText(p.get(2));
        t4.setText(p.get(3));
        // The code stored in qos is not the list index: t1 gives 1, while t4 gives 0. For example,
        // picking "其他" writes it into the field and sets qos to 0.
        t1.setOnClickListener(v1 -> {
            bottomView.dismissBottomView();
            qos = 1;
            emailLaiyuan.setText(p.get(0));
        });
        t2.setOnClickListener(v1 -> {
            bottomView.dismissBottomView();
            qos = 2;
            emailLaiyuan.setText(p.get(1));
        });
        t3.setOnClickListener(v1 -> {
            bottomView.dismissBottomView();
            qos = 3;
            emailLaiyuan.setText(p.get(2));
        });
        t4.setOnClickListener(v1 -> {
            bottomView.dismissBottomView();
            qos = 0;
            emailLaiyuan.setText(p.get(3));
        });
        bottomView.showBottomView();
    }

    @OnClick(R.id.next)
    void next() {
        // Shared underline for whichever field fails the check; its bounds are set because
        // setCompoundDrawables needs them.
        Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.et);
        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
        String phone = emailPhone.getText().toString();
        String sms = emailPsms.getText().toString();
        String pass = emailPas.getText().toString();
        String laiyuan = emailLaiyuan.getText().toString();

        // Checks run top to bottom and stop at the first empty field, which gets a toast, its _r
        // icon and a red hint; nothing is sent until all four fields hold text. The toasts ask for
        // the company name, size, industry and source, in that order.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入企业名称", 1);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.zc_gongsi_r);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            emailPhone.setCompoundDrawables(drawable, null, null, drawable2);
            emailPhone.setHintTextColor(getResources().getColor(R.color.glb_red));
        } else if (TextUtils.isEmpty(sms)) {
            showToast("请选择公司规模", 1);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.zc_guimo_r);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            emailPsms.setCompoundDrawables(drawable, null, null, drawable2);
            emailPsms.setHintTextColor(getResources().getColor(R.color.glb_red));
        } else if (TextUtils.isEmpty(pass)) {
            showToast("请输入所属行业", 1);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.zc_hangye_r);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            emailPas.setCompoundDrawables(drawable, null, null, drawable2);
            emailPas.setHintTextColor(getResources().getColor(R.color.glb_red));
        } else if (TextUtils.isEmpty(laiyuan)) {
            showToast("请选择了解来源", 1);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.zc_laiyuan_r);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            emailLaiyuan.setCompoundDrawables(drawable, null, null, drawable2);
            emailLaiyuan.setHintTextColor(getResources().getColor(R.color.glb_red));
        } else {
            // Sends uid, the name text, the size index, the industry text and the source code;
            // size and source go as numbers, not as the texts shown in the fields. For example,
            // size "100-500" and source "HR行业会展" send "1" and "2".
            ApplyCompanyAddU u = new ApplyCompanyAddU(uid, phone, "" + pos, pass, "" + qos);
            u.execute(new BSubscriber3(mContext) {
                @Override
                public void onResponseSuccess() {
                    // The dialog cannot be closed by back or by an outside touch, so its only exit
                    // is the R.id.test view, which dismisses it and logs in through verify with
                    // the intent's username and password.
                    Dialog dialog = new Dialog(mContext, R.style.dialog_white_style3);
                    View view = RegisterQiye.this.getLayoutInflater().inflate(R.layout.dialog_register, null);
                    View layout = view.findViewById(R.id.test);
                    layout.setOnClickListener(v -> {
                        dialog.dismiss();
                        RegisterQiye.this.verify(RegisterQiye.this.username, RegisterQiye.this.password, 0, 0);
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setContentView(view);
                    dialog.show();
                }
            });
        }
    }
}
