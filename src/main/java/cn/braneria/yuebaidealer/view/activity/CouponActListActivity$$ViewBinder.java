/*
 * Binds each view field of CouponActListActivity to its view in a layout, and later clears those
 * fields. bind looks up seven ids in source through the Finder, casts each view to its field's
 * type and stores it. unbind sets the same seven fields back to null, which is why the activity
 * checks progressCoupon for null before touching it.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class CouponActListActivity$$ViewBinder<T extends CouponActListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable serves every lookup; each found view is cast and stored before the
        // next findRequiredView overwrites it.
        View view;
        // This lookup is required: if the id is absent, the Finder raises an error that includes
        // the quoted field description, so binding stops at the first missing view.
        view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbarCoupon'");
        target.toolbarCoupon = finder.castView(view, R.id.toolbar_coupon, "field 'toolbarCoupon'");
        view = finder.findRequiredView(source, R.id.progress_coupon, "field 'progressCoupon'");
        target.progressCoupon = finder.castView(view, R.id.progress_coupon, "field 'progressCoupon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'rvCoupon'");
        target.rvCoupon = finder.castView(view, R.id.recyclerView, "field 'rvCoupon'");
        view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
        target.tvNoTip = finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
        view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
        target.rlNoMessage = finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
        view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
        target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same order bind set them; any later callback that reads these
        // fields sees null.
        target.toolbarCoupon = null;
        target.progressCoupon = null;
        target.tvTitle = null;
        target.rvCoupon = null;
        target.tvNoTip = null;
        target.rlNoMessage = null;
        target.tvLine = null;
    }
}
