/*
 * View contract that receives an employee list for its adapter and supplies a phone number string.
 */
package cn.braneria.yuebaidealer.view;

import cn.braneria.yuebaidealer.bean.EmpsBean;

import java.util.List;

public interface IEmpView {
    void setAdapters(List<EmpsBean.EmpListBean> empList);

    String getTel();
}
