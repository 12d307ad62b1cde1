/*
 * Connects OrderRealTimeFilterActivity's eight view fields to its layout's views in bind and sets
 * them back to null in unbind; the activity triggers these through ButterKnife.bind in onCreate
 * and ButterKnife.unbind in onDestroy.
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

import cn.braneria.yuebaidealer.R;

public class OrderRealTimeFilterActivity$$ViewBinder<T extends OrderRealTimeFilterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted description if the id is missing; several ids differ from
   * the field names, such as progress from R.id.progress_coupon and rvStreet from
   * R.id.recyclerView, so the layout must supply these exact ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    target.toolbarCoupon = finder.castView(view, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    view = finder.findRequiredView(source, R.id.progress_coupon, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress_coupon, "field 'progress'");
    view = finder.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'");
    target.ivNoImage = finder.castView(view, R.id.iv_no_image, "field 'ivNoImage'");
    view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
    target.tvNoTip = finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
    view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
    target.rlNoMessage = finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'rvStreet'");
    target.rvStreet = finder.castView(view, R.id.recyclerView, "field 'rvStreet'");
  }

  /**
   * Clears all eight fields; the activity's showLoading and hideLoading use progress without a
   * null check, so they must not run after this.
   */
  @Override public void unbind(T target) {
    target.toolbarCoupon = null;
    target.progress = null;
    target.ivNoImage = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
    target.tvTitle = null;
    target.tvLine = null;
    target.rvStreet = null;
  }
}
