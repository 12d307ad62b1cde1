/*
 * Binds EmpsTransfersActivity's toolbar, employee photo, name and street labels, street
 * RecyclerView and progress bar from the layout, and clears them again on unbind. Every view is
 * required, so a missing id fails the bind with the field name quoted in the message. The field
 * rvStreet is filled from the id rv_gtreet, so renaming either side means updating the other.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class EmpsTransfersActivity$$ViewBinder<T extends EmpsTransfersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.iv_emp_image, "field 'ivEmpImage'");
    target.ivEmpImage = finder.castView(view, R.id.iv_emp_image, "field 'ivEmpImage'");
    view = finder.findRequiredView(source, R.id.tv_emp_name, "field 'tvEmpName'");
    target.tvEmpName = finder.castView(view, R.id.tv_emp_name, "field 'tvEmpName'");
    view = finder.findRequiredView(source, R.id.tv_emp_street, "field 'tvEmpStreet'");
    target.tvEmpStreet = finder.castView(view, R.id.tv_emp_street, "field 'tvEmpStreet'");
    view = finder.findRequiredView(source, R.id.rv_gtreet, "field 'rvStreet'");
    target.rvStreet = finder.castView(view, R.id.rv_gtreet, "field 'rvStreet'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    // Called through ButterKnife.unbind from onDestroy; the activity's view fields are null from
    // then on.
    target.idToolbar = null;
    target.ivEmpImage = null;
    target.tvEmpName = null;
    target.tvEmpStreet = null;
    target.rvStreet = null;
    target.progress = null;
  }
}
