/*
 * Wraps one OrderModel as a raw RxJava Action1 whose call casts its argument to Throwable and
 * hands it to _lambda$uploadOrderImg$86.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final /* synthetic */ class UploadOrderImgErrorAction implements Action1 {
    /**
     * Set once by the private constructor and never reassigned.
     */
    private final OrderModel orderModel;

    private UploadOrderImgErrorAction(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new UploadOrderImgErrorAction(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        return new UploadOrderImgErrorAction(orderModel);
    }

    @Override
    public void call(Object obj) {
        this.orderModel._lambda$uploadOrderImg$86((Throwable) obj);
    }
}
