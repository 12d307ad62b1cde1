/*
 * Offers one shared raw RxJava Func1 that casts its input to OrderPayBean and returns what the
 * static OrderModel._lambda$getPayInfo$74 returns.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderPayBean;

import rx.functions.Func1;

final /* synthetic */ class PayInfoStaticFunc implements Func1 {
    private static final PayInfoStaticFunc instance = new PayInfoStaticFunc();

    private PayInfoStaticFunc() {
    }

    /**
     * Always returns the same instance, since the function captures no state.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return OrderModel._lambda$getPayInfo$74((OrderPayBean) obj);
    }
}
