/*
 * Stand-in for MPAndroidChart 3.0.x: the data set a PieChart draws, with how its values are
 * formatted and written.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one data set, and getYValueSum adds every entry's y to give the total that PieChart
 * divides by to size each slice.
 */
public class PieData {
    private final List<PieDataSet> dataSets = new ArrayList<>();
    private IValueFormatter valueFormatter;

    public PieData(PieDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public List<PieDataSet> getDataSets() {
        return dataSets;
    }

    public PieDataSet getDataSet() {
        return dataSets.get(0);
    }

    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueTextColor(int color) {
        for (PieDataSet set : dataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setValueTextSize(float size) {
        for (PieDataSet set : dataSets) {
            set.setValueTextSize(size);
        }
    }

    public float getYValueSum() {
        float sum = 0f;
        for (PieDataSet set : dataSets) {
            for (PieEntry e : set.getEntries()) {
                sum += e.getY();
            }
        }
        return sum;
    }
}
