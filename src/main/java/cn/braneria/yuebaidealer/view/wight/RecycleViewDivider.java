/*
 * RecyclerView decoration that reserves space for a divider beside each item in getItemOffsets,
 * then paints a filled rectangle of that thickness into the same space in onDraw. Both methods
 * branch the same way on orientation, so the reserved space and the painted line always line up.
 */
package cn.braneria.yuebaidealer.view.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView divider of a given thickness (px) and colour: with HORIZONTAL a line under each item,
 * with VERTICAL a line to the right of each item.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Compared only with LinearLayoutManager.HORIZONTAL; any other value gives the right-hand
     * line.
     */
    private final int orientation;
    /**
     * Thickness in pixels, used both for the reserved space and for the painted line.
     */
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, including the last, gets the space, so a divider also follows the final
        // item.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // The cast is valid because RecyclerView gives all its children
            // RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Starts below the item's bottom margin. Example: bottom 200, margin 8 and
                // thickness 2 paint rows 208 to 210, spanning the parent's width inside its
                // padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerHeight, paint);
            } else {
                // Same rule sideways: the line starts after the right margin and spans the height
                // inside the parent's vertical padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
