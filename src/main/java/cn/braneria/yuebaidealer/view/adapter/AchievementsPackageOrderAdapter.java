/*
 * Supplies the phone, amount and time of each payPackageListBean to AchievementsOrderAdapter,
 * which does all the row binding.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;

import cn.braneria.yuebaidealer.bean.AchievementBean;

/**
 * Lists the package purchase records of the achievement screen: customer phone, amount and time.
 */
public class AchievementsPackageOrderAdapter extends AchievementsOrderAdapter<AchievementBean.DataBean.payPackageListBean> {

    public AchievementsPackageOrderAdapter(Context context) {
        super(context);
    }

    /**
     * Each accessor returns the bean's field unchanged; formatting is left to the bean's strings.
     */
    @Override
    String tel(AchievementBean.DataBean.payPackageListBean item) {
        return item.getTel();
    }

    @Override
    String money(AchievementBean.DataBean.payPackageListBean item) {
        return item.getMoney();
    }

    @Override
    String createtime(AchievementBean.DataBean.payPackageListBean item) {
        return item.getCreatetime();
    }
}
