/*
 * Exposes OrderModel's static mapEmpTakeOrderStatusStatic as an RxJava Func1 over OrderStatusBean
 * input, with no model instance involved.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderStatusBean;

import rx.functions.Func1;

final class OrderModelMapEmpTakeOrderStatusStatic implements Func1 {

    /**
     * Created once at class load and returned by every lambdaFactory$ call.
     */
    private static final OrderModelMapEmpTakeOrderStatusStatic instance = new OrderModelMapEmpTakeOrderStatusStatic();

    private OrderModelMapEmpTakeOrderStatusStatic() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return OrderModel.mapEmpTakeOrderStatusStatic((OrderStatusBean) value);
    }
}
