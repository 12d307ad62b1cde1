/*
 * Binds the views of the coupon result screen into fields of a CouponResultActivity and clears
 * them again. bind looks up each view by resource id in the given source, casts it to the field's
 * type and assigns it straight to the package-visible field. The back text view also gets a
 * debounced click listener that forwards to the activity's onClick. unbind nulls the same twelve
 * fields so the activity stops holding the view tree once it is torn down.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

/**
 * T lets one binder serve CouponResultActivity and any subclass of it; access to the fields works
 * because the binder shares the activity's package.
 */
public class CouponResultActivity$$ViewBinder<T extends CouponResultActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so if the layout lacks an id, binding fails at once
     * instead of leaving a null field; the quoted text names the field in that failure message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbarCoupon'");
        // castView converts the found View to the field's declared type, here Toolbar; a view of
        // another type in the layout fails here with the same description.
        target.toolbarCoupon = finder.castView(view, R.id.toolbar_coupon, "field 'toolbarCoupon'");
        view = finder.findRequiredView(source, R.id.ll_result, "field 'llResult'");
        target.llResult = finder.castView(view, R.id.ll_result, "field 'llResult'");
        view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
        view = finder.findRequiredView(source, R.id.tv_coupon_result_noaccept_text, "field 'tvCouponResultNoacceptText'");
        target.tvCouponResultNoacceptText = finder.castView(view, R.id.tv_coupon_result_noaccept_text, "field 'tvCouponResultNoacceptText'");
        view = finder.findRequiredView(source, R.id.rv_coupon_accept_no, "field 'rvCouponAcceptNo'");
        target.rvCouponAcceptNo = finder.castView(view, R.id.rv_coupon_accept_no, "field 'rvCouponAcceptNo'");
        view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
        view = finder.findRequiredView(source, R.id.tv_coupon_result_accept_text, "field 'tvCouponResultAcceptText'");
        target.tvCouponResultAcceptText = finder.castView(view, R.id.tv_coupon_result_accept_text, "field 'tvCouponResultAcceptText'");
        view = finder.findRequiredView(source, R.id.rv_coupon_accept, "field 'rvCouponAccept'");
        target.rvCouponAccept = finder.castView(view, R.id.rv_coupon_accept, "field 'rvCouponAccept'");
        // The description names both the field and onClick because this one view is bound as a
        // field and also used as the click target.
        view = finder.findRequiredView(source, R.id.tv_coupon_result_back, "field 'tvCouponResultBack' and method 'onClick'");
        target.tvCouponResultBack = finder.castView(view, R.id.tv_coupon_result_back, "field 'tvCouponResultBack'");
        // DebouncingOnClickListener drops clicks that follow too closely on one it just handled,
        // so a quick double tap does not open the list screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                // The clicked view p0 is not passed on, since the activity's onClick takes no
                // arguments.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.activity_coupon_result, "field 'activityCouponResult'");
        target.activityCouponResult = finder.castView(view, R.id.activity_coupon_result, "field 'activityCouponResult'");
        view = finder.findRequiredView(source, R.id.iv_coupon_result, "field 'ivCouponResult'");
        target.ivCouponResult = finder.castView(view, R.id.iv_coupon_result, "field 'ivCouponResult'");
        view = finder.findRequiredView(source, R.id.tv_coupon_result, "field 'tvCouponResult'");
        target.tvCouponResult = finder.castView(view, R.id.tv_coupon_result, "field 'tvCouponResult'");
    }

    /**
     * Nulls each field assigned in bind, in the same order; ButterKnife.unbind in the activity's
     * onDestroy leads here.
     */
    @Override public void unbind(T target) {
        target.toolbarCoupon = null;
        target.llResult = null;
        target.line1 = null;
        target.tvCouponResultNoacceptText = null;
        target.rvCouponAcceptNo = null;
        target.line2 = null;
        target.tvCouponResultAcceptText = null;
        target.rvCouponAccept = null;
        target.tvCouponResultBack = null;
        target.activityCouponResult = null;
        target.ivCouponResult = null;
        target.tvCouponResult = null;
    }
}
