/*
 * Adapts one OrderModel to a raw RxJava Action1 that forwards each OrderPositionList passed to
 * call into that model's _lambda$getProductListForChange$72.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderPositionList;

import rx.functions.Action1;

final /* synthetic */ class ProductListForChangeAction implements Action1 {
    private final OrderModel orderModel;

    private ProductListForChangeAction(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new ProductListForChangeAction(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        return new ProductListForChangeAction(orderModel);
    }

    @Override
    public void call(Object obj) {
        // An argument of any other type throws ClassCastException before it reaches the model,
        // while null passes through.
        this.orderModel._lambda$getProductListForChange$72((OrderPositionList) obj);
    }
}
