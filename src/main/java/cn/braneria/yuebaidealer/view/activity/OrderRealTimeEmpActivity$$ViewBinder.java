/*
 * Connects OrderRealTimeEmpActivity's ten view fields to the views of its layout and clears them
 * again; ButterKnife.bind in the activity's onCreate runs bind, and ButterKnife.unbind in
 * onDestroy runs unbind, so the fields hold views only between those two calls.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.view.wight.RadioTextView;

/**
 * Generic over T so it also serves subclasses of the activity; every field it writes has to stay
 * non-private in the activity for the direct assignments below to compile.
 */
public class OrderRealTimeEmpActivity$$ViewBinder<T extends OrderRealTimeEmpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks up the id in source and fails with the quoted field
   * description if the layout lacks it, then castView converts the view to the field's type;
   * toolbar comes from R.id.toolbar_coupon, so the quoted text names the field, not the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_coupon, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'");
    target.ivNoImage = finder.castView(view, R.id.iv_no_image, "field 'ivNoImage'");
    view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
    target.tvNoTip = finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
    view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
    target.rlNoMessage = finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_tip_no, "field 'tvTipNo'");
    target.tvTipNo = finder.castView(view, R.id.tv_tip_no, "field 'tvTipNo'");
    view = finder.findRequiredView(source, R.id.tv_tip_yes, "field 'tvTipYes'");
    target.tvTipYes = finder.castView(view, R.id.tv_tip_yes, "field 'tvTipYes'");
    view = finder.findRequiredView(source, R.id.tv_tip_ing, "field 'tvTipIng'");
    target.tvTipIng = finder.castView(view, R.id.tv_tip_ing, "field 'tvTipIng'");
    view = finder.findRequiredView(source, R.id.tv_tip_finish, "field 'tvTipFinish'");
    target.tvTipFinish = finder.castView(view, R.id.tv_tip_finish, "field 'tvTipFinish'");
  }

  /**
   * Nulls every field bound above so the activity stops referring to its views; code that touches
   * them later without a null check throws.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.progress = null;
    target.ivNoImage = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
    target.recyclerView = null;
    target.tvTipNo = null;
    target.tvTipYes = null;
    target.tvTipIng = null;
    target.tvTipFinish = null;
  }
}
