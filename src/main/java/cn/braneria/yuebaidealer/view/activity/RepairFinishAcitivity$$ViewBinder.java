/*
 * Fills the repair-finish activity's six view fields by resource id and clears them again. bind
 * looks up each id in the given source, casts the view to the field's type and stores it on the
 * target. unbind sets the same six fields back to null so the activity stops holding the views.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class RepairFinishAcitivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.RepairFinishAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted
    // field name goes into that failure's message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rb_score, "field 'rbScore'");
    target.rbScore = finder.castView(view, R.id.rb_score, "field 'rbScore'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.ll_score, "field 'llScore'");
    target.llScore = finder.castView(view, R.id.ll_score, "field 'llScore'");
    view = finder.findRequiredView(source, R.id.et_commens, "field 'etCommens'");
    target.etCommens = finder.castView(view, R.id.et_commens, "field 'etCommens'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  /**
   * Must clear exactly the fields that bind assigns, or a removed view stays referenced after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rbScore = null;
    target.tvScore = null;
    target.llScore = null;
    target.etCommens = null;
    target.progress = null;
  }
}
