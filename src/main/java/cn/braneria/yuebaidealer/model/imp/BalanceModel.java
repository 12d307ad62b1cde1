/*
 * Fetches the account balance and withdrawal history, and submits withdrawal requests, through
 * BalanceApi, reporting every outcome to one CrashOnListener. Each call runs the request on the io
 * scheduler and delivers results on the Android main thread. Each chain drops null responses,
 * passes a "false" result's message to onFailure(String), and lets only "true" results reach the
 * success callback. Stream errors go to onFailure(Throwable).
 */
package cn.braneria.yuebaidealer.model.imp;

import android.content.Context;

import cn.braneria.yuebaidealer.api.impl.BalanceApi;
import cn.braneria.yuebaidealer.bean.BalanceBean;
import cn.braneria.yuebaidealer.bean.CrashRecordBean;
import cn.braneria.yuebaidealer.model.IBalanceModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BalanceModel implements IBalanceModel {

    /**
     * Set once in the constructor and shared by all three requests, so every callback for this
     * model reaches the same listener.
     */
    CrashOnListener mCrashOnListener;

    /**
     * 余额与提现回调
     */
    public interface CrashOnListener {
        /**
         * From getBalance this string is the unit followed by the balance; from
         * withdrawMoneyApplication it is the bare balance.
         */
        void onCrashSuccess(String balance);                                            //提现成功

        void onCrashRecordSuccess(List<CrashRecordBean.WithdrawMoneyListBean> list);     //提现记录

        /**
         * Called when the withdrawal list is null or has no entries.
         */
        void isEmpty();

        void onFailure(String msg);

        void onFailure(Throwable throwable);
    }

    public BalanceModel(CrashOnListener listener) {
        mCrashOnListener = listener;
    }

    /**
     * 获取余额
     */
    @Override
    public void getBalance(String userName, Context context) {
        // The context argument is not used. On success the unit and balance are joined, e.g. unit
        // "$" and balance "12.50" give "$12.50".
        BalanceApi.getBalance(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(balanceBean -> {
                    // A result that is neither "true" nor "false" is dropped with no callback at
                    // all.
                    if ("false".equals(balanceBean.getResult()))
                        mCrashOnListener.onFailure(balanceBean.getMsg());
                    return "true".equals(balanceBean.getResult());
                })
                .subscribe(balanceBean -> mCrashOnListener.onCrashSuccess(balanceBean.getUnit() + balanceBean.getBalance()),
                        throwable -> mCrashOnListener.onFailure(throwable));
    }

    /**
     * 获得提现记录
     */
    @Override
    public void getWithdrawMoneyList(String userName, String startPos, String step) {
        BalanceApi.getWithdrawMoneyList(userName, startPos, step)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(balanceBean -> {
                    if ("false".equals(balanceBean.getResult()))
                        mCrashOnListener.onFailure(balanceBean.getMsg());
                    return "true".equals(balanceBean.getResult());
                })
                .filter(response -> {
                    // A non-null empty list calls isEmpty and still passes, so
                    // onCrashRecordSuccess then gets the empty list too; a null list calls only
                    // isEmpty.
                    if (response.getWithdraw_money_list() == null || response.getWithdraw_money_list().size() == 0)
                        mCrashOnListener.isEmpty();
                    return response.getWithdraw_money_list() != null;
                })
                .subscribe(balanceBean -> mCrashOnListener.onCrashRecordSuccess(balanceBean.getWithdraw_money_list()),
                        throwable -> mCrashOnListener.onFailure(throwable));
    }

    /**
     * 提交申请
     */
    @Override
    public void withdrawMoneyApplication(String userName, String money) {
        // On success only the balance is passed on, without the unit.
        BalanceApi.withdrawMoneyApplication(userName, money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(balanceBean -> {
                    if ("false".equals(balanceBean.getResult()))
                        mCrashOnListener.onFailure(balanceBean.getMsg());
                    return "true".equals(balanceBean.getResult());
                })
                .subscribe(balanceBean -> mCrashOnListener.onCrashSuccess(balanceBean.getBalance()),
                        throwable -> mCrashOnListener.onFailure(throwable));
    }
}
