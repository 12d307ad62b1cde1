/*
 * Fills the six view fields of an OrderRealtimeEmpInfoAdapter.ViewHolder from a row and clears
 * them later. Each id is looked up with findRequiredView, which fails with the quoted field
 * description if the layout lacks it. The result is then cast to the field's declared type, so a
 * view of the wrong class fails here rather than later. unbind nulls all six fields so the holder
 * drops its view references.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class OrderRealtimeEmpInfoAdapter$ViewHolder$$ViewBinder<T extends OrderRealtimeEmpInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.lineTop = finder.castView(view, R.id.line_top, "field 'lineTop'");
    view = finder.findRequiredView(source, R.id.tv_circle, "field 'tvCircle'");
    target.tvCircle = finder.castView(view, R.id.tv_circle, "field 'tvCircle'");
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.lineBottom = finder.castView(view, R.id.line_bottom, "field 'lineBottom'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.lineTop = null;
    target.tvCircle = null;
    target.lineBottom = null;
    target.tvInfo = null;
    target.linearLayout = null;
  }
}
