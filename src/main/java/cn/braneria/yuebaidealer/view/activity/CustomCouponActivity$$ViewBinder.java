/*
 * Copies seven views of the coupon screen's layout into the matching fields of a
 * CustomCouponActivity, and clears them later. bind looks up each id in the source with
 * findRequiredView and casts the view to the field's type. unbind sets the same fields to null.
 * The activity reaches these methods through ButterKnife.bind(this) in onCreate and
 * ButterKnife.unbind(this) in onDestroy, so those two calls must stay paired.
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

public class CustomCouponActivity$$ViewBinder<T extends CustomCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarCoupon = null;
    target.progressCoupon = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.swipe = null;
  }
}
