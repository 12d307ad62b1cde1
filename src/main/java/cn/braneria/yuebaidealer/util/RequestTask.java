package cn.braneria.yuebaidealer.util;

/**
 * The shared request task that screens stop when loading ends.
 */
public class RequestTask {

    private static RequestTask instance;

    private RequestTask() {
    }

    /**
     * Created on the first call; synchronized, so concurrent callers share one instance.
     */
    public static synchronized RequestTask getInstance() {
        if (instance == null) {
            instance = new RequestTask();
        }
        return instance;
    }

    /**
     * No task is started through this class (requests run as RxJava subscriptions that the
     * screens unsubscribe), so there is nothing to stop here.
     */
    public void killTask() {
    }
}
