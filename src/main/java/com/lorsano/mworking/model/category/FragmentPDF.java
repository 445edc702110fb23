/*
 * Downloads a PDF through PresenterDown, opens it with MuPDF and shows it in a reader view with a
 * page label, while counting seconds spent on each page. onCreateView binds views and reads rid,
 * url and sign from the arguments built by getArgument. The presenter then calls back through
 * VDown: statusNotDownLoad starts the download once, setProgress drives the progress dialog, and
 * statusDownloadFinish opens the file and builds the reader in layout(). A one-second runnable
 * accumulates per-page seconds in map, and onStop sends them with PDFU. The displayed page is
 * saved per file name on pause and restored when the reader is built.
 */
package com.lorsano.mworking.model.category;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.artifex.mupdflib.MuPDFCore;
import com.artifex.mupdflib.MuPDFPageAdapter;
import com.artifex.mupdflib.MuPDFReaderView;
import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.view.VDown;
import com.lorsano.mworking.widget.OnFullScreen;
import com.lorsano.mworking.widget.OnScrollTopImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.util.LogUtil;
import library.widget.DownloadDialog;

import mvp.model.bean.category.PdfBean;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.domain.category.PDFU;
import mvp.usecase.net.BSubscriber3;

/**
 * @Description:pdf fragment
 */
public class FragmentPDF extends BaseFragment implements VDown {
    /**
     * Keys shared by getArgument, which writes them, and initData, which reads them back.
     */
    private static final String KEY_RID = "rid";
    private static final String KEY_URL = "url";
    private static final String KEY_SIGN = "sign";

    /**
     * Stays null until layout() runs after a successful download, so onPause and onStart check it
     * first.
     */
    private MuPDFReaderView mDocView;
    /**
     * Set by openFile. It is appended to "page" to form the preferences key for the last displayed
     * page.
     */
    private String mFileName;
    @Bind(R.id.shuiyin_layout)
    LinearLayout shuiyinLayout;

    @Bind({R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6,
            R.id.t7, R.id.t8, R.id.t9, R.id.t10, R.id.t11, R.id.t12,
            R.id.t13, R.id.t14, R.id.t15, R.id.t16, R.id.t17, R.id.t18, })
    List<TextView> tvs;
    @Bind(R.id.container)
    LinearLayout container2;
    @Bind(R.id.test)
    View test;
    @Bind(R.id.page)
    TextView page;
    /**
     * Holder created in onCreateView and added to container2. layout() replaces its children with
     * the reader.
     */
    RelativeLayout layout;
    View view;
    Bundle savedInstanceState;
    DownloadDialog mHorizontalProgressDialog;//水平进度条
    PresenterDown mPresenter;
    /**
     * Lets statusNotDownLoad start the download only the first time it is called.
     */
    boolean isFirst = true;

    /**
     * fullScreen is the value handed to onFullScreen before it flips. first is the visibility of
     * the test and page controls. They start as false and true.
     */
    boolean fullScreen = false;
    OnScrollTopImpl onScrollTop;
    OnFullScreen onFullScreen;
    String downloadPath = "";
    private MuPDFCore core;
    boolean sign;

    boolean first = true;
    /**
     * Shows or hides both the orientation button and the page label together. Null checks cover
     * calls after ButterKnife.unbind has cleared them.
     */
    public void setFullVisiable(boolean bo) {
        if (test != null)
            test.setVisibility(bo ? View.VISIBLE : View.GONE);
        if (page != null)
            page.setVisibility(bo ? View.VISIBLE : View.GONE);
    }

    /**
     * For "/a/b/doc.pdf" mFileName becomes "doc.pdf", and a path with no slash is used whole. If
     * MuPDFCore throws, the core field keeps its earlier value (null on first open). Callers read
     * the field, not the returned value.
     */
    private MuPDFCore openFile(String path) {
        int lastSlashPos = path.lastIndexOf('/');
        mFileName = new String(lastSlashPos == -1
                ? path
                : path.substring(lastSlashPos + 1));
        try {
            core = new MuPDFCore(getActivity(), path);
        } catch (Exception e) {
            return null;
        }
        return core;
    }

    /**
     * Stores the displayed page index in activity-private preferences, so layout() can resume on
     * the same page next time a file of that name opens.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mFileName != null && mDocView != null) {
            SharedPreferences prefs = mActivity.getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("page" + mFileName, mDocView.getDisplayedViewIndex());
            edit.apply();
        }
    }

    /**
     * Releases the MuPDF core. Nulling it makes onMoveToChild and updatePageNumView return early.
     */
    @Override
    public void onDestroy() {
        if (mDocView != null) {
        }
        if (core != null) {
            core.onDestroy();
        }
        core = null;
        super.onDestroy();
    }

