/*
 * Exposes OrderModel's static mapCustomerInfoStatic as an RxJava Func1 taking CustomerBean input.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.CustomerBean;

import rx.functions.Func1;

final class OrderModelMapCustomerInfoStatic implements Func1 {

    private static final OrderModelMapCustomerInfoStatic instance = new OrderModelMapCustomerInfoStatic();

    private OrderModelMapCustomerInfoStatic() {
    }

    /**
     * Returns the single shared instance, which holds no state, so every caller gets the same
     * object.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return OrderModel.mapCustomerInfoStatic((CustomerBean) value);
    }
}
