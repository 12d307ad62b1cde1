/*
 * Connects the six view fields of RepairItemFragment to the views of its inflated layout, and
 * releases them again. bind looks up each view by id in source and casts it to the field's type.
 * unbind nulls the same fields, so the fragment holds no views between onDestroyView and its next
 * onCreateView.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class RepairItemFragment$$ViewBinder<T extends RepairItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, and
    // the quoted field name is only used in that error message.
    view = finder.findRequiredView(source, R.id.progress_coupon, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress_coupon, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
    target.tvNoTip = finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
    view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
    target.rlNoMessage = finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_coupon, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // The order matches no rule; each field bound in bind must be cleared here, or the fragment
    // keeps the destroyed view tree alive.
    target.progress = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
    target.recyclerView = null;
    target.swipe = null;
    target.toolbar = null;
  }
}
