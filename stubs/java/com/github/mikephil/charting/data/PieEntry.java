/*
 * Stand-in for MPAndroidChart 3.0.x: a pie slice, its value (the entry's y) and its label.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
