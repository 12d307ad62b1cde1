/*
 * Full-width popup built from one layout holding a title, a list and a cancel view. Items are
 * shown with the platform's one-line list rows, in the order of the given list. A tap calls the
 * listener with the tapped index and then dismisses the popup. Dimming the activity behind it is a
 * separate call that the caller makes before showing and again after dismissing.
 */
package cn.braneria.yuebaidealer.view.wight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import cn.braneria.yuebaidealer.R;

/**
 * Bottom popup with a title and a list of choices; tapping a choice reports its position to the
 * listener and closes the popup, the cancel row just closes it.
 */
public class RechargeTypePopupWindow extends PopupWindow {
    /**
     * Optional; with none set, tapping an item only dismisses the popup.
     */
    private OnPopupWindowClickListener onPopupWindowClickListener;

    public interface OnPopupWindowClickListener {
        void onPopupWindowItemClick(int position);
    }

    public RechargeTypePopupWindow(Activity activity, List<String> items, String title) {
        super(activity);
        // Inflated with no parent; the popup supplies its own size below.
        View view = LayoutInflater.from(activity).inflate(R.layout.wight_popup_list, null);
        ((TextView) view.findViewById(R.id.wight_popup_title)).setText(title);
        ListView lvItems = (ListView) view.findViewById(R.id.wight_popup_items);
        lvItems.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        // Position is the index into items, so the caller maps it back to its own list; the
        // listener runs before dismiss.
        lvItems.setOnItemClickListener((parent, itemView, position, id) -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowItemClick(position);
            }
            dismiss();
        });
        // The cancel view only closes the popup and never calls the listener.
        view.findViewById(R.id.wight_popup_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events, such as back, and outside touchable lets a tap
        // outside it close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setOnPopupWindowClickListener(OnPopupWindowClickListener listener) {
        onPopupWindowClickListener = listener;
    }

    /**
     * Dims the activity's window while the popup shows (true) or restores it (false).
     */
    public void setWindowAlpa(Activity activity, boolean dim) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // 0.6 dims the whole activity window. Nothing in this class restores it, so the caller
        // pairs a true call with a false one, for example when the popup is dismissed.
        params.alpha = dim ? 0.6f : 1f;
        activity.getWindow().setAttributes(params);
    }
}
