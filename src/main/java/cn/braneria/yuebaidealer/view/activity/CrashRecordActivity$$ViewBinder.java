/*
 * Binds the six views of the shared swipe-list layout into CrashRecordActivity's fields and nulls
 * them again on unbind. Every view is required, so a missing id or a view of the wrong type fails
 * at bind time. No listeners are attached here; the activity wires its own after binding.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class CrashRecordActivity$$ViewBinder<T extends CrashRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The toolbar field is bound to the id toolbar_coupon, the id this layout uses, not an id
        // named after the field.
        view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar_coupon, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.progress_coupon, "field 'progressCoupon'");
        target.progressCoupon = finder.castView(view, R.id.progress_coupon, "field 'progressCoupon'");
        view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
        target.tvNoTip = finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
        view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
        target.rlNoMessage = finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    }

    /**
     * Nulls all six fields set in bind; the activity's onDestroy reaches this through
     * ButterKnife.unbind.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.progressCoupon = null;
        target.tvNoTip = null;
        target.rlNoMessage = null;
        target.recyclerView = null;
        target.swipe = null;
    }
}
