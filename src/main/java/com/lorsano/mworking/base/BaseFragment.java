package com.lorsano.mworking.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.lorsano.mworking.R;
import com.lorsano.mworking.view.VBaseView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import library.util.DeviceUtil;
import library.util.ToastUtil;

/**
 * Base of the app's fragments: the host activity as mContext/mActivity (set when attached), a
 * progress dialog, toasts and a back-key hook.
 */
public class BaseFragment extends Fragment implements VBaseView {

    protected Context mContext;
    protected FragmentActivity mActivity;
    protected ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        // set first: super calls the subclasses' onAttach(Activity), which may use mContext
        mContext = context;
        mActivity = getActivity();
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        hideProgressDialog();
        super.onDestroyView();
    }

    /**
     * Lets the fragment handle the back key.
     *
     * @return true if it did, so the host must not go back
     */
    public boolean onBackPressed() {
        return false;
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
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        if (!mProgressDialog.isShowing()) {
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
        ToastUtil.s(mContext, msg, duration);
    }

    @Override
    public void showToast(int msgId, int duration) {
        ToastUtil.s(mContext, msgId, duration);
    }

    // ---------------------------------------------------------------- misc

    public void hideSoftKeyboard() {
        DeviceUtil.keyboardClose(mActivity);
    }

    /**
     * Reports a click event with its parameters to the analytics service.
     */
    public void clicked(String eventId, HashMap<String, String> params) {
        MobclickAgent.onEvent(mContext, eventId, params);
    }

    /**
     * Sets the list's adapter; its rows fade and slide in when the list is first laid out.
     */
    public void setAdapterAnim(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutAnimation(new LayoutAnimationController(
                AnimationUtils.loadAnimation(mContext, R.anim.base_list_item_in), 0.1f));
        recyclerView.setAdapter(adapter);
    }
}
