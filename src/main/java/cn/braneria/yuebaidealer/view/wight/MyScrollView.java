package cn.braneria.yuebaidealer.view.wight;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * ScrollView that keeps a header row of its content (setV1) pinned to the top once the content has
 * scrolled past that row.
 */
public class MyScrollView extends ScrollView {
    private LinearLayout v1;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setV1(LinearLayout v1) {
        this.v1 = v1;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (v1 == null) {
            return;
        }
        // Top of the row within the scrolled content.
        int top = 0;
        View view = v1;
        // getTop is relative to the parent, so the walk adds up offsets until it reaches this
        // view. The row's own translation does not change getTop, so earlier shifts do not feed
        // back into the result.
        while (view != null && view != this) {
            top += view.getTop();
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        // If the row is not inside this scroll view, it is left alone.
        if (view == null) {
            return;
        }
        // For example, with the row's top at 300 and the scroll at 450, the shift is 150, which
        // keeps the row at the visible top. Above 300 the shift is 0 and the row sits in place.
        float shift = Math.max(0, t - top);
        v1.setTranslationY(shift);
        // translationZ exists only from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Draw the pinned row above the rows that follow it.
            v1.setTranslationZ(shift > 0 ? 1f : 0f);
        }
    }
}
