package cn.braneria.yuebaidealer.util;

/**
 * Keeps the screens of the order-change flow so they can all be closed together once the change
 * is done.
 */
public class ActivityStackManager extends ActivityKeeper {

    private static ActivityStackManager instance;

    private ActivityStackManager() {
    }

    /**
     * Synchronized, so callers racing on first use still share one instance.
     */
    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }
}
