/*
 * A stateless function that casts its input to BaseBean, passes it to the static
 * OrderModel._lambda$changeOrderProduct$87 and returns that method's result.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.BaseBean;

import rx.functions.Func1;

final class OrderModel$$Lambda$89 implements Func1 {
    /**
     * This function holds no state, so one shared instance is enough, and lambdaFactory$ returns
     * that same object on every call.
     */
    private static final OrderModel$$Lambda$89 instance = new OrderModel$$Lambda$89();

    private OrderModel$$Lambda$89() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return OrderModel._lambda$changeOrderProduct$87((BaseBean) obj);
    }
}
