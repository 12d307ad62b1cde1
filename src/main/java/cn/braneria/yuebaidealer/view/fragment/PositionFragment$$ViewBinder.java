/*
 * Binds the two views found in the fragment's layout by id to the fragment's rvStation and
 * progressStation fields, and clears both fields again on unbind.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class PositionFragment$$ViewBinder<T extends PositionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_station, "field 'rvStation'");
    target.rvStation = finder.castView(view, R.id.rv_station, "field 'rvStation'");
    view = finder.findRequiredView(source, R.id.progress_station, "field 'progressStation'");
    target.progressStation = finder.castView(view, R.id.progress_station, "field 'progressStation'");
  }

  @Override
  public void unbind(T target) {
    // After unbind both fields are null, which is why PositionFragment checks progressStation for
    // null before using it.
    target.rvStation = null;
    target.progressStation = null;
  }
}
