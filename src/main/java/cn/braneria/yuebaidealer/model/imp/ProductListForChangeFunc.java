/*
 * Exposes one OrderModel as a raw RxJava Func1: call casts the argument to OrderPositionList and
 * returns the model's _lambda$getProductListForChange$71 result unchanged as Object.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderPositionList;

import rx.functions.Func1;

final /* synthetic */ class ProductListForChangeFunc implements Func1 {
    private final OrderModel orderModel;

    private ProductListForChangeFunc(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Func1 get$Lambda(OrderModel orderModel) {
        return new ProductListForChangeFunc(orderModel);
    }

    public static Func1 lambdaFactory$(OrderModel orderModel) {
        return new ProductListForChangeFunc(orderModel);
    }

    @Override
    public Object call(Object obj) {
        // A null orderModel makes this throw NullPointerException, because the constructor accepts
        // it without a check.
        return this.orderModel._lambda$getProductListForChange$71((OrderPositionList) obj);
    }
}
