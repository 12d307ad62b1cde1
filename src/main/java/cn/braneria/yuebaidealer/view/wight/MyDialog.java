package cn.braneria.yuebaidealer.view.wight;

import android.content.Context;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;

/**
 * Confirmation dialog with a title, a message and a confirm and a cancel button; each button runs the
 * listener set for it.
 */
public class MyDialog extends ButtonDialog {
    private final TextView tvMessage;

    public MyDialog(Context context) {
        super(context, R.layout.wight_dialog);
        // The layout is set by the super constructor, so the message view can be looked up here.
        tvMessage = (TextView) findViewById(R.id.wight_dialog_message);
    }

    /**
     * A null message shows empty text.
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
    }
}
