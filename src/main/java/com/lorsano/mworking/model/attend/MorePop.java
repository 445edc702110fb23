/*
 * Full-screen popup over an activity that offers a close button and three actions; each action
 * starts SignDistance for a result, with a distinct type and the current on flag. init must run
 * first, because it measures the screen and inflates the layout that showMoreWindow and
 * setLocation use. Showing slides the layout's children up one after another over a blurred
 * background. A tap on the layout or a child runs closeAnimation, which slides the children down
 * and dismisses the window as each animation ends, and destroy recycles the cached bitmaps.
 */
package com.lorsano.mworking.model.attend;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.FastBlur;
import com.lorsano.mworking.widget.KickBackAnimator;

import library.util.LogUtil;

/**
 * Description：考勤列表更多
 */
public class MorePop extends PopupWindow implements View.OnClickListener {
    private String TAG = MorePop.class.getSimpleName();
    View anchor;
    private int mWidth;
    private int mHeight;
    Activity mContext;
    RelativeLayout layout;
    TextView loca;

    private int statusBarHeight;
    private Bitmap mBitmap = null;
    private Bitmap overlay = null;
    private Handler mHandler = new Handler();

    boolean on = true;

    public MorePop(Activity context) {
        mContext = context;
    }

    public void init() {
        Rect frame = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top edge of the visible frame is taken as the status bar height and later passed as
        // the y offset to showAtLocation.
        statusBarHeight = frame.top;

        DisplayMetrics d = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(d);
        mWidth = d.widthPixels;
        mHeight = d.heightPixels;
        // The window covers the whole display, using the pixel width and height from the metrics.
        setWidth(mWidth);
        setHeight(mHeight);

        layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.wg_more_window, null);
        loca = (TextView) layout.findViewById(R.id.distance);
    }

    /**
     * Builds the background once and caches it in overlay, so later calls return the same bitmap
     * until destroy recycles it.
     */
    private Bitmap blur() {
        if (null != overlay) {
            return overlay;
        }

        long startMs = System.currentTimeMillis();
        View view = mContext.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bg_blur);

        float scaleFactor = 8;
        float radius = 5;


        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        // The bitmap is shrunk by scaleFactor before blurring. For example, a 720×1280 resource
        // gives a 90×160 overlay, and the canvas scale of 1/8 draws the full resource into it.
        overlay = Bitmap.createBitmap((int) (width / scaleFactor), (int) (height / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(mBitmap, 0, 0, paint);

        // Blurs the small bitmap with radius 5, and the result replaces the overlay that blur
        // returns.
        overlay = FastBlur.doBlur(overlay, (int) radius, true);
        LogUtil.l(TAG, "blur time is:" + (System.currentTimeMillis() - startMs));
        return overlay;
    }

    /**
     * Combines a 300 ms move from start to end with a 100 ms move from -10 to 2 that begins at 250
     * ms.
     */
    private Animation showAnimation1(View view, int start, int end) {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation anime = new TranslateAnimation(0, 0, start, end);
        anime.setDuration(300);

        TranslateAnimation anime1 = new TranslateAnimation(0, 0, -10, 2);
        anime1.setDuration(100);
        anime1.setStartOffset(250);
        animationSet.addAnimation(anime1);
        animationSet.addAnimation(anime);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        });

        return animationSet;
    }


    public void showMoreWindow(boolean on, View anchor, int y) {
        // Content and click handling are set on every call, so the same inflated layout serves
        // each show.
        setContentView(layout);
        setOutsideTouchable(false);

        layout.setOnClickListener(view -> {
            closeAnimation();
        });
        showAnimation(layout);

        // The background drawable is set before showing and is built from the cached blurred
        // bitmap.
        Drawable dw = new BitmapDrawable(mContext.getResources(), blur());
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setFocusable(true);
        // on is stored so the action buttons can pass it to SignDistance.
        this.on = on;
        this.anchor = anchor;

        showAtLocation(anchor, Gravity.BOTTOM, 0, statusBarHeight);

    }

    private void showAnimation(ViewGroup parent) {
        // Walks the children from last to first, and each delay is (count - 1 - i) * 80 ms. With 4
        // children, the last one starts at 0 ms and the first at 240 ms.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            child.setOnClickListener(this);
            child.setVisibility(View.INVISIBLE);
            // Each child is hidden first and shown only when its delayed slide up from 600 px
            // below begins, so no child appears before it moves.
            mHandler.postDelayed(() -> {
                child.setVisibility(View.VISIBLE);
                ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                fadeAnim.setDuration(500);
                KickBackAnimator kickAnimator = new KickBackAnimator();
                kickAnimator.setDuration(200);
                fadeAnim.setEvaluator(kickAnimator);
                fadeAnim.start();
            }, (parent.getChildCount() - 1 - i) * 80);
        }
    }


    public void closeAnimation() {
        // Children leave from first to last, i * 30 ms apart, and each slides 600 px down in 200
        // ms.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setOnClickListener(this);
            mHandler.postDelayed(() -> {
                child.setVisibility(View.VISIBLE);
                ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 0, 600);
                fadeAnim.setDuration(200);
                KickBackAnimator kickAnimator = new KickBackAnimator();
                kickAnimator.setDuration(100);
                fadeAnim.setEvaluator(kickAnimator);
                fadeAnim.start();

                fadeAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator arg0) {
                    }

                    // When this child's slide ends, the child is hidden and the popup is
                    // dismissed.
                    @Override
                    public void onAnimationEnd(Animator arg0) {
                        child.setVisibility(View.INVISIBLE);
                        MorePop.this.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator arg0) {
                    }
                });
            }, i * 30);
        }

    }

    public void setLocation(String string) {
        loca.setText(string);
    }

    @Override
    public void onClick(View v) {
        // Every case runs closeAnimation only while the popup is showing. The three actions also
        // start SignDistance with request code 5 and type 1, 2 or 3.
        switch (v.getId()) {
            case R.id.close:
                if (isShowing()) {
                    closeAnimation();
                }
                break;
            case R.id.waiqin:
                if (isShowing()) {
                    closeAnimation();
                }
                mContext.startActivityForResult(new Intent(mContext, SignDistance.class).putExtra("type", 1).putExtra("on", on), 5);
                break;
            case R.id.qingjia:
                if (isShowing()) {
                    closeAnimation();
                }
                mContext.startActivityForResult(new Intent(mContext, SignDistance.class).putExtra("type", 2).putExtra("on", on), 5);
                break;
            case R.id.chuchai:
                if (isShowing()) {
                    closeAnimation();
                }
                mContext.startActivityForResult(new Intent(mContext, SignDistance.class).putExtra("type", 3).putExtra("on", on), 5);
                break;
        }
    }

    public void destroy() {
        // Each bitmap is recycled and nulled only when present, so a second destroy does nothing,
        // and a later blur rebuilds overlay.
        if (null != overlay) {
            overlay.recycle();
            overlay = null;
            System.gc();
        }

        if (null != mBitmap) {
            mBitmap.recycle();
            mBitmap = null;
            System.gc();
        }
    }
}
