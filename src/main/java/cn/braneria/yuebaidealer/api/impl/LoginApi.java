/*
 * Provides login, menu and profile requests as static methods. Each overwrites apiLogin with a new
 * instance from BaseApi.createApi and calls it with MyApplication.getVersion() in front of the
 * caller's arguments.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.MineBean;
import cn.braneria.yuebaidealer.bean.UserProfileBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import rx.Observable;

public class LoginApi extends BaseApi {

    /**
     * The field is public but null until a method runs; after that it holds only the instance
     * created by the most recent request.
     */
    public static IBasicApi apiLogin;

    public LoginApi(Context context) {
        super(context);
    }

    public static Observable<MineBean> getLogin(String userName, String userPass, String deviceToken, String deviceType, String token) {
        apiLogin = BaseApi.createApi(IBasicApi.class);
        // The method forwards to the interface's login method. userPass and both tokens pass
        // through as plain strings with no transformation here.
        return apiLogin.login(MyApplication.getVersion(), userName, userPass, deviceToken, deviceType, token);
    }

    public static Observable<UserProfileBean> getMenuList(String userName, String funcCode) {
        apiLogin = BaseApi.createApi(IBasicApi.class);
        return apiLogin.getMenuList(MyApplication.getVersion(), userName, funcCode);
    }

    public static Observable<MineBean> getProfile(String userName) {
        apiLogin = BaseApi.createApi(IBasicApi.class);
        return apiLogin.getProfile(MyApplication.getVersion(), userName);
    }
}
