/*
 * The static builders pack a list of image sources, a local flag and a start index into the
 * intent. onCreate reads them back into mUrls and mLocal, which the adapter and the counter text
 * share. Each page is a new PhotoView that Glide fills either from a File path or from a url
 * string.
 */
package com.lorsano.mworking.model.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen photo viewer: pages through a list of images (web urls or local file paths),
 * starting at the given index. Each photo can be zoomed; a tap closes the viewer. The position
 * shows as "3/5" at the bottom.
 */
public class MultiPhoto extends BaseActivity {

    private static final String KEY_URLS = "urls";
    private static final String KEY_LOCAL = "local";
    private static final String KEY_INDEX = "index";

    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.index_text)
    TextView mIndexTextView;

    /**
     * Set once in onCreate from the intent. Its size is both the page count and the total in the
     * counter text.
     */
    List<String> mUrls;
    /**
     * True when each entry of mUrls is a path on the device and false for web urls. It chooses
     * which Glide load instantiateItem uses.
     */
    boolean mLocal;

    public static Intent getIntentFromWeb(Context context, List<String> urls, int index) {
        return getIntent(context, urls, false, index);
    }

    public static Intent getIntentFromWeb(Context context, String[] urls, int index) {
        return getIntent(context, Arrays.asList(urls), false, index);
    }

    /**
     * paths are files on this device.
     */
    public static Intent getIntentFromLocal(Context context, List<String> paths, int index) {
        return getIntent(context, paths, true, index);
    }

    /**
     * The list is copied into an ArrayList because putStringArrayListExtra accepts only that type,
     * and the Arrays.asList view that the array overload passes is not one.
     */
    private static Intent getIntent(Context context, List<String> urls, boolean local, int index) {
        Intent intent = new Intent(context, MultiPhoto.class);
        intent.putStringArrayListExtra(KEY_URLS, new ArrayList<>(urls));
        intent.putExtra(KEY_LOCAL, local);
        intent.putExtra(KEY_INDEX, index);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_multi_photo);
        ButterKnife.bind(this);
        // A swipe from the left edge pages back here instead of closing the screen.
        disableSwipeBack();
        mUrls = getIntent().getStringArrayListExtra(KEY_URLS);
        mLocal = getIntent().getBooleanExtra(KEY_LOCAL, false);
        // Defaults to the first page when the intent has no index.
        int index = getIntent().getIntExtra(KEY_INDEX, 0);

        mViewPager.setAdapter(new PhotoAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndex(position);
            }
        });
        // setIndex is also called directly below, because setCurrentItem(0) on a fresh pager
        // changes no page and so fires no onPageSelected.
        mViewPager.setCurrentItem(index);
        setIndex(index);
    }

    private void setIndex(int position) {
        // Shows the position counted from 1 over the total; for example, position 0 of 4 sources
        // reads "1/4".
        mIndexTextView.setText((position + 1) + "/" + mUrls.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page's key object is the PhotoView itself, since instantiateItem returns the view
            // it added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // mContext comes from BaseActivity. Each page gets a fresh PhotoView, which
            // destroyItem removes, so no view is reused.
            PhotoView photoView = new PhotoView(mContext);
            photoView.setOnViewTapListener((view, x, y) -> finish());
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            String url = mUrls.get(position);
            if (mLocal) {
                // A local path is wrapped in a File so that Glide loads it from disk. dontAnimate
                // skips Glide's fade-in in both branches.
                Glide.with(MultiPhoto.this).load(new File(url)).dontAnimate().into(photoView);
            } else {
                Glide.with(MultiPhoto.this).load(url).dontAnimate().into(photoView);
            }
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes the addView in instantiateItem. Without it, the container would keep the
            // views of pages the pager has dropped.
            container.removeView((View) object);
        }
    }
}
