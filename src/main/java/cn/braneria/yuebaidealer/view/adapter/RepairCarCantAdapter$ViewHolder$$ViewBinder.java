/*
 * Copies the row's views into a RepairCarCantAdapter.ViewHolder and clears them again. bind looks
 * up six ids under the given source with findRequiredView, which raises an error naming the quoted
 * field if the id is absent. castView then converts each view to the field's declared type. unbind
 * sets the same six fields back to null so the holder stops referencing the row's views.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class RepairCarCantAdapter$ViewHolder$$ViewBinder<T extends RepairCarCantAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single view local is reused for every lookup, and each pair of calls fills one
        // independent holder field.
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_car_serial, "field 'tvCarSerial'");
        target.tvCarSerial = (TextView) finder.castView(view, R.id.tv_car_serial, "field 'tvCarSerial'");
        view = (View) finder.findRequiredView(source, R.id.tv_status_cn, "field 'tvStatusCn'");
        target.tvStatusCn = (TextView) finder.castView(view, R.id.tv_status_cn, "field 'tvStatusCn'");
        view = (View) finder.findRequiredView(source, R.id.tv_dev_serial, "field 'tvDevSerial'");
        target.tvDevSerial = (TextView) finder.castView(view, R.id.tv_dev_serial, "field 'tvDevSerial'");
        view = (View) finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
        target.ivStatus = (ImageView) finder.castView(view, R.id.iv_status, "field 'ivStatus'");
        view = (View) finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
        // relativeLayout is the row container whose background the adapter recolours on every
        // bind.
        target.relativeLayout = (RelativeLayout) finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    }

    @Override
    public void unbind(T target) {
        // These cleared fields match the six assigned in bind, one for one.
        target.tvName = null;
        target.tvCarSerial = null;
        target.tvStatusCn = null;
        target.tvDevSerial = null;
        target.ivStatus = null;
        target.relativeLayout = null;
    }
}
