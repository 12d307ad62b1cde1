/*
 * Wires the three text views of a balance-log row into the fields of BillInsAdapter.ViewHolder and
 * clears them again. bind finds each view by id in the source and casts it to the field's type; a
 * missing id fails with the quoted field name. unbind sets the three fields back to null so the
 * holder releases the views.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class BillInsAdapter$ViewHolder$$ViewBinder<T extends BillInsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_position_name, "field 'tvPositionName'");
    target.tvPositionName = finder.castView(view, R.id.tv_position_name, "field 'tvPositionName'");
    view = finder.findRequiredView(source, R.id.tv_position_address, "field 'tvPositionAddress'");
    target.tvPositionAddress = finder.castView(view, R.id.tv_position_address, "field 'tvPositionAddress'");
    view = finder.findRequiredView(source, R.id.tv_bill_money, "field 'tvBillMoney'");
    target.tvBillMoney = finder.castView(view, R.id.tv_bill_money, "field 'tvBillMoney'");
  }

  @Override
  public void unbind(T target) {
    target.tvPositionName = null;
    target.tvPositionAddress = null;
    target.tvBillMoney = null;
  }
}
