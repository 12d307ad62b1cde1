package cn.braneria.yuebaidealer.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network helper: tells whether a network is connected, and is the place screens call to drop
 * their connection when loading ends.
 */
public class HttpUtil {

    private static HttpUtil instance;

    private HttpUtil() {
    }

    /**
     * The context is not kept; one shared instance serves every caller.
     */
    public static synchronized HttpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service means no network is reported.
        if (cm == null) {
            return false;
        }
        // No active network gives null, reported as unavailable; a network still connecting also
        // counts as unavailable.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Requests go through Retrofit/RxJava (api.BaseApi), which the screens end by unsubscribing;
     * no connection is opened through this class, so there is nothing left to close here.
     */
    public void killConnection() {
    }
}
