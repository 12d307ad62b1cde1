/*
 * View contract that receives the detail of one order to display.
 */
package cn.braneria.yuebaidealer.view;

import cn.braneria.yuebaidealer.bean.OrderDetailBean;

public interface IOrderDetailView {
    void setOrderDetail(OrderDetailBean orderDetailBean);
}
