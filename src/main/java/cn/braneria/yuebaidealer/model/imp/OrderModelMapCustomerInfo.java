/*
 * Adapts an OrderModel to RxJava's Func1, casting each input to CustomerBean and returning the
 * result of the model's mapCustomerInfo.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.CustomerBean;

import rx.functions.Func1;

final class OrderModelMapCustomerInfo implements Func1 {

    private final OrderModel model;

    private OrderModelMapCustomerInfo(OrderModel model) {
        this.model = model;
    }

    private static Func1 get$Lambda(OrderModel model) {
        return new OrderModelMapCustomerInfo(model);
    }

    /**
     * Each call creates a new wrapper around the given model.
     */
    public static Func1 lambdaFactory$(OrderModel model) {
        return new OrderModelMapCustomerInfo(model);
    }

    @Override
    public Object call(Object value) {
        return this.model.mapCustomerInfo((CustomerBean) value);
    }
}
