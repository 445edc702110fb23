/*
 * View contract for a download-and-play screen: download status, file size, progress, play time,
 * playback start and stop, and vertical or horizontal layout.
 */
package com.lorsano.mworking.view;

import java.io.File;

public interface VDown extends VBaseView {

    void statusNotDownLoad();

    void statusDownloading();

    void statusDownloadFinish(File file);

    boolean isVertical();

    int getCurrentTime();

    void setProgressBar(boolean show);

    void setPlayTime(int time, boolean vertical);

    void setFileSize(float size);

    void stopPlay();

    void startPlay();

    void setProgress(long current, long progress);

    boolean isPlaying();
    void showVerticalView();
    void showHorizontalView();
}
