/*
 * Binds the activity's six view fields to views looked up by id in the source, and makes clicks on
 * the tv_other view call target.onViewClicked. Each field is found and then cast, so bind must run
 * before the activity touches any of these fields.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class ReasonDelayCompleteAcitivity$$ViewBinder<T extends ReasonDelayCompleteAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field uses the same find-then-cast pair, and the quoted description names the field in
    // any lookup error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.rg_item, "field 'rgItem'");
    target.rgItem = finder.castView(view, R.id.rg_item, "field 'rgItem'");
    // The description names both the field and the method because this one view also gets the
    // click listener below.
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
    // A DebouncingOnClickListener ignores a burst of rapid clicks, so a double tap opens the
    // other-reason screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are cleared here, and the click listener stays set on the view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.progress = null;
    target.tvTitle = null;
    target.line = null;
    target.rgItem = null;
    target.tvOther = null;
  }
}
