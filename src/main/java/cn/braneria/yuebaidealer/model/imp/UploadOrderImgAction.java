/*
 * Adapts one OrderModel to a raw RxJava Action1, passing each BaseBean given to call into that
 * model's _lambda$uploadOrderImg$85.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.BaseBean;

import rx.functions.Action1;

final /* synthetic */ class UploadOrderImgAction implements Action1 {
    private final OrderModel orderModel;

    private UploadOrderImgAction(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new UploadOrderImgAction(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        return new UploadOrderImgAction(orderModel);
    }

    @Override
    public void call(Object obj) {
        // Input that is not a BaseBean throws ClassCastException, while null reaches the model
        // unchanged.
        this.orderModel._lambda$uploadOrderImg$85((BaseBean) obj);
    }
}
