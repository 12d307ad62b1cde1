/*
 * Declares the login calls, plus fetching the profile, the menu for a version, and login data.
 */
package cn.braneria.yuebaidealer.presenter;

public interface ILoginPresenter {

    void login(String userName, String passWord, String time);

    void getProfile();

    void getMenuList(String menuVersion);

    void loginData(String userName);

}
