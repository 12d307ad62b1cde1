/*
 * Adapts an OrderModel to RxJava's Action1 so that a Throwable given to call reaches the model's
 * onCustomerInfoError.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final class OrderModelOnCustomerInfoError implements Action1 {

    private final OrderModel model;

    private OrderModelOnCustomerInfoError(OrderModel model) {
        this.model = model;
    }

    private static Action1 get$Lambda(OrderModel model) {
        return new OrderModelOnCustomerInfoError(model);
    }

    public static Action1 lambdaFactory$(OrderModel model) {
        return new OrderModelOnCustomerInfoError(model);
    }

    /**
     * Input that is not a Throwable throws ClassCastException instead of reaching the model.
     */
    @Override
    public void call(Object value) {
        this.model.onCustomerInfoError((Throwable) value);
    }
}
