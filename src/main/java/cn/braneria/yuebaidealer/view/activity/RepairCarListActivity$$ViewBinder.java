/*
 * Binds the ten widgets of the repair-car list screen onto the activity's fields, and clears them
 * again. `bind` looks up each view by id in `source` through the `Finder`. `findRequiredView`
 * fails if the id is absent, and `castView` fails if the view is not of the field's type. `unbind`
 * sets the same fields back to null, so the activity stops holding its views once it is torn down.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class RepairCarListActivity$$ViewBinder<T extends RepairCarListActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		// A single local is reused for every lookup; each found view is cast and stored in the
		// target before the next lookup overwrites it.
		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'");
		target.ivNoImage = (ImageView) finder.castView(view, R.id.iv_no_image, "field 'ivNoImage'");
		view = finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
		target.tvNoTip = (TextView) finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
		view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
		target.rlNoMessage = (RelativeLayout) finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
		view = finder.findRequiredView(source, R.id.rl_can_repair, "field 'rlCanRepair'");
		target.rlCanRepair = (RecyclerView) finder.castView(view, R.id.rl_can_repair, "field 'rlCanRepair'");
		view = finder.findRequiredView(source, R.id.rl_cant_repair, "field 'rlCantRepair'");
		target.rlCantRepair = (RecyclerView) finder.castView(view, R.id.rl_cant_repair, "field 'rlCantRepair'");
		view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
		target.progress = (ProgressBar) finder.castView(view, R.id.progress, "field 'progress'");
		// The view with this id must be a `LinearLayout` in the layout, because the field it fills
		// is declared with that type.
		view = finder.findRequiredView(source, R.id.activity_coupon_list, "field 'activityCouponList'");
		target.activityCouponList = (LinearLayout) finder.castView(view, R.id.activity_coupon_list, "field 'activityCouponList'");
		view = finder.findRequiredView(source, R.id.tv_yes, "field 'tvYes'");
		target.tvYes = (TextView) finder.castView(view, R.id.tv_yes, "field 'tvYes'");
		view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
		target.tvNo = (TextView) finder.castView(view, R.id.tv_no, "field 'tvNo'");
	}

	@Override
	public void unbind(T target) {
		// Every field assigned in `bind` is cleared here, so a field added to `bind` needs a
		// matching null assignment.
		target.toolbar = null;
		target.ivNoImage = null;
		target.tvNoTip = null;
		target.rlNoMessage = null;
		target.rlCanRepair = null;
		target.rlCantRepair = null;
		target.progress = null;
		target.activityCouponList = null;
		target.tvYes = null;
		target.tvNo = null;
	}
}
