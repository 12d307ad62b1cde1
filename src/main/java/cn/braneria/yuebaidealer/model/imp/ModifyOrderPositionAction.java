/*
 * Adapts one OrderModel to a raw RxJava Action1 that passes each BaseBean it receives to that
 * model's _lambda$modifyOrderPosition$64 and returns nothing.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.BaseBean;

import rx.functions.Action1;

final /* synthetic */ class ModifyOrderPositionAction implements Action1 {
    private final OrderModel orderModel;

    private ModifyOrderPositionAction(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new ModifyOrderPositionAction(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        return new ModifyOrderPositionAction(orderModel);
    }

    @Override
    public void call(Object obj) {
        // Any argument that is not a BaseBean or null throws ClassCastException here.
        this.orderModel._lambda$modifyOrderPosition$64((BaseBean) obj);
    }
}
