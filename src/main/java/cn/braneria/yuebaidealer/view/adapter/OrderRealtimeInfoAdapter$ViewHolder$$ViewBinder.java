/*
 * Generated ButterKnife binder that finds the two RelativeLayouts of an
 * OrderRealtimeInfoAdapter.ViewHolder by view id and fails with the quoted field name if either is
 * missing; unbind clears both fields again.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class OrderRealtimeInfoAdapter$ViewHolder$$ViewBinder<T extends OrderRealtimeInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_info, "field 'rlInfo'");
        target.rlInfo = finder.castView(view, R.id.rl_info, "field 'rlInfo'");
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");

    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the bound layouts.
        target.rlInfo = null;
        target.rlContent = null;
    }
}
