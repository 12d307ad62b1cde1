/*
 * Lets one OrderModel act as a raw RxJava Action1 for errors: call casts its argument to Throwable
 * and forwards it to _lambda$getOrderPositionList$69.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final /* synthetic */ class GetOrderPositionListErrorAction implements Action1 {
    private final OrderModel orderModel;

    private GetOrderPositionListErrorAction(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new GetOrderPositionListErrorAction(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        return new GetOrderPositionListErrorAction(orderModel);
    }

    @Override
    public void call(Object obj) {
        // Input that is not a Throwable throws ClassCastException before the model is reached.
        this.orderModel._lambda$getOrderPositionList$69((Throwable) obj);
    }
}
