package cn.braneria.yuebaidealer.view.wight;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches an activity's layout and tells the listener when the soft keyboard shows or hides, with its
 * height (0 when hidden).
 */
public class KeyboardChangeListener {
    private final View contentView;
    private KeyBoardListener keyBoardListener;
    private boolean keyboardShown;

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public KeyboardChangeListener(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        // The check runs on every layout pass of the activity's view tree.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayout);
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        keyBoardListener = listener;
    }

    private void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = contentView.getRootView().getHeight();
        // For example, with a root height of 1920 and a visible bottom of 1200, the keyboard
        // height is 720. That is more than 480, so the keyboard counts as shown.
        int keyboardHeight = screenHeight - visible.bottom;
        // A covered quarter of the screen or more is taken as the keyboard.
        boolean shown = screenHeight > 0 && keyboardHeight > screenHeight / 4;
        // The listener hears only changes of state, so a new height while the keyboard stays up is
        // not reported.
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (keyBoardListener != null) {
                keyBoardListener.onKeyboardChange(shown, shown ? keyboardHeight : 0);
            }
        }
    }
}
