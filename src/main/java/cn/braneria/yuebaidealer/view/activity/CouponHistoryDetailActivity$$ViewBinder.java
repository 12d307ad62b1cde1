/*
 * Binds the nine view fields of CouponHistoryDetailActivity to their views and clears them again.
 * bind looks up each id in source, casts the view to the field's type and stores it; unbind nulls
 * the same fields, so the activity stops holding the views.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class CouponHistoryDetailActivity$$ViewBinder<T extends CouponHistoryDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused; each lookup is cast and assigned before the next one overwrites it.
        View view;
        // Each findRequiredView fails with an error that quotes the field description if the id is
        // missing, so every one of these ids must exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbarCoupon'");
        target.toolbarCoupon = finder.castView(view, R.id.toolbar_coupon, "field 'toolbarCoupon'");
        view = finder.findRequiredView(source, R.id.progress_coupon, "field 'progressCoupon'");
        target.progressCoupon = finder.castView(view, R.id.progress_coupon, "field 'progressCoupon'");
        view = finder.findRequiredView(source, R.id.tv_coupon_detail_time, "field 'tvCouponDetailTime'");
        target.tvCouponDetailTime = finder.castView(view, R.id.tv_coupon_detail_time, "field 'tvCouponDetailTime'");
        view = finder.findRequiredView(source, R.id.tv_coupon_detail_name, "field 'tvCouponDetailName'");
        target.tvCouponDetailName = finder.castView(view, R.id.tv_coupon_detail_name, "field 'tvCouponDetailName'");
        view = finder.findRequiredView(source, R.id.tv_coupon_detail_sendnum, "field 'tvCouponDetailSendnum'");
        target.tvCouponDetailSendnum = finder.castView(view, R.id.tv_coupon_detail_sendnum, "field 'tvCouponDetailSendnum'");
        // The id rv_vip fills the field rvCoupon. Because the id and the field name differ,
        // renaming either one needs the matching change both here and in the activity's @Bind.
        view = finder.findRequiredView(source, R.id.rv_vip, "field 'rvCoupon'");
        target.rvCoupon = finder.castView(view, R.id.rv_vip, "field 'rvCoupon'");
        view = finder.findRequiredView(source, R.id.tv_coupon_detail_receivenum, "field 'tvCouponDetailReceivenum'");
        target.tvCouponDetailReceivenum = finder.castView(view, R.id.tv_coupon_detail_receivenum, "field 'tvCouponDetailReceivenum'");
        view = finder.findRequiredView(source, R.id.rv_coupon_phone, "field 'rvCouponPhone'");
        target.rvCouponPhone = finder.castView(view, R.id.rv_coupon_phone, "field 'rvCouponPhone'");
        // The RelativeLayout with id activity_coupon_record_detail is bound as well, into the
        // field activityCouponRecordDetail.
        view = finder.findRequiredView(source, R.id.activity_coupon_record_detail, "field 'activityCouponRecordDetail'");
        target.activityCouponRecordDetail = finder.castView(view, R.id.activity_coupon_record_detail, "field 'activityCouponRecordDetail'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind set; the activity's loading methods check for
        // progressCoupon becoming null.
        target.toolbarCoupon = null;
        target.progressCoupon = null;
        target.tvCouponDetailTime = null;
        target.tvCouponDetailName = null;
        target.tvCouponDetailSendnum = null;
        target.rvCoupon = null;
        target.tvCouponDetailReceivenum = null;
        target.rvCouponPhone = null;
        target.activityCouponRecordDetail = null;
    }
}
