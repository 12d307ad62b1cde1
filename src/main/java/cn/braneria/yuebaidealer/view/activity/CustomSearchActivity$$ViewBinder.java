/*
 * Binds the search screen's views to the activity's fields and hooks the search icon's click to
 * its onClick method. bind looks up each id in source through the finder, casts the view where the
 * field needs a narrower type, and stores it on target. unbind nulls the same eight fields again,
 * so the activity stops holding the views.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class CustomSearchActivity$$ViewBinder<T extends CustomSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so every id
        // bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.toolbar_custom_search, "field 'toolbarCustomSearch'");
        target.toolbarCustomSearch = finder.castView(view, R.id.toolbar_custom_search, "field 'toolbarCustomSearch'");
        view = finder.findRequiredView(source, R.id.et_custom_search, "field 'etCustomSearch'");
        target.etCustomSearch = finder.castView(view, R.id.et_custom_search, "field 'etCustomSearch'");
        view = finder.findRequiredView(source, R.id.iv_custom_search, "field 'ivCustomSearch' and method 'onClick'");
        target.ivCustomSearch = finder.castView(view, R.id.iv_custom_search, "field 'ivCustomSearch'");
        // The icon's clicks go through DebouncingOnClickListener, which ignores rapid repeat
        // clicks, and then call the target's no-argument onClick without passing the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_custom_search, "field 'llCustomSearch'");
        target.llCustomSearch = finder.castView(view, R.id.ll_custom_search, "field 'llCustomSearch'");
        view = finder.findRequiredView(source, R.id.rv_custom_search, "field 'rvCustomSearch'");
        target.rvCustomSearch = finder.castView(view, R.id.rv_custom_search, "field 'rvCustomSearch'");
        view = finder.findRequiredView(source, R.id.tv_shade, "field 'tvShade'");
        // tvShade is declared as a plain View, so it is stored without a cast.
        target.tvShade = view;
        view = finder.findRequiredView(source, R.id.progress_custom, "field 'progressCustom'");
        target.progressCustom = finder.castView(view, R.id.progress_custom, "field 'progressCustom'");
        view = finder.findRequiredView(source, R.id.activity_custom_search, "field 'activityCustomSearch'");
        target.activityCustomSearch = finder.castView(view, R.id.activity_custom_search, "field 'activityCustomSearch'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here; the activity's onDestroy reaches this method
        // through ButterKnife.unbind.
        target.toolbarCustomSearch = null;
        target.etCustomSearch = null;
        target.ivCustomSearch = null;
        target.llCustomSearch = null;
        target.rvCustomSearch = null;
        target.tvShade = null;
        target.progressCustom = null;
        target.activityCustomSearch = null;
    }
}
