/*
 * A ButterKnife view binder for DeviceSearchActivity. bind looks up six required views in the
 * source by resource id, casts them and stores them in the activity's fields. It also sends clicks
 * on the search icon to the activity's onClick. unbind sets those same six fields back to null.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class DeviceSearchActivity$$ViewBinder<T extends DeviceSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.toolbar_custom_search, "field 'toolbarCustomSearch'");
    target.toolbarCustomSearch = finder.castView(view, R.id.toolbar_custom_search, "field 'toolbarCustomSearch'");
    view = finder.findRequiredView(source, R.id.et_custom_search, "field 'etCustomSearch'");
    target.etCustomSearch = finder.castView(view, R.id.et_custom_search, "field 'etCustomSearch'");
    view = finder.findRequiredView(source, R.id.rv_custom_search, "field 'rvCustomSearch'");
    target.rvCustomSearch = finder.castView(view, R.id.rv_custom_search, "field 'rvCustomSearch'");
    view = finder.findRequiredView(source, R.id.progress_custom, "field 'progressCustom'");
    target.progressCustom = finder.castView(view, R.id.progress_custom, "field 'progressCustom'");
    view = finder.findRequiredView(source, R.id.tv_shade, "field 'tvShade'");
    // tvShade is declared as a plain View, so it is stored without a cast.
    target.tvShade = view;
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.iv_custom_search, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on the search icon runs
    // onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the view fields are cleared; the click listener set in bind stays on the icon view.
   */
  @Override public void unbind(T target) {
    target.toolbarCustomSearch = null;
    target.etCustomSearch = null;
    target.rvCustomSearch = null;
    target.progressCustom = null;
    target.tvShade = null;
    target.swipe = null;
  }
}
