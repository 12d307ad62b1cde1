package cn.braneria.yuebaidealer.view.wight;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;

/**
 * Confirmation dialog with a title, a message and a confirm and a cancel button; each button runs the
 * listener set for it.
 */
public class MyDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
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

    public MyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wight_dialog);
        setCanceledOnTouchOutside(false);
        tvTitle = (TextView) findViewById(R.id.wight_dialog_title);
        tvMessage = (TextView) findViewById(R.id.wight_dialog_message);
        btnYes = (Button) findViewById(R.id.wight_dialog_yes);
        btnNo = (Button) findViewById(R.id.wight_dialog_no);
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

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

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
