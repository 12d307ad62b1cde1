package cn.braneria.yuebaidealer.view.activity;

import cn.braneria.yuebaidealer.view.IPassView;

/**
 * Every getter returns null and every action does nothing, so callers must handle null input from
 * this view.
 */
public class ModifyPasswordActivity extends BaseActivity implements IPassView {

    @Override
    public String getUserpass() {
        return null;
    }

    @Override
    public String getNewpass() {
        return null;
    }

    @Override
    public String getNewpassConfirm() {
        return null;
    }

    @Override
    public void clearUserpass() {

    }

    @Override
    public void clearNewpass() {
    }

    @Override
    public String getTel() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void editFocus(int index) {

    }
}
