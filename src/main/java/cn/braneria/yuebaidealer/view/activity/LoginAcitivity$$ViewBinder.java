/*
 * Wires the login screen's views into LoginAcitivity by id: bind looks up each required view,
 * casts it into the matching field and hooks the login button to the activity's onClick through a
 * debouncing listener; unbind sets the same eight fields back to null so the activity stops
 * holding them.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.braneria.yuebaidealer.R;

public class LoginAcitivity$$ViewBinder<T extends LoginAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so every id bound here must exist in the inflated view.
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
    view = finder.findRequiredView(source, R.id.rl_login_title, "field 'rlLoginTitle'");
    target.rlLoginTitle = finder.castView(view, R.id.rl_login_title, "field 'rlLoginTitle'");
    view = finder.findRequiredView(source, R.id.iv_login_logo, "field 'ivLoginLogo'");
    target.ivLoginLogo = finder.castView(view, R.id.iv_login_logo, "field 'ivLoginLogo'");
    // The button is not kept in a field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in the same short window, so a
    // quick double tap starts one login rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned.
    target.loginProgress = null;
    target.etLoginPhone = null;
    target.etLoginPwd = null;
    target.tvLoginTip = null;
    target.tvLoginPhoneLine = null;
    target.tvLoginPwdLine = null;
    target.rlLoginTitle = null;
    target.ivLoginLogo = null;
  }
}
