/*
 * Activity screen that shows one category item in a content container, with a rating and comment
 * bar beneath it. onCreate reads the type extra, inflates the frame, binds the views and attaches
 * the presenter. The presenter later calls setData, which adds a PDF, web, video or music fragment
 * chosen by the item's format code; on recreation it reuses the restored fragment instead. When
 * plan info is present, play and pause changes from the video or music fragment drive the
 * presenter's timing. Type 8 hides the bottom bar and skips the MarkU call.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.user.FragmentWeb;

import java.util.List;

import library.widget.BottomRatingComment;

import mvp.model.bean.category.Category;
import mvp.model.bean.category.CategoryDetail;
import mvp.model.bean.category.PlanInfo;
import mvp.model.bean.category.Relation;
import mvp.model.database.DaDian;
import mvp.usecase.domain.main.MarkU;
import mvp.usecase.net.BSubscriber3;

/**
 * Category details
 */
public class NoticeBase extends CategoryBase {

    /**
     * Holds the type passed to getIntent, read from this activity's intent extras; type 8 keeps
     * the bottom view hidden.
     */
    private int types = 0;
    /**
     * Filled by the generated binder when ButterKnife.bind runs in onCreate; these fields are null
     * before that call and after unbind.
     */
    @Bind(R.id.content_container)
    FrameLayout mContentContainer;
    @Bind(R.id.bottom_view)
    BottomRatingComment mBottomView;
    @Bind(R.id.next)
    View next;

    // Store the saveInstanceState
    private Bundle mSavedInstanceState;
    //video status change listener
    PresenterDown.OnStatusChangedListener mOnStatusChangedListener = new PresenterDown.OnStatusChangedListener() {
        // Turns the presenter's timing on while the media plays and off when it pauses.
        @Override
        public void onStatusChanged(boolean isPlaying) {
            mPresenter.setTimingEnable(isPlaying);
        }
    };

