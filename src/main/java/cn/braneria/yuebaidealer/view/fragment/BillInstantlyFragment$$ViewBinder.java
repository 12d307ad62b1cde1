/*
 * Copies view references from an inflated layout into the annotated fields of a
 * BillInstantlyFragment, and clears them again. bind looks up each of thirteen ids in the source
 * through the ButterKnife finder and casts each result to its field's widget type. unbind sets the
 * same thirteen fields back to null. The fragment calls bind through ButterKnife.bind in
 * onCreateView and unbind through ButterKnife.unbind in onDestroyView, so the fields hold views
 * only between those two calls.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class BillInstantlyFragment$$ViewBinder<T extends BillInstantlyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks a view up as required, so a layout lacking any of these ids makes
   * binding fail with an error instead of leaving a null field. The quoted text names the field so
   * that the error can say which one. castView then checks the widget type; for example,
   * R.id.swipe must be a SwipeRefreshLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = (TextView) finder.castView(view, R.id.tv_line, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = (TextView) finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = (TextView) finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.rl_info, "field 'rlInfo'");
    target.rlInfo = (RelativeLayout) finder.castView(view, R.id.rl_info, "field 'rlInfo'");
    view = finder.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'");
    target.ivNoImage = (ImageView) finder.castView(view, R.id.iv_no_image, "field 'ivNoImage'");
    view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
    target.tvNoTip = (TextView) finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
    view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
    target.rlNoMessage = (RelativeLayout) finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = (SwipeRefreshLayout) finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = (ProgressBar) finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.activity_coupon_list, "field 'activityCouponList'");
    target.activityCouponList = (LinearLayout) finder.castView(view, R.id.activity_coupon_list, "field 'activityCouponList'");
  }

  /**
   * Drops every reference set in bind, so the fragment no longer holds the old view tree once its
   * view is destroyed. Any use of these fields before the next bind sees null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvLine = null;
    target.tvTitle = null;
    target.tvCollect = null;
    target.tvPay = null;
    target.rlInfo = null;
    target.ivNoImage = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
    target.recyclerView = null;
    target.swipe = null;
    target.progress = null;
    target.activityCouponList = null;
  }
}
