/*
 * Binds each view field of an order-list row holder to its view in the inflated layout, and
 * releases those fields again. bind looks up each id in the source with findRequiredView, then
 * casts the view to the type of the field it is stored in. unbind sets the same seventeen fields
 * back to null. Ids and fields are paired one for one, so a view added to the holder needs a
 * matching lookup here and a matching null in unbind.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an error naming the quoted field when the id is absent from
   * the row, so a layout that lacks any one of these ids cannot be bound. The single view local is
   * reused for every lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The field named in the message need not match the id: tv_repair_tag feeds tvEmp.
    view = finder.findRequiredView(source, R.id.tv_repair_tag, "field 'tvEmp'");
    target.tvEmp = finder.castView(view, R.id.tv_repair_tag, "field 'tvEmp'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.iv_rush, "field 'ivRush'");
    target.ivRush = finder.castView(view, R.id.iv_rush, "field 'ivRush'");
    view = finder.findRequiredView(source, R.id.iv_qiang, "field 'ivQiang'");
    target.ivQiang = finder.castView(view, R.id.iv_qiang, "field 'ivQiang'");
    view = finder.findRequiredView(source, R.id.iv_time, "field 'ivTime'");
    target.ivTime = finder.castView(view, R.id.iv_time, "field 'ivTime'");
    view = finder.findRequiredView(source, R.id.tv_wait, "field 'tvWait'");
    target.tvWait = finder.castView(view, R.id.tv_wait, "field 'tvWait'");
    view = finder.findRequiredView(source, R.id.tv_product, "field 'tvProduct'");
    target.tvProduct = finder.castView(view, R.id.tv_product, "field 'tvProduct'");
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
    target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'LinearLayout'");
    target.LinearLayout = finder.castView(view, R.id.LinearLayout, "field 'LinearLayout'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    view = finder.findRequiredView(source, R.id.ll_center, "field 'llCenter'");
    target.llCenter = finder.castView(view, R.id.ll_center, "field 'llCenter'");
    view = finder.findRequiredView(source, R.id.btn_center, "field 'btnCenter'");
    target.btnCenter = finder.castView(view, R.id.btn_center, "field 'btnCenter'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.ll_func, "field 'llFunc'");
    target.llFunc = finder.castView(view, R.id.ll_func, "field 'llFunc'");
  }

  /**
   * Clearing the fields stops the holder from keeping the row's views after it is unbound; reading
   * any of them afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.tvEmp = null;
    target.textView1 = null;
    target.ivRush = null;
    target.ivQiang = null;
    target.ivTime = null;
    target.tvWait = null;
    target.tvProduct = null;
    target.tvCar = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.LinearLayout = null;
    target.btnLeft = null;
    target.llCenter = null;
    target.btnCenter = null;
    target.btnRight = null;
    target.rlRight = null;
    target.llFunc = null;
  }
}
