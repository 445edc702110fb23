package com.lorsano.mworking.model.category;

import android.content.Context;
import android.widget.Toast;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.Presenter;
import com.lorsano.mworking.view.VBaseView;
import com.lorsano.mworking.view.VDown;

import java.io.File;

import cz.msebera.android.httpclient.Header;

import library.util.FileUtil2;

import mvp.usecase.net.HttpClientRes;

/**
 * Presenter of a downloaded course file (PDF, video or audio): keeps it in the training cache,
 * named after the item, and downloads it when it is not there yet. The view learns the state
 * from statusNotDownLoad / statusDownloading / statusDownloadFinish.
 */
public class PresenterDown extends Presenter {

    /**
     * Told when the content starts or stops playing (so the reading time runs only while it
     * plays).
     */
    public interface OnStatusChangedListener {
        void onStatusChanged(boolean isPlaying);
    }

    private VDown mView;
    private String mUrl;
    private File mFile;

    /**
     * @param rid  the item, which names the file
     * @param url  where the file is downloaded from
     * @param type format of the content: 2 PDF, 4 video, 6 audio
     */
    public PresenterDown(Context context, String rid, String url, int type) {
        super(context);
        mUrl = url;
        mFile = new File(FileUtil2.getTrainCacheDir(context), rid + getExtension(type));
    }

    private static String getExtension(int type) {
        switch (type) {
            case 2:
                return ".pdf";
            case 4:
                return ".mp4";
            case 6:
                return ".mp3";
            default:
                return "";
        }
    }

    /**
     * Takes the view, which must be a VDown, and tells it whether the file is there.
     */
    @Override
    public void attachView(VBaseView v) {
        mView = (VDown) v;
        if (mFile.exists() && mFile.length() > 0) {
            mView.statusDownloadFinish(mFile);
        } else {
            mView.statusNotDownLoad();
        }
    }

    /**
     * Downloads the file. It is written under a temporary name and takes its own name only when
     * complete, so a broken-off download is never taken for the file.
     */
    public void startDownload() {
        mView.statusDownloading();
        final File part = new File(mFile.getPath() + ".part");
        HttpClientRes.doDownloadTrainingFile(mContext, mUrl, part.getPath(),
                new HttpClientRes.DownloadListener() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, File file) {
                        part.renameTo(mFile);
                        mView.statusDownloadFinish(mFile);
                    }

                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                        mView.setProgress(bytesWritten, totalSize);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                        part.delete();
                        mView.setProgressBar(false);
                        mView.showToast(R.string.category_download_fail, Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * The file could not be opened: it is deleted, so the next visit downloads it again.
     */
    public void fileCrashed() {
        mFile.delete();
        mView.showToast(R.string.category_file_crashed, Toast.LENGTH_SHORT);
    }

    /**
     * Stops the download, if one is running.
     */
    @Override
    public void destroy() {
        HttpClientRes.cancelRequest(mContext);
    }
}
