// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which can't be had here:
// a pie chart View that keeps its data, highlights, centre text and flags; the legend takes one slice
// colour per entry (the data set colours, repeated when there are fewer colours than entries).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Hole radius, rotation, percent values, offsets and centre text are only stored and change
 * nothing the chart shows. highlightValues just keeps the array and invalidates the View.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawSliceText = true;
    private Highlight[] highlighted;
    private float holeRadius;
    private float transparentCircleRadius;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private float rotationAngle;
    private float[] extraOffsets = new float[4];
    private CharSequence centerText;
    private float centerTextSize;
    private int centerTextColor;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(PieData data) {
        super.setData(data);
        int[] colors = new int[0];
        if (data != null) {
            List<Integer> setColors = data.getDataSet().getColors();
            int count = data.getDataSet().getEntryCount();
            colors = new int[setColors.isEmpty() ? 0 : count];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = setColors.get(i % setColors.size());
            }
        }
        mLegend.setColors(colors);
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }
}
