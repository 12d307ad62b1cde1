// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which can't be had here:
// a few ready colour sets.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Each set holds five colours, but not the library's own values for these names.
 */
public class ColorTemplate {
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 90, 80), Color.rgb(245, 170, 60), Color.rgb(250, 215, 80),
            Color.rgb(120, 190, 100), Color.rgb(70, 160, 210)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(180, 50, 70), Color.rgb(240, 130, 40), Color.rgb(90, 170, 60),
            Color.rgb(40, 120, 190), Color.rgb(140, 80, 170)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 225, 235), Color.rgb(150, 200, 215), Color.rgb(110, 170, 190),
            Color.rgb(80, 140, 165), Color.rgb(50, 105, 135)
    };
}
