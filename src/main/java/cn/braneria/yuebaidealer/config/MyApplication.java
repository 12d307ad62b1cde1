package cn.braneria.yuebaidealer.config;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: gives the API path version and keeps a list of the activities that register
 * themselves.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate has run; getInstance returns this field as it stands.
     */
    private static MyApplication instance;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set once, when the process creates the application.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * The version segment that starts every API path ("{version}/xxx").
     */
    public static String getVersion() {
        return AppConfig.VERSION;
    }

    public void addActivity(Activity activity) {
        // A duplicate registration is ignored, so each activity is listed at most once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }
}
