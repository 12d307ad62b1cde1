/*
 * Binds NewsActivity's toolbar, notice list and swipe-refresh layout from the given source by
 * resource id. Each view must exist and is cast to its field's type. unbind clears the same three
 * fields so the activity no longer holds the views.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_coupon, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'rvNews'");
    target.rvNews = finder.castView(view, R.id.recyclerView, "field 'rvNews'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipeNews'");
    target.swipeNews = finder.castView(view, R.id.swipe, "field 'swipeNews'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvNews = null;
    target.swipeNews = null;
  }
}
