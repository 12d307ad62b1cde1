/*
 * Adapts an OrderModel to RxJava's Func1, passing each OrderBean given to call through the model's
 * mapCustomerCouponsNext and returning its result.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderBean;

import rx.functions.Func1;

final class OrderModelMapCustomerCouponsNext implements Func1 {

    private final OrderModel model;

    private OrderModelMapCustomerCouponsNext(OrderModel model) {
        this.model = model;
    }

    private static Func1 get$Lambda(OrderModel model) {
        return new OrderModelMapCustomerCouponsNext(model);
    }

    public static Func1 lambdaFactory$(OrderModel model) {
        return new OrderModelMapCustomerCouponsNext(model);
    }

    /**
     * Input that is not an OrderBean fails the cast with ClassCastException before the model is
     * reached.
     */
    @Override
    public Object call(Object value) {
        return this.model.mapCustomerCouponsNext((OrderBean) value);
    }
}
