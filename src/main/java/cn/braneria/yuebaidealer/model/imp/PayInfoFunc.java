/*
 * Presents one OrderModel as a raw RxJava Func1: call casts its input to OrderPayBean and returns
 * the result of that model's _lambda$getPayInfo$75.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderPayBean;

import rx.functions.Func1;

final /* synthetic */ class PayInfoFunc implements Func1 {
    /**
     * The field is final, so the target model is fixed for the wrapper's lifetime.
     */
    private final OrderModel orderModel;

    private PayInfoFunc(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Func1 get$Lambda(OrderModel orderModel) {
        return new PayInfoFunc(orderModel);
    }

    public static Func1 lambdaFactory$(OrderModel orderModel) {
        return new PayInfoFunc(orderModel);
    }

    @Override
    public Object call(Object obj) {
        return this.orderModel._lambda$getPayInfo$75((OrderPayBean) obj);
    }
}
