/*
 * Adapts an OrderModel to RxJava's Action1 so that a Throwable given to call reaches the model's
 * onStreetOrderStatusError.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final class OrderModelOnStreetOrderStatusError implements Action1 {

    private final OrderModel model;

    private OrderModelOnStreetOrderStatusError(OrderModel model) {
        this.model = model;
    }

    private static Action1 get$Lambda(OrderModel model) {
        return new OrderModelOnStreetOrderStatusError(model);
    }

    /**
     * Returns a new wrapper on each call, bound to the given model.
     */
    public static Action1 lambdaFactory$(OrderModel model) {
        return new OrderModelOnStreetOrderStatusError(model);
    }

    @Override
    public void call(Object value) {
        this.model.onStreetOrderStatusError((Throwable) value);
    }
}
