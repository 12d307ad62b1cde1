/*
 * Adapts one OrderModel to a raw RxJava Action1, forwarding each OrderDetailBean given to call
 * into that model's _lambda$getOrderDetail$7.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderDetailBean;

import rx.functions.Action1;

final /* synthetic */ class GetOrderDetailAction implements Action1 {
    /**
     * Set once by the private constructor, which only lambdaFactory$ and get$Lambda can reach.
     */
    private final OrderModel orderModel;

    private GetOrderDetailAction(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new GetOrderDetailAction(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        return new GetOrderDetailAction(orderModel);
    }

    @Override
    public void call(Object obj) {
        this.orderModel._lambda$getOrderDetail$7((OrderDetailBean) obj);
    }
}
