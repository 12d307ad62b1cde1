/*
 * Shows a login form for signing in with another account, prefilled from the stored auto-login
 * phone and password. Tapping the button passes the activity to a LoginPresenter as its view. The
 * presenter reads getTel and getPassword and reports back through errorTip, showLoading,
 * hideLoading and setDataMenu. The "pageFrom" intent extra sets the button label and chooses what
 * a successful login does. With "page_relogin" it opens MainActivity; with any other value it asks
 * FinishActivityManager to finish the activities it tracks.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.MineBean;
import cn.braneria.yuebaidealer.bean.UserProfileBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.LoginPresenter;
import cn.braneria.yuebaidealer.util.FinishActivityManager;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;

import java.util.List;

/**
 * 账号切换
 */
public class AccountSwitchAcitivity extends BaseActivity implements LoginPresenter.ILoginView {
    @Bind(R.id.login_progress)
    ProgressBar loginProgress;
    @Bind(R.id.et_login_phone)
    EditText etLoginPhone;
    @Bind(R.id.et_login_pwd)
    EditText etLoginPwd;
    @Bind(R.id.tv_login_tip)
    TextView tvLoginTip;
    @Bind(R.id.tv_login_phone_line)
    TextView tvLoginPhoneLine;
    @Bind(R.id.tv_login_pwd_line)
    TextView tvLoginPwdLine;
    @Bind(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @Bind(R.id.btn_login)
    Button btnLogin;
    /**
     * Set once from the "pageFrom" extra in onCreate, and read only by initView; setDataMenu reads
     * the intent again instead.
     */
    private String page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // This is null when the extra is absent; the later checks call equals on the literal, so
        // null simply takes the default branch.
        page = getIntent().getStringExtra("pageFrom");
        // Both lookups default to "", so the fields stay empty when nothing is stored; the cast
        // assumes any stored value is a String.
        String tel = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, getApplicationContext(),
                AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
        final String pwd = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, getApplicationContext(),
                AppConfig.AUTO_LOGIN_USER_PASSWORD_COOKIE, "");
        etLoginPhone.setText(tel);
        // The text is prefilled before initView attaches the watchers, so the phone watcher does
        // not immediately erase this password and hide the tip.
        etLoginPwd.setText(pwd);
        initView();
    }

    private void initView() {
        // In "page_account" mode the button reads "添加" and both underline views lose their text.
        if ("page_account".equals(page)) {
            btnLogin.setText("添加");
            tvLoginPhoneLine.setText("");
            tvLoginPwdLine.setText("");
        }
        ivLoginLogo.setVisibility(View.GONE);
        // A focused field gets a 3 px underline in the toolbar colour, and an unfocused one gets 1
        // px in the common line colour; setHeight works in pixels.
        etLoginPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvLoginPhoneLine.setHeight(3);
                tvLoginPhoneLine.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            } else {
                tvLoginPhoneLine.setHeight(1);
                tvLoginPhoneLine.setBackgroundColor(getResources().getColor(R.color.common_line));
            }
        });
        etLoginPwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvLoginPwdLine.setHeight(3);
                tvLoginPwdLine.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            } else {
                tvLoginPwdLine.setHeight(1);
                tvLoginPwdLine.setBackgroundColor(getResources().getColor(R.color.common_line));
            }
        });
        etLoginPhone.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                }

                                                @Override
                                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                    tvLoginTip.setVisibility(View.GONE);
                                                    // Any change to the phone empties the password, so a
                                                    // password is never sent with a different number
                                                    // than it was entered for.
                                                    etLoginPwd.setText("");
                                                }

                                                @Override
                                                public void afterTextChanged(Editable s) {

                                                }
                                            }
        );
        etLoginPwd.addTextChangedListener(new TextWatcher() {
                                              @Override
                                              public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                              }

                                              @Override
                                              public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                  // An error tip stays visible only until the next
                                                  // edit in either field.
                                                  tvLoginTip.setVisibility(View.GONE);
                                              }

                                              @Override
                                              public void afterTextChanged(Editable s) {

                                              }
                                          }
        );
    }

    @Override
    public String getTel() {
        // The value is trimmed, so surrounding spaces are dropped and a blank field yields "".
        String tel = etLoginPhone.getText().toString().trim();
        return tel;
    }

    @Override
    public String getPassword() {
        String password = etLoginPwd.getText().toString().trim();
        return password;
    }


    @Override
    public void setData() {

    }

    @Override
    public void setData(MineBean.DataBean userProfileBean) {

    }

    @Override
    public void setDataMenu(List<UserProfileBean.DataBean> userProfileBean) {
        // "page_relogin" opens MainActivity and closes this screen; any other source shows a toast
        // and finishes every activity FinishActivityManager holds.
        if ("page_relogin".equals(getIntent().getStringExtra("pageFrom"))) {
            startActivity(new Intent().setClass(this, MainActivity.class));
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "账号切换成功", Toast.LENGTH_SHORT).show();
            FinishActivityManager.getManager().finishAllActivity();
        }

        // This runs after either branch and stores "account_act" under MAIN_PAGE in the
        // SHARED_PATH preferences.
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.MAIN_PAGE, "account_act");

    }


    @Override
    public void errorTip(String errorTip) {
        tvLoginTip.setVisibility(View.VISIBLE);
        tvLoginTip.setText(errorTip);
    }

    @Override
    public void showLoading() {
        loginProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loginProgress.setVisibility(View.GONE);
        // Besides hiding the progress bar, this calls killTask and killConnection on the shared
        // RequestTask and HttpUtil instances, then requests a garbage collection.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getApplicationContext()).killConnection();
        System.gc();
    }

    @OnClick(R.id.btn_login)
    public void onClick() {
        // The activity registers itself with FinishActivityManager before the login starts, so
        // finishAllActivity in setDataMenu can include it.
        FinishActivityManager.getManager().addActivity(this);
        // Each tap builds a new presenter with this activity as both its context and its view, and
        // starts loginData in PAGE_SWITCH mode.
        LoginPresenter mLoginPresenter = new LoginPresenter(this, this);
        mLoginPresenter.loginData(AppConfig.PAGE_SWITCH);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
