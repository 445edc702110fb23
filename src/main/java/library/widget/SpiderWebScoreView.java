package library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import my.library.R;

/**
 * Radar (spider web) chart: one axis per score, the first pointing up and the rest clockwise,
 * a web of concentric polygons, and the scores drawn as a filled polygon where a score equal to
 * the maximum reaches the outer edge.
 */
public class SpiderWebScoreView extends View {

    private static final int WEB_LAYERS = 4;

    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mScorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mMaxScore = 1f;
    private float[] mScores = new float[0];

    public SpiderWebScoreView(Context context) {
        this(context, null);
    }

    public SpiderWebScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setStrokeWidth(2);
        mWebPaint.setColor(getResources().getColor(R.color.gray));
        mScorePaint.setColor(getResources().getColor(R.color.wg_blue));
    }

    /**
     * @param maxScore score that reaches the outer web
     * @param scores   one value per axis; values are clamped to 0..maxScore
     */
    public void setScores(float maxScore, float[] scores) {
        mMaxScore = maxScore;
        mScores = scores;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mScores.length;
        if (count < 3) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        float radius = Math.min(width, height) / 2f - mWebPaint.getStrokeWidth();

        // web: concentric polygons and the axes
        for (int layer = 1; layer <= WEB_LAYERS; layer++) {
            buildPolygon(centerX, centerY, radius * layer / WEB_LAYERS, null);
            canvas.drawPath(mPath, mWebPaint);
        }
        for (int i = 0; i < count; i++) {
            double angle = angle(i, count);
            canvas.drawLine(centerX, centerY, centerX + (float) (radius * Math.cos(angle)),
                    centerY + (float) (radius * Math.sin(angle)), mWebPaint);
        }

        // scores: translucent fill with a solid outline
        buildPolygon(centerX, centerY, radius, mScores);
        mScorePaint.setStyle(Paint.Style.FILL);
        mScorePaint.setAlpha(0x66);
        canvas.drawPath(mPath, mScorePaint);
        mScorePaint.setStyle(Paint.Style.STROKE);
        mScorePaint.setStrokeWidth(3);
        mScorePaint.setAlpha(0xFF);
        canvas.drawPath(mPath, mScorePaint);
    }

    /**
     * Fills mPath with a polygon; with scores, each corner lies at score / max of the radius.
     */
    private void buildPolygon(float centerX, float centerY, float radius, float[] scores) {
        mPath.reset();
        int count = mScores.length;
        for (int i = 0; i < count; i++) {
            float r = radius;
            if (scores != null) {
                float ratio = mMaxScore > 0 ? scores[i] / mMaxScore : 0;
                r = radius * Math.max(0f, Math.min(1f, ratio));
            }
            double angle = angle(i, count);
            float x = centerX + (float) (r * Math.cos(angle));
            float y = centerY + (float) (r * Math.sin(angle));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }

    private static double angle(int index, int count) {
        return Math.toRadians(-90 + 360.0 * index / count);
    }
}
