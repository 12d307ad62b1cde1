/*
 * Exposes one OrderModel as a raw RxJava Func1: call casts the argument to OrderPositionList and
 * returns the model's _lambda$getOrderPositionList$67 result as Object.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderPositionList;

import rx.functions.Func1;

final /* synthetic */ class GetOrderPositionListFunc implements Func1 {
    /**
     * Held for the wrapper's lifetime, so the model stays reachable as long as the wrapper does.
     */
    private final OrderModel orderModel;

    private GetOrderPositionListFunc(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Func1 get$Lambda(OrderModel orderModel) {
        return new GetOrderPositionListFunc(orderModel);
    }

    public static Func1 lambdaFactory$(OrderModel orderModel) {
        return new GetOrderPositionListFunc(orderModel);
    }

    @Override
    public Object call(Object obj) {
        return this.orderModel._lambda$getOrderPositionList$67((OrderPositionList) obj);
    }
}
