/*
 * Links the five widgets of an OrderNumAdapter.ViewHolder to the order-status row. bind finds each
 * id in the source view, casts it to the field's type and assigns it, and unbind sets the same
 * five fields back to null.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class OrderNumAdapter$ViewHolder$$ViewBinder<T extends OrderNumAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so the row layout must
    // contain all five ids.
    view = finder.findRequiredView(source, R.id.iv_emp_image, "field 'ivEmpImage'");
    target.ivEmpImage = finder.castView(view, R.id.iv_emp_image, "field 'ivEmpImage'");
    view = finder.findRequiredView(source, R.id.tv_emp_name, "field 'tvEmpName'");
    target.tvEmpName = finder.castView(view, R.id.tv_emp_name, "field 'tvEmpName'");
    view = finder.findRequiredView(source, R.id.tv_emp_status, "field 'tvEmpStatus'");
    target.tvEmpStatus = finder.castView(view, R.id.tv_emp_status, "field 'tvEmpStatus'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
    view = finder.findRequiredView(source, R.id.iv_order_status, "field 'ivOrderStatus'");
    target.ivOrderStatus = finder.castView(view, R.id.iv_order_status, "field 'ivOrderStatus'");
  }

  @Override
  public void unbind(T target) {
    target.ivEmpImage = null;
    target.tvEmpName = null;
    target.tvEmpStatus = null;
    target.ivEdit = null;
    target.ivOrderStatus = null;
  }
}
