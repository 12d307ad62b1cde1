/*
 * Binds one OrderModel to a raw RxJava Action1 that casts each argument to Throwable and passes it
 * to _lambda$getPayInfo$77 on that model.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final /* synthetic */ class PayInfoErrorAction implements Action1 {
    private final OrderModel orderModel;

    private PayInfoErrorAction(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new PayInfoErrorAction(orderModel);
    }

    /**
     * Creates a new wrapper per call, bound to the given model.
     */
    public static Action1 lambdaFactory$(OrderModel orderModel) {
        return new PayInfoErrorAction(orderModel);
    }

    @Override
    public void call(Object obj) {
        this.orderModel._lambda$getPayInfo$77((Throwable) obj);
    }
}
