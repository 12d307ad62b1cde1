/*
 * Fills the three text fields of a CrashRecordAdapter row holder and nulls them in unbind. Each id
 * must exist as a TextView, or findRequiredView or castView throws an error that names the field
 * from its quoted description.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class CrashRecordAdapter$ViewHolder$$ViewBinder<T extends CrashRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_crash_date, "field 'tvCrashDate'");
    target.tvCrashDate = finder.castView(view, R.id.tv_crash_date, "field 'tvCrashDate'");
    view = finder.findRequiredView(source, R.id.tv_crash_money, "field 'tvCrashMoney'");
    target.tvCrashMoney = finder.castView(view, R.id.tv_crash_money, "field 'tvCrashMoney'");
    view = finder.findRequiredView(source, R.id.tv_crash_balance, "field 'tvCrashBalance'");
    target.tvCrashBalance = finder.castView(view, R.id.tv_crash_balance, "field 'tvCrashBalance'");
  }

  /**
   * Clears exactly the three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tvCrashDate = null;
    target.tvCrashMoney = null;
    target.tvCrashBalance = null;
  }
}
