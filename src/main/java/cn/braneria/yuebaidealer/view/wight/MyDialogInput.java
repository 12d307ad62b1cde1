package cn.braneria.yuebaidealer.view.wight;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;

/**
 * Dialog with a title, a text field (its hint given at construction) and a confirm and a cancel button;
 * getEdittext returns what was typed.
 */
public class MyDialogInput extends Dialog {
    private final TextView tvTitle;
    private final EditText etInput;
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

    public MyDialogInput(Context context, String hint) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wight_dialog_input);
        setCanceledOnTouchOutside(false);
        tvTitle = (TextView) findViewById(R.id.wight_dialog_title);
        etInput = (EditText) findViewById(R.id.wight_dialog_input);
        btnYes = (Button) findViewById(R.id.wight_dialog_yes);
        btnNo = (Button) findViewById(R.id.wight_dialog_no);
        etInput.setHint(hint);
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

    public String getEdittext() {
        return etInput.getText().toString();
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
