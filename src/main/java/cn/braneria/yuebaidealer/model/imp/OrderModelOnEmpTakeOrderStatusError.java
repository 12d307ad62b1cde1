/*
 * Adapts an OrderModel to RxJava's Action1 so that a Throwable given to call is handed to the
 * model's onEmpTakeOrderStatusError.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final class OrderModelOnEmpTakeOrderStatusError implements Action1 {

    private final OrderModel model;

    private OrderModelOnEmpTakeOrderStatusError(OrderModel model) {
        this.model = model;
    }

    private static Action1 get$Lambda(OrderModel model) {
        return new OrderModelOnEmpTakeOrderStatusError(model);
    }

    /**
     * Each call creates a new wrapper holding the given model.
     */
    public static Action1 lambdaFactory$(OrderModel model) {
        return new OrderModelOnEmpTakeOrderStatusError(model);
    }

    @Override
    public void call(Object value) {
        this.model.onEmpTakeOrderStatusError((Throwable) value);
    }
}
