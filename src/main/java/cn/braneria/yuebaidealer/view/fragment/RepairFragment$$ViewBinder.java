/*
 * Binds RepairFragment's toolbar, tab strip and pager fields to the views with the same ids,
 * failing if any of them is missing, and clears them again on unbind.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class RepairFragment$$ViewBinder<T extends RepairFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'");
    target.tabTitle = finder.castView(view, R.id.tab_title, "field 'tabTitle'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; the fields stay null until the next bind.
   */
  @Override public void unbind(T target) {
    target.idToolbar = null;
    target.tabTitle = null;
    target.vpPager = null;
  }
}