    /**
     * Adds the type under "category_type" to the base intent; onCreate falls back to 0 when this
     * extra is absent.
     */
    public static Intent getIntent(Context context, String rid, PlanInfo planInfo, int type) {
        return getIntent(context, NoticeBase.class, rid, planInfo).putExtra("category_type", type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that types is already set if the base class builds the
        // presenter through getPresenter during that call.
        types = getIntent().getIntExtra("category_type", 0);
        super.onCreate(savedInstanceState);
        // Calls the base setContentView directly, because the override below inflates into
        // mContentContainer, which is still null at this point.
        super.setContentView(R.layout.ui_notice);
        DaDian.daDian("00010010");
        // Kept for setData, which uses null to tell a fresh start from a recreation where the
        // fragments have already been restored.
        this.mSavedInstanceState = savedInstanceState;
        ButterKnife.bind(this);
        // Without plan info, the title comes from the category name for the type.
        if (mPlanInfo == null) {
            setActionbarTitle(Category.getCategoryName(mContext, types));
        }
        initListener();
        mPresenter.attachView(this);

        // Type 8 hides the bottom bar here, while initListener makes it visible for every other
        // type.
        if (types == 8) {
            mBottomView.setVisibility(View.GONE);
        } else {
            new MarkU("10002").execute(new BSubscriber3(mContext) {

                @Override
                public void onResponseSuccess() {
                }

            });
        }
    }

    @Override
    protected boolean needShare() {
        return true;
    }

    @Override
    public PresenterCategoryBase getPresenter() {
        // Built from the type and the "rid" extra, so the intent must come from getIntent.
        return new PresenterCategoryBase(mContext, types, mReceivedIntent
                .getStringExtra("rid"), mPlanInfo);
    }

    /**
     * Must run after ButterKnife.bind, since it dereferences mBottomView.
     */
    private void initListener() {
        mBottomView.setCommentClickListener(view -> {
            mPresenter.onCommentClicked();
        });

        if (types != 8) {
            mBottomView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hiding always applies. Showing applies only when there is no plan info, so passing true
     * leaves the bar unchanged otherwise.
     */
    public void setBottomViewVisible(boolean visible) {
        if (!visible) {
            mBottomView.setVisibility(View.GONE);
        } else if (mPlanInfo == null) {
            mBottomView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with the container as parent so it gets the right layout params, but not
        // attached, then added by hand. The views must already be bound.
        View view = getLayoutInflater().inflate(layoutResID, mContentContainer, false);
        mContentContainer.addView(view);
    }

    public PresenterCategoryBase getNoticeBasePresenter() {
        return mPresenter;
    }

    /**
     * Sets data and shows the content fragment for the category format
     *
     * @param rid information id
     * @param cd  category details
     * @param pi  task information
     */
    @Override
    public void setData(String rid, CategoryDetail cd, PlanInfo pi) {
        super.setData(rid, cd, pi);

        //Show different category details page which is depended on the format and restore state
        if (mSavedInstanceState == null) {
            // fmt codes: 2 is PDF, 1 is a web page, 4 is video and 6 is music. Any other value
            // shows a toast and closes the screen.
            boolean sign = cd.getView_wp();
            if (cd.getFmt() == 2) {
                // Below SDK 11, a PDF item is shown instead as a web page of an image built from
                // rid.
                if (Build.VERSION.SDK_INT >= 11) {
                    showPdf(rid, cd.getUrl(), sign);
                } else {
                    showWeb("http://training.example/Uploads/training/files/" + rid + ".png");
                }
            } else if (cd.getFmt() == 1) {
                showWeb(cd.getUrl());
            } else if (4 == cd.getFmt()) {
                showVideo(rid, cd.getUrl(), cd.getSubject(), sign);
            } else if (6 == cd.getFmt()) {
                showMusic(rid, cd.getUrl(), cd.getSubject());
            } else {
                showToast(R.string.category_unsupport_type, 2);
                finish();
            }
        } else {
            // On recreation the fragment manager has already restored the fragment, so no new one
            // is added. Only the presenter state and the status listener are restored.
            mPresenter.onRestoreInstanceState(mSavedInstanceState);
            // Retrieve the fragment if it exists
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
            if (4 == cd.getFmt()) {
                // As in showVideo, the listener is wired only when plan info exists. The cast
                // assumes the container holds a FragmentTrainVideo.
                if (mPlanInfo != null) {
                    // Make sure listener is set after fragment is created.
                    new Handler().postDelayed(() -> {
                        ((FragmentTrainVideo) fragment).setOnStatusChangedListener(mOnStatusChangedListener);
                    }, 200);
                }
            } else if (6 == cd.getFmt()) {
                if (mPlanInfo != null) {
                    new Handler().postDelayed(() -> {
                        ((FragmentTrainMusic) fragment).setOnStatusChangedListener(mOnStatusChangedListener);
                    }, 200);
                }
            }
        }
    }

    public void showPdf(String rid, String url, boolean sign) {
        FragmentPDF mFPdf = new FragmentPDF();
        mFPdf.setArguments(FragmentPDF.getArgument(rid, url, sign));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_container, mFPdf);
        transaction.commit();
    }

    public void showWeb(String url) {
        // Passes whether the type is 8 to the web fragment as a flag.
        FragmentWeb mFWeb = FragmentWeb.getFragment(url, types == 8);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_container, mFWeb);
        transaction.commit();
    }

    public void showMusic(String rid, String url, String subject) {
        FragmentTrainMusic ftMusic = FragmentTrainMusic.getFragment(rid, url, subject);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_container, ftMusic);
        transaction.commit();
        // The listener is set 200 ms later so the fragment exists once the commit, which runs
        // asynchronously, has been carried out.
        if (mPlanInfo != null) {
            new Handler().postDelayed(() -> {
                ftMusic.setOnStatusChangedListener(mOnStatusChangedListener);
            }, 200);
        }
    }

    public void showVideo(String rid, String url, String subject, boolean sign) {
        FragmentTrainVideo ftVideo = FragmentTrainVideo.getFragment(rid, url, subject, sign);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The "videoTag" tag lets onBackPressed find this fragment.
        transaction.add(R.id.content_container, ftVideo, "videoTag");
        transaction.commit();
        if (mPlanInfo != null) {
            new Handler().postDelayed(() -> {
                ftVideo.setOnStatusChangedListener(mOnStatusChangedListener);
            }, 200);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentTrainVideo FTVideo = (FragmentTrainVideo) getSupportFragmentManager().findFragmentByTag("videoTag");
        // While the video fragment's top container is hidden, back calls onRotationClicked instead
        // of leaving the screen; otherwise the default back handling applies.
        if (FTVideo != null && FTVideo.getmTopContainerLayout().getVisibility() == View.GONE) {
            FTVideo.onRotationClicked();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Presenter state is written before the base class saves, and it is read back in setData
        // through onRestoreInstanceState.
        mPresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the presenter.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /********************comment part method**************************************/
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
    public void showTimingView() {
        // Hides the bottom bar when the presenter switches to the timing view.
        mBottomView.setVisibility(View.GONE);
    }

    /********************timing part method**************************************/
    @Override
    public void setMaxPeriod(int minute) {
    }

    @Override
    public void setCurrentPeriod(int currentSecond) {
        // do nothing
    }

    @Override
    protected void setNext(List<Relation> x) {
        // Shows the next button, and each tap hands the related items to nextClick.
        next.setVisibility(View.VISIBLE);
        next.setOnClickListener(v -> {
            nextClick(x);
        });
    }

}
