/*
 * Exposes OrderModel's static mapOrderDetail as an RxJava Func1 that casts its input to
 * OrderDetailBean.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderDetailBean;

import rx.functions.Func1;

final class OrderModelMapOrderDetail implements Func1 {

    private static final OrderModelMapOrderDetail instance = new OrderModelMapOrderDetail();

    private OrderModelMapOrderDetail() {
    }

    /**
     * Always returns the same instance, which has no state of its own.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return OrderModel.mapOrderDetail((OrderDetailBean) value);
    }
}
