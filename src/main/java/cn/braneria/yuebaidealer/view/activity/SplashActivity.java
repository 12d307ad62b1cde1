/*
 * Decides at launch where the user goes. If no login-state value is stored, it waits one second
 * and opens the login screen. Otherwise it reads the saved phone and password and has
 * LoginPresenter log in with them. The presenter's outcome lands in the ILoginView callbacks:
 * setDataMenu opens MainActivity, and errorTip shows the message and opens the login screen, each
 * finishing the splash. The remaining callbacks are empty or return null, and onKeyDown consumes
 * the Back and Home key codes.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.MineBean;
import cn.braneria.yuebaidealer.bean.UserProfileBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.MyApplication;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.LoginPresenter;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;

public class SplashActivity extends Activity implements LoginPresenter.ILoginView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MyApplication.getInstance().addActivity(this);

        // Translucent navigation lets the splash layout extend behind the system navigation bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initDate();

    }

    private void initDate() {
        /**判断是否是登录状态*/
        String loginState = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, getApplicationContext(),
                AppConfig.AUTO_LOGIN_USER_STATE_COOKIE, "");
        // isEmpty covers both the "" default for a missing key and an empty stored value.
        if (TextUtils.isEmpty(loginState)) {
            /**不是登陆状态，跳转到登陆界面*/
            Observable.timer(1, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    Intent intent = new Intent(SplashActivity.this, LoginAcitivity.class);
                    startActivity(intent);
                    finish();
                }
            });

        } else {
            /**自动登录*/
            LoginPresenter mLoginPresenter = new LoginPresenter(this, this);
            // Missing phone or password values fall back to "", and both are passed to login
            // exactly as read.
            String uname = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, getApplicationContext(), AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
            String pwd = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, getApplicationContext(), AppConfig.AUTO_LOGIN_USER_PASSWORD_COOKIE, "");
            mLoginPresenter.login(uname, pwd, AppConfig.PAGE_SPLISH);
        }
    }

    @Override
    protected void onStart() {
        MyApplication.getInstance().addActivity(this);
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        finish();
        MyApplication.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so it cannot leave the splash while the timer or login
        // is still pending.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public String getTel() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public void setData() {

    }

    @Override
    public void setData(MineBean.DataBean userProfileBean) {

    }

    /**
     * Called on successful auto-login; the menu list is not used here, only the move to
     * MainActivity and the finish.
     */
    @Override
    public void setDataMenu(List<UserProfileBean.DataBean> userProfileBean) {
        startActivity(new Intent().setClass(this, MainActivity.class));
        finish();
    }

    @Override
    public void errorTip(String errorTip) {
        // A failed auto-login shows the presenter's message, then falls back to the manual login
        // screen and closes the splash.
        ToastUtil.getShortToastByString(getApplicationContext(), errorTip);
        startActivity(new Intent().setClass(this, LoginAcitivity.class));
        finish();
    }
}
