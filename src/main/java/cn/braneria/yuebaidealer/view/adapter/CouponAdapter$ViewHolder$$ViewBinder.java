/*
 * Fills the eight view fields of a CouponAdapter row holder from its row layout, and clears them
 * again. ButterKnife.bind in the holder's constructor reaches bind, which finds each id under the
 * source view and casts it to the field's type. unbind nulls the same eight fields so that the
 * holder no longer refers to the row's views.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the layout, and castView throws when the
   * view's type does not match the field. Each error names the field through its quoted
   * description, so a layout change shows up at bind time instead of as a null field later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupon_sale_num, "field 'tvCouponSaleNum'");
    target.tvCouponSaleNum = finder.castView(view, R.id.tv_coupon_sale_num, "field 'tvCouponSaleNum'");
    view = finder.findRequiredView(source, R.id.tv_coupon_sale_text, "field 'tvCouponSaleText'");
    target.tvCouponSaleText = finder.castView(view, R.id.tv_coupon_sale_text, "field 'tvCouponSaleText'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_num, "field 'tvCouponNum'");
    target.tvCouponNum = finder.castView(view, R.id.tv_coupon_num, "field 'tvCouponNum'");
    view = finder.findRequiredView(source, R.id.tv_coupon_scope, "field 'tvCouponScope'");
    target.tvCouponScope = finder.castView(view, R.id.tv_coupon_scope, "field 'tvCouponScope'");
    view = finder.findRequiredView(source, R.id.tv_coupon_date, "field 'tvCouponDate'");
    target.tvCouponDate = finder.castView(view, R.id.tv_coupon_date, "field 'tvCouponDate'");
    view = finder.findRequiredView(source, R.id.iv_coupon_unusable, "field 'ivCouponUnusable'");
    target.ivCouponUnusable = finder.castView(view, R.id.iv_coupon_unusable, "field 'ivCouponUnusable'");
    // The dash line field is declared as a plain View, so the found view is assigned to it without
    // a cast.
    view = finder.findRequiredView(source, R.id.line_dash, "field 'lineDash'");
    target.lineDash = view;
  }

  @Override public void unbind(T target) {
    target.tvCouponSaleNum = null;
    target.tvCouponSaleText = null;
    target.tvCouponName = null;
    target.tvCouponNum = null;
    target.tvCouponScope = null;
    target.tvCouponDate = null;
    target.ivCouponUnusable = null;
    target.lineDash = null;
  }
}
