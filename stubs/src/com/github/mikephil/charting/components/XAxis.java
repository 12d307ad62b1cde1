// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which can't be had here:
// the x axis settings of a bar chart (kept, not drawn).
package com.github.mikephil.charting.components;

public class XAxis {
    private XAxisPosition position;
    private boolean drawGridLines = true;
    private int spaceBetweenLabels;
    private float gridLineWidth;
    private int axisLineColor;
    private int labelsToSkip;

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setSpaceBetweenLabels(int characters) {
        spaceBetweenLabels = characters;
    }

    /**
     * Kept raw; MPAndroidChart converts it from dp to pixels.
     */
    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setLabelsToSkip(int count) {
        labelsToSkip = count;
    }
}
