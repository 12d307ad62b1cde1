/*
 * Wires each view field of an OrderTurnActivity to its widget in the inflated layout and clears
 * those fields again. bind runs a lookup-then-cast pair for every field, and unbind sets the same
 * seventeen fields back to null. The activity's @Bind annotations must keep matching the ids and
 * types used here, or binding fails at runtime.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

/**
 * Type parameter T allows any subclass of OrderTurnActivity to be bound, because the fields are
 * written through the target reference.
 */
public class OrderTurnActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.OrderTurnActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails with an error naming the field if the id is
   * absent from source, and castView reports the field name if the widget is of another type. The
   * string argument is used only in those error messages.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.progress_custom, "field 'progressCustom'");
    target.progressCustom = (ProgressBar) finder.castView(view, R.id.progress_custom, "field 'progressCustom'");
    view = (View) finder.findRequiredView(source, R.id.iv_rush, "field 'ivRush'");
    target.ivRush = (ImageView) finder.castView(view, R.id.iv_rush, "field 'ivRush'");
    view = (View) finder.findRequiredView(source, R.id.iv_time, "field 'ivTime'");
    target.ivTime = (ImageView) finder.castView(view, R.id.iv_time, "field 'ivTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_wait, "field 'tvWait'");
    target.tvWait = (TextView) finder.castView(view, R.id.tv_wait, "field 'tvWait'");
    // tvEmp is bound to tv_repair_tag rather than to an id that matches its field name; keep the
    // activity's @Bind id in step with this pair.
    view = (View) finder.findRequiredView(source, R.id.tv_repair_tag, "field 'tvEmp'");
    target.tvEmp = (TextView) finder.castView(view, R.id.tv_repair_tag, "field 'tvEmp'");
    view = (View) finder.findRequiredView(source, R.id.tv_product, "field 'tvProduct'");
    target.tvProduct = (TextView) finder.castView(view, R.id.tv_product, "field 'tvProduct'");
    view = (View) finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
    target.tvCar = (TextView) finder.castView(view, R.id.tv_car, "field 'tvCar'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.LinearLayout, "field 'LinearLayout'");
    target.LinearLayout = (LinearLayout) finder.castView(view, R.id.LinearLayout, "field 'LinearLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_func, "field 'llFunc'");
    target.llFunc = (LinearLayout) finder.castView(view, R.id.ll_func, "field 'llFunc'");
    view = (View) finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.textView, "field 'textView'");
    view = (View) finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = (TextView) finder.castView(view, R.id.textView1, "field 'textView1'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.activity_arrival, "field 'activityArrival'");
    target.activityArrival = (RelativeLayout) finder.castView(view, R.id.activity_arrival, "field 'activityArrival'");
    view = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  /**
   * Nulls every field set in bind so the activity keeps no references to its views after
   * unbinding. The activity's null checks on progressCustom depend on this.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.progressCustom = null;
    target.ivRush = null;
    target.ivTime = null;
    target.tvWait = null;
    target.tvEmp = null;
    target.tvProduct = null;
    target.tvCar = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.LinearLayout = null;
    target.llFunc = null;
    target.textView = null;
    target.textView1 = null;
    target.recyclerView = null;
    target.activityArrival = null;
    target.llEmpty = null;
  }
}
