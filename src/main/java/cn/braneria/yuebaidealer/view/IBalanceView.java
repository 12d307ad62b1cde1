package cn.braneria.yuebaidealer.view;

import cn.braneria.yuebaidealer.bean.BalanceBean;
import cn.braneria.yuebaidealer.bean.CrashRecordBean;

import java.util.List;

/**
 * View contract for a balance screen: shows the balance, a crash result string and crash record
 * entries, plus an empty state.
 */
public interface IBalanceView extends BaseView {
    void setBalance(BalanceBean balance);

    void setCrashData(String s);

    void setCrashRecordData(List<CrashRecordBean.WithdrawMoneyListBean> crashData);

    void isEmpty();
}
