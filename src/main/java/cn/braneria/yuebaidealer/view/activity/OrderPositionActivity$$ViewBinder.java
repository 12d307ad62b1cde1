/*
 * Connects an OrderPositionActivity to its inflated layout. bind looks up each required view by id
 * through the ButterKnife finder and casts it into the matching activity field. It also attaches
 * click handlers that forward to the activity's onViewClicked. unbind later clears the same
 * fields. bind must run before the activity reads any bound field, and unbind only after the
 * activity is finished with them.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

import com.baidu.mapapi.map.MapView;

public class OrderPositionActivity$$ViewBinder<T extends OrderPositionActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of calls finds one view in source and stores it on target. findRequiredView fails at
   * once when the id is absent, and the quoted description is the text that failure reports. A
   * layout missing any of these ids therefore stops binding part-way, leaving the later fields
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.ll_position_info, "field 'llPositionInfo'");
    target.llPositionInfo = finder.castView(view, R.id.ll_position_info, "field 'llPositionInfo'");
    view = finder.findRequiredView(source, R.id.tv_position_emp_name, "field 'tvPositionEmpName'");
    target.tvPositionEmpName = finder.castView(view, R.id.tv_position_emp_name, "field 'tvPositionEmpName'");
    view = finder.findRequiredView(source, R.id.tv_position_emp_address, "field 'tvPositionEmpAddress'");
    target.tvPositionEmpAddress = finder.castView(view, R.id.tv_position_emp_address, "field 'tvPositionEmpAddress'");
    view = finder.findRequiredView(source, R.id.tv_position_emp_time, "field 'tvPositionEmpTime'");
    target.tvPositionEmpTime = finder.castView(view, R.id.tv_position_emp_time, "field 'tvPositionEmpTime'");
    view = finder.findRequiredView(source, R.id.progress_station, "field 'progressStation'");
    target.progressStation = finder.castView(view, R.id.progress_station, "field 'progressStation'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_address_desc, "field 'tvAddressDesc'");
    target.tvAddressDesc = finder.castView(view, R.id.tv_address_desc, "field 'tvAddressDesc'");
    view = finder.findRequiredView(source, R.id.rl_address_info, "field 'rlAddressInfo'");
    target.rlAddressInfo = finder.castView(view, R.id.rl_address_info, "field 'rlAddressInfo'");
    // The description names both the field and the method because iv_go is stored in a field and
    // also gets a click handler.
    view = finder.findRequiredView(source, R.id.iv_go, "field 'ivGo' and method 'onViewClicked'");
    target.ivGo = finder.castView(view, R.id.iv_go, "field 'ivGo'");
    // The debouncing listener drops a click that lands right after another, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_position, "field 'llChangePosition'");
    target.llChangePosition = finder.castView(view, R.id.ll_change_position, "field 'llChangePosition'");
    // tv_change gets a handler but no field. Both handlers call the same onViewClicked, which
    // tells the two views apart by their id.
    view = finder.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Nulls the twelve fields assigned in bind, in the same order. The click listeners set in bind
   * stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.idToolbar = null;
    target.llPositionInfo = null;
    target.tvPositionEmpName = null;
    target.tvPositionEmpAddress = null;
    target.tvPositionEmpTime = null;
    target.progressStation = null;
    target.tvAddress = null;
    target.tvAddressDesc = null;
    target.rlAddressInfo = null;
    target.ivGo = null;
    target.llChangePosition = null;
  }
}
