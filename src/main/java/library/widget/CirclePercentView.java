/*
 * Draws a score ring behind a TextView's text: a full-circle first layer and an outer second-layer
 * arc whose sweep is the percent of a total. Callers set the colors and the score through the
 * setters. onDraw then builds the two square bounds once from the view width and draws the first
 * layer before the second. While the percent is negative, the first layer is skipped and the
 * second is drawn as a full 360° circle.
 */
package library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import my.library.R;

public class CirclePercentView extends TextView{

    //各个圆环的宽度
    private int mFirstLayerWidth;
    private int mSecondLayerWidth;

    //相应的颜色
    private int mCircleLayer1Color;
    private int mCircleLayer2Color;

    private Paint mCirclePaint;

    private int mCenterPosition;

    /**
     * Any negative value, not just -1, counts as "no score" in drawCircle.
     */
    private int mPercent = -1; //初始化为-1 方便全白
    /**
     * Divisor in drawCircle, so it must stay nonzero whenever the percent is 0 or more.
     */
    private int mTotalPercent = 100;
    private int mPassScore = 60;
    private Context mContext;

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        mFirstLayerWidth = getResources().getDimensionPixelSize(R.dimen.exam_score_first_layer_circle_width);
        mSecondLayerWidth = getResources().getDimensionPixelSize(R.dimen.exam_score_second_layer_circle_width);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.STROKE);

        mCircleLayer1Color = getResources().getColor(R.color.gray);

    }

    RectF mCircleRect1;
    RectF mCircleRect2;


    private void drawCircle (Canvas canvas, boolean isFirstCircle) {

        if (isFirstCircle && mPercent < 0) {
            //默认状态不展示灰色circle1
            return;
        }

        //参数准备
        float startAngle = 0;//起始角
        float endAngele = 360; //圆弧长度
        int paintWidth = mFirstLayerWidth; //画笔宽度
        RectF rect = mCircleRect1;

        if (!isFirstCircle) {
            mCirclePaint.setColor(mCircleLayer2Color);
            paintWidth = mSecondLayerWidth;
            rect = mCircleRect2;

            //有分数时只画对应比例的圆弧
            if(mPercent >= 0) {
                // Places the arc so it ends at the top (270° in the canvas's clockwise angles).
                // For example, total 100 and percent 60 give 40*360/100+270 = 414, so the start is
                // 54 and the sweep is 216, and 54+216 = 270. Integer division truncates partial
                // degrees.
                int base360 = (mTotalPercent - mPercent) * 360 / mTotalPercent+270;
                // One subtraction is enough to bring the start into 0–359 while the percent is
                // between 0 and the total.
                startAngle = base360 >= 360 ? base360-360:base360;
                endAngele = mPercent * 360 / mTotalPercent;
            }
        } else {
            mCirclePaint.setColor(mCircleLayer1Color);
        }

        // The one Paint is shared by both layers, so the width and color are reset on every call.
        mCirclePaint.setStrokeWidth(paintWidth);
        canvas.drawArc(rect, startAngle, endAngele, false, mCirclePaint);
    }

    public void setCircleLayer2Color(int color) {
        this.mCircleLayer2Color = color;
    }

    public void setCircleLayer1Color(int color) {
        this.mCircleLayer1Color = color;
    }

    public void setPercent (int totalPercent,int percent) {
        this.mTotalPercent = totalPercent;
        this.mPercent = percent;
    }

    public void resetPercent() {
        this.mPercent = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();

        mCenterPosition = width / 2;

        // Built only on the first draw, using the width for both sides so the rings are circles.
        // The inset of half of both stroke widths makes the first ring overlap the inner half of
        // the second ring.
        if (mCircleRect1 == null) {
            mCircleRect1 = new RectF(mFirstLayerWidth / 2 + mSecondLayerWidth / 2,
                    mFirstLayerWidth / 2 + mSecondLayerWidth / 2,
                    width - mFirstLayerWidth / 2 - mSecondLayerWidth / 2,
                    width - mFirstLayerWidth / 2 - mSecondLayerWidth / 2);
        }

        if (mCircleRect2 == null) {
            // Inset by half its own stroke so the outer ring's stroke stays inside the view's
            // edges.
            mCircleRect2 = new RectF(mSecondLayerWidth / 2, mSecondLayerWidth / 2, width - mSecondLayerWidth / 2,
                    width - mSecondLayerWidth / 2);
        }

        drawCircle(canvas, true);
        // Drawn after the first layer, so the second ring paints over it where the two strokes
        // overlap.
        drawCircle(canvas, false);

    }
}
