/*
 * Connects an OrderFragment to its inflated layout using Butter Knife. bind looks up each required
 * view by id in source, casts it to the field's type and stores it on the target, and attaches
 * click handling to two of them. unbind later clears those same fields, so it should run only
 * after bind.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, so
    // every id bound here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'");
    target.tabTitle = finder.castView(view, R.id.tab_title, "field 'tabTitle'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
    view = finder.findRequiredView(source, R.id.iv_order_valet, "field 'ivOrderValet' and method 'onViewClicked'");
    target.ivOrderValet = finder.castView(view, R.id.iv_order_valet, "field 'ivOrderValet'");
    // The debouncing listener ignores a click that comes right after one it accepted, so quick
    // double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.iv_take_order, "field 'ivTakeOrder' and method 'onViewClicked'");
    target.ivTakeOrder = finder.castView(view, R.id.iv_take_order, "field 'ivTakeOrder'");
    // Both image views call the same onViewClicked, which must tell them apart by the view it is
    // given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen, "field 'tvScreen'");
    target.tvScreen = finder.castView(view, R.id.tv_screen, "field 'tvScreen'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.idToolbar = null;
    target.tabTitle = null;
    target.vpPager = null;
    target.ivOrderValet = null;
    target.progress = null;
    target.ivTakeOrder = null;
    target.tvScreen = null;
  }
}
