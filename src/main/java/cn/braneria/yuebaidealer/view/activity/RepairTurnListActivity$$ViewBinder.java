/*
 * Wires a RepairTurnListActivity's view fields to the views in its layout, and clears them again
 * when the screen is torn down. bind looks up each resource id inside source and casts the view to
 * the field's declared type. unbind nulls the same eight fields, so the activity holds no view
 * references afterwards.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class RepairTurnListActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.RepairTurnListActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each field takes two steps: findRequiredView locates the view by id inside source, then
     * castView converts it to the field's type. The quoted field description lets a failed lookup
     * or cast report which field was being bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup, because each view is needed only until it
        // is assigned to its field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.rl_emp, "field 'rlEmp'");
        target.rlEmp = (RecyclerView) finder.castView(view, R.id.rl_emp, "field 'rlEmp'");
        view = (View) finder.findRequiredView(source, R.id.rl_other, "field 'rlOther'");
        target.rlOther = (RecyclerView) finder.castView(view, R.id.rl_other, "field 'rlOther'");
        view = (View) finder.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'");
        target.ivNoImage = (ImageView) finder.castView(view, R.id.iv_no_image, "field 'ivNoImage'");
        view = (View) finder.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip'");
        target.tvNoTip = (TextView) finder.castView(view, R.id.tv_no_tip, "field 'tvNoTip'");
        view = (View) finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
        target.rlNoMessage = (RelativeLayout) finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
        view = (View) finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = (ProgressBar) finder.castView(view, R.id.progress, "field 'progress'");
        view = (View) finder.findRequiredView(source, R.id.activity_coupon_list, "field 'activityCouponList'");
        // The root layout is bound as well. After this line all eight fields are set, before the
        // activity's own setup code reads them.
        target.activityCouponList = (RelativeLayout) finder.castView(view, R.id.activity_coupon_list, "field 'activityCouponList'");
    }

    /**
     * Must clear exactly the fields bind sets. Code that runs after this sees null views, which is
     * why the activity null-checks progress.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.rlEmp = null;
        target.rlOther = null;
        target.ivNoImage = null;
        target.tvNoTip = null;
        target.rlNoMessage = null;
        target.progress = null;
        target.activityCouponList = null;
    }
}
