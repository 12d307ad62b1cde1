/*
 * Chart marker that finds the first TextView in its inflated layout and writes the highlighted
 * entry's value there as a whole number. The two offset overrides place the marker horizontally
 * centred on the touch point and just above it.
 */
package cn.braneria.yuebaidealer.view.wight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Chart marker showing the selected bar's value (a whole count) in the first TextView of its layout,
 * centred above the bar.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // Depth-first search, starting with the marker view itself; this gives null when the
        // layout holds no TextView.
        tvContent = findTextView(this);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Guards the case where the layout holds no TextView; then the marker shows nothing.
        if (tvContent != null) {
            // The int cast truncates toward zero: 12.9 shows as "12" and -3.7 as "-3".
            tvContent.setText(String.valueOf((int) e.getVal()));
        }
    }

    @Override
    public int getXOffset(float xpos) {
        // Example: a marker 80 px wide gets -40, so its middle sits on the highlighted x position.
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // Shifts the marker up by its full height, so its bottom edge sits at the highlighted
        // point.
        return -getHeight();
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
