/*
 * Connects each of the nine view fields of DeviceListActivity to a view found by id in the source,
 * and later detaches them. bind runs each lookup in layout order: findRequiredView finds the view
 * and fails with the quoted field description when the id is absent, and castView converts it to
 * the field's declared type. unbind sets the same nine fields back to null. Once unbind has run,
 * any code in the activity that still touches these views must check for null.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class DeviceListActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.DeviceListActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of calls reuses the single local view variable, and each lookup passes its own id
   * twice, once to find the view and once to cast it, so the two ids must match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    target.toolbarCoupon = finder.castView(view, R.id.toolbar_coupon, "field 'toolbarCoupon'");
    view = finder.findRequiredView(source, R.id.progress_coupon, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress_coupon, "field 'progress'");
    view = finder.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'");
    target.ivNoImage = finder.castView(view, R.id.iv_no_image, "field 'ivNoImage'");
    view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
    target.tvNoTip = finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
    view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
    target.rlNoMessage = finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  /**
   * Clears exactly the fields that bind assigned, so that the views are no longer referenced from
   * the activity.
   */
  @Override public void unbind(T target) {
    target.toolbarCoupon = null;
    target.progress = null;
    target.ivNoImage = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
    target.tvTitle = null;
    target.tvLine = null;
    target.recyclerView = null;
    target.swipe = null;
  }
}