    private void showButtons() {
        if (core != null) {
            int index = mDocView.getDisplayedViewIndex();
            updatePageNumView(index);
        }
    }

    /**
     * The label is one-based: index 0 of a 12-page document shows "1 / 12".
     */
    private void updatePageNumView(int index) {
        if (core == null)
            return;
        page.setText(String.format("%d / %d", index + 1,
                core.countPages()));
    }

    /**
     * Builds the arguments this fragment needs. initData reads them without a null check, so they
     * must be set before onCreateView.
     */
    public static Bundle getArgument(String rid, String url, boolean sign) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_RID, rid);
        bundle.putString(KEY_URL, url);
        bundle.putBoolean(KEY_SIGN, sign);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.ui_pdf, container, false);
        ButterKnife.bind(this, view);
        layout = new RelativeLayout(getActivity());
        // initData must run before the sign check below, because it is what sets sign.
        initData();
        this.savedInstanceState = savedInstanceState;
        container2.addView(layout);
        if (sign) {
            shuiyinLayout.setVisibility(View.VISIBLE);
            for (TextView tv : tvs) {
                tv.setText(UserInfo.getUserInfo().getName());
            }
            // Zero duration applies the -45 degree rotation of the watermark immediately.
            ObjectAnimator oaY = ObjectAnimator.ofFloat(shuiyinLayout, "rotation", 0, -45f);
            oaY.setDuration(0);
            oaY.start();
        }
        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        String rid = bundle.getString(KEY_RID);
        pdf_rid = rid;
        String url = bundle.getString(KEY_URL);
        sign = bundle.getBoolean(KEY_SIGN);
        // attachView registers this fragment as the VDown that receives download callbacks.
        mPresenter = new PresenterDown(mContext, rid, url, 2);
        mPresenter.attachView(this);
    }

    String pdf_rid = "";
    /**
     * lastIndex is the page seen at the previous tick. map holds seconds counted per zero-based
     * page index.
     */
    int lastIndex = 0;
    Map<Integer, Integer> map = new HashMap<>();
    Handler handler = new Handler();
    /**
     * Each second, a page gets one more second only if it was also shown at the previous tick. For
     * example, with page 2 shown at three ticks, the first tick just records it and the next two
     * raise map[2] to 2. The runnable also tells onScrollTop whether page 0 is showing, then
     * reschedules itself.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (lastIndex == mDocView.getDisplayedViewIndex()) {
                try {
                    // A missing key unboxes null and throws. The catch then starts that page at 1.
                    int t = map.get(lastIndex);
                    map.put(lastIndex, t + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    map.put(lastIndex, 1);
                }
            }
            lastIndex = mDocView.getDisplayedViewIndex();
            if (mDocView.getDisplayedViewIndex() == 0)
                onScrollTop.top(true);
            else
                onScrollTop.top(false);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        if (mDocView != null) {
            // Removing first keeps a second chain of ticks from running. The ticker only restarts
            // once a reader exists.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }
    }

    /**
     * Stops the ticker and reports the counts with one-based page numbers. The loop reads keys 0
     * to size-1, which layout() seeds. map is never cleared, so each stop sends running totals.
     * Any exception while building or sending is only printed.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(runnable);
        try {
            List<PdfBean> b = new ArrayList<>();
            for (int i = 0; i < map.size(); i++) {
                int t = map.get(i);
                PdfBean bean = new PdfBean();
                bean.setPage(i + 1);
                bean.setTime(t);
                b.add(bean);
            }
            new PDFU(pdf_rid, b).execute(new BSubscriber3(mContext) {
                @Override
                public void onResponseSuccess() {

                }

                @Override
                public void onErrorCode(int error) {
                    super.onErrorCode(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        mPresenter.destroy();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Hides the dialog. On the first call only, it asks the presenter to start downloading.
     */
    @Override
    public void statusNotDownLoad() {
        setProgressBar(false);
        if (isFirst) {
            isFirst = false;
            mPresenter.startDownload();
        }
    }

    @Override
    public void statusDownloading() {
        setProgressBar(true);
    }

    /**
     * The dialog is created on first use and reused after that. Hiding does nothing if it was
     * never created.
     */
    @Override
    public void setProgressBar(boolean dialog) {
        if (dialog) {
            if (mHorizontalProgressDialog == null)
                mHorizontalProgressDialog = new DownloadDialog(mContext);
            mHorizontalProgressDialog.dialogInit(true);
            mHorizontalProgressDialog.dialogShow();
        } else {
            if (mHorizontalProgressDialog != null)
                mHorizontalProgressDialog.dialogDismiss();
        }
    }

    /**
     * A file that exists and is non-empty is opened in the view for the current orientation. A
     * missing or empty file, a core still null after opening, or any exception reports
     * fileCrashed. The timing on a TrainBase or NoticeBase host is enabled in every case.
     */
    @Override
    public void statusDownloadFinish(File file) {
        LogUtil.l(file.getAbsolutePath() + "2222^^^^");
        setProgressBar(false);
        try {
            if (file.exists() && file.length() > 0) {
                downloadPath = file.getPath();
                if (isVertical()) {
                    showVerticalView();
                } else {
                    showHorizontalView();
                }
                if (core == null)
                    mPresenter.fileCrashed();
            } else {
                mPresenter.fileCrashed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mPresenter.fileCrashed();
        }
        Activity activity = getActivity();
        if (activity instanceof TrainBase) {
            ((TrainBase) getActivity()).getTrainBasePresenter().setTimingEnable(true);
        } else if (activity instanceof NoticeBase) {
            ((NoticeBase) getActivity()).getNoticeBasePresenter().setTimingEnable(true);
        }
    }

    /**
     * Builds the reader only when a core was opened. It restores the saved page, seeds a zero
     * count for every page, creates the scroll and full-screen helpers, starts the ticker and sets
     * the page label.
     */
    private void layout() {
        layout.removeAllViews();
        if (core != null) {
            mDocView =
                    new MuPDFReaderView(mContext) {
                        @Override
                        protected void onMoveToChild(int i) {
                            if (core == null)
                                return;
                            page.setText(String.format("%d / %d", i + 1,
                                    core.countPages()));
                            super.onMoveToChild(i);
                        }

                        @Override
                        protected void onDocMotion() {
                        }

                        @Override
                        public void onTapMainDocArea() {
                            first = !first;
                            setFullVisiable(first);
                            onFullScreen.full(fullScreen);
                            fullScreen = !fullScreen;
                        }
                    };
            mDocView.setAdapter(new MuPDFPageAdapter(mContext, null, core));
            SharedPreferences prefs = mActivity.getPreferences(Context.MODE_PRIVATE);
            mDocView.setDisplayedViewIndex(prefs.getInt("page" + mFileName, 0));
            layout.addView(mDocView);
            // Gives onStop a key for every page from 0 to countPages-1.
            for (int i = 0; i < core.countPages(); i++) {
                map.put(i, 0);
            }
            onScrollTop = new OnScrollTopImpl(mContext);
            onFullScreen = new OnFullScreen(mContext);
            handler.postDelayed(runnable, 1000);
            showButtons();
            // When TrainBase.isP reports true, the button requests landscape; otherwise it
            // requests portrait.
            test.setOnClickListener(v -> {
                if (TrainBase.isP(mContext)) {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            });
        }
    }

    /**
     * The playback-related VDown members, here and below, do nothing or return fixed values, since
     * a PDF has nothing to play.
     */
    @Override
    public void setPlayTime(int allTime, boolean status) {

    }

    @Override
    public void setFileSize(float filesize) {

    }

    @Override
    public void setProgress(long progress, long fileSize) {
        // Percent done is progress divided by fileSize times 100, so 512 of 2048 bytes shows 25.
        if (mHorizontalProgressDialog != null)
            mHorizontalProgressDialog.dialogProgress(((float) progress / (float) fileSize) * 100);
    }

    @Override
    public boolean isVertical() {
        // 1 is Configuration.ORIENTATION_PORTRAIT.
        return mActivity.getResources().getConfiguration().orientation == 1;
    }

    @Override
    public void showVerticalView() {
        openFile(downloadPath);
        layout();
        page.setVisibility(View.VISIBLE);
        test.setVisibility(View.VISIBLE);
        // After two seconds, if full screen is not yet on, this does the same as one tap. It uses
        // its own Handler, so onStop's removeCallbacks does not cancel it.
        new Handler().postDelayed(() -> {
            try {
                if (!fullScreen) {
                    onFullScreen.full(fullScreen);
                    fullScreen = true;
                    first = first ? false : true;
                    setFullVisiable(first);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 2000);
    }

    @Override
    public void showHorizontalView() {
        // Same as the portrait path, but without the automatic full-screen switch.
        openFile(downloadPath);
        layout();
        page.setVisibility(View.VISIBLE);
        test.setVisibility(View.VISIBLE);
    }

    @Override
    public void startPlay() {

    }

    @Override
    public void stopPlay() {

    }

    @Override
    public int getCurrentTime() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }
}
