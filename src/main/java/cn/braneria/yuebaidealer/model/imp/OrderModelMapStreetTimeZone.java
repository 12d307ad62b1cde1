/*
 * Adapts an OrderModel to RxJava's Func1, casting each input to TimeBean and returning the result
 * of the model's mapStreetTimeZone.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.TimeBean;

import rx.functions.Func1;

final class OrderModelMapStreetTimeZone implements Func1 {

    private final OrderModel model;

    private OrderModelMapStreetTimeZone(OrderModel model) {
        this.model = model;
    }

    private static Func1 get$Lambda(OrderModel model) {
        return new OrderModelMapStreetTimeZone(model);
    }

    /**
     * Each call builds a new wrapper holding the given model.
     */
    public static Func1 lambdaFactory$(OrderModel model) {
        return new OrderModelMapStreetTimeZone(model);
    }

    @Override
    public Object call(Object value) {
        return this.model.mapStreetTimeZone((TimeBean) value);
    }
}
