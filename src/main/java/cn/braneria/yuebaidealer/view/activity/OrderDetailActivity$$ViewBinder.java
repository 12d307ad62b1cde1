/*
 * Connects the order-detail screen's layout to its activity. bind looks up each view by resource
 * id in the given source, casts it to the declared field type and stores it on the target. For ten
 * views it also installs a debounced click listener that forwards the tap to the single
 * target.onViewClicked handler, which tells the taps apart by view id. unbind later clears the 41
 * stored view fields. The binder keeps no state of its own: everything it finds is written into
 * the target activity, so bind must run after the layout is set and unbind only after bind.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

import com.baidu.mapapi.map.MapView;

/**
 * Generic over T so the same binder also serves subclasses of OrderDetailActivity. The fields it
 * writes must stay non-private in the activity, since this class reaches them directly from the
 * same package.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches; with ButterKnife.bind(this) in onCreate that is the
   * activity itself. Each findRequiredView call throws if the id is missing from the inflated
   * layout, and the description string names the field or method in that error. A layout change
   * that drops any of these ids therefore fails at bind time rather than on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ll_warning is both stored and clickable, so its description names the field and the method;
    // the description only appears in the error text.
    view = finder.findRequiredView(source, R.id.ll_warning, "field 'llWarning' and method 'onViewClicked'");
    target.llWarning = finder.castView(view, R.id.ll_warning, "field 'llWarning'");
    // DebouncingOnClickListener uses a flag shared by all such listeners and drops a tap that
    // arrives before the main thread re-enables it after an earlier tap. Every doClick here passes
    // the view through unchanged so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields with no listener follow. Each pair is lookup then cast, and the cast uses the
    // declared type of the target field, so a view whose layout class does not match that type
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_product, "field 'tvOrderProduct'");
    target.tvOrderProduct = finder.castView(view, R.id.tv_order_product, "field 'tvOrderProduct'");
    view = finder.findRequiredView(source, R.id.rl_turn_order, "field 'rlTurnOrder'");
    target.rlTurnOrder = finder.castView(view, R.id.rl_turn_order, "field 'rlTurnOrder'");
    view = finder.findRequiredView(source, R.id.tv_turn_order, "field 'tvTurnOrder'");
    target.tvTurnOrder = finder.castView(view, R.id.tv_turn_order, "field 'tvTurnOrder'");
    view = finder.findRequiredView(source, R.id.tv_change_order, "field 'tvChangeOrder'");
    target.tvChangeOrder = finder.castView(view, R.id.tv_change_order, "field 'tvChangeOrder'");
    view = finder.findRequiredView(source, R.id.rl_change_order, "field 'rlChangeOrder'");
    target.rlChangeOrder = finder.castView(view, R.id.rl_change_order, "field 'rlChangeOrder'");
    view = finder.findRequiredView(source, R.id.tv_order_address_title, "field 'tvOrderAddressTitle'");
    target.tvOrderAddressTitle = finder.castView(view, R.id.tv_order_address_title, "field 'tvOrderAddressTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_address, "field 'tvOrderAddress'");
    target.tvOrderAddress = finder.castView(view, R.id.tv_order_address, "field 'tvOrderAddress'");
    view = finder.findRequiredView(source, R.id.tv_emp_name, "field 'tvEmpName'");
    target.tvEmpName = finder.castView(view, R.id.tv_emp_name, "field 'tvEmpName'");
    // The employee and customer phone labels are clickable as well as stored; the handler opens a
    // call dialog for them.
    view = finder.findRequiredView(source, R.id.tv_emp_tel, "field 'tvEmpTel' and method 'onViewClicked'");
    target.tvEmpTel = finder.castView(view, R.id.tv_emp_tel, "field 'tvEmpTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_emp_image, "field 'ivEmpImage'");
    target.ivEmpImage = finder.castView(view, R.id.iv_emp_image, "field 'ivEmpImage'");
    view = finder.findRequiredView(source, R.id.tv_order_login_tel, "field 'tvOrderLoginTel'");
    target.tvOrderLoginTel = finder.castView(view, R.id.tv_order_login_tel, "field 'tvOrderLoginTel'");
    view = finder.findRequiredView(source, R.id.textView8, "field 'textView8'");
    target.textView8 = finder.castView(view, R.id.textView8, "field 'textView8'");
    view = finder.findRequiredView(source, R.id.tv_order_car, "field 'tvOrderCar'");
    target.tvOrderCar = finder.castView(view, R.id.tv_order_car, "field 'tvOrderCar'");
    view = finder.findRequiredView(source, R.id.textView9, "field 'textView9'");
    target.textView9 = finder.castView(view, R.id.textView9, "field 'textView9'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.textView10, "field 'textView10'");
    target.textView10 = finder.castView(view, R.id.textView10, "field 'textView10'");
    view = finder.findRequiredView(source, R.id.tv_order_tel, "field 'tvOrderTel' and method 'onViewClicked'");
    target.tvOrderTel = finder.castView(view, R.id.tv_order_tel, "field 'tvOrderTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textView11, "field 'textView11'");
    target.textView11 = finder.castView(view, R.id.textView11, "field 'textView11'");
    view = finder.findRequiredView(source, R.id.textView13, "field 'textView13'");
    target.textView13 = finder.castView(view, R.id.textView13, "field 'textView13'");
    // rl_pay needs both the field and a listener, because the handler toggles the payment
    // breakdown from it.
    view = finder.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onViewClicked'");
    target.rlPay = finder.castView(view, R.id.rl_pay, "field 'rlPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_total_money_title, "field 'tvOrderTotalMoneyTitle'");
    target.tvOrderTotalMoneyTitle = finder.castView(view, R.id.tv_order_total_money_title, "field 'tvOrderTotalMoneyTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_total_money, "field 'tvOrderTotalMoney'");
    target.tvOrderTotalMoney = finder.castView(view, R.id.tv_order_total_money, "field 'tvOrderTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_total_money_title2, "field 'tvOrderTotalMoneyTitle2'");
    target.tvOrderTotalMoneyTitle2 = finder.castView(view, R.id.tv_order_total_money_title2, "field 'tvOrderTotalMoneyTitle2'");
    view = finder.findRequiredView(source, R.id.tv_order_total_money2, "field 'tvOrderTotalMoney2'");
    target.tvOrderTotalMoney2 = finder.castView(view, R.id.tv_order_total_money2, "field 'tvOrderTotalMoney2'");
    view = finder.findRequiredView(source, R.id.tv_order_total_money_title3, "field 'tvOrderTotalMoneyTitle3'");
    target.tvOrderTotalMoneyTitle3 = finder.castView(view, R.id.tv_order_total_money_title3, "field 'tvOrderTotalMoneyTitle3'");
    view = finder.findRequiredView(source, R.id.tv_order_total_money3, "field 'tvOrderTotalMoney3'");
    target.tvOrderTotalMoney3 = finder.castView(view, R.id.tv_order_total_money3, "field 'tvOrderTotalMoney3'");
    view = finder.findRequiredView(source, R.id.tv_pay1, "field 'tvPay1'");
    target.tvPay1 = finder.castView(view, R.id.tv_pay1, "field 'tvPay1'");
    view = finder.findRequiredView(source, R.id.tv_pay2, "field 'tvPay2'");
    target.tvPay2 = finder.castView(view, R.id.tv_pay2, "field 'tvPay2'");
    view = finder.findRequiredView(source, R.id.tv_totle_money, "field 'tvTotleMoney'");
    target.tvTotleMoney = finder.castView(view, R.id.tv_totle_money, "field 'tvTotleMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_take_time, "field 'tvOrderTakeTime'");
    target.tvOrderTakeTime = finder.castView(view, R.id.tv_order_take_time, "field 'tvOrderTakeTime'");
    view = finder.findRequiredView(source, R.id.rl_pay_info, "field 'rlPayInfo'");
    target.rlPayInfo = finder.castView(view, R.id.rl_pay_info, "field 'rlPayInfo'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.activity_arrival, "field 'activityArrival'");
    target.activityArrival = finder.castView(view, R.id.activity_arrival, "field 'activityArrival'");
    // The map view is stored under the field name mapPosition while its id is iv_position_map; the
    // description strings use the field name, so errors name mapPosition.
    view = finder.findRequiredView(source, R.id.iv_position_map, "field 'mapPosition' and method 'onViewClicked'");
    target.mapPosition = finder.castView(view, R.id.iv_position_map, "field 'mapPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnTime and btnTake get no listener here; the activity assigns their click handlers in code
    // according to the order status.
    view = finder.findRequiredView(source, R.id.btn_time, "field 'btnTime'");
    target.btnTime = finder.castView(view, R.id.btn_time, "field 'btnTime'");
    view = finder.findRequiredView(source, R.id.btn_take, "field 'btnTake'");
    target.btnTake = finder.castView(view, R.id.btn_take, "field 'btnTake'");
    // The last five ids only carry a listener. Nothing in the target is assigned for them, so they
    // have no entry in unbind.
    view = finder.findRequiredView(source, R.id.rl_order_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_photo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_photo_history, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_custom_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Sets every field written by bind back to null so the activity no longer holds the views. The
   * click listeners stay attached to the views and still point at the target.
   */
  @Override public void unbind(T target) {
    target.llWarning = null;
    target.toolbar = null;
    target.progress = null;
    target.textView1 = null;
    target.tvOrderNum = null;
    target.tvOrderProduct = null;
    target.rlTurnOrder = null;
    target.tvTurnOrder = null;
    target.tvChangeOrder = null;
    target.rlChangeOrder = null;
    target.tvOrderAddressTitle = null;
    target.tvOrderAddress = null;
    target.tvEmpName = null;
    target.tvEmpTel = null;
    target.ivEmpImage = null;
    target.tvOrderLoginTel = null;
    target.textView8 = null;
    target.tvOrderCar = null;
    target.textView9 = null;
    target.tvOrderTime = null;
    target.textView10 = null;
    target.tvOrderTel = null;
    target.textView11 = null;
    target.textView13 = null;
    target.rlPay = null;
    target.tvOrderTotalMoneyTitle = null;
    target.tvOrderTotalMoney = null;
    target.tvOrderTotalMoneyTitle2 = null;
    target.tvOrderTotalMoney2 = null;
    target.tvOrderTotalMoneyTitle3 = null;
    target.tvOrderTotalMoney3 = null;
    target.tvPay1 = null;
    target.tvPay2 = null;
    target.tvTotleMoney = null;
    target.tvOrderTakeTime = null;
    target.rlPayInfo = null;
    target.scrollView = null;
    target.activityArrival = null;
    target.mapPosition = null;
    target.btnTime = null;
    target.btnTake = null;
  }
}
