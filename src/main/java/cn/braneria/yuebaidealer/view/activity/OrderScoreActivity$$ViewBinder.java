/*
 * Connects the eleven view fields of OrderScoreActivity to the views with matching ids in a layout
 * source, and clears them again. bind handles the fields one at a time: findRequiredView locates a
 * view by its resource id, and castView converts it to the field's declared type. The fields are a
 * toolbar, three RatingBars, three RecyclerViews, two TextViews, a ProgressBar and the
 * RelativeLayout root. unbind sets all eleven fields back to null. After that, code in the
 * activity that checks a field for null can tell that the views are gone.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class OrderScoreActivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.OrderScoreActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * An id absent from the source makes findRequiredView fail, and the quoted string names the
     * field in that failure. Every id here must therefore exist in the activity's layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rb_service, "field 'rbService'");
        target.rbService = finder.castView(view, R.id.rb_service, "field 'rbService'");
        view = finder.findRequiredView(source, R.id.rv_service, "field 'rvService'");
        target.rvService = finder.castView(view, R.id.rv_service, "field 'rvService'");
        view = finder.findRequiredView(source, R.id.rb_speed, "field 'rbSpeed'");
        target.rbSpeed = finder.castView(view, R.id.rb_speed, "field 'rbSpeed'");
        view = finder.findRequiredView(source, R.id.rv_speed, "field 'rvSpeed'");
        target.rvSpeed = finder.castView(view, R.id.rv_speed, "field 'rvSpeed'");
        view = finder.findRequiredView(source, R.id.rb_attitude, "field 'rbAttitude'");
        target.rbAttitude = finder.castView(view, R.id.rb_attitude, "field 'rbAttitude'");
        view = finder.findRequiredView(source, R.id.rv_attitude, "field 'rvAttitude'");
        target.rvAttitude = finder.castView(view, R.id.rv_attitude, "field 'rvAttitude'");
        // textView6 and activityArrival are bound like the others, even though the activity's
        // shown logic never reads them.
        view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
        target.textView6 = finder.castView(view, R.id.textView6, "field 'textView6'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");
        view = finder.findRequiredView(source, R.id.activity_arrival, "field 'activityArrival'");
        target.activityArrival = finder.castView(view, R.id.activity_arrival, "field 'activityArrival'");
        view = finder.findRequiredView(source, R.id.tv_commend, "field 'tvCommend'");
        target.tvCommend = finder.castView(view, R.id.tv_commend, "field 'tvCommend'");
    }

    /**
     * The fields cleared here mirror those bound above, one for one.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.rbService = null;
        target.rvService = null;
        target.rbSpeed = null;
        target.rvSpeed = null;
        target.rbAttitude = null;
        target.rvAttitude = null;
        target.textView6 = null;
        target.progress = null;
        target.activityArrival = null;
        target.tvCommend = null;
    }
}
