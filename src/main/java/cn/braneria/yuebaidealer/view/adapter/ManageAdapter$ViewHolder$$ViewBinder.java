/*
 * Wires a holder for the management function rows to its icon, label and red circle views, and
 * clears them on unbind. Each view is found by resource id in the source and cast to its widget
 * type. The quoted field name only labels the error raised when a view is missing or has the wrong
 * type.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class ManageAdapter$ViewHolder$$ViewBinder<T extends ManageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    public ManageAdapter$ViewHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.iv_manage_icon, "field \'ivManageIcon\'");
        target.ivManageIcon = (ImageView)finder.castView(view, R.id.iv_manage_icon, "field \'ivManageIcon\'");
        view = (View)finder.findRequiredView(source, R.id.tv_manage_text, "field \'tvManageText\'");
        target.tvManageText = (TextView)finder.castView(view, R.id.tv_manage_text, "field \'tvManageText\'");
        view = (View)finder.findRequiredView(source, R.id.tv_red_circle, "field \'tvCircle\'");
        target.tvCircle = (TextView)finder.castView(view, R.id.tv_red_circle, "field \'tvCircle\'");
    }

    /**
     * Nulls all three fields that bind set.
     */
    public void unbind(T target) {
        target.ivManageIcon = null;
        target.tvManageText = null;
        target.tvCircle = null;
    }
}
