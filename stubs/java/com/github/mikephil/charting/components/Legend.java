/*
 * Stand-in for MPAndroidChart 3.0.x: the row of data-set labels under a chart, on or off.
 */
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
