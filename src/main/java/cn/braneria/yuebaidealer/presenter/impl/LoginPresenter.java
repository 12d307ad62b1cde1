/*
 * Drives the login, account-switch, splash and profile flows for a view that implements
 * ILoginView. loginData and login check connectivity, register the push alias and registration id,
 * and hand the credentials to LoginModel with the password MD5-hashed. LoginModel reports back
 * through the LoginOnListener callbacks below. The login, switch and splash success callbacks copy
 * the returned profile into SharedPreferences under AppConfig.SHARED_PATH, and some also write
 * auto-login values under AppConfig.AUTO_LOGIN_SHARE. All four then call getMenuList(""), so a
 * stored profile always comes before the menu request. onSuccessMenu turns the menu reply into
 * "/"-joined strings and may chain a second menu request before it notifies the view.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.MineBean;
import cn.braneria.yuebaidealer.bean.UserProfileBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.ILoginModel;
import cn.braneria.yuebaidealer.model.imp.LoginModel;
import cn.braneria.yuebaidealer.presenter.ILoginPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.MD5Utils;
import cn.braneria.yuebaidealer.view.BaseView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;
import cn.braneria.yuebaidealer.view.wight.YouMengPushIntentService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LoginPresenter implements ILoginPresenter, LoginModel.LoginOnListener {
    private ILoginView mILoginView;
    private ILoginModel mILoginModel;
    /**
     * Registration id captured once at construction; the login methods read a fresh id into a
     * local of the same name and do not use this field.
     */
    private final String device_token;
    /**
     * Stored username read at construction and used as the push alias; the other methods re-read
     * the preference, so a username saved later is picked up.
     */
    private final String userName;

    private Context context;

    /**
     * Contract the screen implements: getTel and getPassword return the raw form input, which the
     * success callbacks also read back to store; errorTip shows a message; the setData variants
     * and setDataMenu receive the profile and menu results.
     */
    public interface ILoginView extends BaseView {
        String getTel();

        String getPassword();

        void errorTip(String tip);

        void setData(MineBean.DataBean data);

        void setData();

        void setDataMenu(List<UserProfileBean.DataBean> data);
    }

    /**
     * Creates the model with this presenter as its listener, so every model result comes back
     * through the callback methods below. The alias is set from whatever username is already
     * stored, and falls back to the empty default when none is saved.
     */
    public LoginPresenter(Context context, ILoginView mILoginView) {
        this.mILoginView = mILoginView;
        this.mILoginModel = new LoginModel(this);
        this.context = context;
        //友盟推送信息
        userName = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, context, AppConfig.USERNAME, "");
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setAlias(userName, "ALIAS.USERNAME", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
            }
        });
        mPushAgent.setPushIntentServiceClass(YouMengPushIntentService.class);
        device_token = mPushAgent.getRegistrationId();

        Log.i("tag", mPushAgent.getRegistrationId());
    }

    @Override
    public void loginData(final String page) {

        String userName = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, context, AppConfig.USERNAME, "");

        if (!HttpUtil.isNetworkAvailable(context)) {
            // 提示
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        }
        if (TextUtils.isEmpty(mILoginView.getTel())) {
            mILoginView.errorTip("请输入用户名");
        } else if (TextUtils.isEmpty(mILoginView.getPassword())) {
            mILoginView.errorTip("请输入密码");

        } else {

            // Loading is shown only once validation passes; onSucess, onLoginFailure and onFailure
            // are what hide it.
            mILoginView.showLoading();
            PushAgent mPushAgent = PushAgent.getInstance(context);
            mPushAgent.setAlias(userName, "ALIAS.USERNAME", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });
            mPushAgent.setPushIntentServiceClass(YouMengPushIntentService.class);
            // Read at call time instead of from the field, so the id current at this moment is
            // sent.
            String device_token = mPushAgent.getRegistrationId();
            // 网络
            mILoginModel.login(mILoginView.getTel(), MD5Utils.md5(mILoginView.getPassword()), page, device_token, "ANDROID", "");
        }
    }

    @Override
    public void login(String username, String pwd, final String page) {
        String userName = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, context, AppConfig.USERNAME, "");
        int token = (int) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, context, AppConfig.TOKEN, 0);

        if (!HttpUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, "网络不通,请开启网络", Toast.LENGTH_SHORT).show();
            mILoginView.hideLoading();
        } else {
            PushAgent mPushAgent = PushAgent.getInstance(context);
            mPushAgent.setAlias(userName, "ALIAS.USERNAME", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });
            mPushAgent.setPushIntentServiceClass(YouMengPushIntentService.class);
            String device_token = mPushAgent.getRegistrationId();
            //判断页面是否来自splish
            if (AppConfig.PAGE_SPLISH.equals(page)) {
                // Only the splash page sends the token, as text: stored token 0 becomes "0". Every
                // other page sends "".
                mILoginModel.login(username, MD5Utils.md5(pwd), page, device_token, "ANDROID", "" + token);
            } else {
                mILoginModel.login(username, MD5Utils.md5(pwd), page, device_token, "ANDROID", "");
            }
        }

    }

    @Override
    public void getMenuList(String code) {
        if (HttpUtil.isNetworkAvailable(context)) {
            String userName = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, context, AppConfig.USERNAME, "");
            mILoginModel.getMenuList(userName, code);
        }
    }

    @Override
    public void getProfile() {
        if (HttpUtil.isNetworkAvailable(context)) {
            String userName = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, context, AppConfig.USERNAME, "");
            mILoginModel.getProfile(userName);
        }
    }


    @Override
    public void onSucess(final MineBean userProfileBean) {
        mILoginView.hideLoading();

        if ("true".equals(userProfileBean.getResult())) {

            //自动登录需要保存账号、密码和用户状态
            SharedPreferencesUtil.put(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, mILoginView.getTel());
            SharedPreferencesUtil.put(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_PASSWORD_COOKIE, mILoginView.getPassword());
            SharedPreferencesUtil.put(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_STATE_COOKIE, "login");

            //保存账号、姓名、电话、头像、公司、token
//账号
            SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.USERNAME, userProfileBean.getData().getUserName());
            SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.NAME, userProfileBean.getData().getName());
            SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.USERPHONE, userProfileBean.getData().getPhone());
            //头像
            SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.USERIMAGE, userProfileBean.getData().getHeadPic());

            SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.COMPANYNAME, userProfileBean.getData().getCompanyName());
            SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.EMPTYPENAME, userProfileBean.getData().getEmpTypeName());
            //token
            SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.TOKEN, userProfileBean.getData().getToken());
            SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.SUPPORTRECHARGE, userProfileBean.getData().getSupportRecharge());

            // Started before the account list is written; its reply is handled in onSuccessMenu.
            getMenuList("");
            // Entry for the saved account list; it keeps the raw form password, not the hash that
            // was sent.
            MineBean.DataBean userBean = new MineBean.DataBean();
            userBean.setName(userProfileBean.getData().getName());
            userBean.setUserName(userProfileBean.getData().getUserName());
            userBean.setPhone(userProfileBean.getData().getPhone());
            userBean.setHeadPic(userProfileBean.getData().getHeadPic());
            userBean.setCompanyName(userProfileBean.getData().getCompanyName());
            userBean.setCompanyType(userProfileBean.getData().getCompanyType());
            userBean.setEmpTypeName(userProfileBean.getData().getEmpTypeName());
            userBean.setToken(userProfileBean.getData().getToken());
            userBean.setPwd(mILoginView.getPassword());

            List<MineBean.DataBean> userList = new ArrayList<>();

            SharedPreferences preferences = context.getSharedPreferences(AppConfig.SHARED_PATH, context.MODE_PRIVATE);
            String json = preferences.getString(AppConfig.SHARE_ACCOUNTLIST, null);
            // With no saved list the new empty ArrayList is used; otherwise Gson rebuilds the
            // stored list of DataBean entries.
            if (json != null) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<MineBean.DataBean>>() {
                }.getType();
                userList = gson.fromJson(json, type);
            }
            // Appended last, so it is always the newest entry for its username.
            userList.add(userBean);
            //去除重复数据
            for (int i = 0; i < userList.size() - 1; i++) {
                // j counts down from the end, so removing index j never shifts an index still to
                // be visited. Each later entry with the same username is removed and written over
                // slot i, so the newest data takes the old entry's position. Example: [A(old), B,
                // A(new)] at i=0, j=2 matches and becomes [A(new), B].
                for (int j = userList.size() - 1; j > i; j--) {
                    if (userList.get(j).getUserName().equals(userList.get(i).getUserName())) {
                        userList.set(i, userList.remove(j));
                    }
                }
            }

            SharedPreferences.Editor editor = context.getSharedPreferences(AppConfig.SHARED_PATH, context.MODE_PRIVATE).edit();
            // commit writes synchronously, and its boolean result is ignored.
            editor.putString(AppConfig.SHARE_ACCOUNTLIST, new Gson().toJson(userList)).commit();
        }

    }

    @Override
    public void onSuccessMenu(UserProfileBean userProfile) {
        if ("true".equals(userProfile.getResult())) {
            //保存所有列表功能name和code,以"/"为分隔符
            StringBuilder func_name = new StringBuilder();
            StringBuilder func_code = new StringBuilder();
            String code = userProfile.getData().get(0).getFuncCode();
            for (int i = 0; i < userProfile.getData().size(); i++) {
                String funcCode = userProfile.getData().get(i).getFuncCode();
                String funcName = userProfile.getData().get(i).getFuncName();

//获取默认启动的app
                if (1 == userProfile.getData().get(i).getStartup()) {
                    // Stored as a string index into this reply's list. If several items have
                    // startup 1, the last one wins, because each write overwrites the key.
                    SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.STARTUP, "" + i);

                }

                // The separator goes before every item but the first: names A, B, C become
                // "A/B/C", with no leading or trailing "/".
                if (func_name.length() == 0) {
                    func_name.append(funcName);
                    func_code.append(funcCode);
                } else {
                    func_name.append("/").append(funcName);
                    func_code.append("/").append(funcCode);
                }
            }
            //首个功能代码以"00"结尾时保存为普通功能,否则保存为管理功能
            if ("00".equals(code.substring(2, code.length()))) {
                // Only the characters from index 2 onward are compared, so "0200" and "0100" both
                // take this branch, and "0100" never reaches the "01" branch below. A code shorter
                // than two characters makes substring throw.
                SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.FUNCTION_NAME, func_name);
                SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.FUNCTION_CODE, func_code);
                // The statistics tab's sections (01xx) are its own menu, stored before the main screen opens.
                if (("/" + func_code + "/").contains("/0100/")) {
                    // Wrapping both ends in "/" matches whole segments only: "0000/0100/0300"
                    // becomes "/0000/0100/0300/" and matches, while a segment "01001" would not.
                    // The return skips setDataMenu for this reply, so the view is notified only
                    // when the "0100" reply is handled.
                    getMenuList("0100");
                    return;
                }
            } else if (code.startsWith("01")) {
                // Only the joined codes are kept for this group; the names are not stored.
                SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.FUNCTION_STATISTICS_CODE, func_code);
            } else {
                SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.FUNCTION_MANAGE, func_name);
                SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.FUNCTION_MANAGE_CODE, func_code);
            }

            // Reached on every branch except the chained "0100" request, so the view receives the
            // list of the reply that ended the flow.
            mILoginView.setDataMenu(userProfile.getData());

        } else {
            Toast.makeText(context, userProfile.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccessProfile(MineBean userProfileBean) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, "网络不通,请开启网络", Toast.LENGTH_SHORT).show();
            mILoginView.hideLoading();
        } else {
            mILoginView.setData(userProfileBean.getData());
        }
    }


    @Override
    public void onSucessSwitch(MineBean userProfileBean) {

        //自动登录需要保存账号、密码
        SharedPreferencesUtil.put(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, userProfileBean.getData().getPhone());
        SharedPreferencesUtil.put(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_PASSWORD_COOKIE, mILoginView.getPassword());

//保存账号、姓名、电话、头像、公司、token
//账号
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.USERNAME, userProfileBean.getData().getUserName());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.NAME, userProfileBean.getData().getName());

        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.USERPHONE, userProfileBean.getData().getPhone());
        //头像
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.USERIMAGE, userProfileBean.getData().getHeadPic());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.COMPANYNAME, userProfileBean.getData().getCompanyName());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.EMPTYPENAME, userProfileBean.getData().getEmpTypeName());
        //token
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.TOKEN, userProfileBean.getData().getToken());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.SUPPORTRECHARGE, userProfileBean.getData().getSupportRecharge());

        getMenuList("");
        MineBean.DataBean userBean = new MineBean.DataBean();
        userBean.setName(userProfileBean.getData().getName());
        userBean.setUserName(userProfileBean.getData().getUserName());
        userBean.setPhone(userProfileBean.getData().getPhone());
        userBean.setHeadPic(userProfileBean.getData().getHeadPic());
        userBean.setCompanyType(userProfileBean.getData().getCompanyType());
        userBean.setCompanyName(userProfileBean.getData().getCompanyName());
        userBean.setEmpTypeName(userProfileBean.getData().getEmpTypeName());
        userBean.setToken(userProfileBean.getData().getToken());
        userBean.setPwd(mILoginView.getPassword());

        List<MineBean.DataBean> userList = new ArrayList<>();

        SharedPreferences preferences = context.getSharedPreferences(AppConfig.SHARED_PATH, context.MODE_PRIVATE);
        String json = preferences.getString(AppConfig.SHARE_ACCOUNTLIST, null);
        if (json != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<MineBean.DataBean>>() {
            }.getType();
            userList = gson.fromJson(json, type);
        }
        userList.add(userBean);
        //去除重复数据
        for (int i = 0; i < userList.size() - 1; i++) {
            for (int j = userList.size() - 1; j > i; j--) {
                if (userList.get(j).getUserName().equals(userList.get(i).getUserName())) {
                    userList.set(i, userList.remove(j));
                }
            }
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(AppConfig.SHARED_PATH, context.MODE_PRIVATE).edit();
        editor.putString(AppConfig.SHARE_ACCOUNTLIST, new Gson().toJson(userList)).commit();

    }

    @Override
    public void onSucessSwitchWrong(MineBean userProfileBean) {

        //自动登录需要保存账号、密码
        SharedPreferencesUtil.put(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, userProfileBean.getData().getUserName());
        SharedPreferencesUtil.put(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_PASSWORD_COOKIE, mILoginView.getPassword());

//保存账号、姓名、电话、头像、公司、token
//账号
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.USERNAME, userProfileBean.getData().getUserName());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.NAME, userProfileBean.getData().getName());

        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.USERPHONE, userProfileBean.getData().getUserName());
        //头像
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.USERIMAGE, userProfileBean.getData().getHeadPic());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.COMPANYNAME, userProfileBean.getData().getCompanyName());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.COMPANYTYPE, userProfileBean.getData().getCompanyType());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.EMPTYPENAME, userProfileBean.getData().getEmpTypeName());
        //token
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.TOKEN, userProfileBean.getData().getToken());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.SUPPORTRECHARGE, userProfileBean.getData().getSupportRecharge());
        getMenuList("");
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
        mILoginView.hideLoading();
        StackTraceElement ste = new StackTraceElement(getClass().getName(), "onFailure", "onFailure", 96);
        Log.i(ste.getClassName() + ste.getFileName() + ste.getLineNumber() + ste.getMethodName(), e.toString());
    }

    @Override
    public void onLoginFailure(String msg) {
        mILoginView.hideLoading();
        mILoginView.errorTip(msg);
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginSwitchFailure(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        mILoginView.errorTip(msg);
    }

    @Override
    public void onLoginSplishFailure(String msg) {
        mILoginView.errorTip(msg);
    }

    @Override
    public void onSucessSplish(MineBean userProfileBean) {
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.USERNAME, userProfileBean.getData().getUserName());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.NAME, userProfileBean.getData().getName());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.USERPHONE, userProfileBean.getData().getUserName());
        //头像
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.USERIMAGE, userProfileBean.getData().getHeadPic());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.COMPANYNAME, userProfileBean.getData().getCompanyName());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.COMPANYTYPE, userProfileBean.getData().getCompanyType());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.EMPTYPENAME, userProfileBean.getData().getEmpTypeName());
        //token
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.TOKEN, userProfileBean.getData().getToken());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.SUPPORTRECHARGE, userProfileBean.getData().getSupportRecharge());
        getMenuList("");
    }


}
