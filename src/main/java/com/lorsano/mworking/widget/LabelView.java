package com.lorsano.mworking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Corner ribbon: a coloured band drawn diagonally across the view's top-right corner with a short
 * text (such as a discount tag) written along it.
 */
public class LabelView extends View {
    private static final int BAND_COLOR = Color.parseColor("#fb6f4e");

    private final Paint mBandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private String mText = "";

    public LabelView(Context context) {
        super(context);
        init();
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mBandPaint.setColor(BAND_COLOR);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        float size = Math.min(w, getHeight());
        // The band lies between the diagonals at distance `start` and `start + band` from the
        // top-right corner, measured along the top and the right edge.
        float start = size / 4;
        float band = size / 3;
        mPath.reset();
        mPath.moveTo(w - start, 0);
        mPath.lineTo(w - start - band, 0);
        mPath.lineTo(w, start + band);
        mPath.lineTo(w, start);
        mPath.close();
        canvas.drawPath(mPath, mBandPaint);

        float mid = (start + band / 2) / 2;
        float cx = w - mid;
        float cy = mid;
        mTextPaint.setTextSize(band * 0.55f);
        canvas.save();
        canvas.rotate(45, cx, cy);
        // Baseline shifted so the text is centred vertically on the band's middle line.
        canvas.drawText(mText, cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        canvas.restore();
    }
}
