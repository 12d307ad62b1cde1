/*
 * An Action1 bound to one OrderModel that passes each Throwable it receives to that model's
 * _lambda$changeOrderProduct$90.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final class OrderModel$$Lambda$92 implements Action1 {
    private final OrderModel arg$1;

    private OrderModel$$Lambda$92(OrderModel orderModel) {
        this.arg$1 = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new OrderModel$$Lambda$92(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        return new OrderModel$$Lambda$92(orderModel);
    }

    public void call(Object obj) {
        // The cast throws ClassCastException if the value is not a Throwable.
        this.arg$1._lambda$changeOrderProduct$90((Throwable) obj);
    }
}
