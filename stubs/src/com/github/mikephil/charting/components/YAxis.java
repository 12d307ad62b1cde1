// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which can't be had here:
// the y axis settings of a bar chart (kept, not drawn).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * Settings are only stored here: the value formatter is never called, and no axis range is worked
 * out from the data.
 */
public class YAxis {
    private boolean enabled = true;
    private YAxisValueFormatter valueFormatter;
    private int gridColor;
    private int axisLineColor;
    private boolean customAxisMax;
    private boolean startAtZero;
    private float axisMinValue;
    private boolean customAxisMin;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void resetAxisMaxValue() {
        customAxisMax = false;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public void setAxisMinValue(float min) {
        axisMinValue = min;
        customAxisMin = true;
    }
}
