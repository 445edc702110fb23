/*
 * Stand-in for MPAndroidChart 3.0.x: what every data set offers, here whether its values are
 * written next to the entries.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    void setDrawValues(boolean enabled);
}
