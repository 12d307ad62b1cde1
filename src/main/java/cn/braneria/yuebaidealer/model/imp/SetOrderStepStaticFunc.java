/*
 * Supplies one shared raw RxJava Func1 that casts its input to OrderDetailBean and returns the
 * result of the static OrderModel._lambda$setOrderStep$81.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderDetailBean;

import rx.functions.Func1;

final /* synthetic */ class SetOrderStepStaticFunc implements Func1 {
    private static final SetOrderStepStaticFunc instance = new SetOrderStepStaticFunc();

    private SetOrderStepStaticFunc() {
    }

    public static Func1 lambdaFactory$() {
        // Returns the same instance every time, because it holds no state.
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return OrderModel._lambda$setOrderStep$81((OrderDetailBean) obj);
    }
}
