package cn.braneria.yuebaidealer.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps two groups of screens to close later: those of the account flows (finishAllActivity) and
 * those that opened the settings screen (finishActivitySetup, on logout).
 */
public class FinishActivityManager {

    private static FinishActivityManager manager;

    private final List<Activity> activities = new ArrayList<>();
    private final List<Activity> setupActivities = new ArrayList<>();

    private FinishActivityManager() {
    }

    public static synchronized FinishActivityManager getManager() {
        if (manager == null) {
            manager = new FinishActivityManager();
        }
        return manager;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every screen added with addActivity and forgets them.
     */
    public void finishAllActivity() {
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public void addActivitySetup(Activity activity) {
        if (activity != null && !setupActivities.contains(activity)) {
            setupActivities.add(activity);
        }
    }

    /**
     * Finishes and forgets the screens added with addActivitySetup that are of the given class.
     */
    public void finishActivitySetup(Class<?> cls) {
        List<Activity> done = new ArrayList<>();
        for (Activity activity : setupActivities) {
            if (activity.getClass().equals(cls)) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                done.add(activity);
            }
        }
        setupActivities.removeAll(done);
    }
}
