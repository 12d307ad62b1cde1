/*
 * Fetches statistics for a date range and passes the result to an IStatisticsView; StatisticsModel
 * calls back into the StatisticsOnListener methods here. This presenter never shows or hides a
 * loading indicator. The user name is read at each request from the AppConfig.SHARED_PATH
 * preferences under AppConfig.USERNAME, which is a different entry from the auto-login phone that
 * the other presenters use.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StatisticsBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.IStatisticsModel;
import cn.braneria.yuebaidealer.model.imp.StatisticsModel;
import cn.braneria.yuebaidealer.presenter.IStatisticsPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.IStatisticsView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

public class StatisticsPresenter implements IStatisticsPresenter, StatisticsModel.StatisticsOnListener {

    private Context context;
    private IStatisticsView statisticsView;
    private IStatisticsModel statisticsModel;

    public StatisticsPresenter(Context context, IStatisticsView statisticsView) {
        this.statisticsView = statisticsView;
        this.context=context;
        statisticsModel=new StatisticsModel(this);
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onFailure(String msg) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void getStatisticsData(String startDate, String endDate) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            String userName= (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH,
                    context, AppConfig.USERNAME,"");
            statisticsModel.getStatisticsData(userName,startDate,endDate);
        }

    }

    @Override
    public void onSuccess(StatisticsBean statisticsBean) {

        // The bean is passed to the view unchanged, with no loading state to clear.
        statisticsView.setStatistics(statisticsBean);
    }
}
