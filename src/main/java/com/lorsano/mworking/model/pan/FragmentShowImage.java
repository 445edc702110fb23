/*
 * Shows one image file full-screen in a zoomable PhotoView, with the file path passed in through
 * the fragment arguments under "url". The bitmap comes from the shared ImageCache, keyed by that
 * path. It is decoded from disk only on a cache miss and then cached, so reopening the same path
 * skips decoding.
 */
package com.lorsano.mworking.model.pan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorsano.mworking.base.BaseFragment;

import library.util.BitmapUtil;

import project.chat.util.ImageCache;

import uk.co.senab.photoview.PhotoView;

public class FragmentShowImage extends BaseFragment {
    String url = null;
    long time = 0;
    /**
     * The path is kept in the arguments bundle so it survives fragment re-creation, and onCreate
     * reads it back.
     */
    public static FragmentShowImage newInstance(String path) {
        Bundle bundle = new Bundle();
        FragmentShowImage fragment = new FragmentShowImage();
        bundle.putString("url", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a path no view is built, and the fragment shows nothing.
        if(url == null) {
            return null;
        }
        PhotoView mImageView = new PhotoView(mContext);
        mImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Bitmap bitmap = ImageCache.getInstance().get(url);
        if(bitmap == null) {
            // On a miss, the file is decoded with sampling bounded by 640x960 and then stored
            // under the same path.
            bitmap = BitmapUtil.decodeSampledBitmapFromFile(url,  640, 960);
            ImageCache.getInstance().put(url, bitmap);
        }
        mImageView.setImageBitmap(bitmap);
        return mImageView;
    }
}
