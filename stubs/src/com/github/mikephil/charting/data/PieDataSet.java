// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which can't be had here:
// the slices of a pie chart with their colours and settings.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<Entry> entries;
    private final String label;
    private float sliceSpace;
    /**
     * Starts empty here; MPAndroidChart's data sets start with one default colour.
     */
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private float selectionShift;

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The slice colours (read by the chart for its legend). */
    public List<Integer> getColors() {
        return colors;
    }

    /** The number of slices (read by the chart for its legend). */
    public int getEntryCount() {
        return entries.size();
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }
}
