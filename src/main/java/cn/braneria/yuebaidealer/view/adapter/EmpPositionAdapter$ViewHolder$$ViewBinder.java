/*
 * Fills the three view fields of an EmpPositionAdapter row holder from its item layout through
 * ButterKnife: it finds each required id in source, casts it to the field's type, and nulls the
 * fields in unbind. A missing or mistyped view fails with the quoted field name instead of leaving
 * a field null.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class EmpPositionAdapter$ViewHolder$$ViewBinder<T extends EmpPositionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_position_emp_image, "field 'ivPositionEmpImage'");
    target.ivPositionEmpImage = finder.castView(view, R.id.iv_position_emp_image, "field 'ivPositionEmpImage'");
    view = finder.findRequiredView(source, R.id.tv_position_emp_name, "field 'tvPositionEmpName'");
    target.tvPositionEmpName = finder.castView(view, R.id.tv_position_emp_name, "field 'tvPositionEmpName'");
    view = finder.findRequiredView(source, R.id.tv_position_emp_address, "field 'tvPositionEmpAddress'");
    target.tvPositionEmpAddress = finder.castView(view, R.id.tv_position_emp_address, "field 'tvPositionEmpAddress'");
  }

  @Override public void unbind(T target) {
    target.ivPositionEmpImage = null;
    target.tvPositionEmpName = null;
    target.tvPositionEmpAddress = null;
  }
}
