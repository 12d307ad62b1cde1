/*
 * Fills the parts-list activity's seven view fields from the shared list layout by resource id and
 * clears them again. bind finds each view in the source, casts it to the field's type and assigns
 * it to the target. unbind sets the same seven fields to null so the activity no longer holds them
 * after teardown.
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

public class RepairPartListActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.RepairPartListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar and progress fields bind to the toolbar_coupon and progress_coupon ids of the
    // shared list layout, not to ids named after this screen.
    view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_coupon, "field 'toolbar'");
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
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulls exactly the fields assigned in bind. A view callback that runs after this sees null
   * fields, which the activity guards against.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.progress = null;
    target.ivNoImage = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
