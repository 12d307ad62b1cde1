/*
 * Runs the login screen. It restores the saved phone and password into the form, styles each
 * field's underline by focus, and hides the title and logo while typing or while the keyboard is
 * up. On the login button it hands the form to LoginPresenter, which reads it back through getTel
 * and getPassword and reports through the ILoginView callbacks. At start it checks that GPS is on
 * and, on Android 6.0 and later, asks for fine location; login itself waits on write-storage
 * permission, and menu data arriving ends the screen by opening MainActivity.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.MineBean;
import cn.braneria.yuebaidealer.bean.UserProfileBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.LoginPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.wight.KeyboardChangeListener;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

public class LoginAcitivity extends BaseActivity implements LoginPresenter.ILoginView, KeyboardChangeListener.KeyBoardListener {

    /**
     * Request codes that tell the permission requests and the location-settings result apart.
     */
    private static final int CODE_FOR_WRITE_PERMISSION = 0;
    private static final int CODE_FOR_ACCESS_FINE_LOCATION = 1;
    private static final int CODE_FOR_LOCATION_SERVICE = 2;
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
    @Bind(R.id.rl_login_title)
    RelativeLayout rlLoginTitle;
    @Bind(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    /**
     * Created in onCreate and reused in onResume, where this activity is registered again as its
     * listener.
     */
    private KeyboardChangeListener mKeyboardChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initView, which uses the bound fields straight away.
        ButterKnife.bind(this);
        initView();
        mKeyboardChangeListener = new KeyboardChangeListener(this);
        mKeyboardChangeListener.setKeyBoardListener(this);
        LocationManager myManager = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);
        // Only the GPS provider is checked, so a device with network location on but GPS off is
        // still sent to the settings screen.
        boolean ok = myManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);

        if (ok) {
            /**
             * 若开启则检查权限
             */
                /**
                 *  判断手机版本 大于等于23才需要检查权限
                 */
            if (Build.VERSION.SDK_INT >= 23) { //如果 API level 是大于等于 23(Android 6.0) 时
                //判断是否具有权限
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION)

                        != PackageManager.PERMISSION_GRANTED) {
                    //请求权限
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            CODE_FOR_ACCESS_FINE_LOCATION);
                }
            }
        } else {
            ToastUtil.getShortToastByString(getActivity(), "系统检测到未开启GPS定位服务,请开启");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // The location settings screen is opened for a result under CODE_FOR_LOCATION_SERVICE;
            // no permission request is made on this path.
            startActivityForResult(intent, CODE_FOR_LOCATION_SERVICE);
        }
    }

    private void initView() {
        // Concatenating with an empty string turns the stored value into text; with nothing saved
        // the field stays empty.
        etLoginPhone.setText("" + SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, getActivity(), AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, ""));
        etLoginPwd.setText("" + SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, getActivity(), AppConfig.AUTO_LOGIN_USER_PASSWORD_COOKIE, ""));

        // Focusing either field hides the title and logo to make room; the underline grows from 1
        // to 3 pixels in the toolbar colour, then goes back to 1 pixel in the line colour when
        // focus leaves.
        etLoginPhone.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                rlLoginTitle.setVisibility(View.GONE);
                ivLoginLogo.setVisibility(View.GONE);
                tvLoginPhoneLine.setHeight(3);
                tvLoginPhoneLine.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            } else {
                tvLoginPhoneLine.setHeight(1);
                tvLoginPhoneLine.setBackgroundColor(getResources().getColor(R.color.common_line));
            }

        });
        etLoginPwd.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                tvLoginPwdLine.setHeight(3);
                rlLoginTitle.setVisibility(View.GONE);
                ivLoginLogo.setVisibility(View.GONE);
                tvLoginPwdLine.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            } else {
                tvLoginPwdLine.setHeight(1);
                tvLoginPwdLine.setBackgroundColor(getResources().getColor(R.color.common_line));
            }
        });
        // The watchers are attached after the saved values are filled in, so restoring the phone
        // number does not trigger the password clearing below.
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvLoginTip.setVisibility(View.GONE);
                // Any edit to the phone number wipes the password, so a saved password is dropped
                // once the number changes.
                etLoginPwd.setText("");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Editing the password only hides the error and leaves the phone number untouched.
                tvLoginTip.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override
    public String getTel() {
        // Both getters trim, so spaces typed before or after the value are not sent.
        return etLoginPhone.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return etLoginPwd.getText().toString().trim();
    }

    @Override
    public void setData() {
    }

    @Override
    public void setData(MineBean.DataBean userProfileBean) {
    }


    @Override
    public void setDataMenu(List<UserProfileBean.DataBean> userProfileBean) {
        // Receiving the menu list is treated as a finished login: MainActivity is opened and
        // finish takes this screen off the back stack.
        startActivity(new Intent().setClass(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public void errorTip(String errorTip) {
        // The tip stays visible until either field is edited, whose watchers hide it again.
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
        // Besides hiding the spinner, this stops the running request task and the HTTP connection
        // held by those singletons.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getApplicationContext()).killConnection();
        System.gc();
    }


    @RequiresApi(api = 23)
    @OnClick(R.id.btn_login)
    public void onClick() {
        // Each tap checks write-storage permission first; without it, this tap asks for permission
        // and no login request is made.
        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    CODE_FOR_WRITE_PERMISSION);
        } else {
            // A new presenter is made for each tap with this activity as its view, and the login
            // runs against AppConfig.PAGE_LOGIN.
            LoginPresenter mLoginPresenter = new LoginPresenter(LoginAcitivity.this, this);
            mLoginPresenter.loginData(AppConfig.PAGE_LOGIN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering again on each resume keeps the keyboard callbacks pointed at this activity.
        mKeyboardChangeListener.setKeyBoardListener(this);
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // This is what brings the title and logo back when the keyboard closes, since the focus
        // listeners only hide them.
        if (isShow) {
            rlLoginTitle.setVisibility(View.GONE);
            ivLoginLogo.setVisibility(View.GONE);
        } else {
            rlLoginTitle.setVisibility(View.VISIBLE);
            ivLoginLogo.setVisibility(View.VISIBLE);
        }


    }

}
