/*
 * Binds seven fields of a VipEmpActivity to views for ButterKnife. bind finds each required view
 * by resource id in the source and casts it to the field's type. unbind clears the same fields, so
 * it pairs with a bind on the same target.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class VipEmpActivity$$ViewBinder<T extends VipEmpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The one local is reused for every lookup. Lookup and cast are separate steps, each given
        // a description string that names the field it is for.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_coupon, "field 'toolbarCoupon'");
        target.toolbarCoupon = finder.castView(view, R.id.toolbar_coupon, "field 'toolbarCoupon'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        // tvEmp is filled from the tv_repair_tag id, not from an id named after the field.
        view = finder.findRequiredView(source, R.id.tv_repair_tag, "field 'tvEmp'");
        target.tvEmp = finder.castView(view, R.id.tv_repair_tag, "field 'tvEmp'");
        view = finder.findRequiredView(source, R.id.tv_vip_fan, "field 'tvVipFan'");
        target.tvVipFan = finder.castView(view, R.id.tv_vip_fan, "field 'tvVipFan'");
        view = finder.findRequiredView(source, R.id.tv_vip_time, "field 'tvVipTime'");
        target.tvVipTime = finder.castView(view, R.id.tv_vip_time, "field 'tvVipTime'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    }

    @Override
    public void unbind(T target) {
        // Exactly the fields set in bind are nulled, so the activity stops holding its views once
        // unbound.
        target.toolbarCoupon = null;
        target.tvAddress = null;
        target.tvEmp = null;
        target.tvVipFan = null;
        target.tvVipTime = null;
        target.recyclerView = null;
        target.progress = null;
    }
}
