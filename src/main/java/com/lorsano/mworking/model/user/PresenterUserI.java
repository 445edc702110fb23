/*
 * Backs a user-profile screen: attaching a view computes a local avatar file path, shows the user
 * detail cached in SPHelper at once, then refreshes it from the network, and every resume
 * refreshes it again. Avatar, birthday and gender edits are sent through use cases keyed by the
 * current uid, and each result is reported to the view with a toast. Signature and phone edits
 * open other activities for a result, which onActivityResult passes back to the view. Two flags
 * record whether a picker is showing, so onBackPressed can close it instead of leaving the screen.
 */
package com.lorsano.mworking.model.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.App;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.base.Presenter;
import com.lorsano.mworking.model.login.Logins;
import com.lorsano.mworking.view.VBaseView;
import com.lorsano.mworking.view.VUserC;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import library.util.BitmapUtil;
import library.util.FileUtil2;
import library.util.LogUtil;
import library.util.NetUtil;
import library.util.ToastUtil;

import mvp.model.bean.user.Address;
import mvp.model.bean.user.UserDetail;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.main.UserDetailU;
import mvp.usecase.domain.setting.ProfileU;
import mvp.usecase.domain.setting.SetHeadU;
import mvp.usecase.net.BSubscriber3;

public class PresenterUserI extends Presenter {
    /**
     * Built in initData from the app's external pictures directory plus the uid, for example
     * ".../Pictures/42.png" for uid 42.
     */
    String mFinalImgPath;
    /**
     * Head image URL from the most recently loaded detail, whether cached or fresh.
     */
    String mImgCacheUrl = "";
    /**
     * Latest known detail, or null until one is loaded; toSex reads it for the default gender.
     */
    UserDetail mUserDetail;
    VUserC mVUserC;
    UserDetailU mUserDU;
    OptionsPickerView pvOptions;
    TimePickerView pvTime;
    /**
     * Set after show and cleared by the picker's dismiss listener; onBackPressed reads both flags.
     */
    boolean birthdayDialogShown = false;
    boolean sexDialogShown = false;

    /**
     * Request codes for the sign and phone screens, matched in onActivityResult.
     */
    public final static int REQUEST_SIGN = 0x000b;
    public final static int REQUEST_PHONE = 0x000e;
    /**
     * Result code under which onActivityResult applies the returned "text" extra to the view.
     */
    public final static int RESULT_TAG = 0x0014;

    public PresenterUserI(Context context) {
        super(context);
    }

    @Override
    public void attachView(VBaseView v) {
        // The cast needs a view that implements VUserC, and every other method uses mVUserC, so
        // attachView must run before them.
        mVUserC = (VUserC) v;
        initData();
    }

    private void initData() {
        mFinalImgPath = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() +
                File.separator + mvp.model.bean.user.UserInfo.getUserInfo().getUid() + ".png";
        // The cached copy fills the screen before the network reply arrives; without a cache the
        // screen waits for updateData.
        UserDetail userDetail = SPHelper.getUserDetail();
        if (userDetail != null) {
            mUserDetail = userDetail;
            mImgCacheUrl = userDetail.getHeadimg();
            mVUserC.setData(userDetail);
        }
        mVUserC.showProgressDialog(R.string.user_detail_download_ing);
        updateData();
    }

    /**
     * One UserDetailU is created lazily and reused by later resume calls, so it keeps the uid it
     * was first built with.
     */
    private void updateData() {
        if (mUserDU == null) {
            mUserDU = new UserDetailU(mvp.model.bean.user.UserInfo.getUserInfo().getUid());
        }
        mUserDU.execute(new BaseSubscriber<UserDetail>(mContext) {
            @Override
            public void onResponseSuccess(UserDetail data) {
                // A fresh detail replaces the in-memory copy, the cached head URL and the stored
                // copy before the view is redrawn.
                mUserDetail = data;
                mImgCacheUrl = data.getHeadimg();
                SPHelper.setUserDetail(data);
                mVUserC.setData(data);
            }

            @Override
            public void onCompleted() {
                // The dialog is hidden on completion, not in the success handler; on resume no
                // dialog was shown, but hiding still runs.
                mVUserC.hideProgressDialog();
            }
        });
    }

