/*
 * Wraps the balance-log API calls in RxJava pipelines and reports each outcome to one listener,
 * which is supplied in the constructor and shared by all four requests. Each request runs on the
 * io scheduler and delivers on the Android main thread. It then filters on the response's
 * "true"/"false" result string before it calls the matching listener callback. The methods return
 * nothing, and every outcome arrives later through the listener.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.api.impl.BalanceLogApi;
import cn.braneria.yuebaidealer.bean.BalanceBean;
import cn.braneria.yuebaidealer.bean.BalanceDetailBean;
import cn.braneria.yuebaidealer.bean.BalanceLogBean;
import cn.braneria.yuebaidealer.model.IBalanceLogModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BalanceLogModel implements IBalanceLogModel {
    /**
     * Every pipeline calls this listener without a null check, so it must be non-null before any
     * request is started.
     */
    BalanceLogOnListener balanceLogOnListener;

    public BalanceLogModel(BalanceLogOnListener balanceLogOnListener) {
        this.balanceLogOnListener = balanceLogOnListener;
    }

    @Override
    public void getCompanyBalanceLogByMonth(String userName, String startPos, String step) {
        BalanceLogApi.getCompanyBalanceLogByMonth(userName, startPos, step).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response.getData() != null || "false".equals(response.getResult()))
                .filter(response -> {
                    // A "false" result reports the server message and is then dropped. A result
                    // string that is neither "true" nor "false" is dropped without any callback.
                    if ("false".equals(response.getResult())) {
                        balanceLogOnListener.onFailure(response.getMsg());
                    }
                    return "true".equals(response.getResult());
                })
                .filter(response -> {
                    // The earlier filters already dropped null data, so size() is safe here. An
                    // empty list triggers isEmpty() and still passes on, so the listener gets both
                    // isEmpty() and an empty list.
                    if (response.getData().size() == 0 || response.getData() == null) {
                        balanceLogOnListener.isEmpty();
                    }
                    return response.getData() != null;
                })
                .subscribe(response -> {
                    balanceLogOnListener.getCompanyBalanceLogOrType(response.getData());
                }, throwable -> balanceLogOnListener.onFailure(throwable));
    }

    @Override
    public void getCompanyBalanceLog(String userName, String year, String month, String keyword, String type, String startPos, String step) {
        BalanceLogApi.getCompanyBalanceLog(userName, year, month, keyword, type, startPos, step).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(baseBean -> {
                    if ("false".equals(baseBean.getResult())) {
                        balanceLogOnListener.onFailure(baseBean.getMsg());
                    }
                    return "true".equals(baseBean.getResult());
                })
                .filter(response -> {
                    // A null balance list stops the stream after isEmpty(). An empty one fires
                    // isEmpty() and still passes the whole DataBean on.
                    if (response.getData().getBalance() == null || response.getData().getBalance().size() == 0) {
                        balanceLogOnListener.isEmpty();
                    }
                    return response.getData().getBalance() != null;
                })
                .subscribe(balanceBean -> {
                    // This callback gets the whole DataBean, not just its balance list.
                    balanceLogOnListener.getCompanyBalanceLog(balanceBean.getData());
                }, throwable -> balanceLogOnListener.onFailure(throwable));
    }

    @Override
    public void getCompanyBalanceDetails(String userName, String logId) {
        // Detail responses get no emptiness check, so any "true" response with non-null data goes
        // straight to the listener.
        BalanceLogApi.getCompanyBalanceDetails(userName, logId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response.getData() != null || "false".equals(response.getResult()))
                .filter(response -> {
                    if ("false".equals(response.getResult())) {
                        balanceLogOnListener.onFailure(response.getMsg());
                    }
                    return "true".equals(response.getResult());
                })
                .subscribe(response -> {
                    balanceLogOnListener.getCompanyBalanceDetails(response.getData());
                }, throwable -> balanceLogOnListener.onFailure(throwable));
    }

    @Override
    public void getCompanyBalanceTypeList(String userName) {
        BalanceLogApi.getCompanyBalanceTypeList(userName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response.getData() != null || "false".equals(response.getResult()))
                .filter(response -> {
                    if ("false".equals(response.getResult())) {
                        balanceLogOnListener.onFailure(response.getMsg());
                    }
                    return "true".equals(response.getResult());
                })
                .filter(response -> {
                    if (response.getData().size() == 0 || response.getData() == null) {
                        balanceLogOnListener.isEmpty();
                    }
                    return response.getData() != null;
                })
                .subscribe(response -> {
                    // Type lists use the same callback as the monthly log, so the callback alone
                    // does not show which request produced the list.
                    balanceLogOnListener.getCompanyBalanceLogOrType(response.getData());
                }, throwable -> balanceLogOnListener.onFailure(throwable));
    }

    /**
     * Every callback runs on the main thread because of observeOn. isEmpty() may be followed by a
     * data callback carrying an empty list.
     */
    public interface BalanceLogOnListener {
        void getCompanyBalanceLogOrType(List<BalanceBean.DataBean> balanceBeanList);

        void getCompanyBalanceLog(BalanceLogBean.DataBean balanceBeanList);

        void getCompanyBalanceDetails(BalanceDetailBean.DataBean dataBean);

        /**
         * Takes the message text from a "false" response, while the Throwable overload below takes
         * errors raised in the stream.
         */
        void onFailure(String Msg);

        void onFailure(Throwable throwable);

        void isEmpty();
    }
}
