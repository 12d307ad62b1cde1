/*
 * Binds OrderParkActivity's toolbar and car-photo ImageView from the layout, throwing if either id
 * is missing. unbind nulls both fields; onDestroy triggers it through ButterKnife.unbind.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class OrderParkActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.OrderParkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    target.toolbarCoupon = finder.castView(view, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    view = finder.findRequiredView(source, R.id.iv_car_photo, "field 'ivCarPhoto'");
    target.ivCarPhoto = finder.castView(view, R.id.iv_car_photo, "field 'ivCarPhoto'");
  }

  @Override public void unbind(T target) {
    target.toolbarCoupon = null;
    target.ivCarPhoto = null;
  }
}
