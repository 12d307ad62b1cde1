// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which can't be had here:
// the bars of a bar chart with their colour, value text settings and formatter.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color;
    private int valueTextColor;
    private ValueFormatter valueFormatter;
    private float valueTextSize;
    private int highLightAlpha;
    private float barSpacePercent;
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** The bars, one entry per x label. */
    public List<BarEntry> getYVals() {
        return entries;
    }

    /**
     * Only stored here; MPAndroidChart draws the bars and value text with these settings.
     */
    public void setColor(int color) {
        this.color = color;
    }

    /** The bar colour (read by the chart for its legend). */
    public int getColor() {
        return color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    public void setBarSpacePercent(float percent) {
        barSpacePercent = percent;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
