// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which can't be had here:
// the legend settings of a chart and the colours the chart gave it from its data.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;
    private LegendPosition position;
    private LegendForm form;
    private float textSize;
    private float xEntrySpace;
    private float yEntrySpace;
    private int[] colors = new int[0];

    public enum LegendPosition {
        LEFT_OF_CHART
    }

    public enum LegendForm {
        CIRCLE
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    /**
     * Stored unchanged; MPAndroidChart clamps it to 6 to 24 and converts it to pixels.
     */
    public void setTextSize(float size) {
        textSize = size;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public int[] getColors() {
        return colors;
    }

    /** Set by the chart from its data set colours. */
    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
