/*
 * Connects each view field of RepairDetailActivity to the view with the matching id in its layout,
 * and later releases those references. bind runs first. For every field it looks the id up through
 * the Finder, casts the view to the field's declared type and writes it straight onto the target.
 * For four views (tv_reset, rl_center, rl_right and rl_feedback) it also installs a click listener
 * that forwards to target.onViewClicked. unbind sets the same fields back to null, so nothing may
 * read them after it runs.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

/**
 * The type parameter lets the same binder serve RepairDetailActivity or any subclass of it.
 * Because it assigns the fields directly, they have to stay visible to this package rather than
 * private.
 */
public class RepairDetailActivity$$ViewBinder<T extends RepairDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. A listener is attached to it right after each
        // lookup that needs one, before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        // castView checks the found view against the field's type, so changing a field's type in
        // the activity needs a matching view class in the layout.
        target.tvReset = (TextView) finder.castView(view, R.id.tv_reset, "field 'tvReset'");
        // DebouncingOnClickListener hands a click to doClick and then drops further clicks until
        // the main thread has processed the current one, so a fast double tap does not run the
        // action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method, which tells them apart with
                // view.getId(). A later setOnClickListener on the same view replaces this listener
                // entirely.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_tricycle_id, "field 'tvTricycleId'");
        target.tvTricycleId = (TextView) finder.castView(view, R.id.tv_tricycle_id, "field 'tvTricycleId'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // The view with id line is stored as a TextView, so the cast holds only while the layout
        // declares a TextView or a subclass there.
        target.line = (TextView) finder.castView(view, R.id.line, "field 'line'");
        view = finder.findRequiredView(source, R.id.tv_device_id, "field 'tvDeviceId'");
        target.tvDeviceId = (TextView) finder.castView(view, R.id.tv_device_id, "field 'tvDeviceId'");
        view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
        target.relativeLayout = (RelativeLayout) finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
        view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
        target.textView1 = (TextView) finder.castView(view, R.id.textView1, "field 'textView1'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_repair_tag, "field 'tvRepairTag'");
        target.tvRepairTag = (TextView) finder.castView(view, R.id.tv_repair_tag, "field 'tvRepairTag'");
        view = finder.findRequiredView(source, R.id.tv_report_info, "field 'tvReportInfo'");
        target.tvReportInfo = (TextView) finder.castView(view, R.id.tv_report_info, "field 'tvReportInfo'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ll_emp, "field 'llEmp'");
        target.llEmp = (LinearLayout) finder.castView(view, R.id.ll_emp, "field 'llEmp'");
        view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft'");
        target.btnLeft = (TextView) finder.castView(view, R.id.btn_left, "field 'btnLeft'");
        view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
        target.rlLeft = (RelativeLayout) finder.castView(view, R.id.rl_left, "field 'rlLeft'");
        view = finder.findRequiredView(source, R.id.btn_center, "field 'btnCenter'");
        target.btnCenter = (TextView) finder.castView(view, R.id.btn_center, "field 'btnCenter'");
        // This description names both the field and onViewClicked, so a missing rl_center id is
        // reported against both uses.
        view = finder.findRequiredView(source, R.id.rl_center, "field 'rlCenter' and method 'onViewClicked'");
        target.rlCenter = (RelativeLayout) finder.castView(view, R.id.rl_center, "field 'rlCenter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
        target.btnRight = (TextView) finder.castView(view, R.id.btn_right, "field 'btnRight'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_func, "field 'llFunc'");
        target.llFunc = (LinearLayout) finder.castView(view, R.id.ll_func, "field 'llFunc'");
        view = finder.findRequiredView(source, R.id.textview1, "field 'textview1'");
        target.textview1 = (TextView) finder.castView(view, R.id.textview1, "field 'textview1'");
        view = finder.findRequiredView(source, R.id.rb_speed, "field 'rbSpeed'");
        target.rbSpeed = (RatingBar) finder.castView(view, R.id.rb_speed, "field 'rbSpeed'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
        target.tvScore = (TextView) finder.castView(view, R.id.tv_score, "field 'tvScore'");
        view = finder.findRequiredView(source, R.id.ll_score, "field 'llScore'");
        target.llScore = (RelativeLayout) finder.castView(view, R.id.ll_score, "field 'llScore'");
        view = finder.findRequiredView(source, R.id.ll_part_none, "field 'llPartNone'");
        target.llPartNone = (LinearLayout) finder.castView(view, R.id.ll_part_none, "field 'llPartNone'");
        view = finder.findRequiredView(source, R.id.rv_part, "field 'rvPart'");
        target.rvPart = (RecyclerView) finder.castView(view, R.id.rv_part, "field 'rvPart'");
        view = finder.findRequiredView(source, R.id.ll_part, "field 'llPart'");
        target.llPart = (LinearLayout) finder.castView(view, R.id.ll_part, "field 'llPart'");
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        // The textView field is typed ImageView; the cast follows the declared type, whatever the
        // field's name suggests.
        target.textView = (ImageView) finder.castView(view, R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'");
        target.ivNoImage = (ImageView) finder.castView(view, R.id.iv_no_image, "field 'ivNoImage'");
        view = finder.findRequiredView(source, R.id.rl_no_message, "field 'rlNoMessage'");
        target.rlNoMessage = (RelativeLayout) finder.castView(view, R.id.rl_no_message, "field 'rlNoMessage'");
        view = finder.findRequiredView(source, R.id.rv_feedback, "field 'rvFeedback'");
        target.rvFeedback = (RecyclerView) finder.castView(view, R.id.rv_feedback, "field 'rvFeedback'");
        view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
        target.textview = (TextView) finder.castView(view, R.id.textview, "field 'textview'");
        view = finder.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
        target.rlFeedback = (RelativeLayout) finder.castView(view, R.id.rl_feedback, "field 'rlFeedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = (ProgressBar) finder.castView(view, R.id.progress, "field 'progress'");
        // This is the last lookup. A failure in any earlier lookup throws before this point and
        // leaves the remaining fields unset.
        view = finder.findRequiredView(source, R.id.activity_coupon_list, "field 'activityCouponList'");
        target.activityCouponList = (RelativeLayout) finder.castView(view, R.id.activity_coupon_list, "field 'activityCouponList'");
    }

    /**
     * Drops the activity's references to the layout's views. Any code that runs afterwards, such
     * as a late presenter callback, would find these fields null.
     */
    @Override
    public void unbind(T target) {
        target.tvReset = null;
        target.toolbar = null;
        target.tvTricycleId = null;
        target.line = null;
        target.tvDeviceId = null;
        target.relativeLayout = null;
        target.textView1 = null;
        target.tvTime = null;
        target.tvRepairTag = null;
        target.tvReportInfo = null;
        target.tvName = null;
        target.llEmp = null;
        target.btnLeft = null;
        target.rlLeft = null;
        target.btnCenter = null;
        target.rlCenter = null;
        target.btnRight = null;
        target.rlRight = null;
        target.llFunc = null;
        target.textview1 = null;
        target.rbSpeed = null;
        target.tvScore = null;
        target.llScore = null;
        target.llPartNone = null;
        target.rvPart = null;
        target.llPart = null;
        target.textView = null;
        target.ivNoImage = null;
        target.rlNoMessage = null;
        target.rvFeedback = null;
        target.textview = null;
        target.rlFeedback = null;
        target.progress = null;
        target.activityCouponList = null;
    }
}
