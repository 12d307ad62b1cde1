/*
 * Fills the eight view fields of an AccountSwitchAcitivity by resource id and routes login button
 * taps to its onClick. It uses ButterKnife's Finder, so bind must run before the activity touches
 * any of these fields. The unbind method clears the same eight fields again. Each description
 * string names the field, so a lookup or cast failure can say which binding broke.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class AccountSwitchAcitivity$$ViewBinder<T extends cn.braneria.yuebaidealer.view.activity.AccountSwitchAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view only until it is cast into its field, and the same local is
    // reused for every id.
    View view;
    view = finder.findRequiredView(source, R.id.login_progress, "field 'loginProgress'");
    target.loginProgress = finder.castView(view, R.id.login_progress, "field 'loginProgress'");
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'");
    target.etLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'etLoginPwd'");
    target.etLoginPwd = finder.castView(view, R.id.et_login_pwd, "field 'etLoginPwd'");
    view = finder.findRequiredView(source, R.id.tv_login_tip, "field 'tvLoginTip'");
    target.tvLoginTip = finder.castView(view, R.id.tv_login_tip, "field 'tvLoginTip'");
    view = finder.findRequiredView(source, R.id.tv_login_phone_line, "field 'tvLoginPhoneLine'");
    target.tvLoginPhoneLine = finder.castView(view, R.id.tv_login_phone_line, "field 'tvLoginPhoneLine'");
    view = finder.findRequiredView(source, R.id.tv_login_pwd_line, "field 'tvLoginPwdLine'");
    target.tvLoginPwdLine = finder.castView(view, R.id.tv_login_pwd_line, "field 'tvLoginPwdLine'");
    view = finder.findRequiredView(source, R.id.iv_login_logo, "field 'ivLoginLogo'");
    target.ivLoginLogo = finder.castView(view, R.id.iv_login_logo, "field 'ivLoginLogo'");
    // The description names both the field and the click method because this one lookup feeds the
    // field and also the listener below.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // The debouncing listener collapses rapid repeated taps, so onClick does not fire once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener set in bind stays attached to the
    // button.
    target.loginProgress = null;
    target.etLoginPhone = null;
    target.etLoginPwd = null;
    target.tvLoginTip = null;
    target.tvLoginPhoneLine = null;
    target.tvLoginPwdLine = null;
    target.ivLoginLogo = null;
    target.btnLogin = null;
  }
}
