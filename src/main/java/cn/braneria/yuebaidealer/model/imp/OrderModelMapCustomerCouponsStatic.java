/*
 * Exposes OrderModel's static mapCustomerCouponsStatic as an RxJava Func1 over OrderBean input,
 * with no model instance involved.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderBean;

import rx.functions.Func1;

final class OrderModelMapCustomerCouponsStatic implements Func1 {

    /**
     * One shared instance is enough because call touches no fields, and lambdaFactory$ always
     * returns it.
     */
    private static final OrderModelMapCustomerCouponsStatic instance = new OrderModelMapCustomerCouponsStatic();

    private OrderModelMapCustomerCouponsStatic() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return OrderModel.mapCustomerCouponsStatic((OrderBean) value);
    }
}
