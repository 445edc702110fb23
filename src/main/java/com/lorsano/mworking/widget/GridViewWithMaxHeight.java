/*
 * A GridView whose height is capped at half the screen height minus 100, worked out once at
 * construction, so content shorter than the cap keeps its natural height.
 */
package com.lorsano.mworking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import library.util.ToolsUtil;

public class GridViewWithMaxHeight extends GridView {

    private Context mContext;
    private int MAX_HEIGHT = 0;

    public GridViewWithMaxHeight(Context context) {
        super(context);
        init(context);
    }

    public GridViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridViewWithMaxHeight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        int phoneHeight =  ToolsUtil.getHeight(mContext);
        // E.g. a screen height of 1920 gives a cap of 1920/2-100 = 860.
        MAX_HEIGHT = phoneHeight/2-100;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;
        // As tall as the rows need, up to the cap.
        heightSpec = MeasureSpec.makeMeasureSpec(MAX_HEIGHT, MeasureSpec.AT_MOST);
        setMeasuredDimension(widthMeasureSpec, heightSpec);
        // The width spec is passed on unchanged; super.onMeasure measures the rows against the
        // AT_MOST spec and sets the final size.
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

}
