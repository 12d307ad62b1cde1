/*
 * Exposes OrderModel's static mapStreetTimeZoneStatic as an RxJava Func1 over TimeBean input.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.TimeBean;

import rx.functions.Func1;

final class OrderModelMapStreetTimeZoneStatic implements Func1 {

    private static final OrderModelMapStreetTimeZoneStatic instance = new OrderModelMapStreetTimeZoneStatic();

    private OrderModelMapStreetTimeZoneStatic() {
    }

    /**
     * Returns the single shared instance, which has no state.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return OrderModel.mapStreetTimeZoneStatic((TimeBean) value);
    }
}
