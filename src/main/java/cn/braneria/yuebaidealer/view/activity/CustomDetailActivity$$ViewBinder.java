/*
 * Wires the customer detail screen's views to the fields of a CustomDetailActivity. bind looks up
 * each layout id in the source through the ButterKnife Finder, casts the view to the field's type
 * and stores it on the target. For six clickable ids it also attaches a debouncing listener that
 * forwards to the target's single onClick(View) handler. unbind reverses only the field half by
 * setting every bound field back to null, so the listeners stay on their views.
 * ButterKnife.bind(this) in the activity's onCreate must run before any code reads these fields,
 * and ButterKnife.unbind in onDestroy leads here.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

/**
 * The type parameter T accepts CustomDetailActivity or any subclass, so the same binding code
 * serves both. It writes the activity's package-private fields directly, which only works from the
 * same package.
 */
public class CustomDetailActivity$$ViewBinder<T extends CustomDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom in a fixed order. findRequiredView throws on the first id the source layout
   * lacks, with the quoted description naming the field in the message. A layout missing any of
   * these ids therefore aborts binding at that point and leaves every later field null.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view between the lookup and the cast. For the clickable ids
    // it is still in use afterwards, so the listener is attached to the same instance just stored
    // in the field.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_custom_detail, "field 'toolbarCustomDetail'");
    // castView casts to the declared field type. If a layout element's class does not match the
    // field, the failure names the field from this description string.
    target.toolbarCustomDetail = finder.castView(view, R.id.toolbar_custom_detail, "field 'toolbarCustomDetail'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.tv_custom_detail_balance, "field 'tvCustomDetailBalance'");
    target.tvCustomDetailBalance = finder.castView(view, R.id.tv_custom_detail_balance, "field 'tvCustomDetailBalance'");
    // The description names both the field and the onClick method, so a missing rl_custom_balance
    // is reported as breaking both bindings at once.
    view = finder.findRequiredView(source, R.id.rl_custom_balance, "field 'rlCustomBalance' and method 'onClick'");
    target.rlCustomBalance = finder.castView(view, R.id.rl_custom_balance, "field 'rlCustomBalance'");
    // A DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending. A fast double tap on this row therefore reaches onClick once. The view handed
    // to doClick is the clicked row, and onClick tells the rows apart only by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_custom_detail_wash, "field 'tvCustomDetailWash'");
    target.tvCustomDetailWash = finder.castView(view, R.id.tv_custom_detail_wash, "field 'tvCustomDetailWash'");
    // Uses the same pattern as the balance row: the field is stored, then a debounced forwarder to
    // the shared onClick is attached. The wash, nurse and coupon rows differ only in id.
    view = finder.findRequiredView(source, R.id.rl_custom_wash, "field 'rlCustomWash' and method 'onClick'");
    target.rlCustomWash = finder.castView(view, R.id.rl_custom_wash, "field 'rlCustomWash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_custom_detail_nurse, "field 'tvCustomDetailNurse'");
    target.tvCustomDetailNurse = finder.castView(view, R.id.tv_custom_detail_nurse, "field 'tvCustomDetailNurse'");
    view = finder.findRequiredView(source, R.id.rl_custom_nurse, "field 'rlCustomNurse' and method 'onClick'");
    target.rlCustomNurse = finder.castView(view, R.id.rl_custom_nurse, "field 'rlCustomNurse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_custom_detail_coupon, "field 'tvCustomDetailCoupon'");
    target.tvCustomDetailCoupon = finder.castView(view, R.id.tv_custom_detail_coupon, "field 'tvCustomDetailCoupon'");
    view = finder.findRequiredView(source, R.id.rl_custom_coupon, "field 'rlCustomCoupon' and method 'onClick'");
    target.rlCustomCoupon = finder.castView(view, R.id.rl_custom_coupon, "field 'rlCustomCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_custom_info, "field 'llCustomInfo'");
    target.llCustomInfo = finder.castView(view, R.id.ll_custom_info, "field 'llCustomInfo'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    // The field is literally named TextView, shadowing the widget class name inside the activity,
    // but it is bound like any other field.
    view = finder.findRequiredView(source, R.id.TextView, "field 'TextView'");
    target.TextView = finder.castView(view, R.id.TextView, "field 'TextView'");
    view = finder.findRequiredView(source, R.id.tv_custom_detail_note_time, "field 'tvCustomDetailNoteTime'");
    target.tvCustomDetailNoteTime = finder.castView(view, R.id.tv_custom_detail_note_time, "field 'tvCustomDetailNoteTime'");
    // Unlike the row containers, this clickable id is a text view. It still forwards to the same
    // onClick, where its id selects the note history branch.
    view = finder.findRequiredView(source, R.id.tv_custom_detail_note_history, "field 'tvCustomDetailNoteHistory' and method 'onClick'");
    target.tvCustomDetailNoteHistory = finder.castView(view, R.id.tv_custom_detail_note_history, "field 'tvCustomDetailNoteHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_custom_detail_note_info, "field 'tvCustomDetailNoteInfo'");
    target.tvCustomDetailNoteInfo = finder.castView(view, R.id.tv_custom_detail_note_info, "field 'tvCustomDetailNoteInfo'");
    view = finder.findRequiredView(source, R.id.rl_custom_info, "field 'rlCustomInfo'");
    target.rlCustomInfo = finder.castView(view, R.id.rl_custom_info, "field 'rlCustomInfo'");
    view = finder.findRequiredView(source, R.id.iv_custom_image, "field 'ivCustomImage'");
    target.ivCustomImage = finder.castView(view, R.id.iv_custom_image, "field 'ivCustomImage'");
    // The note button is the sixth and last clickable id. Its click opens the add-note dialog
    // through the shared onClick.
    view = finder.findRequiredView(source, R.id.btn_custom_note, "field 'btnCustomNote' and method 'onClick'");
    target.btnCustomNote = finder.castView(view, R.id.btn_custom_note, "field 'btnCustomNote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line5, "field 'line5'");
    target.line5 = finder.castView(view, R.id.line5, "field 'line5'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_custom_detail_recharge_time, "field 'tvCustomDetailRechargeTime'");
    target.tvCustomDetailRechargeTime = finder.castView(view, R.id.tv_custom_detail_recharge_time, "field 'tvCustomDetailRechargeTime'");
    view = finder.findRequiredView(source, R.id.tv_custom_detail_recharge_info, "field 'tvCustomDetailRechargeInfo'");
    target.tvCustomDetailRechargeInfo = finder.castView(view, R.id.tv_custom_detail_recharge_info, "field 'tvCustomDetailRechargeInfo'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = finder.castView(view, R.id.line3, "field 'line3'");
    view = finder.findRequiredView(source, R.id.TextView2, "field 'TextView2'");
    target.TextView2 = finder.castView(view, R.id.TextView2, "field 'TextView2'");
    view = finder.findRequiredView(source, R.id.tv_custom_detail_wash_time, "field 'tvCustomDetailWashTime'");
    target.tvCustomDetailWashTime = finder.castView(view, R.id.tv_custom_detail_wash_time, "field 'tvCustomDetailWashTime'");
    view = finder.findRequiredView(source, R.id.tv_custom_detail_wash_address, "field 'tvCustomDetailWashAddress'");
    target.tvCustomDetailWashAddress = finder.castView(view, R.id.tv_custom_detail_wash_address, "field 'tvCustomDetailWashAddress'");
    view = finder.findRequiredView(source, R.id.tv_custom_detail_wash_info, "field 'tvCustomDetailWashInfo'");
    target.tvCustomDetailWashInfo = finder.castView(view, R.id.tv_custom_detail_wash_info, "field 'tvCustomDetailWashInfo'");
    view = finder.findRequiredView(source, R.id.rl_custom_detail_wash, "field 'rlCustomDetailWash'");
    target.rlCustomDetailWash = finder.castView(view, R.id.rl_custom_detail_wash, "field 'rlCustomDetailWash'");
    view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line4 = finder.castView(view, R.id.line4, "field 'line4'");
    view = finder.findRequiredView(source, R.id.TextView3, "field 'TextView3'");
    target.TextView3 = finder.castView(view, R.id.TextView3, "field 'TextView3'");
    view = finder.findRequiredView(source, R.id.tv_custom_detail_nurse_time, "field 'tvCustomDetailNurseTime'");
    target.tvCustomDetailNurseTime = finder.castView(view, R.id.tv_custom_detail_nurse_time, "field 'tvCustomDetailNurseTime'");
    view = finder.findRequiredView(source, R.id.tv_custom_detail_nurse_address, "field 'tvCustomDetailNurseAddress'");
    target.tvCustomDetailNurseAddress = finder.castView(view, R.id.tv_custom_detail_nurse_address, "field 'tvCustomDetailNurseAddress'");
    view = finder.findRequiredView(source, R.id.tv_custom_detail_nurse_info, "field 'tvCustomDetailNurseInfo'");
    target.tvCustomDetailNurseInfo = finder.castView(view, R.id.tv_custom_detail_nurse_info, "field 'tvCustomDetailNurseInfo'");
    view = finder.findRequiredView(source, R.id.ll_custom, "field 'llCustom'");
    target.llCustom = finder.castView(view, R.id.ll_custom, "field 'llCustom'");
    // progressCustom is the field that showLoading and hideLoading null-check. It holds a view
    // only between bind and unbind.
    view = finder.findRequiredView(source, R.id.progress_custom, "field 'progressCustom'");
    target.progressCustom = finder.castView(view, R.id.progress_custom, "field 'progressCustom'");
    // The layout's root id is bound as well, so the root container itself is reachable as a field.
    view = finder.findRequiredView(source, R.id.activity_custom_detail, "field 'activityCustomDetail'");
    target.activityCustomDetail = finder.castView(view, R.id.activity_custom_detail, "field 'activityCustomDetail'");
    view = finder.findRequiredView(source, R.id.tv_details_title, "field 'tvDetailsTitle'");
    target.tvDetailsTitle = finder.castView(view, R.id.tv_details_title, "field 'tvDetailsTitle'");
    view = finder.findRequiredView(source, R.id.tv_details_content, "field 'tvDetailsContent'");
    target.tvDetailsContent = finder.castView(view, R.id.tv_details_content, "field 'tvDetailsContent'");
  }

  /**
   * Nulls exactly the fields bind filled, in the same order, so the activity stops holding its
   * views after destruction. Any later callback that reads these fields sees null, which is why
   * the loading methods check progressCustom first. Click listeners set in bind are not removed
   * here.
   */
  @Override 
  public void unbind(T target) {
    target.toolbarCustomDetail = null;
    target.line1 = null;
    target.tvCustomDetailBalance = null;
    target.rlCustomBalance = null;
    target.tvCustomDetailWash = null;
    target.rlCustomWash = null;
    target.tvCustomDetailNurse = null;
    target.rlCustomNurse = null;
    target.tvCustomDetailCoupon = null;
    target.rlCustomCoupon = null;
    target.llCustomInfo = null;
    target.line2 = null;
    target.TextView = null;
    target.tvCustomDetailNoteTime = null;
    target.tvCustomDetailNoteHistory = null;
    target.tvCustomDetailNoteInfo = null;
    target.rlCustomInfo = null;
    target.ivCustomImage = null;
    target.btnCustomNote = null;
    target.line5 = null;
    target.tvBalance = null;
    target.tvCustomDetailRechargeTime = null;
    target.tvCustomDetailRechargeInfo = null;
    target.line3 = null;
    target.TextView2 = null;
    target.tvCustomDetailWashTime = null;
    target.tvCustomDetailWashAddress = null;
    target.tvCustomDetailWashInfo = null;
    target.rlCustomDetailWash = null;
    target.line4 = null;
    target.TextView3 = null;
    target.tvCustomDetailNurseTime = null;
    target.tvCustomDetailNurseAddress = null;
    target.tvCustomDetailNurseInfo = null;
    target.llCustom = null;
    target.progressCustom = null;
    target.activityCustomDetail = null;
    target.tvDetailsTitle = null;
    target.tvDetailsContent = null;
  }
}
