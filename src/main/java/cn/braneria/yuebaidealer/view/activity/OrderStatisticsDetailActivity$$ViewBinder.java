/*
 * Binds the detail activity's views. bind looks up each required view by id in the given source,
 * casts it and stores it in the matching field of the target, and unbind clears those same fields.
 * The switch icon also gets a click listener that forwards to the target's onViewClicked. bind
 * must run before the activity touches any field, and after unbind every field is null again.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

import com.github.mikephil.charting.charts.BarChart;

public class OrderStatisticsDetailActivity$$ViewBinder<T extends OrderStatisticsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout, so a missing view shows up at bind time rather than as a later null. castView then
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.rl_info, "field 'rlInfo'");
    target.rlInfo = finder.castView(view, R.id.rl_info, "field 'rlInfo'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.iv_order_switch, "field 'ivOrderSwitch' and method 'onViewClicked'");
    target.ivOrderSwitch = finder.castView(view, R.id.iv_order_switch, "field 'ivOrderSwitch'");
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap toggles the
    // chart labels once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.chart_order_num, "field 'chartOrderNum'");
    target.chartOrderNum = finder.castView(view, R.id.chart_order_num, "field 'chartOrderNum'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'llOrder'");
    target.llOrder = finder.castView(view, R.id.ll_order, "field 'llOrder'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  /**
   * Sets every bound field to null so the activity no longer holds its views; code running after
   * this must check those fields for null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvOrderTime = null;
    target.tvOrderNum = null;
    target.rlInfo = null;
    target.textView1 = null;
    target.tvOrderName = null;
    target.ivOrderSwitch = null;
    target.chartOrderNum = null;
    target.llOrder = null;
    target.progress = null;
  }
}