    /**
     * Uploads a chosen avatar: the bitmap is written to a temporary file, SetHeadU sends that
     * path, and only after success is the bitmap shown.
     */
    public void onImageSelected(Bitmap bitmap) {
        if (!NetUtil.isNetConnected(mContext)) {
            mVUserC.showToast(R.string.error_service, 3);
        } else {
            if (bitmap != null) {
                mVUserC.showProgressDialog(R.string.user_detail_icon_upload_ing);
                String headPath = FileUtil2.writeBitmap2TmpFile(mContext, bitmap);
                // A null path means the bitmap could not be written; the dialog just shown must be
                // hidden before returning.
                if (headPath == null) {
                    mVUserC.hideProgressDialog();
                    ToastUtil.s(mContext, R.string.user_detail_icon_upload_failed, 3);
                    return;
                }
                SetHeadU setHeadU = new SetHeadU(headPath);
                setHeadU.execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                        // Width and height both use one dimension, so the circular crop is square,
                        // for example 80 by 80 pixels if the dimension is 80.
                        int size = mContext.getResources().getDimensionPixelSize(R.dimen.user_center_image_head_size);
                        Bitmap headBmp = BitmapUtil.getCirlBitmp(bitmap, size, size);
                        mVUserC.setHeadImage(headBmp);
                        mVUserC.hideProgressDialog();
                        mVUserC.showToast(R.string.user_detail_icon_upload_success, 1);
                    }

                    @Override
                    public void onErrorCode(int code) {
                        ToastUtil.s(mContext, R.string.user_detail_icon_upload_failed, 3);
                        mVUserC.hideProgressDialog();
                        super.onErrorCode(code);
                    }
                });
            } else {
                ToastUtil.s(mContext, R.string.user_detail_icon_upload_failed, 3);
            }
        }
    }

    /**
     * The network is checked before the view is asked for an image, so no picker opens while
     * offline.
     */
    public void changeUserHead() {
        if (!NetUtil.isNetConnected(mContext)) {
            mVUserC.showToast(R.string.error_service, 3);
        } else {
            mVUserC.takeImage();
        }
    }

    @Override
    public void resume() {
        updateData();
    }

    public void toChangePassword() {
        mContext.startActivity(new Intent(mContext, ChangePassword.class));
    }

    /**
     * Stored user info is cleared first; the live SDK logout runs asynchronously and the login
     * screen starts without waiting for its callback.
     */
    public void logout() {
        App.clearUserInfo(mContext.getApplicationContext());
        logoutTecentLiveSDK();
        mContext.startActivity(Logins.getIntent(mContext));
    }

    /**
     * Both callbacks only log, so a failed SDK logout does not stop the logout flow.
     */
    private void logoutTecentLiveSDK() {
        ILiveLoginManager.getInstance().iLiveLogout(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.e("iLiveLogout : ", "logout success !");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e("iLiveLogout : ", module + "|login fail " + errCode + " " + errMsg);
            }
        });
    }

    /**
     * The current signature goes in the "sign" extra; the context must be an Activity for the cast
     * to work.
     */
    public void toSign(String sign) {
        if (!NetUtil.isNetConnected(mContext)) {
            mVUserC.showToast(R.string.error_service, 3);
        } else {
            Intent intent = new Intent(mContext, UserSign.class);
            intent.putExtra("sign", sign);
            ((Activity) mContext).startActivityForResult(intent, REQUEST_SIGN);

        }
    }

    public void toBirthday(Date date) {
        if (!NetUtil.isNetConnected(mContext)) {
            mVUserC.showToast(R.string.error_service, 3);
        } else {
            // A new picker is built on each call and replaces pvTime, so onBackPressed closes the
            // latest one.
            pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
            // Years that can be picked are limited to 1916 through 2016.
            pvTime.setRange(1916, 2016);
            pvTime.setTime(null);
            pvTime.setCancelable(true);
            pvTime.setTitle(mContext.getString(R.string.select_date));
            pvTime.setTextSize(18);
            if (date != null)
                pvTime.setTime(date);
            pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    // The birthday is sent as yyyyMMdd through getTime; picking 5 March 1990 sends
                    // "19900305".
                    ProfileU.Body body = new ProfileU.Body(mvp.model.bean.user.UserInfo.getUserInfo().getUid());
                    body.setBirthday(getTime(date));
                    ProfileU profileU = new ProfileU(mvp.model.bean.user.UserInfo.getUserInfo().getUid());
                    profileU.setBody(body);
                    profileU.execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                            mVUserC.showToast(mContext.getString(R.string.birthday_change_success), 1);
                            ((UserInfo) mVUserC).updateBirthday(date);
                        }

                        @Override
                        public void onErrorCode(int code) {
                            mVUserC.showToast(mContext.getString(R.string.birthday_change_fail), 3);
                            super.onErrorCode(code);
                        }
                    });
                }
            });
            // The flag is set only after show and reset when the picker closes by any route.
            pvTime.setOnDismissListener(o -> birthdayDialogShown = false);
            pvTime.show();
            birthdayDialogShown = true;
        }
    }

    /**
     * Shows a two-item gender picker; the chosen index is sent unchanged as the gender value.
     */
    public void toSex(int sex) {
        if (!NetUtil.isNetConnected(mContext)) {
            mVUserC.showToast(R.string.error_service, 3);
        } else {
            pvOptions = new OptionsPickerView<String>(mContext);
            ArrayList<String> arrayList = new ArrayList<String>();
            // Woman comes first and man second, so index 0 is woman and index 1 is man, and this
            // order must match the gender values used elsewhere.
            arrayList.add(mContext.getResources().getString(R.string.woman));
            arrayList.add(mContext.getResources().getString(R.string.man));
            pvOptions.setPicker(arrayList);
            pvOptions.setCyclic(false);
            pvOptions.setTitle(mContext.getString(R.string.select_sexy));
            pvOptions.setTextSize(20);
            // A sex of -1 falls back to the stored gender, or 0 when no detail is loaded; with sex
            // -1 and stored gender 1, "man" is preselected.
            pvOptions.setSelectOptions(sex==-1?(mUserDetail!=null?mUserDetail.getGender():0):sex);
            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    ProfileU.Body body = new ProfileU.Body(mvp.model.bean.user.UserInfo.getUserInfo().getUid());
                    body.setGender(options1);
                    ProfileU profileU = new ProfileU(mvp.model.bean.user.UserInfo.getUserInfo().getUid());
                    profileU.setBody(body);
                    profileU.execute(new BSubscriber3(mContext) {
                        @Override
                        public void onErrorCode(int code) {
                            mVUserC.showToast(mContext.getString(R.string.sexy_change_fail), 3);
                            super.onErrorCode(code);
                        }

                        @Override
                        public void onResponseSuccess() {
                            mVUserC.showToast(mContext.getString(R.string.sexy_change_success), 1);
                            ((UserInfo) mVUserC).updateSex(options1);
                        }
                    });
                }
            });
            pvOptions.setOnDismissListener(o -> sexDialogShown = false);
            pvOptions.show();
            sexDialogShown = true;
        }
    }

    public void toPhone(String phone) {
        if (!NetUtil.isNetConnected(mContext)) {
            mVUserC.showToast(R.string.error_service, 3);
        } else {
            Intent intent = new Intent(mContext, UserPhone.class);
            intent.putExtra("phone", phone);
            ((Activity) mContext).startActivityForResult(intent, REQUEST_PHONE);
        }
    }

    /**
     * Compact form used for profile updates, for example "19900305".
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return format.format(date);
    }

    /**
     * Dashed form of the same date, for example "1990-03-05".
     */
    public static String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(date);
    }

    /**
     * Reverses getTime, so "19900305" gives 5 March 1990; text that cannot be parsed prints a
     * stack trace and returns null.
     */
    public static Date getDate(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date date1 = null;
        try {
            date1 = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }

    /**
     * RESULT_TAG sends the "text" extra to the sign or phone updater chosen by request code, and
     * other request codes are ignored. RESULT_OK reads an Address from "data" and logs it,
     * whatever the request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_TAG) {
            switch (requestCode) {
                case REQUEST_SIGN:
                    ((UserInfo) mVUserC).updateSign(data.getStringExtra("text"));
                    break;
                case REQUEST_PHONE:
                    ((UserInfo) mVUserC).updatePhone(data.getStringExtra("text"));
                    break;
            }
        } else if (resultCode == Activity.RESULT_OK) {
            Address data1 = (Address) data.getParcelableExtra("data");
            LogUtil.l(data1.getAddress());
        }
    }

    /**
     * Returns true to consume the back press when a picker is flagged as showing; otherwise the
     * base presenter decides.
     */
    @Override
    public boolean onBackPressed() {
        boolean onBackPressed;
        // Both pickers are checked separately, so one back press closes every picker that is
        // flagged.
        if (sexDialogShown || birthdayDialogShown) {
            if (sexDialogShown && pvOptions != null) {
                pvOptions.dismiss();
            }
            if (birthdayDialogShown && pvTime != null) {
                pvTime.dismiss();
            }
            onBackPressed = true;
        } else {
            onBackPressed = super.onBackPressed();
        }
        return onBackPressed;
    }
}
