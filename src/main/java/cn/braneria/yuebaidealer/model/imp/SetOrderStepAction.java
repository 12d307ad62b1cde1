/*
 * Adapts one OrderModel to a raw RxJava Action1, forwarding each OrderDetailBean passed to call
 * into that model's _lambda$setOrderStep$83.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderDetailBean;

import rx.functions.Action1;

final /* synthetic */ class SetOrderStepAction implements Action1 {
    private final OrderModel orderModel;

    private SetOrderStepAction(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new SetOrderStepAction(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        return new SetOrderStepAction(orderModel);
    }

    @Override
    public void call(Object obj) {
        // The cast fails with ClassCastException for any argument that is neither an
        // OrderDetailBean nor null.
        this.orderModel._lambda$setOrderStep$83((OrderDetailBean) obj);
    }
}
