/*
 * Binds one OrderModel to RxJava's raw Action1 and passes each received Throwable to
 * _lambda$getEmpAchievement$80 on that model, returning nothing.
 */
package cn.braneria.yuebaidealer.model.imp;

import rx.functions.Action1;

final /* synthetic */ class EmpAchievementErrorAction implements Action1 {
    private final OrderModel orderModel;

    private EmpAchievementErrorAction(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private static Action1 get$Lambda(OrderModel orderModel) {
        return new EmpAchievementErrorAction(orderModel);
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        return new EmpAchievementErrorAction(orderModel);
    }

    @Override
    public void call(Object obj) {
        // Any argument that is not a Throwable or null fails this cast with ClassCastException.
        this.orderModel._lambda$getEmpAchievement$80((Throwable) obj);
    }
}
