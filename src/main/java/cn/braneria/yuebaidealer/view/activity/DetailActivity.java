/*
 * Handles a push message passed as JSON in the "body" intent extra. The message is parsed into a
 * UMessage, its click is reported through UTrack, and its text is shown in a non-cancelable dialog
 * with a single confirm button. Dismissing the dialog calls onBackPressed, which leaves the
 * activity.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONObject;

public class DetailActivity extends BaseActivity {
    public static final String TAG = "DialogActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //可以获取自定义消息里面的内容
            String message = getIntent().getStringExtra("body");
            // A missing or empty body skips everything, so no dialog is shown and the activity
            // stays open.
            if (!TextUtils.isEmpty(message)) {
                UMessage msg = new UMessage(new JSONObject(message));
                UTrack.getInstance(getActivity()).trackMsgClick(msg);
                Map<String, String> extra = msg.extra;
                Log.d(TAG, "message=" + message);
                Log.d(TAG, "custom=" + msg.custom);
                Log.d(TAG, "title=" + msg.title);
                Log.d(TAG, "text=" + msg.text);
                AlertDialog dialog;
                // Both branches build the same dialog; a message whose extra map has a msgType key
                // just gets an empty click listener instead of none.
                if (extra != null && extra.containsKey("msgType")) {
                    dialog = new AlertDialog.Builder(this)// 创建Builder对象
                            .setTitle("消息提示")
                            .setMessage(msg.text)
                            .setCancelable(false)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create();
                } else {
                    dialog = new AlertDialog.Builder(this)// 创建Builder对象
                            .setTitle("消息提示")
                            .setMessage(msg.text)
                            .setCancelable(false)
                            .setPositiveButton("确认", null)
                            .create();
                }
                // The dialog cannot be cancelled, so the confirm button, which dismisses it, is
                // the way that leads to onBackPressed.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        DetailActivity.this.onBackPressed();
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
            // Catches JSON parsing errors and any runtime error alike, and only prints them, so
            // the activity stays open with no dialog.
            e.printStackTrace();
        }
    }
}
