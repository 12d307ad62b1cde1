package cn.braneria.yuebaidealer.view.wight;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short or long toast with the given text.
 */
public class ToastUtil {

    /**
     * Toast.makeText needs a thread with a Looper, usually the main thread.
     */
    public static void getShortToastByString(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void getLongToastByString(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
