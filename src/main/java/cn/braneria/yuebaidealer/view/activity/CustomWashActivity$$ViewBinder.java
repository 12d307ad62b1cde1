/*
 * Connects the layout views of a CustomWashActivity to its fields and clears them again, following
 * the ButterKnife ViewBinder contract. bind looks up each view by resource id in the given source,
 * casts it to the field's declared type and stores it on the target. unbind sets the same six
 * fields back to null, so bind must come first and the fields hold nothing after unbind.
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

public class CustomWashActivity$$ViewBinder<T extends CustomWashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source. The
    // quoted field name goes into that error message, and castView reports a wrong view type
    // against the same name.
    view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    target.toolbarCoupon = (Toolbar) finder.castView(view, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    view = finder.findRequiredView(source, R.id.progress_coupon, "field 'progressCoupon'");
    target.progressCoupon = (ProgressBar) finder.castView(view, R.id.progress_coupon, "field 'progressCoupon'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
    target.tvNoTip = (TextView) finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
    view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
    target.rlNoMessage = (RelativeLayout) finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = (SwipeRefreshLayout) finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarCoupon = null;
    target.progressCoupon = null;
    target.recyclerView = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
    target.swipe = null;
  }
}
