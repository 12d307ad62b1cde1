/*
 * Adapts an OrderModel to RxJava's Action1, forwarding each TimeBean given to call to the model's
 * onStreetTimeZone.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.TimeBean;

import rx.functions.Action1;

final class OrderModelOnStreetTimeZone implements Action1 {

    private final OrderModel model;

    private OrderModelOnStreetTimeZone(OrderModel model) {
        this.model = model;
    }

    private static Action1 get$Lambda(OrderModel model) {
        return new OrderModelOnStreetTimeZone(model);
    }

    public static Action1 lambdaFactory$(OrderModel model) {
        return new OrderModelOnStreetTimeZone(model);
    }

    /**
     * A value that is not a TimeBean throws ClassCastException, while null passes through to
     * onStreetTimeZone.
     */
    @Override
    public void call(Object value) {
        this.model.onStreetTimeZone((TimeBean) value);
    }
}
