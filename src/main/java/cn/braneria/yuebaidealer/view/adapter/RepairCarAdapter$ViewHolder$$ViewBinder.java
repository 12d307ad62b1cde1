/*
 * Copies the five views of a repair-car row into the holder's fields and releases them: bind looks
 * up each id under source, requires it to be present, casts it to the field's type and stores it;
 * unbind nulls the same five fields.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class RepairCarAdapter$ViewHolder$$ViewBinder<T extends RepairCarAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_car_serial, "field 'tvCarSerial'");
        target.tvCarSerial = finder.castView(view, R.id.tv_car_serial, "field 'tvCarSerial'");
        view = finder.findRequiredView(source, R.id.tv_status_cn, "field 'tvStatusCn'");
        target.tvStatusCn = finder.castView(view, R.id.tv_status_cn, "field 'tvStatusCn'");
        view = finder.findRequiredView(source, R.id.tv_dev_serial, "field 'tvDevSerial'");
        target.tvDevSerial = finder.castView(view, R.id.tv_dev_serial, "field 'tvDevSerial'");
        // ivStatus takes the field's declared type, so the iv_status view in the row layout must
        // be an ImageView or binding fails.
        view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
        target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvCarSerial = null;
        target.tvStatusCn = null;
        target.tvDevSerial = null;
        target.ivStatus = null;
    }
}
