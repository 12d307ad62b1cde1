/*
 * Adapts an OrderModel to RxJava's Func1, casting each input to TimeDetailBean and returning the
 * result of the model's mapStreetOrderNumber.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.TimeDetailBean;

import rx.functions.Func1;

final class OrderModelMapStreetOrderNumber implements Func1 {

    private final OrderModel model;

    private OrderModelMapStreetOrderNumber(OrderModel model) {
        this.model = model;
    }

    private static Func1 get$Lambda(OrderModel model) {
        return new OrderModelMapStreetOrderNumber(model);
    }

    public static Func1 lambdaFactory$(OrderModel model) {
        return new OrderModelMapStreetOrderNumber(model);
    }

    /**
     * The returned value is typed Object, and its actual type comes from mapStreetOrderNumber.
     */
    @Override
    public Object call(Object value) {
        return this.model.mapStreetOrderNumber((TimeDetailBean) value);
    }
}
