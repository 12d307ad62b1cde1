/*
 * Adapts an OrderModel to RxJava's Action1 so that a Throwable given to call reaches the model's
 * onStreetTimeZoneError.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final class OrderModelOnStreetTimeZoneError implements Action1 {

    private final OrderModel model;

    private OrderModelOnStreetTimeZoneError(OrderModel model) {
        this.model = model;
    }

    private static Action1 get$Lambda(OrderModel model) {
        return new OrderModelOnStreetTimeZoneError(model);
    }

    /**
     * Each call creates a new wrapper holding the given model.
     */
    public static Action1 lambdaFactory$(OrderModel model) {
        return new OrderModelOnStreetTimeZoneError(model);
    }

    @Override
    public void call(Object value) {
        this.model.onStreetTimeZoneError((Throwable) value);
    }
}
