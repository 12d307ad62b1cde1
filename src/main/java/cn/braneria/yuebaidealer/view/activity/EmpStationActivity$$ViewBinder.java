/*
 * Binds EmpStationActivity's toolbar, expandable street list and progress bar from the inflated
 * layout when ButterKnife.bind runs, and clears the same fields on unbind. Each view is looked up
 * as required, so a layout lacking one of these ids fails the bind with the quoted field name in
 * the message.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class EmpStationActivity$$ViewBinder<T extends EmpStationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.exLv_stationchange, "field 'exLvStationchange'");
    target.exLvStationchange = finder.castView(view, R.id.exLv_stationchange, "field 'exLvStationchange'");
    view = finder.findRequiredView(source, R.id.progress_station_change, "field 'progressStationChange'");
    target.progressStationChange = finder.castView(view, R.id.progress_station_change, "field 'progressStationChange'");
  }

  @Override
  public void unbind(T target) {
    // Runs from ButterKnife.unbind in onDestroy, after which these fields are null.
    target.idToolbar = null;
    target.exLvStationchange = null;
    target.progressStationChange = null;
  }
}
