/*
 * Copies each view of the SwitchActivity layout into the matching activity field and attaches a
 * debounced click handler to the next button. bind is run by ButterKnife.bind(this) in onCreate,
 * so the fields hold nothing before then. unbind later sets the same eight fields back to null.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class SwitchActivity$$ViewBinder<T extends SwitchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string names the field in the error that is raised when a required id is
   * absent from the layout, so a missing view fails at bind time rather than later in use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    target.toolbarCoupon = finder.castView(view, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    view = finder.findRequiredView(source, R.id.progress_coupon, "field 'progressCoupon'");
    target.progressCoupon = finder.castView(view, R.id.progress_coupon, "field 'progressCoupon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.recyclerView, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not start
    // CouponPhoneActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'");
    target.ivNoImage = finder.castView(view, R.id.iv_no_image, "field 'ivNoImage'");
    view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
    target.tvNoTip = finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
    view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
    target.rlNoMessage = finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
  }

  /**
   * Runs from ButterKnife.unbind in onDestroy. Because the fields are nulled here, showLoading and
   * hideLoading check progressCoupon for null before touching it.
   */
  @Override public void unbind(T target) {
    target.toolbarCoupon = null;
    target.progressCoupon = null;
    target.tvTitle = null;
    target.rvCoupon = null;
    target.tvNext = null;
    target.ivNoImage = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
  }
}
