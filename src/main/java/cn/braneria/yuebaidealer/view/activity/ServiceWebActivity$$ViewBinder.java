/*
 * Wires a ServiceWebActivity's WebView, toolbar and title text to the views in its layout, and
 * clears them on unbind. bind finds each view by resource id inside source and casts it to the
 * field's type, so the activity can use the fields right after ButterKnife.bind.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class ServiceWebActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.ServiceWebActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is followed by a cast to the field type. The quoted field name labels any error
     * raised for that view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.wv_news, "field 'wvNews'");
        target.wvNews = (WebView) finder.castView(view, R.id.wv_news, "field 'wvNews'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_newsDetail, "field 'toolbarNewsDetail'");
        target.toolbarNewsDetail = (Toolbar) finder.castView(view, R.id.toolbar_newsDetail, "field 'toolbarNewsDetail'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    }

    /**
     * Nulls the same three fields bind assigned.
     */
    @Override
    public void unbind(T target) {
        target.wvNews = null;
        target.toolbarNewsDetail = null;
        target.toolbarTitle = null;
    }
}
