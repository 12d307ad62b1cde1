/*
 * Connects ManageFragment's six annotated view fields to the inflated layout and releases them
 * again. bind looks up each view by id in the source and casts it into the matching field, while
 * unbind sets each of those fields back to null so the fragment no longer holds the views.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class ManageFragment$$ViewBinder<T extends ManageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name
    // identifies which binding failed in that error.
    view = finder.findRequiredView(source, R.id.rv_manage, "field 'rvManage'");
    target.rvManage = finder.castView(view, R.id.rv_manage, "field 'rvManage'");
    view = finder.findRequiredView(source, R.id.sw_manage, "field 'swManage'");
    target.swManage = finder.castView(view, R.id.sw_manage, "field 'swManage'");
    view = finder.findRequiredView(source, R.id.tv_manage_text, "field 'tvManageText'");
    target.tvManageText = finder.castView(view, R.id.tv_manage_text, "field 'tvManageText'");
    view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
    target.tvNoTip = finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
    view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
    target.rlNoMessage = finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
  }

  @Override public void unbind(T target) {
    // Once these fields are null, later callbacks can tell that the fragment's views are gone and
    // skip their work.
    target.rvManage = null;
    target.swManage = null;
    target.tvManageText = null;
    target.tvNoTip = null;
    target.rlNoMessage = null;
    target.idToolbar = null;
  }
}
