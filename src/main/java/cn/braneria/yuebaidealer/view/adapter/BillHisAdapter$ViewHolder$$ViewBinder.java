/*
 * Wires the three text views of a bill-history row into the fields of BillHisAdapter.ViewHolder
 * and clears them again. bind finds each view by id in the source and casts it to the field's
 * type; a missing id fails with the quoted field name. unbind nulls the fields so the holder drops
 * its views.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class BillHisAdapter$ViewHolder$$ViewBinder<T extends BillHisAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bill_month, "field 'tvBillMonth'");
    target.tvBillMonth = finder.castView(view, R.id.tv_bill_month, "field 'tvBillMonth'");
    view = finder.findRequiredView(source, R.id.tv_bill_collect, "field 'tvBillCollect'");
    target.tvBillCollect = finder.castView(view, R.id.tv_bill_collect, "field 'tvBillCollect'");
    view = finder.findRequiredView(source, R.id.tv_bill_pay, "field 'tvBillPay'");
    target.tvBillPay = finder.castView(view, R.id.tv_bill_pay, "field 'tvBillPay'");
  }

  @Override
  public void unbind(T target) {
    target.tvBillMonth = null;
    target.tvBillCollect = null;
    target.tvBillPay = null;
  }
}
