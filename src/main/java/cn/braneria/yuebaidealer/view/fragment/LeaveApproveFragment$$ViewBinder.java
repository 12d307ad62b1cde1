/*
 * Copies five views from the inflated news_list layout into a LeaveApproveFragment's
 * package-visible fields, and clears them again. The fragment calls ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView, which reach bind and unbind here, so the
 * fields hold views only between those two calls.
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

public class LeaveApproveFragment$$ViewBinder<T extends LeaveApproveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks the id up under source and fails with the quoted field description if
    // it is absent. castView then converts the view to the field's declared type.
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
   * After this the fragment's null checks on progressBar and swipeNews skip their work.
   */
  @Override public void unbind(T target) {
    target.rvNews = null;
    target.progressBar = null;
    target.swipeNews = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
  }
}
