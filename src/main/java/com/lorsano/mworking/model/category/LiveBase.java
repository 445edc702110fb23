/*
 * Hosts a category detail screen whose body is a web page. The ui_notice layout supplies a content
 * container and a bottom comment bar, and setData adds a FragmentWeb for either the intent's url
 * or the detail's url, with the user id appended. The category type from the intent drives the
 * title, the presenter and the bottom bar. Comment clicks, saved state and activity results are
 * forwarded to the presenter.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.user.FragmentWeb;

import library.widget.BottomRatingComment;

import mvp.model.bean.category.Category;
import mvp.model.bean.category.CategoryDetail;
import mvp.model.bean.category.PlanInfo;
import mvp.model.bean.user.UserInfo;

public class LiveBase extends CategoryBase {

    /**
     * The type passed to getIntent, read from this activity's intent extras before onCreate and
     * getPresenter use it.
     */
    private int types = 0;
    @Bind(R.id.content_container)
    FrameLayout mContentContainer;
    @Bind(R.id.bottom_view)
    BottomRatingComment mBottomView;
    String url = "";

    /**
     * Both factories store the type under "category_type", the key onCreate reads back with a
     * default of 0.
     */
    public static Intent getIntent(Context context, String rid, PlanInfo planInfo, int types) {
        return getIntent(context, LiveBase.class, rid, planInfo).putExtra("category_type", types);
    }

    public static Intent getIntent(Context context, String rid, String url, PlanInfo planInfo, int types) {
        return getIntent(context, LiveBase.class, rid, url, planInfo).putExtra("category_type", types);
    }

    /**
     * types is read before super.onCreate because getPresenter depends on it and mPresenter is
     * already usable once super.onCreate returns. super.setContentView is called directly because
     * this class's own override inflates into mContentContainer, which stays null until
     * ButterKnife.bind runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        types = getIntent().getIntExtra("category_type", 0);
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.ui_notice);
        ButterKnife.bind(this);
        if (mPlanInfo == null) {
            setActionbarTitle(Category.getCategoryName(mContext, types));
        }
        // url is null when the intent has no such extra; setData treats null and empty alike and
        // then falls back to the detail's url.
        url = getIntent().getStringExtra("url");
        initListener();
        mPresenter.attachView(this);
        mBottomView.setVisibility(View.GONE);
    }

    @Override
    protected boolean needShare() {
        return true;
    }

    @Override
    public PresenterCategoryBase getPresenter() {
        return new PresenterCategoryBase(mContext, types, mReceivedIntent.getStringExtra("rid"), mPlanInfo);
    }


    /**
     * Comment clicks go to the presenter. For any type other than 8, the bottom bar is made
     * visible here.
     */
    private void initListener() {

        mBottomView.setCommentClickListener(v -> mPresenter.onCommentClicked());

        if (types != 8){
            mBottomView.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Content is redirected into mContentContainer, so this requires the binding to be done.
     * Inflating with attach false and then calling addView keeps the child's layout params from
     * the container.
     */
    @Override
    public void setContentView(int layoutResID) {
        View child = getLayoutInflater().inflate(layoutResID, mContentContainer, false);
        mContentContainer.addView(child);
    }

    @Override
    public void setData(String rid, CategoryDetail data, PlanInfo planInfo) {
        super.setData(rid, data, planInfo);
        if (!TextUtils.isEmpty(url)) {
            showWeb(url);
        } else {
            showWeb(data.getUrl());
        }
    }

    /**
     * The uid is joined with '&', so the url is expected to already carry a query string; for
     * example, a?x=1 becomes a?x=1&uid= followed by the id. The fragment is added rather than
     * replaced, so each call puts another FragmentWeb into content_container.
     */
    public void showWeb(String url) {
        FragmentWeb mFWeb = FragmentWeb.getFragment(url + "&uid=" + UserInfo.getUserInfo().getUid(), types == 8);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_container, mFWeb);
        transaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mPresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setCommentNumber(int number) {
        mBottomView.setCommentData(number);
    }

    @Override
    public void setRatingNumber(int number) {

    }

    @Override
    public void setRated(boolean rated) {

    }

    @Override
    public void setMaxPeriod(int second) {

    }

    @Override
    public void setCurrentPeriod(int currentSecond) {

    }

    @Override
    public void showTimingView() {
        mBottomView.setVisibility(View.GONE);
    }
}
