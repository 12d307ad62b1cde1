/*
 * Looks up the three text views of a VipAdapter row and stores them in the holder's fields, and
 * sets those fields back to null on unbind. findRequiredView reports a missing id using the quoted
 * field name, and castView converts each view to the field's declared type.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class VipAdapter$ViewHolder$$ViewBinder<T extends VipAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The tvMoney field is filled from the tv_repair_tag id, so the row layout must contain that
    // id.
    view = finder.findRequiredView(source, R.id.tv_repair_tag, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_repair_tag, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_list_fan_num, "field 'tvListFanNum'");
    target.tvListFanNum = finder.castView(view, R.id.tv_list_fan_num, "field 'tvListFanNum'");
  }

  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.tvMoney = null;
    target.tvListFanNum = null;
  }
}
