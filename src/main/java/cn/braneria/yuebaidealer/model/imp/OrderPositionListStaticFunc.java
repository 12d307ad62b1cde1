/*
 * Provides one shared raw RxJava Func1 that casts each input to OrderPositionList and returns the
 * result of the static OrderModel._lambda$getOrderPositionList$66.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderPositionList;

import rx.functions.Func1;

final /* synthetic */ class OrderPositionListStaticFunc implements Func1 {
    /**
     * It holds no state, so one instance serves every caller of lambdaFactory$.
     */
    private static final OrderPositionListStaticFunc instance = new OrderPositionListStaticFunc();

    private OrderPositionListStaticFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return OrderModel._lambda$getOrderPositionList$66((OrderPositionList) obj);
    }
}
