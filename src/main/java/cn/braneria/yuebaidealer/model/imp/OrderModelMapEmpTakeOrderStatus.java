/*
 * Adapts an OrderModel to RxJava's Func1: call casts its input to OrderStatusBean and returns what
 * the model's mapEmpTakeOrderStatus produces.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderStatusBean;

import rx.functions.Func1;

final class OrderModelMapEmpTakeOrderStatus implements Func1 {

    private final OrderModel model;

    private OrderModelMapEmpTakeOrderStatus(OrderModel model) {
        this.model = model;
    }

    private static Func1 get$Lambda(OrderModel model) {
        return new OrderModelMapEmpTakeOrderStatus(model);
    }

    public static Func1 lambdaFactory$(OrderModel model) {
        return new OrderModelMapEmpTakeOrderStatus(model);
    }

    /**
     * Input of another type throws ClassCastException here, before the model's method runs, while
     * null is passed through.
     */
    @Override
    public Object call(Object value) {
        return this.model.mapEmpTakeOrderStatus((OrderStatusBean) value);
    }
}
