/*
 * Binds OrderChangePayActivity's toolbar, progress bar and nine text views for the label, content,
 * actual-pay and description rows to views found by id. It attaches a debounced click listener to
 * the iv_submit view that calls the activity's onViewClicked. unbind nulls those eleven fields
 * again.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class OrderChangePayActivity$$ViewBinder<T extends OrderChangePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without the id makes binding fail with an error that
    // names the field or method.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_label1, "field 'tvLabel1'");
    target.tvLabel1 = finder.castView(view, R.id.tv_label1, "field 'tvLabel1'");
    view = finder.findRequiredView(source, R.id.tv_content1, "field 'tvContent1'");
    target.tvContent1 = finder.castView(view, R.id.tv_content1, "field 'tvContent1'");
    view = finder.findRequiredView(source, R.id.tv_label2, "field 'tvLabel2'");
    target.tvLabel2 = finder.castView(view, R.id.tv_label2, "field 'tvLabel2'");
    view = finder.findRequiredView(source, R.id.tv_content2, "field 'tvContent2'");
    target.tvContent2 = finder.castView(view, R.id.tv_content2, "field 'tvContent2'");
    view = finder.findRequiredView(source, R.id.tv_label3, "field 'tvLabel3'");
    target.tvLabel3 = finder.castView(view, R.id.tv_label3, "field 'tvLabel3'");
    view = finder.findRequiredView(source, R.id.tv_content3, "field 'tvContent3'");
    target.tvContent3 = finder.castView(view, R.id.tv_content3, "field 'tvContent3'");
    view = finder.findRequiredView(source, R.id.tv_actualPayLabel, "field 'tvActualPayLabel'");
    target.tvActualPayLabel = finder.castView(view, R.id.tv_actualPayLabel, "field 'tvActualPayLabel'");
    view = finder.findRequiredView(source, R.id.tv_actualPayContent, "field 'tvActualPayContent'");
    target.tvActualPayContent = finder.castView(view, R.id.tv_actualPayContent, "field 'tvActualPayContent'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    // iv_submit has no matching field, so only its listener is set here and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvLabel1 = null;
    target.tvContent1 = null;
    target.tvLabel2 = null;
    target.tvContent2 = null;
    target.tvLabel3 = null;
    target.tvContent3 = null;
    target.tvActualPayLabel = null;
    target.tvActualPayContent = null;
    target.tvDesc = null;
    // Once progress is null here, the activity's loading methods skip it, which is why they check
    // for null.
    target.progress = null;
  }
}
