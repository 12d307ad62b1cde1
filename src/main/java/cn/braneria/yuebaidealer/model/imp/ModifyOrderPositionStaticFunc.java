/*
 * Supplies a single shared raw RxJava Func1 that casts its input to BaseBean and returns the
 * result of the static OrderModel._lambda$modifyOrderPosition$62.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.BaseBean;

import rx.functions.Func1;

final /* synthetic */ class ModifyOrderPositionStaticFunc implements Func1 {
    /**
     * Created once when the class loads, and lambdaFactory$ always returns this same instance.
     */
    private static final ModifyOrderPositionStaticFunc instance = new ModifyOrderPositionStaticFunc();

    private ModifyOrderPositionStaticFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return OrderModel._lambda$modifyOrderPosition$62((BaseBean) obj);
    }
}
