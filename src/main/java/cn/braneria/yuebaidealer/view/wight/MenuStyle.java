/*
 * Walks an activity's whole view tree from the decor view, and for each Toolbar it finds, tints
 * the overflow icon and rewrites each item title as a white span. It only affects menu items that
 * already exist, so call it after the toolbar menus have been built.
 */
package cn.braneria.yuebaidealer.view.wight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Colours the menu of every Toolbar in an activity (item titles and overflow icon) white, to match the
 * toolbar text.
 */
public class MenuStyle {
    private static final int MENU_COLOR = Color.WHITE;

    /**
     * Starts at the decor view so toolbars anywhere in the window are reached, including those
     * inside fragments.
     */
    public static void setActivityMenuColor(Activity activity) {
        colorToolbars(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first. A Toolbar's own children are not searched further, so a toolbar nested inside
     * another toolbar would be skipped.
     */
    private static void colorToolbars(View view) {
        if (view instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view;
            Drawable overflow = toolbar.getOverflowIcon();
            if (overflow != null) {
                // SRC_ATOP paints white only where the icon is opaque, so its shape and
                // transparency are kept.
                overflow.setColorFilter(MENU_COLOR, PorterDuff.Mode.SRC_ATOP);
            }
            Menu menu = toolbar.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                // Items without a title, such as icon-only items, are left alone.
                if (item.getTitle() != null) {
                    SpannableString title = new SpannableString(item.getTitle());
                    // The span covers the whole title, from 0 to its length.
                    title.setSpan(new ForegroundColorSpan(MENU_COLOR), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    item.setTitle(title);
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                colorToolbars(group.getChildAt(i));
            }
        }
    }
}
