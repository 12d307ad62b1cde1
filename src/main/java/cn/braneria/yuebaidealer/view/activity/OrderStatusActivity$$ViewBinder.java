/*
 * Binds the order-status screen's toolbar, expandable list and progress bar. bind finds each
 * required view by id in the source and stores it in the target's field, failing with the quoted
 * field name if the layout lacks one. unbind sets the three fields back to null.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class OrderStatusActivity$$ViewBinder<T extends OrderStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.exLv_stationchange, "field 'exLvStationchange'");
    target.exLvStationchange = finder.castView(view, R.id.exLv_stationchange, "field 'exLvStationchange'");
    view = finder.findRequiredView(source, R.id.progress_station_change, "field 'progressStationChange'");
    target.progressStationChange = finder.castView(view, R.id.progress_station_change, "field 'progressStationChange'");
  }

  @Override public void unbind(T target) {
    target.idToolbar = null;
    target.exLvStationchange = null;
    target.progressStationChange = null;
  }
}
