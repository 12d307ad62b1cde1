/*
 * TextView that, on start, animates from 0 to the stored number over the stored duration and
 * rewrites its text with two decimals on every frame. withNumber and setDuration only store
 * values, so they must be called before start to take effect.
 */
package cn.braneria.yuebaidealer.view.wight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * TextView that counts up from 0 to a number (shown with two decimals) over a set duration.
 */
public class RiseNumberTextView extends TextView {
    private float number;
    /**
     * In milliseconds; one second unless setDuration changes it.
     */
    private long duration = 1000;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the target; the text does not change until start runs.
     */
    public void withNumber(float number) {
        this.number = number;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void start() {
        // Always counts from 0. A negative number counts down, and 0 shows "0.00" for the whole
        // duration.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, number);
        animator.setDuration(duration);
        animator.addUpdateListener(animation ->
                setText(String.format(Locale.US, "%.2f", (Float) animation.getAnimatedValue())));
        animator.start();
    }
}
