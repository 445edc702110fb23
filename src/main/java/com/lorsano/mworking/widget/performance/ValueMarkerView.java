/*
 * Chart marker that shows the highlighted point's data value in a text view. Its background is one
 * shared rounded drawable, recolored for each point from the colors array at the entry's line set
 * index. The number format depends on the entry type and the set.
 */
package com.lorsano.mworking.widget.performance;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public class ValueMarkerView extends MarkerView {
    private TextView tvContent;
    private LinearLayout container;
    private int[] mColors;
    private GradientDrawable shapeDrawable;

    public ValueMarkerView(Context context, int[] colors) {
        super(context, R.layout.layout_value_marker_view);
        mColors = colors;
        // find layout views
        tvContent = (TextView) findViewById(R.id.text_view);
        container = (LinearLayout) findViewById(R.id.container);
        // The same drawable is reused on every refresh; refreshContent changes its color each time
        // before applying it.
        shapeDrawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_value_marker_view_blue_pop);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Log.d("", "----->" + e.toString() + "==" + e.getData());
        if (e instanceof LineEntry) {
            LineEntry le = (LineEntry) e;

            // DecimalFormat needs the entry's data to be a Number; for example, 1234.5 shows as
            // 1,234.50.
            tvContent.setText(new DecimalFormat("###,##0.00").format(e.getData()));
            // The set index must be a valid position in mColors.
            shapeDrawable.setColor(mColors[le.getWhichLineSet()]);
            tvContent.setBackgroundDrawable(shapeDrawable);
        } else if (e instanceof SingleLineEntry) {
            SingleLineEntry sl = (SingleLineEntry) e;
            // Set 0 shows whole numbers with grouping, so 1234.6 shows as 1,235; other sets keep
            // two decimals.
            if (sl.getWhichLineSet() == 0) {
                tvContent.setText(new DecimalFormat("###,###").format(e.getData()) + "");
            } else {
                tvContent.setText(new DecimalFormat("###,##0.00").format(e.getData()));
            }
            shapeDrawable.setColor(mColors[sl.getWhichLineSet()]);
            tvContent.setBackgroundDrawable(shapeDrawable);
        }

        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height so it sits centered
        // above the point; for example, an 80x40 view gets the offset (-40, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


    public void setmColors(int[] colors) {
        this.mColors = colors;
    }

}
