/*
 * Opens a drive or report file in full screen and downloads it first when no local copy exists.
 * onCreate builds a black container frame, reads the file details from the intent and calls
 * setData. setData works out the local path and extension, then either shows the file or starts
 * the download. The download reports progress to a dialog and, on success, reaches
 * statusDownloadFinish, which logs an analytics event and puts the viewer fragment for the
 * extension into the frame. Destroying the activity cancels the requests tied to its context.
 */
package com.lorsano.mworking.model.pan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import library.util.FileUtil1;
import library.util.FileUtil2;
import library.util.LogUtil;
import library.util.NetUtil;
import library.widget.DownloadDialog;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.HttpClientRes;

public class Show extends BaseActivity {
    String mSaveFilePath;
    /**
     * The frame gets this id so the fragment transactions in statusDownloadFinish can replace its
     * content.
     */
    private int id = 49;
    DownloadDialog mHorizontalProgressDialog;
    private String ext;
    private String url;
    private String name;
    private String md5;
    boolean sign = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(mContext);
        frameLayout.setId(id);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        frameLayout.setBackgroundColor(getResources().getColor(R.color.black));
        setContentView(frameLayout);
        url = getIntent().getExtras().getString("fileUrl");
        ext = getIntent().getExtras().getString("fileExt");
        name = getIntent().getExtras().getString("fileName");
        sign = getIntent().getExtras().getBoolean("sign", false);
        mSaveFilePath = getIntent().getExtras().getString("saveFilePath");
        setData();
    }

    /**
     * Used for remote files: setData derives the save path, and usually the extension, from the
     * url passed here.
     */
    public static Intent getTypeIntent(Context context,String ext,String md5,String url,String name,boolean sign) {
        Intent intent = new Intent(context, Show.class);
        intent.putExtra("fileExt", ext);
        intent.putExtra("fileUrl", url);
        intent.putExtra("fileName", name);
        intent.putExtra("sign", sign);
        return intent;
    }

    /**
     * Used for files already saved: with no url, setData takes saveFilePath as given.
     */
    public static Intent getTypeIntent(Context context ,String ext,String saveFilePath ) {
        Intent intent = new Intent(context, Show.class);
        intent.putExtra("fileExt", ext);
        intent.putExtra("saveFilePath", saveFilePath);
        return intent;
    }

    /**
     * With a url, the save path comes from the url's tail when that is 32 characters other than
     * slash or dot, then a dot and an extension; the extension taken from it replaces the
     * intent's. Example: a url ending in a 32-character name plus .pdf is saved under that name in
     * the pan cache dir and opened as pdf.
     */
    public void setData() {
        if (!TextUtils.isEmpty(url)) {
            // Cached files are named after the 32-character name plus extension at the end of the url
            String regex = "[^\\/\\.]{32}\\.[^\\.\\/]+$";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                LogUtil.l("**************" + matcher.group(0));
                mSaveFilePath = FileUtil2.getPanCacheDir(mContext) + matcher.group(0);
                ext = FileUtil1.getFileExtension(matcher.group(0));
                LogUtil.l("**************" + ext);
                LogUtil.l("**************" + mSaveFilePath);
            } else {
                // Otherwise the file goes into the report cache dir under the intent's name. A
                // name that resolves outside that dir, such as one containing ../, makes the
                // activity show an error and close.
                String reportDir = FileUtil2.getReportCacheDir(mContext);
                mSaveFilePath = reportDir + name;
                if (!isInsideDir(reportDir, mSaveFilePath)) {
                    showToast(R.string.error_service, 3);
                    finish();
                    return;
                }
            }
        }
        // A file already at the path is shown directly; otherwise the download begins.
        File file = new File(mSaveFilePath);
        if (file.exists()) {
            statusDownloadFinish();
        } else {
            statusNotDownLoad();
        }
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links. The trailing separator keeps
     * a sibling dir such as reports2 from passing for reports, and any IOException counts as
     * outside.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String basePath = new File(dir).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The dialog is created once and reused; hiding does nothing when it was never created.
     */
    public void setProgressBar(boolean show) {
        if (show) {
            if (mHorizontalProgressDialog == null)
                mHorizontalProgressDialog = new DownloadDialog(mContext);
            mHorizontalProgressDialog.dialogInit(true);
            mHorizontalProgressDialog.setCancelable(true);
            mHorizontalProgressDialog.setCanceledOnTouchOutside(true);
            mHorizontalProgressDialog.dialogShow();
        } else if (mHorizontalProgressDialog != null) {
            mHorizontalProgressDialog.dialogDismiss();
        }
    }

    public void statusNotDownLoad() {
        setProgressBar(false);
        startDownload();
    }

    public void startDownload() {
        // Without a network only a toast appears; no download starts and the activity stays open.
        if (NetUtil.isNetConnected(mContext)) {
            statusDownloading();
            HttpClientRes.doDownloadTrainingFile(mContext, url, mSaveFilePath, new HttpClientRes.DownloadListener() {
                @Override
                public void onProgress(long progress, long total) {
                    setProgress(progress, total);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                    showToast(R.string.error_service, 3);
                    setProgressBar(false);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, File file) {
                    statusDownloadFinish();
                }

            });
        } else {
            showToast(R.string.error_service, 3);
        }
    }

    /**
     * Turns the counts into a percentage: progress 512 of total 2048 gives 25.0.
     */
    public void setProgress(long progress, long total) {
        if (mHorizontalProgressDialog != null)
            mHorizontalProgressDialog.dialogProgress((float) progress / total * 100);
    }

    public void statusDownloading() {
        setProgressBar(true);
    }

    /**
     * Runs both for a file already present and after a finished download, logging the downloadFile
     * event with the account and company before choosing the viewer.
     */
    public void statusDownloadFinish() {
        //行为统计
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", UserInfo.getUserInfo().getAccount());
        map.put("company", UserInfo.getUserInfo().getCompany());
        MobclickAgent.onEvent(mContext, "downloadFile", map);

        setProgressBar(false);
        // Extensions are compared case-sensitively, and any extension not listed leaves the black
        // frame empty.
        if (ext.equals("jpg") || ext.equals("png") || ext.equals("jpeg") || ext.equals("bmp") || ext.equals("gif")) {
            getSupportFragmentManager().beginTransaction().
                    replace(id, FragmentShowImage.newInstance(mSaveFilePath)).
                    commit();
        } else if (ext.equals("pdf")) {
            getSupportFragmentManager().beginTransaction().
                    replace(id, FragmentShowPDF.newInstance(mSaveFilePath, sign)).
                    commit();
        } else if (ext.equals("mp3")) {
            getSupportFragmentManager().beginTransaction().
                    replace(id, FragmentShowMP3.newInstance(mSaveFilePath, name)).
                    commit();
        } else if (ext.equals("mp4")) {
            getSupportFragmentManager().beginTransaction().
                    replace(id, FragmentShowMP4.newInstance(mSaveFilePath, sign)).
                    commit();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the outstanding requests for this context when the activity is destroyed.
        HttpClientRes.cancelRequest(mContext);
    }

    /**
     * Every finish, including the one in setData, goes through finishNoAnim.
     */
    @Override
    public void finish() {
        finishNoAnim();
    }
}
