/*
 * Wraps one OrderModel as a raw RxJava Action1 whose call casts the input to Throwable and
 * forwards it to _lambda$getProductListForChange$73.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final /* synthetic */ class ProductListForChangeErrorAction implements Action1 {
    private final OrderModel orderModel;

    private ProductListForChangeErrorAction(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new ProductListForChangeErrorAction(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        // Each call yields a new wrapper bound to the given model.
        return new ProductListForChangeErrorAction(orderModel);
    }

    @Override
    public void call(Object obj) {
        this.orderModel._lambda$getProductListForChange$73((Throwable) obj);
    }
}
