/*
 * Stand-in for MPAndroidChart 3.0.x: the lines a LineChart draws, with the x and y extent of all
 * their entries.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Recomputes the x and y extent over all entries after each change; with no entries, every bound
 * is 0.
 */
public class LineData {
    private final List<LineDataSet> dataSets = new ArrayList<>();
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public LineData() {
    }

    public void addDataSet(LineDataSet set) {
        dataSets.add(set);
        notifyDataChanged();
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /**
     * Empties every data set, keeping the sets themselves.
     */
    public void clearValues() {
        // MPAndroidChart's clearValues removes the data sets themselves, whereas this stub only
        // empties their entries.
        for (LineDataSet set : dataSets) {
            set.getEntries().clear();
        }
        notifyDataChanged();
    }

    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : dataSets) {
            count += set.getEntries().size();
        }
        return count;
    }

    /**
     * Recomputes the extent after entries were added or removed.
     */
    public void notifyDataChanged() {
        boolean first = true;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                if (first) {
                    xMin = xMax = e.getX();
                    yMin = yMax = e.getY();
                    first = false;
                } else {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (first) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
