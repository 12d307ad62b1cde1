/*
 * Connects the views of DeviceDetailActivity's layout to its fields and routes clicks on the four
 * status buttons to the activity's onViewClicked. bind looks up each view by id in source and
 * casts it to the field's type. Each of the four status views also gets a click listener that
 * calls target.onViewClicked with the clicked view. unbind clears the same eleven fields.
 * DeviceDetailActivity calls bind in onCreate before it reads the views, and calls unbind in
 * onDestroy.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

/**
 * T may be the activity or a subclass. bind writes straight into its package-visible fields, so
 * those fields must not be private.
 */
public class DeviceDetailActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.DeviceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in source, and the quoted description names the
    // field in that error. castView then casts the view to the type of the field it is assigned
    // to.
    view = finder.findRequiredView(source, R.id.tv_tricycle_name, "field 'tvTricycleName'");
    target.tvTricycleName = finder.castView(view, R.id.tv_tricycle_name, "field 'tvTricycleName'");
    view = finder.findRequiredView(source, R.id.tv_emp_name, "field 'tvEmpName'");
    target.tvEmpName = finder.castView(view, R.id.tv_emp_name, "field 'tvEmpName'");
    view = finder.findRequiredView(source, R.id.tv_tricycle_id, "field 'tvTricycleId'");
    target.tvTricycleId = finder.castView(view, R.id.tv_tricycle_id, "field 'tvTricycleId'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    // The description names both the field and onViewClicked because this view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.tv_status_normal, "field 'tvStatusNormal' and method 'onViewClicked'");
    target.tvStatusNormal = finder.castView(view, R.id.tv_status_normal, "field 'tvStatusNormal'");
    // ButterKnife's debouncing listener filters out rapid repeated clicks before it calls doClick.
    // Later calls to setOnClickListener on the same view replace this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status_free, "field 'tvStatusFree' and method 'onViewClicked'");
    target.tvStatusFree = finder.castView(view, R.id.tv_status_free, "field 'tvStatusFree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status_stop, "field 'tvStatusStop' and method 'onViewClicked'");
    target.tvStatusStop = finder.castView(view, R.id.tv_status_stop, "field 'tvStatusStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status_service, "field 'tvStatusService' and method 'onViewClicked'");
    target.tvStatusService = finder.castView(view, R.id.tv_status_service, "field 'tvStatusService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity keeps no view references after
   * onDestroy. The click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTricycleName = null;
    target.tvEmpName = null;
    target.tvTricycleId = null;
    target.ivStatus = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.progress = null;
    target.tvStatusNormal = null;
    target.tvStatusFree = null;
    target.tvStatusStop = null;
    target.tvStatusService = null;
  }
}
