/*
 * Wraps one OrderModel as a raw RxJava Func1: call casts its argument to AchievementBean and
 * returns whatever _lambda$getEmpAchievement$78 on that model yields.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.AchievementBean;

import rx.functions.Func1;

final /* synthetic */ class EmpAchievementFunc implements Func1 {
    private final OrderModel orderModel;

    private EmpAchievementFunc(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Func1 get$Lambda(OrderModel orderModel) {
        return new EmpAchievementFunc(orderModel);
    }

    public static Func1 lambdaFactory$(OrderModel orderModel) {
        // Each call builds a new wrapper, so two wrappers for the same model are distinct objects.
        return new EmpAchievementFunc(orderModel);
    }

    @Override
    public Object call(Object obj) {
        return this.orderModel._lambda$getEmpAchievement$78((AchievementBean) obj);
    }
}
