package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;

import cn.braneria.yuebaidealer.bean.AchievementBean;

/**
 * Lists the recharge (pay order) records of the achievement screen: customer phone, amount and
 * time.
 */
public class AchievementsPayOrderAdapter extends AchievementsOrderAdapter<AchievementBean.DataBean.payOrderListBean> {

    public AchievementsPayOrderAdapter(Context context) {
        super(context);
    }

    /**
     * Straight reads of the pay order bean; placement in the row is left to the base adapter.
     */
    @Override
    String tel(AchievementBean.DataBean.payOrderListBean item) {
        return item.getTel();
    }

    @Override
    String money(AchievementBean.DataBean.payOrderListBean item) {
        return item.getMoney();
    }

    @Override
    String createtime(AchievementBean.DataBean.payOrderListBean item) {
        return item.getCreatetime();
    }
}
