/*
 * View contract that receives leave entries, with loading toggles and a separate empty-result
 * signal.
 */
package cn.braneria.yuebaidealer.view;

import cn.braneria.yuebaidealer.bean.LeaveBean;

import java.util.List;

public interface ILeaveView {
    void setData(List<LeaveBean.DataBean> list);

    void showLoading();

    void hideLoading();

    void isEmpty();
}
