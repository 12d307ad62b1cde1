/*
 * Adapts an OrderModel to RxJava's Action1 so that a Throwable given to call reaches the model's
 * handleOrderCountsByEmpError.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final class OrderModelHandleOrderCountsByEmpError implements Action1 {

    private final OrderModel model;

    private OrderModelHandleOrderCountsByEmpError(OrderModel model) {
        this.model = model;
    }

    private static Action1 get$Lambda(OrderModel model) {
        return new OrderModelHandleOrderCountsByEmpError(model);
    }

    /**
     * Returns a new wrapper on each call, bound to the given model for its whole life.
     */
    public static Action1 lambdaFactory$(OrderModel model) {
        return new OrderModelHandleOrderCountsByEmpError(model);
    }

    @Override
    public void call(Object value) {
        this.model.handleOrderCountsByEmpError((Throwable) value);
    }
}
