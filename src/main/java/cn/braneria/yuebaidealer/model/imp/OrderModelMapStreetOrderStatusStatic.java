/*
 * Exposes OrderModel's static mapStreetOrderStatusStatic as an RxJava Func1 over TimeDetailBean
 * input.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.TimeDetailBean;

import rx.functions.Func1;

final class OrderModelMapStreetOrderStatusStatic implements Func1 {

    private static final OrderModelMapStreetOrderStatusStatic instance = new OrderModelMapStreetOrderStatusStatic();

    private OrderModelMapStreetOrderStatusStatic() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    /**
     * An input that is not a TimeDetailBean throws ClassCastException, while null reaches the
     * static method as is.
     */
    @Override
    public Object call(Object value) {
        return OrderModel.mapStreetOrderStatusStatic((TimeDetailBean) value);
    }
}
