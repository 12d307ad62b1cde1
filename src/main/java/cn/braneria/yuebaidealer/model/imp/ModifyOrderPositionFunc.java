/*
 * Makes one OrderModel usable as a raw RxJava Func1: call casts the input to BaseBean and returns
 * whatever that model's _lambda$modifyOrderPosition$63 produces.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.BaseBean;

import rx.functions.Func1;

final /* synthetic */ class ModifyOrderPositionFunc implements Func1 {
    private final OrderModel orderModel;

    private ModifyOrderPositionFunc(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Func1 get$Lambda(OrderModel orderModel) {
        return new ModifyOrderPositionFunc(orderModel);
    }

    public static Func1 lambdaFactory$(OrderModel orderModel) {
        return new ModifyOrderPositionFunc(orderModel);
    }

    @Override
    public Object call(Object obj) {
        // This needs the stored model because the target method is called on an instance.
        return this.orderModel._lambda$modifyOrderPosition$63((BaseBean) obj);
    }
}
