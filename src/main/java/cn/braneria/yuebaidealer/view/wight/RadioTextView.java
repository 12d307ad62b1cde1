/*
 * TextView whose background is a new GradientDrawable rebuilt from the current fill colour and
 * corner radius each time either setter runs. Both setters return this so calls can be chained,
 * and the radius is given in dp and converted to pixels.
 */
package cn.braneria.yuebaidealer.view.wight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView on a filled, rounded background; the fill colour and the corner radius (dp) are set in code
 * and the setters chain.
 */
public class RadioTextView extends TextView {
    /**
     * Until setfilColor is called, the background is transparent, so only the rounded shape is
     * applied.
     */
    private int fillColor = Color.TRANSPARENT;
    /**
     * Corner radius in dp; 0 gives square corners.
     */
    private int cornerSize;

    public RadioTextView(Context context) {
        super(context);
    }

    public RadioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RadioTextView setfilColor(int color) {
        fillColor = color;
        updateBackground();
        return this;
    }

    public RadioTextView setCornerSize(int size) {
        cornerSize = size;
        updateBackground();
        return this;
    }

    /**
     * Each call replaces the whole background, so any background set in XML is lost after the
     * first setter call.
     */
    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        // Converts dp to px: 4 dp at density 2.0 gives an 8 px radius.
        drawable.setCornerRadius(cornerSize * getResources().getDisplayMetrics().density);
        setBackground(drawable);
    }
}
