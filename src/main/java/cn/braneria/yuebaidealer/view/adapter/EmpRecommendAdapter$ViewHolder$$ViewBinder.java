/*
 * Wires a holder for the employee recommendation rows to its three child views, and clears them
 * again on unbind. Each field is looked up by resource id in the source view and then cast to its
 * widget type. The quoted field name only labels the error the finder raises when a view is
 * missing or has the wrong type.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class EmpRecommendAdapter$ViewHolder$$ViewBinder<T extends EmpRecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    public EmpRecommendAdapter$ViewHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.iv_emp_image, "field \'ivEmpImage\'");
        target.ivEmpImage = (ImageView)finder.castView(view, R.id.iv_emp_image, "field \'ivEmpImage\'");
        view = (View)finder.findRequiredView(source, R.id.tv_emp_name, "field \'tvEmpName\'");
        target.tvEmpName = (TextView)finder.castView(view, R.id.tv_emp_name, "field \'tvEmpName\'");
        view = (View)finder.findRequiredView(source, R.id.tv_select, "field \'tvSelect\'");
        target.tvSelect = (TextView)finder.castView(view, R.id.tv_select, "field \'tvSelect\'");
    }

    /**
     * Nulls the same three fields that bind sets, so the holder stops referencing the row's views.
     */
    public void unbind(T target) {
        target.ivEmpImage = null;
        target.tvEmpName = null;
        target.tvSelect = null;
    }
}
