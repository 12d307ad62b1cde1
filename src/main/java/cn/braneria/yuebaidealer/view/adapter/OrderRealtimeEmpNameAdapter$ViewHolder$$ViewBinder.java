/*
 * Fills the name, count, item and content fields of an OrderRealtimeEmpNameAdapter.ViewHolder from
 * a row view and nulls them in unbind. Every id is required: findRequiredView fails with the
 * quoted field description when the layout lacks it, and castView converts each view to the
 * field's declared type.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class OrderRealtimeEmpNameAdapter$ViewHolder$$ViewBinder<T extends OrderRealtimeEmpNameAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emp_name, "field 'empName'");
    target.empName = finder.castView(view, R.id.emp_name, "field 'empName'");
    view = finder.findRequiredView(source, R.id.emp_num, "field 'empNum'");
    target.empNum = finder.castView(view, R.id.emp_num, "field 'empNum'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  @Override public void unbind(T target) {
    target.empName = null;
    target.empNum = null;
    target.llItem = null;
    target.rlContent = null;
  }
}
