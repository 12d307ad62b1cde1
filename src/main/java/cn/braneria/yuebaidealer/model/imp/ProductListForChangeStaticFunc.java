/*
 * Provides one shared raw RxJava Func1 that casts each input to OrderPositionList and returns the
 * result of the static OrderModel._lambda$getProductListForChange$70.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.OrderPositionList;

import rx.functions.Func1;

final /* synthetic */ class ProductListForChangeStaticFunc implements Func1 {
    /**
     * Built once when the class loads, and it needs no model reference.
     */
    private static final ProductListForChangeStaticFunc instance = new ProductListForChangeStaticFunc();

    private ProductListForChangeStaticFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return OrderModel._lambda$getProductListForChange$70((OrderPositionList) obj);
    }
}
