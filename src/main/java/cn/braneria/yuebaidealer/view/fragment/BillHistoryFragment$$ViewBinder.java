/*
 * Connects the six views of the bill history layout (toolbar, progress bar, empty-state panel and
 * its text, list and swipe container) to BillHistoryFragment's fields, and nulls them all on
 * unbind. A missing id is reported with the quoted field name.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class BillHistoryFragment$$ViewBinder<T extends BillHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_coupon, "field 'toolbar'");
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
  }

  /**
   * Because all six fields become null here, the fragment's callbacks check for null views before
   * touching them.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.progress = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
    target.recyclerView = null;
    target.swipe = null;
  }
}
