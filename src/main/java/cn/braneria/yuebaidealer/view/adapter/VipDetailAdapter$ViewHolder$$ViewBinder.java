/*
 * Fills the four text views of a VipDetailAdapter row from the row view and stores them in the
 * holder, then clears the same four fields on unbind. A missing id makes findRequiredView report
 * the quoted field name, and castView converts each view to the field's declared type.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class VipDetailAdapter$ViewHolder$$ViewBinder<T extends VipDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // tvEmp is bound to the tv_repair_tag id, the same id the VipAdapter rows use for tvMoney.
    view = finder.findRequiredView(source, R.id.tv_repair_tag, "field 'tvEmp'");
    target.tvEmp = finder.castView(view, R.id.tv_repair_tag, "field 'tvEmp'");
    view = finder.findRequiredView(source, R.id.tv_vip_fan, "field 'tvVipFan'");
    target.tvVipFan = finder.castView(view, R.id.tv_vip_fan, "field 'tvVipFan'");
    view = finder.findRequiredView(source, R.id.tv_vip_time, "field 'tvVipTime'");
    target.tvVipTime = finder.castView(view, R.id.tv_vip_time, "field 'tvVipTime'");
  }

  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.tvEmp = null;
    target.tvVipFan = null;
    target.tvVipTime = null;
  }
}
