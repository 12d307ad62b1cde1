/*
 * Connects the nine view fields of OrderNumActivity to views in its inflated layout and later
 * releases them. bind finds each id in source through the ButterKnife finder, casts the view to
 * the field's declared type and assigns it. unbind sets every field back to null so the activity
 * stops holding its views.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class OrderNumActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.OrderNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout, and
    // the quoted field description goes into that error message.
    view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    target.toolbarCoupon = finder.castView(view, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    view = finder.findRequiredView(source, R.id.progress_coupon, "field 'progressCoupon'");
    target.progressCoupon = finder.castView(view, R.id.progress_coupon, "field 'progressCoupon'");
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
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The field is named ScrollView, the same as the widget class, so here it refers to the
    // activity's field and not to the type.
    view = finder.findRequiredView(source, R.id.ScrollView, "field 'ScrollView'");
    target.ScrollView = finder.castView(view, R.id.ScrollView, "field 'ScrollView'");
  }

  /**
   * Reached through ButterKnife.unbind in the activity's onDestroy; the null checks in showLoading
   * and hideLoading depend on these fields being cleared here.
   */
  @Override public void unbind(T target) {
    target.toolbarCoupon = null;
    target.progressCoupon = null;
    target.ivNoImage = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
    target.tvTitle = null;
    target.tvLine = null;
    target.recyclerView = null;
    target.ScrollView = null;
  }
}
