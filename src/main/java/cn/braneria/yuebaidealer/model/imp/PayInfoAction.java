/*
 * Adapts one OrderModel to a raw RxJava Action1, forwarding each OrderPayBean passed to call into
 * that model's _lambda$getPayInfo$76.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderPayBean;

import rx.functions.Action1;

final /* synthetic */ class PayInfoAction implements Action1 {
    private final OrderModel orderModel;

    private PayInfoAction(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new PayInfoAction(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        return new PayInfoAction(orderModel);
    }

    @Override
    public void call(Object obj) {
        // An argument that is not an OrderPayBean throws ClassCastException, while null is
        // forwarded as is.
        this.orderModel._lambda$getPayInfo$76((OrderPayBean) obj);
    }
}
