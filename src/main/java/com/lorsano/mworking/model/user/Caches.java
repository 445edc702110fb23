/*
 * Shows the on-disk size of three app cache directories and of the audio player's play cache, and
 * lets the user clear each one after a confirmation dialog. onCreate binds the views and fills the
 * three directory labels through getCacheSize. It fills the audio label from the XmPlayerManager
 * held in mPlayerManager, which must be set up there before clearTing can use it. The three
 * directory clear handlers share showClearCacheDilog, which takes a one-letter module code to know
 * which label to reset.
 */
package com.lorsano.mworking.model.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.io.File;

import library.other.OnButtonClick;
import library.util.DialogUtil;
import library.util.FileUtil2;

public class Caches extends BaseBackActionBar {


    @Bind(R.id.weipeixun_cache_tv)
    TextView mTraining;
    @Bind(R.id.tongshiquan_cache_tv)
    TextView mChatter;
    @Bind(R.id.pan_cache_tv)
    TextView mPan;
    @Bind(R.id.ting_cache_tv)
    TextView mTing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_cache);
        ButterKnife.bind(this);

        setActionbarTitle(getResources().getString(R.string.about_us_clear_cache));
        String trainingFileStr = FileUtil2.getTrainCacheDir(mContext);
        String chatterFileStr = FileUtil2.getChatterDir(mContext);
        String panFileStr = FileUtil2.getPanCacheDir(mContext);

        mTraining.setText(getCacheSize(trainingFileStr));
        mChatter.setText(getCacheSize(chatterFileStr));
        mPan.setText(getCacheSize(panFileStr));

//      缓存
        mPlayerManager = XmPlayerManager.getInstance(mContext);
        // The player manager is initialized before its play cache size is read on the next line.
        mPlayerManager.init();

        // Math.round returns an int and the division by 10 is integer division, so the label shows
        // whole megabytes. For example, 3,670,016 bytes is 3.5 MB; times 10 gives 35, and 35 / 10
        // yields "3M".
        mTing.setText(Math.round((float) mPlayerManager.getPlayCacheSize() / 1024 / 1024 * 10) / 10 + "M");
    }

    @OnClick(R.id.weipeixun_cache_del)
    void clearTrain() {
        File weipeixunFile = new File(FileUtil2.getTrainCacheDir(mContext));
        showClearCacheDilog(getString(R.string.cache_train), weipeixunFile, "w");
    }

    @OnClick(R.id.tongshiquan_cache_del)
    void clearChatter() {
        File tongSHQFile = new File(FileUtil2.getChatterDir(mContext));
        showClearCacheDilog(getString(R.string.cache_chatter), tongSHQFile, "t");
    }

    @OnClick(R.id.pan_cache_del)
    void clearPan() {
        File panFile = new File(FileUtil2.getPanCacheDir(mContext));
        showClearCacheDilog(getString(R.string.cache_pan), panFile, "p");
    }

    @OnClick(R.id.ting_cache_del)
    void clearTing() {
        // The audio cache is cleared through the player SDK rather than by deleting a directory,
        // and its label resets to "0M" only when the dialog's button callback runs.
        DialogUtil.d(mContext, "确定要清空兜学堂的缓存吗?", false, 0, 0, new OnButtonClick() {
            @Override
            public void buttonClick() {
                mPlayerManager.clearPlayCache();
                mTing.setText("0M");
            }
        });
    }

    //喜马拉雅缓存
    XmPlayerManager mPlayerManager;

    /**
     * Asks for confirmation with the given message. On confirm, the directory is renamed within
     * the same parent to its own name plus the current time in milliseconds, and the renamed
     * directory is then deleted, so the deletion runs on a different path from the one the module
     * reads. The code "w", "t" or "p" selects which label resets to "0.0M"; any other code resets
     * no label.
     */
    private void showClearCacheDilog(String message,File file,String modules) {
        // The parameters are not final, so final copies are taken for the anonymous callback to
        // capture.
        final File finalFile=file;
        final String finalModules=modules;
        DialogUtil.d(mContext, message, false, 0, 0, new OnButtonClick() {
            @Override
            public void buttonClick() {

                String renamed = finalFile.getName() + System.currentTimeMillis();
                FileUtil2.renameFile(finalFile.getParent(), finalFile.getName(), renamed);
                FileUtil2.deleteDir(new File(finalFile.getParent(), renamed));
                if ("w".equals(finalModules)) {
                    mTraining.setText("0.0M");
                } else if ("t".equals(finalModules)) {
                    mChatter.setText("0.0M");
                } else if ("p".equals(finalModules)) {
                    mPan.setText("0.0M");
                }
            }
        });
    }

    /**
     * Converts a directory's total size to megabytes with one decimal. For example, 1,572,864
     * bytes / 1024 / 1024 = 1.5; times 10 rounds to 15, and dividing by 10f gives "1.5M". If
     * anything throws, the stack trace is printed and null is returned, which setText shows as
     * empty text.
     */
    private String getCacheSize(String fileStr){
        String fileSize = null;
        try {
            File weiPeiXunFile = new File(fileStr);
            Long fileByte = FileUtil2.getFileSize(weiPeiXunFile);
            fileSize = Math.round((float) fileByte / 1024 / 1024 * 10) / 10f + "M";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileSize;
    }

}
