package cn.braneria.yuebaidealer.view.wight;

import android.content.Context;
import android.widget.EditText;

import cn.braneria.yuebaidealer.R;

/**
 * Dialog with a title, a text field (its hint given at construction) and a confirm and a cancel button;
 * getEdittext returns what was typed.
 */
public class MyDialogInput extends ButtonDialog {
    private final EditText etInput;

    public MyDialogInput(Context context, String hint) {
        super(context, R.layout.wight_dialog_input);
        etInput = (EditText) findViewById(R.id.wight_dialog_input);
        // A null hint shows no hint.
        etInput.setHint(hint);
    }

    public String getEdittext() {
        // When nothing has been typed this returns an empty string, not null.
        return etInput.getText().toString();
    }
}
