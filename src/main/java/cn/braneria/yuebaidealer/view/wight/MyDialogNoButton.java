/*
 * Dialog with no buttons and no system title that shows a title and two message lines from its own
 * layout. Outside touches do not close it; the caller decides when to dismiss it, and the back key
 * can still cancel it.
 */
package cn.braneria.yuebaidealer.view.wight;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;

/**
 * Progress-style dialog without buttons: a title and two message lines; the caller dismisses it.
 */
public class MyDialogNoButton extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvMessage2;

    public MyDialogNoButton(Context context) {
        super(context);
        // Has to run before setContentView, which is the order kept here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wight_dialog_no_button);
        setCanceledOnTouchOutside(false);
        tvTitle = (TextView) findViewById(R.id.wight_dialog_title);
        tvMessage = (TextView) findViewById(R.id.wight_dialog_message);
        tvMessage2 = (TextView) findViewById(R.id.wight_dialog_message2);
    }

    /**
     * Sends the title to the layout's title view, because the window has no system title.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setMessage2(String message) {
        tvMessage2.setText(message);
    }
}
