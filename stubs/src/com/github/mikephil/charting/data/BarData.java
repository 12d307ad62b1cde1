// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which can't be had here:
// the x labels and the bar data set of a bar chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData {
    private final List<String> xVals;
    private final BarDataSet dataSet;

    public BarData(List<String> xVals, BarDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    /** The x labels, one per bar. */
    public List<String> getXVals() {
        return xVals;
    }

    /** The bar data set (read by the chart for its legend). */
    public BarDataSet getDataSet() {
        return dataSet;
    }
}
