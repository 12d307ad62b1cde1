/*
 * Binds the twelve views of one repair-list row to the matching fields of a
 * RepairAdapter.ViewHolder and clears them again. bind looks up each id in the source view and
 * casts it to the field's type. unbind nulls the same twelve fields, so the fields hold views only
 * between a bind and the next unbind.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

/**
 * The type parameter lets this binder serve ViewHolder or any subclass of it. It writes the
 * holder's package-private fields directly, which works only because it is declared in the same
 * package.
 */
public class RepairAdapter$ViewHolder$$ViewBinder<T extends RepairAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair finds the view by id, failing
        // with the quoted field name if source lacks that id. It then casts the view to the
        // field's type, so a layout that is missing an id or uses the wrong widget fails here, not
        // at first use.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
        target.rlLeft = (RelativeLayout) finder.castView(view, R.id.rl_left, "field 'rlLeft'");
        view = (View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_repair_tag, "field 'tvRepairTag'");
        target.tvRepairTag = (TextView) finder.castView(view, R.id.tv_repair_tag, "field 'tvRepairTag'");
        view = (View) finder.findRequiredView(source, R.id.tv_report_info, "field 'tvReportInfo'");
        target.tvReportInfo = (TextView) finder.castView(view, R.id.tv_report_info, "field 'tvReportInfo'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        // btn_left and btn_center are bound as TextView, so the layout may place any TextView
        // subclass there, Button included.
        view = (View) finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft'");
        target.btnLeft = (TextView) finder.castView(view, R.id.btn_left, "field 'btnLeft'");
        view = (View) finder.findRequiredView(source, R.id.btn_center, "field 'btnCenter'");
        target.btnCenter = (TextView) finder.castView(view, R.id.btn_center, "field 'btnCenter'");
        view = (View) finder.findRequiredView(source, R.id.rl_center, "field 'rlCenter'");
        target.rlCenter = (RelativeLayout) finder.castView(view, R.id.rl_center, "field 'rlCenter'");
        view = (View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
        target.btnRight = (TextView) finder.castView(view, R.id.btn_right, "field 'btnRight'");
        view = (View) finder.findRequiredView(source, R.id.ll_func, "field 'llFunc'");
        target.llFunc = (LinearLayout) finder.castView(view, R.id.ll_func, "field 'llFunc'");
        view = (View) finder.findRequiredView(source, R.id.ll_emp, "field 'llEmp'");
        target.llEmp = (LinearLayout) finder.castView(view, R.id.ll_emp, "field 'llEmp'");
    }
    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views. Any read of these
        // fields sees null until bind runs again.
        target.rlLeft = null;
        target.rlRight = null;
        target.tvTime = null;
        target.tvRepairTag = null;
        target.tvReportInfo = null;
        target.tvName = null;
        target.btnLeft = null;
        target.btnCenter = null;
        target.rlCenter = null;
        target.btnRight = null;
        target.llFunc = null;
        target.llEmp = null;
    }
}
