/*
 * Finds each child view of a leave row by id and stores it in the matching
 * LeaveApproveAdapter.ViewHolder field, and later clears those fields again.
 * ButterKnife.bind(this, view) in the holder's constructor leads to bind here, with the holder as
 * target and the row view as the source object. unbind is the reverse step: it sets every field
 * that bind assigned back to null. Field names and types here must match the holder's @Bind
 * declarations, because bind writes the fields directly.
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
 * Finder可以认为是参数source的封装。绑定的过程，就是将布局中的View查找出来并赋值给ViewHolder对应字段的过程。
 */
public class LeaveApproveAdapter$ViewHolder$$ViewBinder<T extends LeaveApproveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each of the nineteen fields is set by the same two steps: findRequiredView looks the id up
     * in the source object, and castView converts the result to the field's declared type. The
     * quoted text names the field so that a failure message points at it. Because the lookups are
     * required, a layout missing any of these ids makes binding fail with an exception instead of
     * leaving a field null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object object) {
        // One local is reused for every lookup; it only carries the found view from
        // findRequiredView to castView.
        View view;
        view = (View) finder.findRequiredView(object, R.id.line, "field 'line'");
        target.line = (TextView) finder.castView(view, R.id.line, "field 'line'");
        view = (View) finder.findRequiredView(object, R.id.iv_emp_image, "field 'ivEmpImage'");
        target.ivEmpImage = (ImageView) finder.castView(view, R.id.iv_emp_image, "field 'ivEmpImage'");
        view = (View) finder.findRequiredView(object, R.id.tv_emp_name, "field 'tvEmpName'");
        target.tvEmpName = (TextView) finder.castView(view, R.id.tv_emp_name, "field 'tvEmpName'");
        view = (View) finder.findRequiredView(object, R.id.tv_leave_date, "field 'tvLeaveDate'");
        target.tvLeaveDate = (TextView) finder.castView(view, R.id.tv_leave_date, "field 'tvLeaveDate'");
        view = (View) finder.findRequiredView(object, R.id.iv_leave_arrow, "field 'ivLeaveArrow'");
        target.ivLeaveArrow = (ImageView) finder.castView(view, R.id.iv_leave_arrow, "field 'ivLeaveArrow'");
        view = (View) finder.findRequiredView(object, R.id.tv_emp_street, "field 'tvEmpStreet'");
        target.tvEmpStreet = (TextView) finder.castView(view, R.id.tv_emp_street, "field 'tvEmpStreet'");
        view = (View) finder.findRequiredView(object, R.id.rl_emp_info, "field 'rlEmpInfo'");
        target.rlEmpInfo = (RelativeLayout) finder.castView(view, R.id.rl_emp_info, "field 'rlEmpInfo'");
        view = (View) finder.findRequiredView(object, R.id.tv_line, "field 'tvLine'");
        target.tvLine = (TextView) finder.castView(view, R.id.tv_line, "field 'tvLine'");
        view = (View) finder.findRequiredView(object, R.id.tv_leave_text, "field 'tvLeaveText'");
        target.tvLeaveText = (TextView) finder.castView(view, R.id.tv_leave_text, "field 'tvLeaveText'");
        view = (View) finder.findRequiredView(object, R.id.tv_leave_reason, "field 'tvLeaveReason'");
        target.tvLeaveReason = (TextView) finder.castView(view, R.id.tv_leave_reason, "field 'tvLeaveReason'");
        view = (View) finder.findRequiredView(object, R.id.tv_line2, "field 'tvLine2'");
        target.tvLine2 = (TextView) finder.castView(view, R.id.tv_line2, "field 'tvLine2'");
        view = (View) finder.findRequiredView(object, R.id.btn_leave_refuse, "field 'btnLeaveRefuse'");
        target.btnLeaveRefuse = (Button) finder.castView(view, R.id.btn_leave_refuse, "field 'btnLeaveRefuse'");
        view = (View) finder.findRequiredView(object, R.id.btn_leave_agree, "field 'btnLeaveAgree'");
        target.btnLeaveAgree = (Button) finder.castView(view, R.id.btn_leave_agree, "field 'btnLeaveAgree'");
        view = (View) finder.findRequiredView(object, R.id.ll_btn_leave, "field 'llBtnLeave'");
        target.llBtnLeave = (LinearLayout) finder.castView(view, R.id.ll_btn_leave, "field 'llBtnLeave'");
        view = (View) finder.findRequiredView(object, R.id.tv_leave_result, "field 'tvLeaveResult'");
        target.tvLeaveResult = (TextView) finder.castView(view, R.id.tv_leave_result, "field 'tvLeaveResult'");
        view = (View) finder.findRequiredView(object, R.id.tv_leave_result_describe, "field 'tvLeaveResultDescribe'");
        target.tvLeaveResultDescribe = (TextView) finder.castView(view, R.id.tv_leave_result_describe, "field 'tvLeaveResultDescribe'");
        view = (View) finder.findRequiredView(object, R.id.ll_leave_result, "field 'llLeaveResult'");
        // Cast to RelativeLayout, the same type as the holder's llLeaveResult field; if the layout
        // used an unrelated class for this id, castView would fail here.
        target.llLeaveResult = (RelativeLayout) finder.castView(view, R.id.ll_leave_result, "field 'llLeaveResult'");
        view = (View) finder.findRequiredView(object, R.id.rl_emp_leave, "field 'rlEmpLeave'");
        target.rlEmpLeave = (RelativeLayout) finder.castView(view, R.id.rl_emp_leave, "field 'rlEmpLeave'");
        view = (View) finder.findRequiredView(object, R.id.iv_leave_status, "field 'ivLeaveStatus'");
        target.ivLeaveStatus = (ImageView) finder.castView(view, R.id.iv_leave_status, "field 'ivLeaveStatus'");
    }

    /**
     * Drops the holder's references to the nineteen views bound above. After this call every one
     * of these fields is null, so onBindViewHolder would fail on the holder until it is bound
     * again.
     */
    @Override
    public void unbind(T target) {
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
