/*
 * Password view contract: supplies current, new and confirmation passwords and a phone number, and
 * can clear or focus fields.
 */
package cn.braneria.yuebaidealer.view;

public interface IPassView {
    String getUserpass();

    String getNewpass();

    String getNewpassConfirm();

    void showLoading();

    void hideLoading();

    void editFocus(int num);

    void clearUserpass();

    void clearNewpass();

    String getTel();
}
