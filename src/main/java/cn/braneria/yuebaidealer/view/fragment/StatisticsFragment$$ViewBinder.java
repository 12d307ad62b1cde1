/*
 * Connects the statistics fragment to its layout: bind looks up each required view by id in the
 * source, casts it to the field's type and stores it in the target, and attaches click listeners
 * that forward to the target's onViewClicked. unbind clears the same fields afterwards, so the
 * fragment drops its view references once its view is destroyed. bind has to run before any code
 * that reads these fields.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.view.wight.RiseNumberTextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Typed on T so the same binder serves StatisticsFragment and any subclass; it writes the
 * package-private fields directly, which works because it sits in the same package.
 */
public class StatisticsFragment$$ViewBinder<T extends StatisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_income_month, "field 'tvIncomeMonth'");
    target.tvIncomeMonth = finder.<TextView>castView(view, R.id.tv_income_month, "field 'tvIncomeMonth'");
    view = finder.findRequiredView(source, R.id.tv_income_num, "field 'tvIncomeNum'");
    target.tvIncomeNum = finder.<RiseNumberTextView>castView(view, R.id.tv_income_num, "field 'tvIncomeNum'");
    view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome'");
    target.llIncome = finder.<LinearLayout>castView(view, R.id.ll_income, "field 'llIncome'");
    // The image is both stored as a field and made clickable, so one lookup serves both uses, and
    // the description names both for the error message.
    view = finder.findRequiredView(source, R.id.iv_order_switch, "field 'ivOrderSwitch' and method 'onViewClicked'");
    target.ivOrderSwitch = finder.<ImageView>castView(view, R.id.iv_order_switch, "field 'ivOrderSwitch'");
    // DebouncingOnClickListener ignores clicks that arrive straight after an accepted one, so a
    // quick double tap does not run the action twice; doClick passes the view on so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chart_order_num, "field 'chartOrderNum'");
    target.chartOrderNum = finder.<BarChart>castView(view, R.id.chart_order_num, "field 'chartOrderNum'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = finder.<LinearLayout>castView(view, R.id.ll_order, "field 'llOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_vip_switch, "field 'ivVipSwitch' and method 'onViewClicked'");
    target.ivVipSwitch = finder.<ImageView>castView(view, R.id.iv_vip_switch, "field 'ivVipSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chart_vip_num, "field 'chartVipNum'");
    target.chartVipNum = finder.<BarChart>castView(view, R.id.chart_vip_num, "field 'chartVipNum'");
    view = finder.findRequiredView(source, R.id.ll_vip, "field 'llVip'");
    target.llVip = finder.<LinearLayout>castView(view, R.id.ll_vip, "field 'llVip'");
    view = finder.findRequiredView(source, R.id.chart_product, "field 'chartProduct'");
    target.chartProduct = finder.<PieChart>castView(view, R.id.chart_product, "field 'chartProduct'");
    view = finder.findRequiredView(source, R.id.ll_order_type, "field 'llOrderType'");
    target.llOrderType = finder.<LinearLayout>castView(view, R.id.ll_order_type, "field 'llOrderType'");
    view = finder.findRequiredView(source, R.id.sw_statistics, "field 'swStatistics'");
    target.swStatistics = finder.<SwipeRefreshLayout>castView(view, R.id.sw_statistics, "field 'swStatistics'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.id_toolbar, "field 'toolbar'");
    // This text view is bound only for its click and has no field, so unbind below has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_order_click, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvIncomeMonth = null;
    target.tvIncomeNum = null;
    target.llIncome = null;
    target.ivOrderSwitch = null;
    target.chartOrderNum = null;
    target.llOrder = null;
    target.ivVipSwitch = null;
    target.chartVipNum = null;
    target.llVip = null;
    target.chartProduct = null;
    target.llOrderType = null;
    target.swStatistics = null;
    target.toolbar = null;
  }
}
