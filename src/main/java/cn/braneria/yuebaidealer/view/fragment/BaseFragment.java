package cn.braneria.yuebaidealer.view.fragment;

import android.support.v4.app.Fragment;

import rx.Subscription;

/**
 * Base of the app's fragments: lazy loading when the fragment becomes visible in a pager, and the
 * RxJava subscription the fragment holds.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Whether the fragment is currently shown to the user, as last told by setUserVisibleHint.
     */
    protected boolean isVisible;

    protected Subscription subscription;

    /**
     * Records the visibility and, when the fragment becomes visible, calls lazyLoad().
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Read back after super has stored the hint, so isVisible matches what the framework
        // holds.
        isVisible = getUserVisibleHint();
        if (isVisible) {
            // This can run before onCreateView, which is why lazyLoad must check its own ready
            // flags before touching views.
            lazyLoad();
        }
    }

    /**
     * Loads the fragment's data; subclasses check isVisible and their own ready flags.
     */
    protected abstract void lazyLoad();

    /**
     * Ends the held subscription, if any.
     */
    public void unsubscribe() {
        // Can be called more than once; an absent or already ended subscription is skipped.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
