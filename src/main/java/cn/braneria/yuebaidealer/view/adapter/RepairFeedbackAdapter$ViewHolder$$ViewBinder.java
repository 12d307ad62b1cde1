/*
 * Copies the views of a feedback row into a RepairFeedbackAdapter.ViewHolder and clears them
 * again. bind finds five required ids under source and casts each view to its field's type, either
 * an ImageView or a TextView. unbind nulls the same five fields.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class RepairFeedbackAdapter$ViewHolder$$ViewBinder<T extends RepairFeedbackAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ivPhoto is the avatar view that the adapter fills through Glide or with a default icon.
        view = (View) finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
        target.ivPhoto = (ImageView) finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = (TextView) finder.castView(view, R.id.tv_info, "field 'tvInfo'");
        // ivStatus is the feedback-type icon, which the adapter may hide or swap on each bind.
        view = (View) finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
        target.ivStatus = (ImageView) finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    }

    @Override
    public void unbind(T target) {
        // These cleared fields match the five assigned in bind.
        target.ivPhoto = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvInfo = null;
        target.ivStatus = null;
    }
}
