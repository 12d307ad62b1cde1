/*
 * Base for the app's two-button dialogs: it builds a titleless dialog from the layout a subclass
 * passes in, then finds the shared title, confirm and cancel views in it. The layout must contain
 * those three ids. Clicks go through fixed handlers to whichever listener is set at the time of
 * the click, so listeners can be set or replaced after construction. Subclasses add their own
 * views after calling this constructor.
 */
package cn.braneria.yuebaidealer.view.wight;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;

/**
 * Shared part of MyDialog and MyDialogInput: a dialog without the system title, on a layout with a
 * title (wight_dialog_title) and a confirm and a cancel button (wight_dialog_yes, wight_dialog_no);
 * each button runs the listener set for it.
 */
abstract class ButtonDialog extends Dialog {
    private final TextView tvTitle;
    private final Button btnYes;
    private final Button btnNo;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    ButtonDialog(Context context, int layout) {
        super(context);
        // Must come before setContentView; the window rejects feature requests once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        // Outside touches leave the dialog open, but the back key can still cancel it because
        // cancelable is not turned off here.
        setCanceledOnTouchOutside(false);
        tvTitle = (TextView) findViewById(R.id.wight_dialog_title);
        btnYes = (Button) findViewById(R.id.wight_dialog_yes);
        btnNo = (Button) findViewById(R.id.wight_dialog_no);
        // With no listener set, a click does nothing, and the dialog does not dismiss itself, so
        // the listener must call dismiss if the dialog should close.
        btnYes.setOnClickListener(v -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });
        btnNo.setOnClickListener(v -> {
            if (noOnclickListener != null) {
                noOnclickListener.onNoClick();
            }
        });
    }

    /**
     * Overridden so the title goes into the layout's own title view, because the system title bar
     * was removed.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * A null text keeps the label the layout already gives the button and only swaps the listener.
     */
    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        if (text != null) {
            btnYes.setText(text);
        }
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        if (text != null) {
            btnNo.setText(text);
        }
        noOnclickListener = listener;
    }
}
