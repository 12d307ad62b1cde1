/*
 * Looks up each required view of the leave screen by resource id and casts it into the matching
 * field of the activity. It also routes clicks on the start-date and end-date labels to the
 * activity's onViewClicked. unbind reverses bind by clearing every field it set.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class LeaveEmpActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.LeaveEmpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup. If source lacks one of these ids,
    // findRequiredView fails with the quoted description, so binding stops at that view.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_custom_detail, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_custom_detail, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    // Both date labels share the same handler, and onViewClicked tells them apart by view id. The
    // debouncing listener filters rapid repeat clicks, so a double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_last_date, "field 'tvLastDate' and method 'onViewClicked'");
    target.tvLastDate = finder.castView(view, R.id.tv_last_date, "field 'tvLastDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_date, "field 'tvTotalDate'");
    target.tvTotalDate = finder.castView(view, R.id.tv_total_date, "field 'tvTotalDate'");
    view = finder.findRequiredView(source, R.id.ed_reason, "field 'edReason'");
    target.edReason = finder.castView(view, R.id.ed_reason, "field 'edReason'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views. The click listeners set on
    // the views in bind are not removed here.
    target.toolbar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvStartDate = null;
    target.tvLastDate = null;
    target.tvTotalDate = null;
    target.edReason = null;
    target.progress = null;
  }
}
