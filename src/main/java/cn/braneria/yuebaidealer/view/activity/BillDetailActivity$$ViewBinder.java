/*
 * Looks up each of BillDetailActivity's views by id in the source and assigns it, cast to the
 * field's type, to the matching field; unbind later sets all of them to null. The activity must be
 * bound before its toolbar, lists and progress bar are used, and after unbind its fields are null,
 * which is why its loading methods check progressCoupon first.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class BillDetailActivity$$ViewBinder<T extends BillDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view is required: if an id is missing from the layout the lookup fails, so the layout
    // must contain all eleven ids.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = finder.castView(view, R.id.listView1, "field 'listView1'");
    view = finder.findRequiredView(source, R.id.LinearLayout1, "field 'LinearLayout1'");
    target.LinearLayout1 = finder.castView(view, R.id.LinearLayout1, "field 'LinearLayout1'");
    view = finder.findRequiredView(source, R.id.listView2, "field 'listView2'");
    target.listView2 = finder.castView(view, R.id.listView2, "field 'listView2'");
    view = finder.findRequiredView(source, R.id.LinearLayout2, "field 'LinearLayout2'");
    target.LinearLayout2 = finder.castView(view, R.id.LinearLayout2, "field 'LinearLayout2'");
    view = finder.findRequiredView(source, R.id.listView3, "field 'listView3'");
    target.listView3 = finder.castView(view, R.id.listView3, "field 'listView3'");
    view = finder.findRequiredView(source, R.id.LinearLayout3, "field 'LinearLayout3'");
    target.LinearLayout3 = finder.castView(view, R.id.LinearLayout3, "field 'LinearLayout3'");
    view = finder.findRequiredView(source, R.id.progress_coupon, "field 'progressCoupon'");
    target.progressCoupon = finder.castView(view, R.id.progress_coupon, "field 'progressCoupon'");
    view = finder.findRequiredView(source, R.id.activity_coupon_list, "field 'activityCouponList'");
    target.activityCouponList = finder.castView(view, R.id.activity_coupon_list, "field 'activityCouponList'");
  }

  /**
   * Clearing the fields drops the activity's references to its views once it is destroyed.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.listView1 = null;
    target.LinearLayout1 = null;
    target.listView2 = null;
    target.LinearLayout2 = null;
    target.listView3 = null;
    target.LinearLayout3 = null;
    target.progressCoupon = null;
    target.activityCouponList = null;
  }
}
