/*
 * Wires the statistics screen's views to the fields of an OrderStatisticsActivity and clears them
 * again. bind looks up each view by its resource id in the source, casts it to the field's type
 * and stores it on the target. Four of those views also get click listeners that call back into
 * the activity. unbind sets every bound field to null; the activity calls bind after
 * setContentView and unbind in onDestroy. The description strings are only used in the error
 * message when a lookup or cast fails.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.view.View;

import cn.braneria.yuebaidealer.R;

public class OrderStatisticsActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.OrderStatisticsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the layout, so the layout must contain all
   * eighteen ids below; castView fails if a view's class does not match the field's declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its own
    // lookup, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on a later
    // main-thread pass, so a fast double tap reaches the activity once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through so onViewClicked(View) can tell the start date, end
          // date and search taps apart by id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_to, "field 'tvTo'");
    target.tvTo = finder.castView(view, R.id.tv_to, "field 'tvTo'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.LinearLayout1, "field 'LinearLayout1'");
    target.LinearLayout1 = finder.castView(view, R.id.LinearLayout1, "field 'LinearLayout1'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.chart_order_num, "field 'chartOrderNum'");
    target.chartOrderNum = finder.castView(view, R.id.chart_order_num, "field 'chartOrderNum'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'");
    target.tabTitle = finder.castView(view, R.id.tab_title, "field 'tabTitle'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tv_time_text, "field 'tvTimeText'");
    target.tvTimeText = finder.castView(view, R.id.tv_time_text, "field 'tvTimeText'");
    view = finder.findRequiredView(source, R.id.iv_order_switch, "field 'ivOrderSwitch' and method 'onViewClicked'");
    target.ivOrderSwitch = finder.castView(view, R.id.iv_order_switch, "field 'ivOrderSwitch'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The switch icon goes to the no-argument overload, which toggles the bar value labels
          // instead of running the date logic.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_order, "field 'llOrder'");
    target.llOrder = finder.castView(view, R.id.ll_order, "field 'llOrder'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to the view tree; the click listeners set
    // in bind are not removed here.
    target.toolbar = null;
    target.tvStartDate = null;
    target.tvTo = null;
    target.tvEndDate = null;
    target.tvSearch = null;
    target.LinearLayout1 = null;
    target.textView = null;
    target.textView1 = null;
    target.tvOrderNum = null;
    target.chartOrderNum = null;
    target.textView2 = null;
    target.tabTitle = null;
    target.textView3 = null;
    target.vpPager = null;
    target.progress = null;
    target.tvTimeText = null;
    target.ivOrderSwitch = null;
    target.llOrder = null;
  }
}
