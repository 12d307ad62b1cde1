package cn.braneria.yuebaidealer.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared part of ActivityStackManager and FinishActivityManager: a group of screens kept so that
 * they can all be closed together later.
 */
abstract class ActivityKeeper {

    private final List<Activity> activities = new ArrayList<>();

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every kept activity that is still running and forgets them all.
     */
    public void finishAllActivity() {
        for (Activity activity : activities) {
            // Entries already finishing are skipped, so finish() is not called twice on them.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop, because changing the list inside the for-each would throw
        // ConcurrentModificationException.
        activities.clear();
    }
}
