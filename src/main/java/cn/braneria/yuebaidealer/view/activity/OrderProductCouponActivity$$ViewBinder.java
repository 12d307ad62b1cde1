/*
 * Wires the four views of the coupon-choice screen from its layout and hooks the tv_pass view's
 * click to the activity's onViewClicked. Each lookup uses findRequiredView, so a missing id fails
 * at bind time, with the field named in the message.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class OrderProductCouponActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.OrderProductCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the field and the click listener, so the description names both.
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = (TextView) finder.castView(view, R.id.tv_pass, "field 'tvPass'");
    // ButterKnife's debouncing listener ignores taps that arrive before the previous one has been
    // dispatched, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'rvCoupon'");
    target.rvCoupon = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = (ProgressBar) finder.castView(view, R.id.progress, "field 'progress'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.tvPass = null;
    target.toolbar = null;
    target.rvCoupon = null;
    target.progress = null;
  }
}
