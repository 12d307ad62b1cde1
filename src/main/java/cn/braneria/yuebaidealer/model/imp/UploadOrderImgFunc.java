/*
 * Makes one OrderModel usable as a raw RxJava Func1: call casts the input to BaseBean and returns
 * the result of that model's _lambda$uploadOrderImg$84.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.BaseBean;

import rx.functions.Func1;

final /* synthetic */ class UploadOrderImgFunc implements Func1 {
    private final OrderModel orderModel;

    private UploadOrderImgFunc(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Func1 get$Lambda(OrderModel orderModel) {
        return new UploadOrderImgFunc(orderModel);
    }

    public static Func1 lambdaFactory$(OrderModel orderModel) {
        // Creates a fresh wrapper per call, each tied to the model it was given.
        return new UploadOrderImgFunc(orderModel);
    }

    @Override
    public Object call(Object obj) {
        return this.orderModel._lambda$uploadOrderImg$84((BaseBean) obj);
    }
}
