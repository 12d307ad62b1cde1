/*
 * Fills in the three annotated views of the position-history screen from the inflated layout, and
 * clears them again on unbind. Each lookup uses findRequiredView, so a layout missing any of these
 * ids fails at bind time, with the quoted field name in the message.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

import com.baidu.mapapi.map.MapView;

public class OrderPositionHistoryActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.OrderPositionHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.map_position, "field 'mapPosition'");
    target.mapPosition = (MapView) finder.castView(view, R.id.map_position, "field 'mapPosition'");
    view = finder.findRequiredView(source, R.id.progress_station, "field 'progress'");
    target.progress = (ProgressBar) finder.castView(view, R.id.progress_station, "field 'progress'");
  }

  /**
   * Nulling the fields lets the activity's null checks on mapPosition and progress detect that the
   * views are no longer bound.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mapPosition = null;
    target.progress = null;
  }
}
