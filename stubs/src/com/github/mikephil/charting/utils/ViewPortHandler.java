// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which can't be had here:
// the drawing area of a chart (type only).
package com.github.mikephil.charting.utils;

/**
 * Empty here; MPAndroidChart's holds the chart's content bounds and matrix.
 */
public class ViewPortHandler {
}
