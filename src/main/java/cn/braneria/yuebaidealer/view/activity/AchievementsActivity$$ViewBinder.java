/*
 * Connects AchievementsActivity's fields to the views of its inflated layout and detaches them
 * again. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on the target. Five of these views (previous and next month, and the month, week
 * and day radio buttons) also get a debouncing click listener that forwards to
 * target.onViewClicked. unbind clears the same fields, so bind must run only after the layout
 * holding all these ids exists.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.view.wight.MyScrollView;

/**
 * Bounding T by AchievementsActivity lets this binder also serve subclasses of the activity, which
 * inherit the same package-visible fields.
 */
public class AchievementsActivity$$ViewBinder<T extends AchievementsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only has to live until the listener for that view,
    // if any, is attached.
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the description
    // string is what appears in that failure's message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found View to the field's declared type (Toolbar here); a layout whose
    // view has a different class fails at this step with the same description.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvCurrentMonth, "field 'tvCurrentMonth'");
    target.tvCurrentMonth = finder.castView(view, R.id.tvCurrentMonth, "field 'tvCurrentMonth'");
    // The description mentions both the field and onViewClicked because this one view serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.tvPrevMonth, "field 'tvPrevMonth' and method 'onViewClicked'");
    target.tvPrevMonth = finder.castView(view, R.id.tvPrevMonth, "field 'tvPrevMonth'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // debounced click has been re-enabled, so a fast double tap yields a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method; the activity tells the five views apart by
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNextMonth, "field 'tvNextMonth' and method 'onViewClicked'");
    target.tvNextMonth = finder.castView(view, R.id.tvNextMonth, "field 'tvNextMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The radio group itself has no listener here; only its individual buttons are wired further
    // down.
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rgType'");
    target.rgType = finder.castView(view, R.id.rg_type, "field 'rgType'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_ratio, "field 'tvOrderRatio'");
    target.tvOrderRatio = finder.castView(view, R.id.tv_order_ratio, "field 'tvOrderRatio'");
    view = finder.findRequiredView(source, R.id.tv_order_first, "field 'tvOrderFirst'");
    target.tvOrderFirst = finder.castView(view, R.id.tv_order_first, "field 'tvOrderFirst'");
    view = finder.findRequiredView(source, R.id.tv_order_huli, "field 'tvOrderHuli'");
    target.tvOrderHuli = finder.castView(view, R.id.tv_order_huli, "field 'tvOrderHuli'");
    view = finder.findRequiredView(source, R.id.tv_vip_recommend, "field 'tvVipRecommend'");
    target.tvVipRecommend = finder.castView(view, R.id.tv_vip_recommend, "field 'tvVipRecommend'");
    view = finder.findRequiredView(source, R.id.tv_vip_back, "field 'tvVipBack'");
    target.tvVipBack = finder.castView(view, R.id.tv_vip_back, "field 'tvVipBack'");
    view = finder.findRequiredView(source, R.id.tv_recharge_num, "field 'tvRechargeNum'");
    target.tvRechargeNum = finder.castView(view, R.id.tv_recharge_num, "field 'tvRechargeNum'");
    view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    target.tvRechargeMoney = finder.castView(view, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    // The RecyclerView is only located here; its layout manager, divider and adapter are set later
    // in the activity's initView.
    view = finder.findRequiredView(source, R.id.rv_recharge, "field 'rvRecharge'");
    target.rvRecharge = finder.castView(view, R.id.rv_recharge, "field 'rvRecharge'");
    view = finder.findRequiredView(source, R.id.iv_no_image_recharge, "field 'ivNoImageRecharge'");
    target.ivNoImageRecharge = finder.castView(view, R.id.iv_no_image_recharge, "field 'ivNoImageRecharge'");
    view = finder.findRequiredView(source, R.id.tv_no_tip_recharge, "field 'tvNoTipRecharge'");
    target.tvNoTipRecharge = finder.castView(view, R.id.tv_no_tip_recharge, "field 'tvNoTipRecharge'");
    view = finder.findRequiredView(source, R.id.tv_combo_num, "field 'tvComboNum'");
    target.tvComboNum = finder.castView(view, R.id.tv_combo_num, "field 'tvComboNum'");
    view = finder.findRequiredView(source, R.id.tv_combo_money, "field 'tvComboMoney'");
    target.tvComboMoney = finder.castView(view, R.id.tv_combo_money, "field 'tvComboMoney'");
    view = finder.findRequiredView(source, R.id.rv_combo, "field 'rvCombo'");
    target.rvCombo = finder.castView(view, R.id.rv_combo, "field 'rvCombo'");
    view = finder.findRequiredView(source, R.id.iv_no_image_combo, "field 'ivNoImageCombo'");
    target.ivNoImageCombo = finder.castView(view, R.id.iv_no_image_combo, "field 'ivNoImageCombo'");
    view = finder.findRequiredView(source, R.id.tv_no_tip_combo, "field 'tvNoTipCombo'");
    target.tvNoTipCombo = finder.castView(view, R.id.tv_no_tip_combo, "field 'tvNoTipCombo'");
    view = finder.findRequiredView(source, R.id.ll_sc, "field 'llSc'");
    target.llSc = finder.castView(view, R.id.ll_sc, "field 'llSc'");
    // The progress bar is shown and hidden by the activity's loading callbacks, which null-check
    // it.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    // The month, week and day radio buttons get click listeners rather than a group change
    // listener, so re-tapping an already checked button still triggers a new request.
    view = finder.findRequiredView(source, R.id.radio_month, "field 'radioMonth' and method 'onViewClicked'");
    target.radioMonth = finder.castView(view, R.id.radio_month, "field 'radioMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_week, "field 'radioWeek' and method 'onViewClicked'");
    target.radioWeek = finder.castView(view, R.id.radio_week, "field 'radioWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_day, "field 'radioDay' and method 'onViewClicked'");
    target.radioDay = finder.castView(view, R.id.radio_day, "field 'radioDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields ending in 2 below are a second set of recharge and combo totals that the activity
    // fills with the same values as the first set.
    view = finder.findRequiredView(source, R.id.ll_scroll_gone, "field 'llScrollGone'");
    target.llScrollGone = finder.castView(view, R.id.ll_scroll_gone, "field 'llScrollGone'");
    view = finder.findRequiredView(source, R.id.tv_recharge_num2, "field 'tvRechargeNum2'");
    target.tvRechargeNum2 = finder.castView(view, R.id.tv_recharge_num2, "field 'tvRechargeNum2'");
    view = finder.findRequiredView(source, R.id.tv_recharge_money2, "field 'tvRechargeMoney2'");
    target.tvRechargeMoney2 = finder.castView(view, R.id.tv_recharge_money2, "field 'tvRechargeMoney2'");
    view = finder.findRequiredView(source, R.id.tv_combo_num2, "field 'tvComboNum2'");
    target.tvComboNum2 = finder.castView(view, R.id.tv_combo_num2, "field 'tvComboNum2'");
    view = finder.findRequiredView(source, R.id.tv_combo_money2, "field 'tvComboMoney2'");
    target.tvComboMoney2 = finder.castView(view, R.id.tv_combo_money2, "field 'tvComboMoney2'");
    view = finder.findRequiredView(source, R.id.ll_scroll_title, "field 'llScrollTitle'");
    target.llScrollTitle = finder.castView(view, R.id.ll_scroll_title, "field 'llScrollTitle'");
    // The cast target is the app's MyScrollView, which the activity's initView gives llScrollTitle
    // to through setV1.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvCurrentMonth = null;
    target.tvPrevMonth = null;
    target.tvNextMonth = null;
    target.tvDate = null;
    target.rgType = null;
    target.llTitle = null;
    target.tvOrderNum = null;
    target.tvOrderRatio = null;
    target.tvOrderFirst = null;
    target.tvOrderHuli = null;
    target.tvVipRecommend = null;
    target.tvVipBack = null;
    target.tvRechargeNum = null;
    target.tvRechargeMoney = null;
    target.rvRecharge = null;
    target.ivNoImageRecharge = null;
    target.tvNoTipRecharge = null;
    target.tvComboNum = null;
    target.tvComboMoney = null;
    target.rvCombo = null;
    target.ivNoImageCombo = null;
    target.tvNoTipCombo = null;
    target.llSc = null;
    // After this, the activity's showLoading and hideLoading skip the progress bar thanks to their
    // null checks, while its other view accesses are unguarded.
    target.progress = null;
    target.radioMonth = null;
    target.radioWeek = null;
    target.radioDay = null;
    target.llScrollGone = null;
    target.tvRechargeNum2 = null;
    target.tvRechargeMoney2 = null;
    target.tvComboNum2 = null;
    target.tvComboMoney2 = null;
    target.llScrollTitle = null;
    target.scrollView = null;
  }
}
