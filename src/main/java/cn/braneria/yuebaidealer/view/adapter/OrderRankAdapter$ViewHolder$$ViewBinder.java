/*
 * Copies view references from an inflated row into the four fields of an
 * OrderRankAdapter.ViewHolder and clears them again. bind looks up each id with findRequiredView,
 * which fails with the quoted field description when the layout lacks that view, and then casts it
 * to the field's declared type. unbind sets every field back to null so the holder no longer
 * refers to the row's views.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class OrderRankAdapter$ViewHolder$$ViewBinder<T extends OrderRankAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_position_name, "field 'tvPositionName'");
    target.tvPositionName = finder.castView(view, R.id.tv_position_name, "field 'tvPositionName'");
    view = finder.findRequiredView(source, R.id.tv_position_address, "field 'tvPositionAddress'");
    target.tvPositionAddress = finder.castView(view, R.id.tv_position_address, "field 'tvPositionAddress'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
  }

  @Override public void unbind(T target) {
    target.tvPositionName = null;
    target.tvPositionAddress = null;
    target.tvRight = null;
    target.ivMore = null;
  }
}
