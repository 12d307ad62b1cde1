/*
 * Looks up the four widgets of an announcement row by id, casts each one to its field's type and
 * stores it in a NewAdapter.ViewHolder. unbind sets the same four fields back to null, so the
 * holder keeps no view references afterwards.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class NewAdapter$ViewHolder$$ViewBinder<T extends NewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing from the row, so the
    // item layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.tv_announce_time, "field 'tvAnnounceTime'");
    target.tvAnnounceTime = finder.castView(view, R.id.tv_announce_time, "field 'tvAnnounceTime'");
    view = finder.findRequiredView(source, R.id.tv_announce_title, "field 'tvAnnounceTitle'");
    target.tvAnnounceTitle = finder.castView(view, R.id.tv_announce_title, "field 'tvAnnounceTitle'");
    view = finder.findRequiredView(source, R.id.iv_announce_image, "field 'ivAnnounceImage'");
    target.ivAnnounceImage = finder.castView(view, R.id.iv_announce_image, "field 'ivAnnounceImage'");
    view = finder.findRequiredView(source, R.id.tv_announce_foreword, "field 'tvAnnounceForeword'");
    target.tvAnnounceForeword = finder.castView(view, R.id.tv_announce_foreword, "field 'tvAnnounceForeword'");
  }

  @Override
  public void unbind(T target) {
    target.tvAnnounceTime = null;
    target.tvAnnounceTitle = null;
    target.ivAnnounceImage = null;
    target.tvAnnounceForeword = null;
  }
}
