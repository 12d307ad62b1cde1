/*
 * Adapts an OrderModel to RxJava's Action1, forwarding each CustomerBean given to call to the
 * model's onCustomerInfo.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.CustomerBean;

import rx.functions.Action1;

final class OrderModelOnCustomerInfo implements Action1 {

    private final OrderModel model;

    private OrderModelOnCustomerInfo(OrderModel model) {
        this.model = model;
    }

    private static Action1 get$Lambda(OrderModel model) {
        return new OrderModelOnCustomerInfo(model);
    }

    /**
     * Returns a new wrapper on each call, bound to the given model.
     */
    public static Action1 lambdaFactory$(OrderModel model) {
        return new OrderModelOnCustomerInfo(model);
    }

    @Override
    public void call(Object value) {
        this.model.onCustomerInfo((CustomerBean) value);
    }
}
