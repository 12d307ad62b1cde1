/*
 * Adapts an OrderModel to RxJava's Action1, forwarding each TimeDetailBean given to call to the
 * model's onStreetOrderStatus.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.TimeDetailBean;

import rx.functions.Action1;

final class OrderModelOnStreetOrderStatus implements Action1 {

    private final OrderModel model;

    private OrderModelOnStreetOrderStatus(OrderModel model) {
        this.model = model;
    }

    private static Action1 get$Lambda(OrderModel model) {
        return new OrderModelOnStreetOrderStatus(model);
    }

    public static Action1 lambdaFactory$(OrderModel model) {
        return new OrderModelOnStreetOrderStatus(model);
    }

    /**
     * Input of another type throws ClassCastException before onStreetOrderStatus is reached.
     */
    @Override
    public void call(Object value) {
        this.model.onStreetOrderStatus((TimeDetailBean) value);
    }
}
