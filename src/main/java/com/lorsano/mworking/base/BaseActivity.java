package com.lorsano.mworking.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;

import com.lorsano.mworking.R;
import com.lorsano.mworking.view.VBaseView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import library.base.AppManager;
import library.db.DaDianDao;
import library.db.DaDianInfo;
import library.util.DeviceUtil;
import library.util.TimeUtil;
import library.util.ToastUtil;
import library.widget.swipeback.SwipeBackActivityBase;
import library.widget.swipeback.SwipeBackLayout;

import mvp.model.bean.user.UserInfo;

/**
 * Base of every activity of the app: keeps the activity in {@link AppManager} while it lives,
 * wraps its window in a {@link SwipeBackLayout} (a swipe from the left edge closes it), records
 * each visit and its length for the usage upload (DaDian) and offers a progress dialog and
 * toasts.
 */
public class BaseActivity extends AppCompatActivity implements VBaseView, SwipeBackActivityBase {

    public Context mContext;
    protected AppCompatActivity mActivity;
    /** The intent the activity was started with, as read in onCreate. */
    protected Intent mReceivedIntent;
    /** Created in onCreate; it takes over the window content in onPostCreate. */
    protected SwipeBackLayout mSwipeBackLayout;
    /** Created on the first showProgressDialog and reused. */
    protected ProgressDialog mProgressDialog;

    /** Start of the current visit (elapsed realtime), set in onResume. */
    private long mResumeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        mReceivedIntent = getIntent();
        mSwipeBackLayout = new SwipeBackLayout(this);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSwipeBackLayout.attachToActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumeTime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // One visit of this screen: counted, with its length in seconds, under today's date.
        DaDianInfo info = new DaDianInfo();
        if (UserInfo.userInfo != null && UserInfo.userInfo.getUid() != null) {
            info.setAccount_id(UserInfo.userInfo.getUid());
        }
        info.setDate_key(TimeUtil.dateNoSplit(System.currentTimeMillis()));
        info.setClass_name(getClass().getName());
        info.setView_time((int) ((SystemClock.elapsedRealtime() - mResumeTime) / 1000));
        new DaDianDao(this).insertOrUpdateInfo(info);
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    // ---------------------------------------------------------------- swipe back

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackLayout.setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        mSwipeBackLayout.scrollToFinishActivity();
    }

    /**
     * Turns the swipe-back gesture off, for screens that must not be left by a swipe.
     */
    public void disableSwipeBack() {
        setSwipeBackEnable(false);
    }

    // ---------------------------------------------------------------- finishing

    /**
     * Closes the screen without a transition animation.
     */
    public void finishNoAnim() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Closes the screen with the forward transition (the next screen slides in from the right),
     * for use right after starting the next screen.
     */
    public void finish2() {
        super.finish();
        overridePendingTransition(R.anim.base_slide_in_from_right, R.anim.base_slide_out_to_left);
    }

    // ---------------------------------------------------------------- VBaseView

    @Override
    public void showProgressDialog() {
        showProgressDialog(getString(R.string.base_loading));
    }

    @Override
    public void showProgressDialog(int msgId) {
        showProgressDialog(getString(msgId));
    }

    @Override
    public void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg, int duration) {
        ToastUtil.s(this, msg, duration);
    }

    @Override
    public void showToast(int msgId, int duration) {
        ToastUtil.s(this, msgId, duration);
    }

    // ---------------------------------------------------------------- misc

    public void hideSoftKeyboard() {
        DeviceUtil.keyboardClose(this);
    }

    /**
     * Reports a click event with its parameters to the analytics service.
     */
    public void clicked(String eventId, HashMap<String, String> params) {
        MobclickAgent.onEvent(this, eventId, params);
    }
}
