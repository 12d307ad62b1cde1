/*
 * Binds the five view fields of OrderChangeProductActivity for ButterKnife. bind finds each view
 * by resource id in the given source, casts it to the field's declared type and stores it on the
 * target. unbind sets the same five fields back to null. Each lookup is passed a field description
 * for findRequiredView's failure message.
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

public class OrderChangeProductActivity$$ViewBinder<T extends OrderChangeProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    target.toolbarCoupon = finder.castView(view, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    view = finder.findRequiredView(source, R.id.progress_coupon, "field 'progressCoupon'");
    target.progressCoupon = finder.castView(view, R.id.progress_coupon, "field 'progressCoupon'");
    // The list field rvCoupon is bound to the generic recyclerView id, the same id the activity's
    // @Bind annotation names for the activity_list_common layout it inflates.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.recyclerView, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
    target.tvNoTip = finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
    view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
    target.rlNoMessage = finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
  }

  /**
   * Reached through ButterKnife.unbind in the activity's onDestroy; after this the activity's view
   * fields are null, which is why the progress-bar calls there check for null.
   */
  @Override public void unbind(T target) {
    target.toolbarCoupon = null;
    target.progressCoupon = null;
    target.rvCoupon = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
  }
}
