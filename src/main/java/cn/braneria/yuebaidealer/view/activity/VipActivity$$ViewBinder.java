/*
 * Binds the views of VipActivity's layout into its fields and routes clicks on three of them to
 * its onViewClicked method. VipActivity triggers bind through ButterKnife.bind in onCreate and
 * clears the fields through ButterKnife.unbind in onDestroy. Each lookup goes through the Finder
 * against the given source, so one binder class serves whatever root it is handed.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class VipActivity$$ViewBinder<T extends VipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from the source; the quoted
    // text only names the field or method in that error.
    view = finder.findRequiredView(source, R.id.toolbar_vip, "field 'toolbarVip'");
    target.toolbarVip = finder.castView(view, R.id.toolbar_vip, "field 'toolbarVip'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    // This one lookup result both fills the field and receives the click listener, so the field
    // and the listener always refer to the same view.
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repair_tag, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_repair_tag, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.rv_vip, "field 'rvVip'");
    target.rvVip = finder.castView(view, R.id.rv_vip, "field 'rvVip'");
    view = finder.findRequiredView(source, R.id.tv_vip_num, "field 'tvVipNum'");
    target.tvVipNum = finder.castView(view, R.id.tv_vip_num, "field 'tvVipNum'");
    // The search view gets a listener but no field. All three listeners pass the clicked view
    // along, so onViewClicked tells them apart by id.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven fields are cleared here; the click listeners set in bind stay attached to
    // their views.
    target.toolbarVip = null;
    target.progress = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvMoney = null;
    target.rvVip = null;
    target.tvVipNum = null;
  }
}
