/*
 * Connects each field of LeaveAdapter.ViewHolder to its view in the item layout, and later
 * releases those links. bind looks up every id under source through the ButterKnife Finder and
 * casts each found view to the field's type. unbind clears the same nineteen fields to null, so
 * the holder no longer keeps views reachable. bind has to run before the adapter reads any holder
 * field; the ViewHolder constructor does this by calling ButterKnife.bind.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

/**
 * The type bound T is any LeaveAdapter.ViewHolder, so the fields written here must stay
 * non-private and keep these names in the holder class.
 */
public class LeaveAdapter$ViewHolder$$ViewBinder<T extends LeaveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the item root view handed over by ButterKnife.bind, and one local view is reused
     * for every lookup. Each quoted description names the field in the exception thrown when the
     * id is missing or the cast fails.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout without any one of these ids stops binding with an
        // exception, and the fields after that point stay unset.
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = finder.castView(view, R.id.line, "field 'line'");
        view = finder.findRequiredView(source, R.id.iv_emp_image, "field 'ivEmpImage'");
        target.ivEmpImage = finder.castView(view, R.id.iv_emp_image, "field 'ivEmpImage'");
        view = finder.findRequiredView(source, R.id.tv_emp_name, "field 'tvEmpName'");
        target.tvEmpName = finder.castView(view, R.id.tv_emp_name, "field 'tvEmpName'");
        view = finder.findRequiredView(source, R.id.tv_leave_date, "field 'tvLeaveDate'");
        target.tvLeaveDate = finder.castView(view, R.id.tv_leave_date, "field 'tvLeaveDate'");
        view = finder.findRequiredView(source, R.id.iv_leave_arrow, "field 'ivLeaveArrow'");
        target.ivLeaveArrow = finder.castView(view, R.id.iv_leave_arrow, "field 'ivLeaveArrow'");
        view = finder.findRequiredView(source, R.id.tv_emp_street, "field 'tvEmpStreet'");
        target.tvEmpStreet = finder.castView(view, R.id.tv_emp_street, "field 'tvEmpStreet'");
        view = finder.findRequiredView(source, R.id.rl_emp_info, "field 'rlEmpInfo'");
        target.rlEmpInfo = finder.castView(view, R.id.rl_emp_info, "field 'rlEmpInfo'");
        view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
        target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
        view = finder.findRequiredView(source, R.id.tv_leave_text, "field 'tvLeaveText'");
        target.tvLeaveText = finder.castView(view, R.id.tv_leave_text, "field 'tvLeaveText'");
        view = finder.findRequiredView(source, R.id.tv_leave_reason, "field 'tvLeaveReason'");
        target.tvLeaveReason = finder.castView(view, R.id.tv_leave_reason, "field 'tvLeaveReason'");
        view = finder.findRequiredView(source, R.id.tv_line2, "field 'tvLine2'");
        target.tvLine2 = finder.castView(view, R.id.tv_line2, "field 'tvLine2'");
        view = finder.findRequiredView(source, R.id.btn_leave_refuse, "field 'btnLeaveRefuse'");
        target.btnLeaveRefuse = finder.castView(view, R.id.btn_leave_refuse, "field 'btnLeaveRefuse'");
        view = finder.findRequiredView(source, R.id.btn_leave_agree, "field 'btnLeaveAgree'");
        target.btnLeaveAgree = finder.castView(view, R.id.btn_leave_agree, "field 'btnLeaveAgree'");
        // llBtnLeave and llLeaveResult are the two panels the adapter switches between, so both
        // must exist in the layout even though only one is shown at a time.
        view = finder.findRequiredView(source, R.id.ll_btn_leave, "field 'llBtnLeave'");
        target.llBtnLeave = finder.castView(view, R.id.ll_btn_leave, "field 'llBtnLeave'");
        view = finder.findRequiredView(source, R.id.tv_leave_result, "field 'tvLeaveResult'");
        target.tvLeaveResult = finder.castView(view, R.id.tv_leave_result, "field 'tvLeaveResult'");
        view = finder.findRequiredView(source, R.id.tv_leave_result_describe, "field 'tvLeaveResultDescribe'");
        target.tvLeaveResultDescribe = finder.castView(view, R.id.tv_leave_result_describe, "field 'tvLeaveResultDescribe'");
        view = finder.findRequiredView(source, R.id.ll_leave_result, "field 'llLeaveResult'");
        target.llLeaveResult = finder.castView(view, R.id.ll_leave_result, "field 'llLeaveResult'");
        view = finder.findRequiredView(source, R.id.rl_emp_leave, "field 'rlEmpLeave'");
        target.rlEmpLeave = finder.castView(view, R.id.rl_emp_leave, "field 'rlEmpLeave'");
        view = finder.findRequiredView(source, R.id.iv_leave_status, "field 'ivLeaveStatus'");
        target.ivLeaveStatus = finder.castView(view, R.id.iv_leave_status, "field 'ivLeaveStatus'");
    }

    /**
     * Clears exactly the fields that bind set. Adapter code that touches a holder after this call
     * would meet null views.
     */
    @Override public void unbind(T target) {
        target.line = null;
        target.ivEmpImage = null;
        target.tvEmpName = null;
        target.tvLeaveDate = null;
        target.ivLeaveArrow = null;
        target.tvEmpStreet = null;
        target.rlEmpInfo = null;
        target.tvLine = null;
        target.tvLeaveText = null;
        target.tvLeaveReason = null;
        target.tvLine2 = null;
        target.btnLeaveRefuse = null;
        target.btnLeaveAgree = null;
        target.llBtnLeave = null;
        target.tvLeaveResult = null;
        target.tvLeaveResultDescribe = null;
        target.llLeaveResult = null;
        target.rlEmpLeave = null;
        target.ivLeaveStatus = null;
    }
}
