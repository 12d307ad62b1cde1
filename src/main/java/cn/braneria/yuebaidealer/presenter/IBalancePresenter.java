/*
 * Declares balance calls: read the balance, page through withdrawals, and apply to withdraw an
 * amount.
 */
package cn.braneria.yuebaidealer.presenter;

public interface IBalancePresenter {
    void getBalance();

    void getWithdrawMoneyList(String startPos, String status);

    void withdrawMoneyApplication(String money);
}
