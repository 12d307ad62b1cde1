/*
 * Adapts an OrderModel to RxJava's Func1: call casts its input to TimeDetailBean and returns what
 * the model's mapStreetOrderStatus gives back.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.TimeDetailBean;

import rx.functions.Func1;

final class OrderModelMapStreetOrderStatus implements Func1 {

    private final OrderModel model;

    private OrderModelMapStreetOrderStatus(OrderModel model) {
        this.model = model;
    }

    private static Func1 get$Lambda(OrderModel model) {
        return new OrderModelMapStreetOrderStatus(model);
    }

    /**
     * Returns a new wrapper each time, bound to the given model.
     */
    public static Func1 lambdaFactory$(OrderModel model) {
        return new OrderModelMapStreetOrderStatus(model);
    }

    @Override
    public Object call(Object value) {
        return this.model.mapStreetOrderStatus((TimeDetailBean) value);
    }
}
