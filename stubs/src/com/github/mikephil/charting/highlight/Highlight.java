// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which can't be had here:
// a highlighted value (type only).
package com.github.mikephil.charting.highlight;

/**
 * Empty here; MPAndroidChart's holds the x index and data set index.
 */
public class Highlight {
}
