/*
 * Binds the nineteen view fields of OrderCustomerDetailActivity for ButterKnife. bind finds each
 * view by resource id in the given source, casts it to the field's declared type and assigns it to
 * the target. unbind nulls the same fields. Every lookup uses findRequiredView, so a layout
 * missing any of these ids fails while binding rather than leaving a field null.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class OrderCustomerDetailActivity$$ViewBinder<T extends OrderCustomerDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter: each pair of lines finds and casts one view into one
   * field, independent of the others.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_suggestion, "field 'tvSuggestion'");
    target.tvSuggestion = finder.castView(view, R.id.tv_suggestion, "field 'tvSuggestion'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_vipInfo, "field 'tvVipInfo'");
    target.tvVipInfo = finder.castView(view, R.id.tv_vipInfo, "field 'tvVipInfo'");
    view = finder.findRequiredView(source, R.id.tv_lastRecharge, "field 'tvLastRecharge'");
    target.tvLastRecharge = finder.castView(view, R.id.tv_lastRecharge, "field 'tvLastRecharge'");
    view = finder.findRequiredView(source, R.id.tv_rechargeDate, "field 'tvRechargeDate'");
    target.tvRechargeDate = finder.castView(view, R.id.tv_rechargeDate, "field 'tvRechargeDate'");
    view = finder.findRequiredView(source, R.id.tv_lastProductName, "field 'tvLastProductName'");
    target.tvLastProductName = finder.castView(view, R.id.tv_lastProductName, "field 'tvLastProductName'");
    view = finder.findRequiredView(source, R.id.tv_avgOrderInterval, "field 'tvAvgOrderInterval'");
    target.tvAvgOrderInterval = finder.castView(view, R.id.tv_avgOrderInterval, "field 'tvAvgOrderInterval'");
    view = finder.findRequiredView(source, R.id.tv_lastOrderTime2, "field 'tvLastOrderTime2'");
    target.tvLastOrderTime2 = finder.castView(view, R.id.tv_lastOrderTime2, "field 'tvLastOrderTime2'");
    view = finder.findRequiredView(source, R.id.tv_lastProductName2, "field 'tvLastProductName2'");
    target.tvLastProductName2 = finder.castView(view, R.id.tv_lastProductName2, "field 'tvLastProductName2'");
    // linearLayout and activityCouponList are bound here although the activity code never reads
    // them.
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.tv_carLicence, "field 'tvCarLicence'");
    target.tvCarLicence = finder.castView(view, R.id.tv_carLicence, "field 'tvCarLicence'");
    view = finder.findRequiredView(source, R.id.tv_carBrand, "field 'tvCarBrand'");
    target.tvCarBrand = finder.castView(view, R.id.tv_carBrand, "field 'tvCarBrand'");
    view = finder.findRequiredView(source, R.id.tv_levelStr, "field 'tvLevelStr'");
    target.tvLevelStr = finder.castView(view, R.id.tv_levelStr, "field 'tvLevelStr'");
    view = finder.findRequiredView(source, R.id.tv_couponInfo, "field 'tvCouponInfo'");
    target.tvCouponInfo = finder.castView(view, R.id.tv_couponInfo, "field 'tvCouponInfo'");
    // progress is the only field the activity touches behind a null check, in showLoading and
    // hideLoading.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.activity_coupon_list, "field 'activityCouponList'");
    target.activityCouponList = finder.castView(view, R.id.activity_coupon_list, "field 'activityCouponList'");
    view = finder.findRequiredView(source, R.id.tv_emp, "field 'tvEmp'");
    target.tvEmp = finder.castView(view, R.id.tv_emp, "field 'tvEmp'");
    view = finder.findRequiredView(source, R.id.tv_vip_emp, "field 'tvVipEmp'");
    target.tvVipEmp = finder.castView(view, R.id.tv_vip_emp, "field 'tvVipEmp'");
  }

  /**
   * Clears every field bound above so the views are not held after the activity is destroyed;
   * called through ButterKnife.unbind in onDestroy.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvSuggestion = null;
    target.tvBalance = null;
    target.tvVipInfo = null;
    target.tvLastRecharge = null;
    target.tvRechargeDate = null;
    target.tvLastProductName = null;
    target.tvAvgOrderInterval = null;
    target.tvLastOrderTime2 = null;
    target.tvLastProductName2 = null;
    target.linearLayout = null;
    target.tvCarLicence = null;
    target.tvCarBrand = null;
    target.tvLevelStr = null;
    target.tvCouponInfo = null;
    target.progress = null;
    target.activityCouponList = null;
    target.tvEmp = null;
    target.tvVipEmp = null;
  }
}
