/*
 * Loads a user's statistics for a date range through StatisticsApi on an io thread and reports to
 * the constructor's listener on the Android main thread: null responses are dropped, only a "true"
 * result reaches onSuccess, and stream errors go to onFailure.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.api.impl.StatisticsApi;
import cn.braneria.yuebaidealer.bean.StatisticsBean;
import cn.braneria.yuebaidealer.model.IStatisticsModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StatisticsModel implements IStatisticsModel {
    StatisticsOnListener modelOnListener;

    public StatisticsModel(StatisticsOnListener modelOnListener) {
        this.modelOnListener = modelOnListener;
    }
    @Override
    public void getStatisticsData(String userName, String edate, String sdate) {
        StatisticsApi.getStation(userName,edate,sdate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(balanceBean -> {
                    // A "false" result is reported through its message here, then dropped by the
                    // return below; any other result value gets no callback.
                    if ("false".equals(balanceBean.getResult())) {
                        modelOnListener.onFailure(balanceBean.getMsg());
                    }
                    return "true".equals(balanceBean.getResult());
                })
                .subscribe(
                        statisticsBean -> modelOnListener.onSuccess(statisticsBean),
                        throwable -> modelOnListener.onFailure(throwable));
    }


    public interface  StatisticsOnListener extends ModelOnListener{
        void onSuccess(StatisticsBean bean);
    }
}
