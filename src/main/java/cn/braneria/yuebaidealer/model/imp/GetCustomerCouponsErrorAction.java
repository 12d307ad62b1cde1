/*
 * Turns one OrderModel into a raw RxJava Action1 whose call hands the received Throwable to that
 * model's _lambda$getCustomerCoupons$61.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final /* synthetic */ class GetCustomerCouponsErrorAction implements Action1 {
    private final OrderModel orderModel;

    private GetCustomerCouponsErrorAction(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new GetCustomerCouponsErrorAction(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        return new GetCustomerCouponsErrorAction(orderModel);
    }

    @Override
    public void call(Object obj) {
        // The argument must be a Throwable or null, and anything else throws ClassCastException
        // here.
        this.orderModel._lambda$getCustomerCoupons$61((Throwable) obj);
    }
}
