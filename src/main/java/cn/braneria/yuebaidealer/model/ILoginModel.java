/*
 * Login, profile and menu requests; all take String arguments and return nothing directly.
 */
package cn.braneria.yuebaidealer.model;

public interface ILoginModel {
    void login(String username, String pwd, String updateVersion, String localID, String phoneName,String edition);

    void getProfile(String access_token);
    void getMenuList(String userName, String token);
}
