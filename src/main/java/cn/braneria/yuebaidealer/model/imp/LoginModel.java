/*
 * Runs login, menu and profile requests through the API layer and reports each outcome to one
 * listener given at construction. Each request runs on the IO scheduler and is observed on the
 * Android main thread, so all listener callbacks, including those fired inside the filters, arrive
 * on the main thread. A response whose result is "false" reports its message through a failure
 * callback and is dropped, and only "true" responses reach the success callbacks. Stream errors
 * are printed, then passed to onFailure(Throwable).
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.api.impl.LoginApi;
import cn.braneria.yuebaidealer.bean.MineBean;
import cn.braneria.yuebaidealer.bean.UserProfileBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.model.ILoginModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModel implements ILoginModel {
    /**
     * Shared by all three requests; set once in the constructor and never replaced.
     */
    private LoginOnListener mLoginOnListener;

    public LoginModel(LoginOnListener onListener) {
        this.mLoginOnListener = onListener;
    }

    @Override
    public void login(String name, String pass, String page, String device_token, String device_type, String coo) {
        // The page argument is not sent to the server; it only picks the callback. For example, a
        // false result with PAGE_SPLISH calls onLoginSplishFailure, while a false result with
        // PAGE_LOGIN or PAGE_SWITCH falls through to onLoginFailure.
        LoginApi.getLogin(name, pass, device_token, device_type, coo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(userProfileBean -> {
                    if (userProfileBean.getResult().equals("false")) {
                        if (AppConfig.PAGE_SWITCH_CHANGE.equals(page)) {
                            mLoginOnListener.onLoginSwitchFailure(userProfileBean.getMsg());
                        } else if (AppConfig.PAGE_SPLISH.equals(page)) {
                            mLoginOnListener.onLoginSplishFailure(userProfileBean.getMsg());
                        } else {
                            mLoginOnListener.onLoginFailure(userProfileBean.getMsg());
                        }
                    }
                    // A result other than "true" or "false" fires no callback and is silently
                    // dropped; a null result throws here and ends in onFailure(Throwable).
                    return userProfileBean.getResult().equals("true");
                })
                .doOnError(Throwable::printStackTrace)
                .subscribe(userProfileBean -> {
                    // A successful response whose page matches none of these four constants is
                    // consumed without any callback.
                    if (AppConfig.PAGE_LOGIN.equals(page)) {
                        mLoginOnListener.onSucess(userProfileBean);
                    } else if (AppConfig.PAGE_SWITCH.equals(page)) {
                        mLoginOnListener.onSucessSwitch(userProfileBean);
                    } else if (AppConfig.PAGE_SWITCH_CHANGE.equals(page)) {
                        mLoginOnListener.onSucessSwitchWrong(userProfileBean);
                    } else if(AppConfig.PAGE_SPLISH.equals(page)){
                        mLoginOnListener.onSucessSplish(userProfileBean);
                    }
                }, throwable -> {
                    mLoginOnListener.onFailure(throwable);
                });
    }

    @Override
    public void getMenuList(String username, String account_id) {
        // Unlike login, this has no page routing: failures always go to onLoginFailure, and the
        // UserProfileBean always goes to onSuccessMenu.
        LoginApi.getMenuList(username, account_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(userProfileBean -> {
                    if (userProfileBean.getResult().equals("false")) {
                        mLoginOnListener.onLoginFailure(userProfileBean.getMsg());
                    }
                    return userProfileBean.getResult().equals("true");
                })
                .doOnError(Throwable::printStackTrace)
                .subscribe(userProfileBean -> {
                    mLoginOnListener.onSuccessMenu(userProfileBean);
                }, throwable -> {
                    mLoginOnListener.onFailure(throwable);
                });
    }

    @Override
    public void getProfile(String username) {
        // The emitted MineBean reaches onSuccessProfile, and a false result reports through the
        // same onLoginFailure used by the other requests.
        LoginApi.getProfile(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(userProfileBean -> {
                    if (userProfileBean.getResult().equals("false")) {
                        mLoginOnListener.onLoginFailure(userProfileBean.getMsg());
                    }
                    return userProfileBean.getResult().equals("true");
                })
                .doOnError(Throwable::printStackTrace)
                .subscribe(mineBean -> {
                    mLoginOnListener.onSuccessProfile(mineBean);
                }, throwable -> {
                    mLoginOnListener.onFailure(throwable);
                });
    }

    /**
     * The caller implements this to receive results. The four MineBean login callbacks differ only
     * by which page value was passed.
     */
    public interface LoginOnListener {

        void onSucess(MineBean mineBean);

        void onSuccessMenu(UserProfileBean menuList);

        void onSuccessProfile(MineBean mineBean);

        void onSucessSwitch(MineBean mineBean);

        void onSucessSwitchWrong(MineBean mineBean);

        void onSucessSplish(MineBean mineBean);

        void onLoginFailure(String msg);

        void onLoginSwitchFailure(String msg);

        void onLoginSplishFailure(String msg);

        void onFailure(Throwable throwable);

    }
}
