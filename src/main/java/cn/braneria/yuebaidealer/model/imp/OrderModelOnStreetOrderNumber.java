/*
 * Adapts an OrderModel to RxJava's Action1, forwarding each TimeDetailBean given to call to the
 * model's onStreetOrderNumber.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.TimeDetailBean;

import rx.functions.Action1;

final class OrderModelOnStreetOrderNumber implements Action1 {

    private final OrderModel model;

    private OrderModelOnStreetOrderNumber(OrderModel model) {
        this.model = model;
    }

    private static Action1 get$Lambda(OrderModel model) {
        return new OrderModelOnStreetOrderNumber(model);
    }

    public static Action1 lambdaFactory$(OrderModel model) {
        return new OrderModelOnStreetOrderNumber(model);
    }

    /**
     * A value that is not a TimeDetailBean throws ClassCastException, while null is passed through
     * unchanged.
     */
    @Override
    public void call(Object value) {
        this.model.onStreetOrderNumber((TimeDetailBean) value);
    }
}
