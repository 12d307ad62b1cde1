/*
 * Adapts an OrderModel to RxJava's Action1, forwarding each OrderStatusBean given to call to the
 * model's onEmpTakeOrderStatus.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderStatusBean;

import rx.functions.Action1;

final class OrderModelOnEmpTakeOrderStatus implements Action1 {

    private final OrderModel model;

    private OrderModelOnEmpTakeOrderStatus(OrderModel model) {
        this.model = model;
    }

    private static Action1 get$Lambda(OrderModel model) {
        return new OrderModelOnEmpTakeOrderStatus(model);
    }

    public static Action1 lambdaFactory$(OrderModel model) {
        return new OrderModelOnEmpTakeOrderStatus(model);
    }

    /**
     * The cast fails with ClassCastException for other types, while null passes through to
     * onEmpTakeOrderStatus.
     */
    @Override
    public void call(Object value) {
        this.model.onEmpTakeOrderStatus((OrderStatusBean) value);
    }
}
