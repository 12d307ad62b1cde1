/*
 * Fills the seven view fields of a DeviceAdapter row holder from its inflated item layout through
 * ButterKnife, and clears them again. bind takes each id in turn, finds the view inside source
 * with findRequiredView, then casts it to the field's declared type. ButterKnife.bind in the
 * holder constructor is the call that routes here.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class DeviceAdapter$ViewHolder$$ViewBinder<T extends DeviceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description appears in the exception thrown when the id is absent from the
    // layout or the cast fails, so bind never leaves a field null.
    view = finder.findRequiredView(source, R.id.tv_tricycle_name, "field 'tvTricycleName'");
    target.tvTricycleName = finder.castView(view, R.id.tv_tricycle_name, "field 'tvTricycleName'");
    view = finder.findRequiredView(source, R.id.tv_emp_name, "field 'tvEmpName'");
    target.tvEmpName = finder.castView(view, R.id.tv_emp_name, "field 'tvEmpName'");
    view = finder.findRequiredView(source, R.id.tv_tricycle_id, "field 'tvTricycleId'");
    target.tvTricycleId = finder.castView(view, R.id.tv_tricycle_id, "field 'tvTricycleId'");
    view = finder.findRequiredView(source, R.id.tv_street_name, "field 'tvStreetName'");
    target.tvStreetName = finder.castView(view, R.id.tv_street_name, "field 'tvStreetName'");
    view = finder.findRequiredView(source, R.id.tv_steam_code, "field 'tvSteamCode'");
    target.tvSteamCode = finder.castView(view, R.id.tv_steam_code, "field 'tvSteamCode'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rl1, "field 'relativeLayout'");
  }

  /**
   * Nulls every field that bind set, dropping the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.tvTricycleName = null;
    target.tvEmpName = null;
    target.tvTricycleId = null;
    target.tvStreetName = null;
    target.tvSteamCode = null;
    target.ivStatus = null;
    target.relativeLayout = null;
  }
}
