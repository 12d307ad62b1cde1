/*
 * Balance queries and withdrawals; every method returns void, so no result comes back to the
 * caller directly.
 */
package cn.braneria.yuebaidealer.model;

import android.content.Context;

/**
 * 获取余额接口
 */

public interface IBalanceModel {
    void getBalance(String token, Context context);

    void withdrawMoneyApplication(String token, String price);//提现

    void getWithdrawMoneyList(String token, String state, String page);//提现列表
}
