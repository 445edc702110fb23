/*
 * Runs the screen for a day, week or month video report that carries at most one recorded video.
 * Tapping the record layout opens VideoTake; when it returns OK, the video at the chatter video
 * path gets a thumbnail and becomes the attachment, shown in place of the tip layout. While a
 * video is attached, mAppendList holds the video file and the chatter image directory. The delete
 * button clears that list and brings the tip back.
 */
package com.lorsano.mworking.model.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore.Video.Thumbnails;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.chatter.VideoTake;
import com.lorsano.mworking.widget.VideoImageView;

import java.io.File;

import library.other.VideoThumbnail;
import library.util.BitmapUtil;
import library.util.FileUtil2;

public class ReportCreateVideo extends ReportCreateBase{
    /**
     * Request code that onActivityResult matches against to recognise the return from VideoTake.
     */
    public static final int REQUEST_VIDEO = 18;
    @Bind(R.id.tipLayout)           LinearLayout     mTipLayout;
    @Bind(R.id.videoImageView)      VideoImageView   mVideoImageView;
    @Bind(R.id.deleteTextView)      TextView         mDeleteTextView;
    @Bind(R.id.videoLayout)         LinearLayout     mVideoLayout;
    @Bind(R.id.contentLayout)       FrameLayout      mContentLayout;
    @Bind(R.id.viewerTipTextView)   TextView         mViewerTipTextView;
    @Bind(R.id.memberList)          RecyclerView     mMemberList;
    @Bind(R.id.locationTextView)    TextView         mLocationTextView;
    @Bind(R.id.locationLayout)      LinearLayout     mLocationLayout;
    @Bind(R.id.recordLayout)        LinearLayout     mRecordLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_report_create_video);
        ButterKnife.bind(this);
        // This title is replaced in init whenever mPeriod is 1, 2 or 3.
        setActionbarTitle(R.string.report_create_title_video);
        init();
    }
    
    @Override
    protected void init(){
        super.init();
        switch (mPeriod){
            case 1:
                setActionbarTitle(getString(R.string.report_ribao_video));
                break;
            case 2:
                setActionbarTitle(getString(R.string.report_zhoubao_video));
                break;
            case 3:
                setActionbarTitle(getString(R.string.report_yuebao_video));
                break;
        }
        mRecordLayout.setOnClickListener(v -> {
            // A non-empty mAppendList means a video is already attached, so recording is refused
            // until that video is deleted.
            if (mAppendList.size()>0){
                showToast(getString(R.string.report_noly_one_video),1);
            } else {
                Intent intent = new Intent(mContext, VideoTake.class);
                // Passes 60 under the key "time" to the recording screen.
                intent.putExtra("time", 60);
                startActivityForResult(intent, REQUEST_VIDEO);
            }
        });
    }

    @Override
    protected RecyclerView getMemberList() {
        return mMemberList;
    }

    @Override
    protected View getLocationLayout(){
        return mLocationLayout;
    }

    /**
     * INVISIBLE hides the preview but keeps its space in the layout, so the tip appears in the
     * same spot.
     */
    private void setNoneVideo(){
        mAppendList.clear();
        mVideoLayout.setVisibility(View.INVISIBLE);
        mTipLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing if no file exists at path. Otherwise it shows the preview, wires the delete
     * button, saves the thumbnail into the chatter image directory and rebuilds mAppendList as
     * exactly two entries: the video file first and that directory second.
     */
    private void setVideo(Bitmap bitmap, String path){
        File file = new File(path);
        if (file.exists()){
            mVideoLayout.setVisibility(View.VISIBLE);
            mTipLayout.setVisibility(View.INVISIBLE);
            mVideoImageView.setData(bitmap, path);
            mDeleteTextView.setOnClickListener(v->{
                mVideoImageView.clear();
               setNoneVideo();
            });
            BitmapUtil.saveBitmap(bitmap, FileUtil2.getChatterImageDir(mContext));
            // Clearing first keeps the list at one video and one thumbnail entry even if this runs
            // again.
            mAppendList.clear();
            mAppendList.add(file);
            mAppendList.add(new File(FileUtil2.getChatterImageDir(mContext)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            // The video is read from the chatter video path, not from the returned Intent, so data
            // is never read here.
            String path = FileUtil2.getChatterVideoDir(mContext);
            File file = new File(path);
            if(!TextUtils.isEmpty(path) && file.exists()){
                // The thumbnail is square, with each side set to the pixel size of
                // icon_size_xlarge.
                int screenSize = getResources().getDimensionPixelSize(R.dimen.icon_size_xlarge);
                Bitmap bm = VideoThumbnail.getVideoThumbnail(path, screenSize, screenSize, Thumbnails.MICRO_KIND);
                setVideo(bm, path);
            }
        }
        // Called for every result so the base class still handles its own request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
