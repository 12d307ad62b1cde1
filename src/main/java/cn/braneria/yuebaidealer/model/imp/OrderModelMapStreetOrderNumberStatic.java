/*
 * Exposes OrderModel's static mapStreetOrderNumberStatic as an RxJava Func1 over TimeDetailBean
 * input.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.TimeDetailBean;

import rx.functions.Func1;

final class OrderModelMapStreetOrderNumberStatic implements Func1 {

    /**
     * It has no state, so one instance is built at class load and shared by every lambdaFactory$
     * caller.
     */
    private static final OrderModelMapStreetOrderNumberStatic instance = new OrderModelMapStreetOrderNumberStatic();

    private OrderModelMapStreetOrderNumberStatic() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return OrderModel.mapStreetOrderNumberStatic((TimeDetailBean) value);
    }
}
