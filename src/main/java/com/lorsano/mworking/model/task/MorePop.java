package com.lorsano.mworking.model.task;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.FastBlur;
import com.lorsano.mworking.widget.KickBackAnimator;

/**
 * Full-screen popup over a blurred background that offers the three kinds of report (text, voice,
 * video) for one period (1 daily, 2 weekly, 3 monthly) and opens the chosen report screen. Its
 * entries rise in when it opens and drop out when it closes.
 */
public class MorePop extends PopupWindow implements View.OnClickListener {

    private final Activity mContext;
    private final Handler mHandler = new Handler();
    private ViewGroup layout;
    private Bitmap overlay;
    /** The report period the entries open. */
    private int type;

    public MorePop(Activity context) {
        mContext = context;
    }

    /**
     * Shows the popup for the report period type, over the whole window of anchor.
     */
    public void showMoreWindow(int type, View anchor) {
        this.type = type;
        if (layout == null) {
            DisplayMetrics d = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(d);
            setWidth(d.widthPixels);
            setHeight(d.heightPixels);
            layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.wg_more_report, null);
            // A tap on the backdrop closes the popup.
            layout.setOnClickListener(view -> closeAnimation());
            setContentView(layout);
            setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), blur()));
            setOutsideTouchable(true);
            setFocusable(true);
        }
        Rect frame = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        showAnimation();
        // Bottom gravity with y = the status bar height lifts the window above the status bar.
        showAtLocation(anchor, Gravity.BOTTOM, 0, frame.top);
    }

    /**
     * The bg_blur picture, scaled down by 8 and blurred; made once.
     */
    private Bitmap blur() {
        if (overlay == null) {
            Bitmap source = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bg_blur);
            float scaleFactor = 8;
            Bitmap small = Bitmap.createBitmap((int) (source.getWidth() / scaleFactor),
                    (int) (source.getHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(small);
            canvas.scale(1 / scaleFactor, 1 / scaleFactor);
            Paint paint = new Paint();
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(source, 0, 0, paint);
            overlay = FastBlur.doBlur(small, 5, true);
        }
        return overlay;
    }

    /**
     * The entries rise 600 px into place one after another, the last child first, 80 ms apart.
     */
    private void showAnimation() {
        int count = layout.getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = layout.getChildAt(i);
            child.setOnClickListener(this);
            child.setVisibility(View.INVISIBLE);
            mHandler.postDelayed(() -> {
                child.setVisibility(View.VISIBLE);
                ValueAnimator anim = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                anim.setDuration(500);
                KickBackAnimator kickAnimator = new KickBackAnimator();
                kickAnimator.setDuration(200);
                anim.setEvaluator(kickAnimator);
                anim.start();
            }, (count - 1 - i) * 80);
        }
    }

    /**
     * The entries drop out 30 ms apart, then the popup closes.
     */
    public void closeAnimation() {
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = layout.getChildAt(i);
            final boolean last = i == count - 1;
            mHandler.postDelayed(() -> {
                ValueAnimator anim = ObjectAnimator.ofFloat(child, "translationY", 0, 600);
                anim.setDuration(200);
                KickBackAnimator kickAnimator = new KickBackAnimator();
                kickAnimator.setDuration(100);
                anim.setEvaluator(kickAnimator);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        child.setVisibility(View.INVISIBLE);
                        if (last && isShowing()) {
                            dismiss();
                        }
                    }
                });
                anim.start();
            }, i * 30);
        }
    }

    @Override
    public void onClick(View v) {
        int format;
        switch (v.getId()) {
            case R.id.report_text:
                format = 1;
                break;
            case R.id.report_voice:
                format = 2;
                break;
            case R.id.report_video:
                format = 3;
                break;
            default:
                // The close button.
                closeAnimation();
                return;
        }
        closeAnimation();
        mContext.startActivity(ReportCreateBase.getIntent(mContext, type, format));
    }
}
