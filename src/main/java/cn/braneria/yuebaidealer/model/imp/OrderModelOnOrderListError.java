/*
 * Adapts an OrderModel to RxJava's Action1 so that a Throwable given to call reaches the model's
 * onOrderListError.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final class OrderModelOnOrderListError implements Action1 {

    private final OrderModel model;

    private OrderModelOnOrderListError(OrderModel model) {
        this.model = model;
    }

    private static Action1 get$Lambda(OrderModel model) {
        return new OrderModelOnOrderListError(model);
    }

    /**
     * Returns a new wrapper per call, bound to the given model.
     */
    public static Action1 lambdaFactory$(OrderModel model) {
        return new OrderModelOnOrderListError(model);
    }

    @Override
    public void call(Object value) {
        this.model.onOrderListError((Throwable) value);
    }
}
