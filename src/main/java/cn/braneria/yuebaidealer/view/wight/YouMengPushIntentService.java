package cn.braneria.yuebaidealer.view.wight;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import cn.braneria.yuebaidealer.view.activity.DetailActivity;

/**
 * Push service: reads the message JSON the push SDK delivers in the "body" extra and opens
 * DetailActivity with it, which shows the message text.
 */
public class YouMengPushIntentService extends UmengMessageService {
    private static final String TAG = "YouMengPushService";

    @Override
    public void onMessage(Context context, Intent intent) {
        String body = intent.getStringExtra("body");
        // A message without a body opens nothing.
        if (body == null) {
            return;
        }
        try {
            // The parsed message is used only for the log. DetailActivity receives the raw body
            // unchanged.
            UMessage msg = new UMessage(new JSONObject(body));
            Log.d(TAG, "message title=" + msg.title + ", text=" + msg.text);
            Intent detail = new Intent(context, DetailActivity.class);
            detail.putExtra("body", body);
            // A service context has no task of its own, so the activity needs NEW_TASK.
            detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detail);
        } catch (Exception e) {
            // If the body is not valid JSON, no screen is opened.
            Log.e(TAG, "unreadable push message: " + body, e);
        }
    }
}
