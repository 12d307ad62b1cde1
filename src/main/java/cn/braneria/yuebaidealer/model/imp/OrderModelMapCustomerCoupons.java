/*
 * Adapts an OrderModel to RxJava's Func1: call casts its input to OrderBean and returns whatever
 * the model's mapCustomerCoupons yields.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderBean;

import rx.functions.Func1;

final class OrderModelMapCustomerCoupons implements Func1 {

    private final OrderModel model;

    private OrderModelMapCustomerCoupons(OrderModel model) {
        this.model = model;
    }

    private static Func1 get$Lambda(OrderModel model) {
        return new OrderModelMapCustomerCoupons(model);
    }

    public static Func1 lambdaFactory$(OrderModel model) {
        return new OrderModelMapCustomerCoupons(model);
    }

    /**
     * The result is typed Object, so its real type is set only by mapCustomerCoupons.
     */
    @Override
    public Object call(Object value) {
        return this.model.mapCustomerCoupons((OrderBean) value);
    }
}
