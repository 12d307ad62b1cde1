/*
 * Binds the nine CouponPhoneActivity view fields to their layout views by id and routes the add
 * button's clicks to the activity's onClick. bind fills the fields and unbind clears them, so the
 * activity may only use the fields between the two calls. Every lookup is required, so a missing
 * id makes binding throw instead of leaving a field null.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class CouponPhoneActivity$$ViewBinder<T extends CouponPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched into the shared local 'view' and then cast to the field's type; the
   * description string names the field so that a failed lookup or cast reports which binding
   * broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    target.toolbarCoupon = finder.castView(view, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_coupon_phone, "field 'etCouponPhone'");
    target.etCouponPhone = finder.castView(view, R.id.et_coupon_phone, "field 'etCouponPhone'");
    // The add button is both stored in a field and given a click listener, so its lookup
    // description names the method as well.
    view = finder.findRequiredView(source, R.id.btn_coupon_add, "field 'btnCouponAdd' and method 'onClick'");
    target.btnCouponAdd = finder.castView(view, R.id.btn_coupon_add, "field 'btnCouponAdd'");
    // DebouncingOnClickListener guards against repeated rapid clicks, then forwards to
    // target.onClick() and ignores the clicked view argument.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.tv_coupon_user, "field 'tvCouponUser'");
    target.tvCouponUser = finder.castView(view, R.id.tv_coupon_user, "field 'tvCouponUser'");
    view = finder.findRequiredView(source, R.id.rv_coupon_phone, "field 'rvCouponPhone'");
    target.rvCouponPhone = finder.castView(view, R.id.rv_coupon_phone, "field 'rvCouponPhone'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.activity_coupon_phone, "field 'activityCouponPhone'");
    target.activityCouponPhone = finder.castView(view, R.id.activity_coupon_phone, "field 'activityCouponPhone'");
  }

  /**
   * Nulls every bound field so the activity drops its references to the views; the activity's null
   * checks on progress rely on this.
   */
  @Override public void unbind(T target) {
    target.toolbarCoupon = null;
    target.tvTitle = null;
    target.etCouponPhone = null;
    target.btnCouponAdd = null;
    target.line = null;
    target.tvCouponUser = null;
    target.rvCouponPhone = null;
    target.progress = null;
    target.activityCouponPhone = null;
  }
}
