/*
 * Connects one OrderModel to RxJava's raw Action1 interface, so every OrderPositionList passed to
 * call is delivered to _lambda$getOrderPositionList$68 on the stored model.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderPositionList;

import rx.functions.Action1;

final /* synthetic */ class GetOrderPositionListAction implements Action1 {
    private final OrderModel orderModel;

    private GetOrderPositionListAction(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new GetOrderPositionListAction(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        // Creates a new wrapper per call, and each one holds the model reference it was given.
        return new GetOrderPositionListAction(orderModel);
    }

    @Override
    public void call(Object obj) {
        this.orderModel._lambda$getOrderPositionList$68((OrderPositionList) obj);
    }
}
