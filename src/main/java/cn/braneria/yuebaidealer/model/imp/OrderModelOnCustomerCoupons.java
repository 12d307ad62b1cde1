/*
 * Adapts an OrderModel to RxJava's Action1 so that each OrderBean given to call is handed to the
 * model's onCustomerCoupons, and nothing is returned.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderBean;

import rx.functions.Action1;

final class OrderModelOnCustomerCoupons implements Action1 {

    private final OrderModel model;

    private OrderModelOnCustomerCoupons(OrderModel model) {
        this.model = model;
    }

    private static Action1 get$Lambda(OrderModel model) {
        return new OrderModelOnCustomerCoupons(model);
    }

    public static Action1 lambdaFactory$(OrderModel model) {
        return new OrderModelOnCustomerCoupons(model);
    }

    /**
     * Other input types throw ClassCastException before the model is reached.
     */
    @Override
    public void call(Object value) {
        this.model.onCustomerCoupons((OrderBean) value);
    }
}
