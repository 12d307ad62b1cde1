/*
 * Copies six views of the shared list layout into a CustomNoteActivity's fields, and clears them
 * again. bind looks up each id in the source with findRequiredView and casts the view to the
 * field's type. unbind sets the same fields to null. The activity's ButterKnife.bind(this) in
 * onCreate and ButterKnife.unbind(this) in onDestroy lead here.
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

public class CustomNoteActivity$$ViewBinder<T extends CustomNoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    target.toolbarCoupon = finder.castView(view, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    // The progress field is bound to the progress_coupon id, because this screen uses the same
    // layout, activity_list_swipe_common, as the coupon screen.
    view = finder.findRequiredView(source, R.id.progress_coupon, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress_coupon, "field 'progress'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
    target.tvNoTip = finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
    view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
    target.rlNoMessage = finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    // Once these fields are null, the activity's showLoading and hideLoading skip the progress bar
    // and the swipe layout.
    target.toolbarCoupon = null;
    target.progress = null;
    target.recyclerView = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
    target.swipe = null;
  }
}
