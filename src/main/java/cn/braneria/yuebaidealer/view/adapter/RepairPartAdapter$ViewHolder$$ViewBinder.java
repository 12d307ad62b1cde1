/*
 * Copies the part-row views into a RepairPartAdapter.ViewHolder and clears them again. bind finds
 * four required ids and casts each one to TextView, including the two controls that act as minus
 * and add buttons. unbind nulls those four fields.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class RepairPartAdapter$ViewHolder$$ViewBinder<T extends RepairPartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_part_name, "field 'tvPartName'");
        target.tvPartName = (TextView) finder.castView(view, R.id.tv_part_name, "field 'tvPartName'");
        // btnMinus is a TextView, and the adapter greys its text colour when the count is zero.
        view = (View) finder.findRequiredView(source, R.id.btn_minus, "field 'btnMinus'");
        target.btnMinus = (TextView) finder.castView(view, R.id.btn_minus, "field 'btnMinus'");
        view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = (View) finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
        target.btnAdd = (TextView) finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    }

    @Override
    public void unbind(T target) {
        // These cleared fields match the four assigned in bind.
        target.tvPartName = null;
        target.btnMinus = null;
        target.tvNum = null;
        target.btnAdd = null;
    }
}
