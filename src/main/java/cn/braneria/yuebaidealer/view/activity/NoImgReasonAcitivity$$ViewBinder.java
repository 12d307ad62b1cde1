/*
 * Wires NoImgReasonAcitivity's six view fields to views found by id in the given source. It routes
 * clicks on the tv_other view to the activity's onViewClicked through a debouncing listener, and
 * unbind clears the same six fields.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class NoImgReasonAcitivity$$ViewBinder<T extends NoImgReasonAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is missing, so every id here
    // must exist in the bound layout.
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
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
    // The listener captures target, so clicks go to the activity instance that was bound, and
    // rapid repeat clicks are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.progress = null;
    target.tvTitle = null;
    target.line = null;
    target.rgItem = null;
    target.tvOther = null;
  }
}
