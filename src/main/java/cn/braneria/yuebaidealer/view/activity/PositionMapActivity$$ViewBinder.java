/*
 * Fills the view fields of PositionMapActivity from its layout. bind looks up each required view
 * in source by resource id, casts it to the field's type and assigns it. unbind nulls the same
 * eight fields. Each description string names the field, so the finder can say which field failed
 * if a view is missing or has the wrong type.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

import com.baidu.mapapi.map.MapView;

public class PositionMapActivity$$ViewBinder<T extends PositionMapActivity> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
      target.mMapView = (MapView) finder.castView(view, R.id.bmapView, "field 'mMapView'");
      view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
      target.idToolbar = (Toolbar) finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
      view = finder.findRequiredView(source, R.id.ll_position_info, "field 'llPositionInfo'");
      target.llPositionInfo = (LinearLayout) finder.castView(view, R.id.ll_position_info, "field 'llPositionInfo'");
      view = finder.findRequiredView(source, R.id.tv_position_emp_name, "field 'tvPositionEmpName'");
      target.tvPositionEmpName = (TextView) finder.castView(view, R.id.tv_position_emp_name, "field 'tvPositionEmpName'");
      view = finder.findRequiredView(source, R.id.tv_position_emp_address, "field 'tvPositionEmpAddress'");
      target.tvPositionEmpAddress = (TextView) finder.castView(view, R.id.tv_position_emp_address, "field 'tvPositionEmpAddress'");
      view = finder.findRequiredView(source, R.id.tv_position_emp_time, "field 'tvPositionEmpTime'");
      target.tvPositionEmpTime = (TextView) finder.castView(view, R.id.tv_position_emp_time, "field 'tvPositionEmpTime'");
      view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
      target.tvPosition = (TextView) finder.castView(view, R.id.tv_position, "field 'tvPosition'");
      // The id progress_station is bound to the field named progress. The id and the field name
      // differ here, so matching by name would miss it.
      view = finder.findRequiredView(source, R.id.progress_station, "field 'progress'");
      target.progress = (ProgressBar) finder.castView(view, R.id.progress_station, "field 'progress'");
   }

   @Override
   public void unbind(T target) {
      // Runs through ButterKnife.unbind in the activity's onDestroy. Clearing every field drops
      // the activity's references to its views; any later use of a field there would find null.
      target.mMapView = null;
      target.idToolbar = null;
      target.llPositionInfo = null;
      target.tvPositionEmpName = null;
      target.tvPositionEmpAddress = null;
      target.tvPositionEmpTime = null;
      target.tvPosition = null;
      target.progress = null;
   }
}
