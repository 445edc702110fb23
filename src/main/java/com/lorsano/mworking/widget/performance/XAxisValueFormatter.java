package com.lorsano.mworking.widget.performance;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels the x axis with the given texts: position 0 gets the first text, 1 the second and so
 * on. Positions between or beyond them get no label.
 */
public class XAxisValueFormatter implements IAxisValueFormatter {
    private final String[] mValues;

    public XAxisValueFormatter(String[] values) {
        mValues = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index != value || index < 0 || index >= mValues.length) {
            return "";
        }
        return mValues[index];
    }
}
