/*
 * Wraps one OrderModel as a raw RxJava Action1 whose call casts its input to Throwable and hands
 * it to _lambda$modifyOrderPosition$65 on that model.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final /* synthetic */ class ModifyOrderPositionErrorAction implements Action1 {
    private final OrderModel orderModel;

    private ModifyOrderPositionErrorAction(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new ModifyOrderPositionErrorAction(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        // Returns a fresh instance on every call instead of a shared one.
        return new ModifyOrderPositionErrorAction(orderModel);
    }

    @Override
    public void call(Object obj) {
        this.orderModel._lambda$modifyOrderPosition$65((Throwable) obj);
    }
}
