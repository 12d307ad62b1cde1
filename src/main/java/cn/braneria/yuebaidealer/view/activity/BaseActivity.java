package cn.braneria.yuebaidealer.view.activity;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens: a log TAG, getActivity() for code shared with fragments, and the
 * RxJava subscriptions the screen holds, ended by unsubscribe().
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Not static: holds the runtime subclass's simple name, for example "BillMonthActivity".
     */
    protected String TAG = getClass().getSimpleName();

    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    public Activity getActivity() {
        return this;
    }

    /**
     * Ends the subscriptions held for this screen; the holder stays usable for later ones.
     */
    public void unsubscribe() {
        // clear(), not unsubscribe(): an unsubscribed CompositeSubscription would at once
        // unsubscribe anything added later.
        compositeSubscription.clear();
    }
}
