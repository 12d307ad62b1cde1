/*
 * Adapts an OrderModel to RxJava's Action1, forwarding each OrderBean given to call to the model's
 * onOrderList.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderBean;

import rx.functions.Action1;

final class OrderModelOnOrderList implements Action1 {

    private final OrderModel model;

    private OrderModelOnOrderList(OrderModel model) {
        this.model = model;
    }

    private static Action1 get$Lambda(OrderModel model) {
        return new OrderModelOnOrderList(model);
    }

    public static Action1 lambdaFactory$(OrderModel model) {
        return new OrderModelOnOrderList(model);
    }

    /**
     * Other input types throw ClassCastException before onOrderList runs.
     */
    @Override
    public void call(Object value) {
        this.model.onOrderList((OrderBean) value);
    }
}
