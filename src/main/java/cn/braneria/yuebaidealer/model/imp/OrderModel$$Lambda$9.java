/*
 * An Action1 bound to one OrderModel that passes each Throwable it receives to that model's
 * _lambda$getOrderDetail$8.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final class OrderModel$$Lambda$9 implements Action1 {
    private final OrderModel arg$1;

    private OrderModel$$Lambda$9(OrderModel orderModel) {
        this.arg$1 = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new OrderModel$$Lambda$9(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        // Each call builds a new wrapper tied to the given model.
        return new OrderModel$$Lambda$9(orderModel);
    }

    public void call(Object obj) {
        // The cast throws ClassCastException if the value is not a Throwable.
        this.arg$1._lambda$getOrderDetail$8((Throwable) obj);
    }
}
