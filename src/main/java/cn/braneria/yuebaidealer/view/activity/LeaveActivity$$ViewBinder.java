/*
 * Binds the leave screen's toolbar, tab strip and pager from their layout ids into the activity's
 * fields; each lookup is required, so a layout missing any of the three ids fails at bind. unbind
 * nulls the same three fields.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class LeaveActivity$$ViewBinder<T extends LeaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
