/*
 * Copies the views of one position row into the holder's four fields and drops them again: bind
 * finds each id under source, requires it to exist, casts it to the field's type and stores it,
 * and unbind sets the same four fields back to null.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class PositionAdapter$ViewHolder$$ViewBinder<T extends PositionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field description, so a row
        // layout lacking any of these ids fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.iv_position_image, "field 'ivPositionImage'");
        target.ivPositionImage = finder.castView(view, R.id.iv_position_image, "field 'ivPositionImage'");
        view = finder.findRequiredView(source, R.id.tv_position_name, "field 'tvPositionName'");
        target.tvPositionName = finder.castView(view, R.id.tv_position_name, "field 'tvPositionName'");
        view = finder.findRequiredView(source, R.id.tv_position_address, "field 'tvPositionAddress'");
        target.tvPositionAddress = finder.castView(view, R.id.tv_position_address, "field 'tvPositionAddress'");
        view = finder.findRequiredView(source, R.id.tv_position_street, "field 'tvPositionStreet'");
        target.tvPositionStreet = finder.castView(view, R.id.tv_position_street, "field 'tvPositionStreet'");
    }

    @Override
    public void unbind(T target) {
        target.ivPositionImage = null;
        target.tvPositionName = null;
        target.tvPositionAddress = null;
        target.tvPositionStreet = null;
    }
}
