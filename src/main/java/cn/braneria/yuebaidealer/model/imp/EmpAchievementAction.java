/*
 * Adapts one OrderModel to RxJava's raw Action1, so each AchievementBean handed to call is
 * forwarded to that model's _lambda$getEmpAchievement$79.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.bean.AchievementBean;

import rx.functions.Action1;

final /* synthetic */ class EmpAchievementAction implements Action1 {
    private final OrderModel orderModel;

    private EmpAchievementAction(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new EmpAchievementAction(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        return new EmpAchievementAction(orderModel);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException for any other type, while null passes through
        // unchanged.
        this.orderModel._lambda$getEmpAchievement$79((AchievementBean) obj);
    }
}
