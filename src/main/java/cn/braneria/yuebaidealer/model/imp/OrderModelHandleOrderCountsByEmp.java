/*
 * Adapts an OrderModel to RxJava's Action1: each value given to call is cast to OrderCountsBean
 * and handed to the model's handleOrderCountsByEmp.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderCountsBean;

import rx.functions.Action1;

final class OrderModelHandleOrderCountsByEmp implements Action1 {

    private final OrderModel model;

    private OrderModelHandleOrderCountsByEmp(OrderModel model) {
        this.model = model;
    }

    private static Action1 get$Lambda(OrderModel model) {
        return new OrderModelHandleOrderCountsByEmp(model);
    }

    public static Action1 lambdaFactory$(OrderModel model) {
        return new OrderModelHandleOrderCountsByEmp(model);
    }

    /**
     * A value of any other type throws ClassCastException, while null passes the cast unchanged.
     */
    @Override
    public void call(Object value) {
        this.model.handleOrderCountsByEmp((OrderCountsBean) value);
    }
}
