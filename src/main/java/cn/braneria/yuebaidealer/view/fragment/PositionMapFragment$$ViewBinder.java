/*
 * Connects the seven view fields of PositionMapFragment to the views with matching ids in its
 * inflated layout, and later releases them. The fragment calls bind through ButterKnife.bind after
 * inflating, and unbind through ButterKnife.unbind during teardown.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class PositionMapFragment$$ViewBinder<T extends PositionMapFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails with an error naming the field if the
   * layout lacks that view, and is then cast to the field's declared type; the quoted description
   * only appears in such error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_station, "field 'progressStation'");
    target.progressStation = finder.castView(view, R.id.progress_station, "field 'progressStation'");
    view = finder.findRequiredView(source, R.id.map_position, "field 'mapPosition'");
    target.mapPosition = finder.castView(view, R.id.map_position, "field 'mapPosition'");
    view = finder.findRequiredView(source, R.id.tv_position_emp_name, "field 'tvPositionEmpName'");
    target.tvPositionEmpName = finder.castView(view, R.id.tv_position_emp_name, "field 'tvPositionEmpName'");
    view = finder.findRequiredView(source, R.id.tv_position_emp_address, "field 'tvPositionEmpAddress'");
    target.tvPositionEmpAddress = finder.castView(view, R.id.tv_position_emp_address, "field 'tvPositionEmpAddress'");
    view = finder.findRequiredView(source, R.id.tv_position_emp_time, "field 'tvPositionEmpTime'");
    target.tvPositionEmpTime = finder.castView(view, R.id.tv_position_emp_time, "field 'tvPositionEmpTime'");
    view = finder.findRequiredView(source, R.id.ll_position_info, "field 'llPositionInfo'");
    target.llPositionInfo = finder.castView(view, R.id.ll_position_info, "field 'llPositionInfo'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
  }

  /**
   * Sets every bound field back to null so the fragment stops holding its views; code that may run
   * after this, such as hideLoading and onResume, checks the fields for null first.
   */
  @Override public void unbind(T target) {
    target.progressStation = null;
    target.mapPosition = null;
    target.tvPositionEmpName = null;
    target.tvPositionEmpAddress = null;
    target.tvPositionEmpTime = null;
    target.llPositionInfo = null;
    target.tvPosition = null;
  }
}
