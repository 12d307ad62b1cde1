/*
 * Puts each view of the repair-apply screen into the activity's fields by resource id, and clears
 * those fields on unbind. bind looks up each view through the Finder, casts it to the field's
 * type, and adds a click handler to the vehicle-choice text. unbind nulls the same seven fields.
 * bind must run after the layout is set, because every lookup is required.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class RepairApplyAcitivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.RepairApplyAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing, so a layout
    // without one of these ids fails here at bind time.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The same view is both a field and the click source. The debouncing listener drops a second
    // click that comes right after the first.
    view = finder.findRequiredView(source, R.id.tv_choice, "field 'tvChoice' and method 'onViewClicked'");
    target.tvChoice = finder.castView(view, R.id.tv_choice, "field 'tvChoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dev_serial, "field 'tvDevSerial'");
    target.tvDevSerial = finder.castView(view, R.id.tv_dev_serial, "field 'tvDevSerial'");
    view = finder.findRequiredView(source, R.id.et_commens, "field 'etCommens'");
    target.etCommens = finder.castView(view, R.id.et_commens, "field 'etCommens'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.activity_coupon_list, "field 'activityCouponList'");
    target.activityCouponList = finder.castView(view, R.id.activity_coupon_list, "field 'activityCouponList'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rgType'");
    target.rgType = finder.castView(view, R.id.rg_type, "field 'rgType'");
  }

  @Override
  public void unbind(T target) {
    // These are exactly the fields that bind assigns. The click listener stays on the view itself.
    target.toolbar = null;
    target.tvChoice = null;
    target.tvDevSerial = null;
    target.etCommens = null;
    target.progress = null;
    target.activityCouponList = null;
    target.rgType = null;
  }
}
