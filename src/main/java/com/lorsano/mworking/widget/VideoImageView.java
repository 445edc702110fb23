package com.lorsano.mworking.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorsano.mworking.model.pan.Show;

/**
 * A video shown as its thumbnail with a play mark; tapping it plays the video in Show (which
 * downloads a remote video first). It keeps a 4:3 frame at most 240dp wide unless the layout
 * fixes its height.
 */
public class VideoImageView extends FrameLayout {
    private static final int MAX_WIDTH_DP = 240;

    private ImageView mImageView;
    /** A video on this device, set by setData(Bitmap, String). */
    private String mPath;
    /** A remote video and the name its download is cached under, set by setData(String, String, String). */
    private String mVideoUrl;
    private String mFileName;

    public VideoImageView(Context context) {
        super(context);
        init(context);
    }

    public VideoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView playView = new ImageView(context);
        playView.setImageResource(android.R.drawable.ic_media_play);
        addView(playView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> play());
    }

    /**
     * A remote video: thumbUrl is its preview image, videoUrl the video and id the record it
     * belongs to, which names the downloaded file.
     */
    public void setData(String thumbUrl, String videoUrl, String id) {
        mPath = null;
        mVideoUrl = videoUrl;
        mFileName = id + ".mp4";
        Glide.with(getContext()).load(thumbUrl).into(mImageView);
    }

    /**
     * A video on this device at path, with its preview image.
     */
    public void setData(Bitmap thumb, String path) {
        Glide.clear(mImageView);
        mVideoUrl = null;
        mPath = path;
        mImageView.setImageBitmap(thumb);
    }

    /** Removes the video and its preview. */
    public void clear() {
        Glide.clear(mImageView);
        mImageView.setImageDrawable(null);
        mPath = null;
        mVideoUrl = null;
    }

    private void play() {
        if (!TextUtils.isEmpty(mPath)) {
            getContext().startActivity(Show.getTypeIntent(getContext(), "mp4", mPath));
        } else if (!TextUtils.isEmpty(mVideoUrl)) {
            getContext().startActivity(Show.getTypeIntent(getContext(), "mp4", null, mVideoUrl, mFileName, false));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int maxWidth = (int) (MAX_WIDTH_DP * getResources().getDisplayMetrics().density);
            int width = Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth);
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = maxWidth;
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 3 / 4, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
