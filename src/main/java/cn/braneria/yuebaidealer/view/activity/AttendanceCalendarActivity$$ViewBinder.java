/*
 * Binds the attendance calendar activity's view fields to views from its layout and clears them
 * again. bind looks up each required view by id in source, casts it to the field's type and stores
 * it on target. The quoted field name is used to describe the view when it is missing or has the
 * wrong type. unbind sets every field that bind filled back to null.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class AttendanceCalendarActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.AttendanceCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. Each view is found first and then cast, so a missing id
    // and a wrong type are reported separately.
    View view;
    // findRequiredView fails with the given description when the id is absent, instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvCurrentMonth, "field 'tvCurrentMonth'");
    target.tvCurrentMonth = finder.castView(view, R.id.tvCurrentMonth, "field 'tvCurrentMonth'");
    view = finder.findRequiredView(source, R.id.tvPrevMonth, "field 'tvPrevMonth'");
    target.tvPrevMonth = finder.castView(view, R.id.tvPrevMonth, "field 'tvPrevMonth'");
    view = finder.findRequiredView(source, R.id.tvNextMonth, "field 'tvNextMonth'");
    target.tvNextMonth = finder.castView(view, R.id.tvNextMonth, "field 'tvNextMonth'");
    // The id and the field name differ here (vp_calendar and mViewPager), and the description
    // names the field.
    view = finder.findRequiredView(source, R.id.vp_calendar, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_calendar, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.text_select_date, "field 'tvSelectDate'");
    target.tvSelectDate = finder.castView(view, R.id.text_select_date, "field 'tvSelectDate'");
    view = finder.findRequiredView(source, R.id.text_select_date_status, "field 'textSelectDateStatus'");
    target.textSelectDateStatus = finder.castView(view, R.id.text_select_date_status, "field 'textSelectDateStatus'");
    view = finder.findRequiredView(source, R.id.text_select_date_addr, "field 'textSelectDateAddr'");
    target.textSelectDateAddr = finder.castView(view, R.id.text_select_date_addr, "field 'textSelectDateAddr'");
    view = finder.findRequiredView(source, R.id.select_date_layout, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.select_date_layout, "field 'llSelect'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same ten fields that bind set, so target holds no view references after
    // unbinding.
    target.toolbar = null;
    target.tvCurrentMonth = null;
    target.tvPrevMonth = null;
    target.tvNextMonth = null;
    target.mViewPager = null;
    target.tvSelectDate = null;
    target.textSelectDateStatus = null;
    target.textSelectDateAddr = null;
    target.llSelect = null;
    target.progress = null;
  }
}
