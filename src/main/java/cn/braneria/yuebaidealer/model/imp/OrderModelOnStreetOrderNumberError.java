/*
 * Adapts an OrderModel to RxJava's Action1 so that a Throwable given to call reaches the model's
 * onStreetOrderNumberError.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final class OrderModelOnStreetOrderNumberError implements Action1 {

    private final OrderModel model;

    private OrderModelOnStreetOrderNumberError(OrderModel model) {
        this.model = model;
    }

    private static Action1 get$Lambda(OrderModel model) {
        return new OrderModelOnStreetOrderNumberError(model);
    }

    /**
     * Each call builds a new wrapper around the given model.
     */
    public static Action1 lambdaFactory$(OrderModel model) {
        return new OrderModelOnStreetOrderNumberError(model);
    }

    @Override
    public void call(Object value) {
        this.model.onStreetOrderNumberError((Throwable) value);
    }
}
