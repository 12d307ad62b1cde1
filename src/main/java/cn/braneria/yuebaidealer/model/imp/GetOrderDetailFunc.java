/*
 * Presents one OrderModel as a raw RxJava Func1 whose call casts the input to OrderDetailBean and
 * returns the result of that model's _lambda$getOrderDetail$6.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderDetailBean;

import rx.functions.Func1;

final /* synthetic */ class GetOrderDetailFunc implements Func1 {
    private final OrderModel orderModel;

    private GetOrderDetailFunc(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Func1 get$Lambda(OrderModel orderModel) {
        return new GetOrderDetailFunc(orderModel);
    }

    public static Func1 lambdaFactory$(OrderModel orderModel) {
        return new GetOrderDetailFunc(orderModel);
    }

    @Override
    public Object call(Object obj) {
        // The result comes back typed as Object, so callers must cast it themselves.
        return this.orderModel._lambda$getOrderDetail$6((OrderDetailBean) obj);
    }
}
