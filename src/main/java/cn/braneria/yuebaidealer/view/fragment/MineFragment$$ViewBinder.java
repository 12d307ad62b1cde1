/*
 * Wires the views of a MineFragment's inflated layout into its fields, and routes clicks from
 * eight views to its single onViewClicked handler. bind looks up each id in source through the
 * ButterKnife Finder, casts the view to the field's type and assigns it; unbind clears those
 * fields again. The text passed with each lookup names the field or method the view serves, so a
 * missing or wrongly typed view can be reported by name. bind must run after the layout is
 * inflated, and unbind before the views are thrown away.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

/**
 * Typed on T extends MineFragment, so the same binder also serves subclasses and writes the
 * fragment's package-private fields directly, which works only because both classes share one
 * package.
 */
public class MineFragment$$ViewBinder<T extends cn.braneria.yuebaidealer.view.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup; it only carries the found view from
    // findRequiredView to castView and, where a click is wired, to setOnClickListener.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so after bind
    // returns normally every field assigned here is non-null.
    view = (View) finder.findRequiredView(source, R.id.iv_user_image, "field 'ivUserImage'");
    target.ivUserImage = (ImageView) finder.castView(view, R.id.iv_user_image, "field 'ivUserImage'");
    view = (View) finder.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo'");
    target.rlUserInfo = (RelativeLayout) finder.castView(view, R.id.rl_user_info, "field 'rlUserInfo'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    view = (View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    // The description names both a field and a method because this view is stored and also made
    // clickable; the listener goes on the same object that the field now holds.
    view = (View) finder.findRequiredView(source, R.id.tv_balance_history, "field 'tvBalanceHistory' and method 'onViewClicked'");
    target.tvBalanceHistory = (TextView) finder.castView(view, R.id.tv_balance_history, "field 'tvBalanceHistory'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, and that state is shared by all its instances, so two rapid taps on
    // different views trigger one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked, and the fragment tells the sources
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_nav_money, "field 'tvNavMoney'");
    target.tvNavMoney = (TextView) finder.castView(view, R.id.tv_nav_money, "field 'tvNavMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_cash, "field 'tvUserCash' and method 'onViewClicked'");
    target.tvUserCash = (TextView) finder.castView(view, R.id.tv_user_cash, "field 'tvUserCash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_balance, "field 'llBalance'");
    target.llBalance = (LinearLayout) finder.castView(view, R.id.ll_balance, "field 'llBalance'");
    view = (View) finder.findRequiredView(source, R.id.ll_punch, "field 'llPunch' and method 'onViewClicked'");
    target.llPunch = (LinearLayout) finder.castView(view, R.id.ll_punch, "field 'llPunch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_chk_attendance, "field 'llChkAttendance'");
    target.llChkAttendance = (LinearLayout) finder.castView(view, R.id.ll_chk_attendance, "field 'llChkAttendance'");
    view = (View) finder.findRequiredView(source, R.id.tv_attendance, "field 'tvAttendance' and method 'onViewClicked'");
    target.tvAttendance = (TextView) finder.castView(view, R.id.tv_attendance, "field 'tvAttendance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_leave, "field 'tvLeave' and method 'onViewClicked'");
    target.tvLeave = (TextView) finder.castView(view, R.id.tv_leave, "field 'tvLeave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_attendance, "field 'llAttendance'");
    target.llAttendance = (LinearLayout) finder.castView(view, R.id.ll_attendance, "field 'llAttendance'");
    view = (View) finder.findRequiredView(source, R.id.tv_allow, "field 'tvAllow' and method 'onViewClicked'");
    target.tvAllow = (TextView) finder.castView(view, R.id.tv_allow, "field 'tvAllow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_allow, "field 'llAllow'");
    target.llAllow = (LinearLayout) finder.castView(view, R.id.ll_allow, "field 'llAllow'");
    view = (View) finder.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onViewClicked'");
    target.tvNews = (TextView) finder.castView(view, R.id.tv_news, "field 'tvNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = (CoordinatorLayout) finder.castView(view, R.id.main_content, "field 'mainContent'");
    view = (View) finder.findRequiredView(source, R.id.ll_withdraw, "field 'llWithdraw'");
    target.llWithdraw = (LinearLayout) finder.castView(view, R.id.ll_withdraw, "field 'llWithdraw'");
    view = (View) finder.findRequiredView(source, R.id.tv_first_attendance, "field 'tvFirstAttendance'");
    target.tvFirstAttendance = (TextView) finder.castView(view, R.id.tv_first_attendance, "field 'tvFirstAttendance'");
    view = (View) finder.findRequiredView(source, R.id.tv_last_attendance, "field 'tvLastAttendance'");
    target.tvLastAttendance = (TextView) finder.castView(view, R.id.tv_last_attendance, "field 'tvLastAttendance'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_emp_Type, "field 'tvEmpType'");
    target.tvEmpType = (TextView) finder.castView(view, R.id.tv_emp_Type, "field 'tvEmpType'");
    view = (View) finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    // punchTime is the label that the fragment's one-second clock writes to; bind fills it before
    // setData can start that clock.
    view = (View) finder.findRequiredView(source, R.id.punch_time, "field 'punchTime'");
    target.punchTime = (TextView) finder.castView(view, R.id.punch_time, "field 'punchTime'");
    view = (View) finder.findRequiredView(source, R.id.ll_achievement, "field 'llAchievement'");
    target.llAchievement = (LinearLayout) finder.castView(view, R.id.ll_achievement, "field 'llAchievement'");
    // tv_achievement gets a click handler but no field, so it is looked up only to attach the
    // listener, and unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.tv_achievement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each of the 26 fields that bind set, so the fragment drops its references to the views;
   * the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivUserImage = null;
    target.rlUserInfo = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.tvBalanceHistory = null;
    target.tvNavMoney = null;
    target.tvUserCash = null;
    target.llBalance = null;
    target.llPunch = null;
    target.llChkAttendance = null;
    target.tvAttendance = null;
    target.tvLeave = null;
    target.llAttendance = null;
    target.tvAllow = null;
    target.llAllow = null;
    target.tvNews = null;
    target.mainContent = null;
    target.llWithdraw = null;
    target.tvFirstAttendance = null;
    target.tvLastAttendance = null;
    target.tvName = null;
    target.tvEmpType = null;
    target.tvCompanyName = null;
    target.punchTime = null;
    target.llAchievement = null;
  }
}
