/*
 * Fills the seven view fields of a CouponUsableAdapter row holder and clears them in unbind.
 * ButterKnife.bind in the holder's constructor reaches bind. Each id must exist in the row layout
 * with the field's type, or findRequiredView or castView throws an error that names the field from
 * its quoted description.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class CouponUsableAdapter$ViewHolder$$ViewBinder<T extends CouponUsableAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    // The image field is filled from the iv_announce_image id, not from an id that matches its own
    // name, so the row layout must carry that id.
    view = finder.findRequiredView(source, R.id.iv_announce_image, "field 'ivUnusable'");
    target.ivUnusable = finder.castView(view, R.id.iv_announce_image, "field 'ivUnusable'");
  }

  /**
   * Nulls exactly the fields that bind set, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvCouponSaleNum = null;
    target.tvCouponSaleText = null;
    target.tvCouponName = null;
    target.tvCouponNum = null;
    target.tvCouponScope = null;
    target.tvCouponDate = null;
    target.ivUnusable = null;
  }
}
