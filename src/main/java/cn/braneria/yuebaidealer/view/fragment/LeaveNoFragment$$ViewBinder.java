/*
 * Copies five views from the news_list layout into a LeaveNoFragment's fields, and clears them
 * again. LeaveNoFragment's onCreateView reaches bind through ButterKnife.bind, and its
 * onDestroyView reaches unbind through ButterKnife.unbind.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class LeaveNoFragment$$ViewBinder<T extends LeaveNoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted text names the field in that
    // failure; castView gives the field's type.
    view = finder.findRequiredView(source, R.id.rv_news, "field 'rvNews'");
    target.rvNews = finder.castView(view, R.id.rv_news, "field 'rvNews'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.swipe_news, "field 'swipeNews'");
    target.swipeNews = finder.castView(view, R.id.swipe_news, "field 'swipeNews'");
    view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
    target.tvNoTip = finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
    view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
    target.rlNoMessage = finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
  }

  /**
   * Null fields make the fragment's progressBar and swipeNews checks skip their work after the
   * view is destroyed.
   */
  @Override public void unbind(T target) {
    target.rvNews = null;
    target.progressBar = null;
    target.swipeNews = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
  }
}
