/*
 * Connects the six view fields of OrderReceiveActivity to views in a layout source, and releases
 * them again. bind looks up each view by its resource id through the ButterKnife Finder, then
 * casts it to the type of the field it is assigned to. unbind nulls the same six fields, so the
 * activity no longer holds references to those views.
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

public class OrderReceiveActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.OrderReceiveActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails for a missing id, and its quoted text names the field it was
        // meant for. castView then turns the plain View into the field's declared type, such as
        // Toolbar or ProgressBar.
        view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbarCoupon'");
        target.toolbarCoupon = finder.castView(view, R.id.toolbar_coupon, "field 'toolbarCoupon'");
        view = finder.findRequiredView(source, R.id.progress_coupon, "field 'progressCoupon'");
        target.progressCoupon = finder.castView(view, R.id.progress_coupon, "field 'progressCoupon'");
        view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
        target.tvNoTip = finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
        view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
        target.rlNoMessage = finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        // Each field set in bind is cleared here, so a field added to bind also needs a line here.
        target.toolbarCoupon = null;
        target.progressCoupon = null;
        target.tvNoTip = null;
        target.rlNoMessage = null;
        target.tvTitle = null;
        target.recyclerView = null;
    }
}
