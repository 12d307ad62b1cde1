/*
 * Binds OrderRealTimeActivity's eleven view fields to the views of its layout and clears them
 * again. bind looks up each id in source through the finder and casts the view to the field's
 * type. unbind nulls the same fields, so when a field is added or removed, both lists must change
 * together.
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
import cn.braneria.yuebaidealer.view.wight.RadioTextView;

/**
 * T is bounded by the activity so that bind and unbind can write its package-visible fields
 * directly.
 */
public class OrderRealTimeActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.OrderRealTimeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: a missing id makes the finder fail with the quoted field text
        // instead of leaving the field null, and castView turns the found View into the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The field rvInfo is bound to the id recyclerView, so the field name and the id differ
        // here.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'rvInfo'");
        target.rvInfo = finder.castView(view, R.id.recyclerView, "field 'rvInfo'");
        view = finder.findRequiredView(source, R.id.progress_coupon, "field 'progressCoupon'");
        target.progressCoupon = finder.castView(view, R.id.progress_coupon, "field 'progressCoupon'");
        view = finder.findRequiredView(source, R.id.tv_tip_no, "field 'tvTipNo'");
        target.tvTipNo = finder.castView(view, R.id.tv_tip_no, "field 'tvTipNo'");
        view = finder.findRequiredView(source, R.id.tv_tip_yes, "field 'tvTipYes'");
        target.tvTipYes = finder.castView(view, R.id.tv_tip_yes, "field 'tvTipYes'");
        view = finder.findRequiredView(source, R.id.tv_tip_ing, "field 'tvTipIng'");
        target.tvTipIng = finder.castView(view, R.id.tv_tip_ing, "field 'tvTipIng'");
        view = finder.findRequiredView(source, R.id.tv_tip_finish, "field 'tvTipFinish'");
        target.tvTipFinish = finder.castView(view, R.id.tv_tip_finish, "field 'tvTipFinish'");
        view = finder.findRequiredView(source, R.id.tv_time_now, "field 'tvTimeNow'");
        target.tvTimeNow = finder.castView(view, R.id.tv_time_now, "field 'tvTimeNow'");
        view = finder.findRequiredView(source, R.id.rl_time_now, "field 'rlTimeNow'");
        target.rlTimeNow = finder.castView(view, R.id.rl_time_now, "field 'rlTimeNow'");
        view = finder.findRequiredView(source, R.id.rv_name, "field 'rvName'");
        target.rvName = finder.castView(view, R.id.rv_name, "field 'rvName'");
        view = finder.findRequiredView(source, R.id.tv_time_circle, "field 'tvTimeCircle'");
        target.tvTimeCircle = finder.castView(view, R.id.tv_time_circle, "field 'tvTimeCircle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the references to the views, so later callbacks such as
        // showLoading, which check progressCoupon for null, skip the view.
        target.toolbar = null;
        target.rvInfo = null;
        target.progressCoupon = null;
        target.tvTipNo = null;
        target.tvTipYes = null;
        target.tvTipIng = null;
        target.tvTipFinish = null;
        target.tvTimeNow = null;
        target.rlTimeNow = null;
        target.rvName = null;
        target.tvTimeCircle = null;
    }
}
