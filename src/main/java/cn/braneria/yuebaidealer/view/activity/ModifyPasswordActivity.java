/*
 * Collects the old, new and repeated password, validates them in submit and passes both hashed to
 * PassPresenter, which answers through onSuccess or onFailure. On success the new plain password
 * goes into the auto-login preferences and into each matching entry of the saved account list
 * before the screen closes. On failure the old password is cleared and refocused.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.MineBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.PassPresenter;
import cn.braneria.yuebaidealer.util.MD5Utils;
import cn.braneria.yuebaidealer.view.IPassView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The change-password screen SetupActivity opens: checks the old, new and repeated password, then
 * sends old and new through PassPresenter, as MD5 like the login sends its password.
 */
public class ModifyPasswordActivity extends BaseActivity implements IPassView, PassPresenter.IPassView {

    private EditText etPassOld;
    private EditText etPassNew;
    private EditText etPassConfirm;
    private ProgressBar progress;
    /**
     * Created once in onCreate with this activity as both context and view, and used for every
     * submit.
     */
    private PassPresenter passPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("修改密码");
        toolbar.setNavigationOnClickListener(v -> finish());
        etPassOld = (EditText) findViewById(R.id.et_pass_old);
        etPassNew = (EditText) findViewById(R.id.et_pass_new);
        etPassConfirm = (EditText) findViewById(R.id.et_pass_confirm);
        progress = (ProgressBar) findViewById(R.id.progress);
        passPresenter = new PassPresenter(this, this);
        findViewById(R.id.btn_pass_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Checks run in order and stop at the first failure: empty old password, empty new
        // password, then a mismatch; an empty confirmation with a filled new password counts as a
        // mismatch.
        if (TextUtils.isEmpty(getUserpass())) {
            ToastUtil.getShortToastByString(this, "请输入原密码");
            editFocus(0);
        } else if (TextUtils.isEmpty(getNewpass())) {
            ToastUtil.getShortToastByString(this, "请输入新密码");
            editFocus(1);
        } else if (!getNewpass().equals(getNewpassConfirm())) {
            ToastUtil.getShortToastByString(this, "两次输入的新密码不一致");
            // Both new fields are cleared on a mismatch, so the user retypes the pair from the
            // start.
            clearNewpass();
            editFocus(1);
        } else {
            // The trimmed values are hashed here; the fields themselves keep the plain text.
            passPresenter.modifyPassword(MD5Utils.md5(getUserpass()), MD5Utils.md5(getNewpass()));
        }
    }

    /**
     * The auto-login and this account's entry in the saved account list (which AccountActivity
     * logs in with) keep the plain password, so both take the new one.
     */
    @Override
    public void onSuccess() {
        hideLoading();
        // getNewpass reads the new-password field again, so the stored value is the plain text
        // that was hashed and sent.
        SharedPreferencesUtil.put(AppConfig.AUTO_LOGIN_SHARE, getApplicationContext(), AppConfig.AUTO_LOGIN_USER_PASSWORD_COOKIE, getNewpass());
        SharedPreferences preferences = getSharedPreferences(AppConfig.SHARED_PATH, MODE_PRIVATE);
        String json = preferences.getString(AppConfig.SHARE_ACCOUNTLIST, null);
        // With no saved list, only the auto-login password is updated.
        if (json != null) {
            List<MineBean.DataBean> userList = new Gson().fromJson(json, new TypeToken<List<MineBean.DataBean>>() {
            }.getType());
            String tel = getTel();
            for (MineBean.DataBean user : userList) {
                // The saved phone matches an entry by user name or by phone, and every matching
                // entry takes the new password, not just the first.
                if (tel.equals(user.getUserName()) || tel.equals(user.getPhone())) {
                    user.setPwd(getNewpass());
                }
            }
            // commit writes synchronously, so the updated list is stored before finish closes the
            // screen.
            preferences.edit().putString(AppConfig.SHARE_ACCOUNTLIST, new Gson().toJson(userList)).commit();
        }
        ToastUtil.getShortToastByString(getApplicationContext(), "密码修改成功");
        finish();
    }

    /**
     * The server refused (the presenter has shown its message): the old password is asked again.
     */
    @Override
    public void onFailure() {
        clearUserpass();
        editFocus(0);
    }

    @Override
    public String getUserpass() {
        return etPassOld.getText().toString().trim();
    }

    @Override
    public String getNewpass() {
        return etPassNew.getText().toString().trim();
    }

    @Override
    public String getNewpassConfirm() {
        return etPassConfirm.getText().toString().trim();
    }

    @Override
    public void clearUserpass() {
        etPassOld.setText("");
    }

    @Override
    public void clearNewpass() {
        etPassNew.setText("");
        etPassConfirm.setText("");
    }

    @Override
    public String getTel() {
        // The phone comes from the auto-login preferences rather than this screen; with none saved
        // it is empty and matches only entries whose user name or phone is also empty.
        return (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, getApplicationContext(), AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    /**
     * 0: the old password field, 1: the new one.
     */
    @Override
    public void editFocus(int index) {
        (index == 0 ? etPassOld : etPassNew).requestFocus();
    }
}
