/*
 * Binds the seven widgets of the repair-completion screen onto the activity's fields and routes
 * clicks on the part-edit button to the activity's `onViewClicked`. Each view is found by id and
 * cast to the field's type, failing if it is absent or of the wrong type. `unbind` nulls the
 * fields again.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class RepairCmpletedAcitivity$$ViewBinder<T extends RepairCmpletedAcitivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.et_finish_info, "field 'etFinishInfo'");
		target.etFinishInfo = (EditText) finder.castView(view, R.id.et_finish_info, "field 'etFinishInfo'");
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
		target.progress = (ProgressBar) finder.castView(view, R.id.progress, "field 'progress'");
		view = finder.findRequiredView(source, R.id.activity_coupon_list, "field 'activityCouponList'");
		target.activityCouponList = (RelativeLayout) finder.castView(view, R.id.activity_coupon_list, "field 'activityCouponList'");
		// The lookup message names both the field and the click method, since this one view serves
		// both bindings.
		view = finder.findRequiredView(source, R.id.btn_part_edit, "field 'btnPartEdit' and method 'onViewClicked'");
		target.btnPartEdit = (TextView) finder.castView(view, R.id.btn_part_edit, "field 'btnPartEdit'");
		// The debouncing listener drops a second click that arrives before the first is released
		// on the main thread, so a double tap opens the part list once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.ll_no_part, "field 'llNoPart'");
		target.llNoPart = (LinearLayout) finder.castView(view, R.id.ll_no_part, "field 'llNoPart'");
	}

	@Override
	public void unbind(T target) {
		// Clears every field set in `bind`; the click listener stays attached to the view itself.
		target.toolbar = null;
		target.etFinishInfo = null;
		target.recyclerView = null;
		target.progress = null;
		target.activityCouponList = null;
		target.btnPartEdit = null;
		target.llNoPart = null;
	}
}
