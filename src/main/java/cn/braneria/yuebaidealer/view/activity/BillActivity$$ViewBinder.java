/*
 * Wires BillActivity's toolbar, tab strip and pager fields to views found in a given source, and
 * clears them again; bind must run before the activity touches those fields.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class BillActivity$$ViewBinder<T extends BillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking any of these ids makes bind fail rather than
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'");
    target.tabTitle = finder.castView(view, R.id.tab_title, "field 'tabTitle'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
  }

  @Override public void unbind(T target) {
    target.idToolbar = null;
    target.tabTitle = null;
    target.vpPager = null;
  }
}
