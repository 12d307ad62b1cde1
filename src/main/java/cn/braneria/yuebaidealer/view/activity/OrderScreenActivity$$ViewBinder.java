/*
 * Wires OrderScreenActivity's annotated view fields to the inflated layout and later clears those
 * references. bind resolves each id from source through the Finder, casts the view and stores it
 * on the target. It also hooks both delete icons to the activity's single onViewClicked handler.
 * unbind nulls the same seven fields, and bind must run after the layout is set because every
 * lookup is required.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class OrderScreenActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.OrderScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that failure; castView uses the same text if the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.rv_emps, "field 'rvEmps'");
    target.rvEmps = (RecyclerView) finder.castView(view, R.id.rv_emps, "field 'rvEmps'");
    view = (View) finder.findRequiredView(source, R.id.et_car_num, "field 'etCarNum'");
    target.etCarNum = (EditText) finder.castView(view, R.id.et_car_num, "field 'etCarNum'");
    view = (View) finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = (EditText) finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = (View) finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = (ProgressBar) finder.castView(view, R.id.progress, "field 'progress'");
    view = (View) finder.findRequiredView(source, R.id.iv_del_car, "field 'ivDelCar' and method 'onViewClicked'");
    target.ivDelCar = (ImageView) finder.castView(view, R.id.iv_del_car, "field 'ivDelCar'");
    // DebouncingOnClickListener drops further clicks until the first has been handled on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_del_tel, "field 'ivDelTel' and method 'onViewClicked'");
    target.ivDelTel = (ImageView) finder.castView(view, R.id.iv_del_tel, "field 'ivDelTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Nulling the fields lets the activity drop its view references; the click listeners set in bind
   * stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvEmps = null;
    target.etCarNum = null;
    target.etTel = null;
    target.progress = null;
    target.ivDelCar = null;
    target.ivDelTel = null;
  }
}
