/*
 * Stand-in for the Tencent iLive SDK: one video window inside an AVRootView, placed by position
 * and size. It shows whose video it holds (there is no stream on this machine: the area stays
 * black with the user id), passes taps to the gesture listener and reports the first frame.
 */
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class AVVideoView extends View {
    public enum ILiveRenderMode {
        BLACK_TO_FILL
    }

    /**
     * Told when the first frame of a user's video arrives.
     */
    public interface RecvFirstFrameListener {
        void onFirstFrameRecved(int width, int height, int angle, String identifier);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String identifier;
    private boolean rotate;
    private ILiveRenderMode sameDirectionRenderMode;
    private ILiveRenderMode diffDirectionRenderMode;
    private GestureDetector gestureDetector;
    private RecvFirstFrameListener firstFrameListener;

    public AVVideoView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    private FrameLayout.LayoutParams params() {
        return (FrameLayout.LayoutParams) getLayoutParams();
    }

    public void setPosLeft(int left) {
        params().leftMargin = left;
        requestLayout();
    }

    public void setPosTop(int top) {
        params().topMargin = top;
        requestLayout();
    }

    public void setPosWidth(int width) {
        params().width = width;
        requestLayout();
    }

    public void setPosHeight(int height) {
        params().height = height;
        requestLayout();
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    public void setSameDirectionRenderMode(ILiveRenderMode mode) {
        this.sameDirectionRenderMode = mode;
    }

    public void setDiffDirectionRenderMode(ILiveRenderMode mode) {
        this.diffDirectionRenderMode = mode;
    }

    public void setGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        gestureDetector = new GestureDetector(getContext(), listener);
    }

    public void setRecvFirstFrameListener(RecvFirstFrameListener listener) {
        this.firstFrameListener = listener;
    }

    /** The user whose video this window holds, or null. */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Gives this window to a user's video (null empties it); a new user's first frame is reported.
     */
    public void setIdentifier(String identifier) {
        boolean isNew = identifier != null && !identifier.equals(this.identifier);
        this.identifier = identifier;
        setBackgroundColor(identifier == null ? Color.TRANSPARENT : Color.BLACK);
        invalidate();
        if (isNew && firstFrameListener != null) {
            firstFrameListener.onFirstFrameRecved(getWidth(), getHeight(), 0, identifier);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (identifier != null) {
            canvas.drawText(identifier, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null && identifier != null) {
            gestureDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
