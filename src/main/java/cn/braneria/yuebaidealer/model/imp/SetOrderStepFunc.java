/*
 * Presents one OrderModel as a raw RxJava Func1 whose call casts the input to OrderDetailBean and
 * returns the result of that model's _lambda$setOrderStep$82.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderDetailBean;

import rx.functions.Func1;

final /* synthetic */ class SetOrderStepFunc implements Func1 {
    private final OrderModel orderModel;

    private SetOrderStepFunc(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Func1 get$Lambda(OrderModel orderModel) {
        return new SetOrderStepFunc(orderModel);
    }

    public static Func1 lambdaFactory$(OrderModel orderModel) {
        // Returns a new wrapper each time, holding the given model.
        return new SetOrderStepFunc(orderModel);
    }

    @Override
    public Object call(Object obj) {
        return this.orderModel._lambda$setOrderStep$82((OrderDetailBean) obj);
    }
}
