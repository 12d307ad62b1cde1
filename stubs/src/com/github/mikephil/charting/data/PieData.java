// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which can't be had here:
// the x labels and the slice data set of a pie chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData {
    private final List<String> xVals;
    private final PieDataSet dataSet;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    /** The slice data set (read by the chart for its legend). */
    public PieDataSet getDataSet() {
        return dataSet;
    }
}
