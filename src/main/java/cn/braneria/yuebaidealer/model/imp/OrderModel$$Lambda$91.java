/*
 * An Action1 bound to one OrderModel that casts each value to BaseBean and passes it to that
 * model's _lambda$changeOrderProduct$89, returning nothing.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.BaseBean;

import rx.functions.Action1;

final class OrderModel$$Lambda$91 implements Action1 {
    private final OrderModel arg$1;

    private OrderModel$$Lambda$91(OrderModel orderModel) {
        this.arg$1 = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new OrderModel$$Lambda$91(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        // Each call makes a new wrapper around the given model; no instance is shared.
        return new OrderModel$$Lambda$91(orderModel);
    }

    public void call(Object obj) {
        this.arg$1._lambda$changeOrderProduct$89((BaseBean) obj);
    }
}
