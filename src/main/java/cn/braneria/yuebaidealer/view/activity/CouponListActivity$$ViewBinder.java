/*
 * Binds the eight view fields of CouponListActivity to views from its layout and clears them in
 * unbind. bind looks each view up by id and casts it to the field's type. The tv_next view also
 * gets a click listener that calls the activity's onClick.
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

public class CouponListActivity$$ViewBinder<T extends CouponListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is missing from source, and the quoted description names the
   * field in the error; for tv_next it also names the method.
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
    // DebouncingOnClickListener filters rapid repeat clicks before calling the target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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

  @Override public void unbind(T target) {
    // Setting every field to null releases the views; the click listener stays attached to the
    // tv_next view itself.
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
