/*
 * Fills the five view fields of an EmpDeviceAdapter row holder from its item layout through
 * ButterKnife and nulls them in unbind. Each id is found with findRequiredView and cast to the
 * field's type, failing with the quoted field name if the view is absent or of the wrong type.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class EmpDeviceAdapter$ViewHolder$$ViewBinder<T extends EmpDeviceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_emp_image, "field 'ivEmpImage'");
    target.ivEmpImage = finder.castView(view, R.id.iv_emp_image, "field 'ivEmpImage'");
    view = finder.findRequiredView(source, R.id.tv_emp_name, "field 'tvEmpName'");
    target.tvEmpName = finder.castView(view, R.id.tv_emp_name, "field 'tvEmpName'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    view = finder.findRequiredView(source, R.id.tv_street, "field 'tvStreet'");
    target.tvStreet = finder.castView(view, R.id.tv_street, "field 'tvStreet'");
    // The relativeLayout field is bound to the id recyclerView, so the view with that id in the
    // row layout must be a RelativeLayout for the cast to succeed.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.recyclerView, "field 'relativeLayout'");
  }

  @Override public void unbind(T target) {
    target.ivEmpImage = null;
    target.tvEmpName = null;
    target.tvSelect = null;
    target.tvStreet = null;
    target.relativeLayout = null;
  }
}
