package cn.braneria.yuebaidealer.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps two groups of screens to close later: those of the account flows (addActivity and
 * finishAllActivity, from ActivityKeeper) and those that opened the settings screen
 * (addActivitySetup and finishActivitySetup, on logout).
 */
public class FinishActivityManager extends ActivityKeeper {

    private static FinishActivityManager manager;

    /**
     * Kept apart from the inherited list, so finishAllActivity leaves these screens open.
     */
    private final List<Activity> setupActivities = new ArrayList<>();

    private FinishActivityManager() {
    }

    public static synchronized FinishActivityManager getManager() {
        if (manager == null) {
            manager = new FinishActivityManager();
        }
        return manager;
    }

    public void addActivitySetup(Activity activity) {
        // Null and already added activities are ignored.
        if (activity != null && !setupActivities.contains(activity)) {
            setupActivities.add(activity);
        }
    }

    /**
     * Finishes and forgets the screens added with addActivitySetup that are of the given class.
     */
    public void finishActivitySetup(Class<?> cls) {
        // Matches are collected first and removed after the loop; removing inside the for-each
        // would throw ConcurrentModificationException.
        List<Activity> done = new ArrayList<>();
        for (Activity activity : setupActivities) {
            // Exact class match: an instance of a subclass of cls is left alone.
            if (activity.getClass().equals(cls)) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                // Forgotten even when it was already finishing.
                done.add(activity);
            }
        }
        setupActivities.removeAll(done);
    }
}
