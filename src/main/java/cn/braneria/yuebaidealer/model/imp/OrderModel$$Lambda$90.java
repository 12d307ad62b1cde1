/*
 * A Func1 bound to one OrderModel that casts its input to BaseBean, passes it to that model's
 * _lambda$changeOrderProduct$88 and returns that method's result.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.BaseBean;

import rx.functions.Func1;

final class OrderModel$$Lambda$90 implements Func1 {
    private final OrderModel arg$1;

    private OrderModel$$Lambda$90(OrderModel orderModel) {
        this.arg$1 = orderModel;
    }

    private static Func1 get$Lambda(OrderModel orderModel) {
        return new OrderModel$$Lambda$90(orderModel);
    }

    public static Func1 lambdaFactory$(OrderModel orderModel) {
        // Unlike a stateless function, this one captures a model, so each call makes a new
        // instance.
        return new OrderModel$$Lambda$90(orderModel);
    }

    public Object call(Object obj) {
        return this.arg$1._lambda$changeOrderProduct$88((BaseBean) obj);
    }
}
