/*
 * Connects six views of a CustomNurseActivity to its fields by resource id, and clears them again.
 * bind looks up each view with findRequiredView and then casts it to the field's type with
 * castView. Each call passes the field's name as a description. unbind nulls the same six fields,
 * so the activity stops referring to its views.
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

public class CustomNurseActivity$$ViewBinder<T extends CustomNurseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local holds each looked-up view until it is cast. Each castView call reuses the id
    // of the lookup just before it, so the pairs must stay in step.
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
    target.tvNoTip = finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
    view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
    target.rlNoMessage = finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
    view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    target.toolbarCoupon = finder.castView(view, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    view = finder.findRequiredView(source, R.id.progress_coupon, "field 'progressCoupon'");
    target.progressCoupon = finder.castView(view, R.id.progress_coupon, "field 'progressCoupon'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    target.tvNoTip = null;
    target.rlNoMessage = null;
    target.toolbarCoupon = null;
    target.progressCoupon = null;
    target.recyclerView = null;
    target.swipe = null;
  }
}
