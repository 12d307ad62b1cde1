/*
 * Drives station and street lookups for two kinds of screen. One constructor binds an IStationView
 * and the other binds a BaseViews; the one not supplied stays null. Requests check connectivity
 * and show a network-error toast when offline. Otherwise they show loading on the bound view and
 * call StationModel, which reports back through the StationOnListener callbacks here.
 * getStationList(), changeStation and onSuccess work with the IStationView; the position lookups
 * and onPositionSuccess work with the BaseViews. The login phone is read again from preferences on
 * every call that needs it.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.bean.StationBean;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.IStationModel;
import cn.braneria.yuebaidealer.model.imp.StationModel;
import cn.braneria.yuebaidealer.presenter.IStationPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.BaseViews;
import cn.braneria.yuebaidealer.view.IStationView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

public class StationPresenter implements IStationPresenter ,StationModel.StationOnListener{
    private Context context;
    private IStationView iStationView;
    private BaseViews mBaseView;
    private IStationModel iStationModel;

    public StationPresenter(Context context, IStationView iStationView) {
        this.context = context;
        this.iStationView = iStationView;
        iStationModel=new StationModel(this);
    }

    /**
     * The argument is stored as mBaseView, not iStationView, so methods that use iStationView need
     * the other constructor.
     */
    public StationPresenter(Context context, BaseViews iStationView) {
        this.context = context;
        this.mBaseView = iStationView;
        iStationModel=new StationModel(this);
    }

    @Override
    public void getStationList() {
        // Offline, the toast is shown and then hideLoading is called on the IStationView, even
        // though loading was never shown on this path.
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
            iStationView.hideLoading();
        } else {
            iStationView.showLoading();
            String username= (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE,context
                    , AppConfig.AUTO_LOGIN_USER_TEL_COOKIE,"");
            iStationModel.getStationList(username);
        }
    }

    @Override
    public void getStationList(String userName) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
              if (null!=mBaseView) {
                  mBaseView.showLoading();
              }
            String username= (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE,context
                    , AppConfig.AUTO_LOGIN_USER_TEL_COOKIE,"");
            iStationModel.getPositionList(username, userName);
        }
    }

    @Override
    public void getStreetPosition(String areaId ) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // mBaseView is used without a null check, so this method needs the BaseViews
            // constructor; the same holds for getStationPosition and onPositionSuccess.
            mBaseView.showLoading();
            iStationModel.getStreetEmpPosition(areaId);
        }
    }

    @Override
    public void getStationPosition(String areaId) {

        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            mBaseView.showLoading();
            iStationModel.getStationEmpPosition(areaId);
        }
    }

    @Override
    public void changeStation(String areaId,String stationId) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            iStationView.showLoading();
            String username= (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE,context
                    , AppConfig.AUTO_LOGIN_USER_TEL_COOKIE,"");
            iStationModel.changeStation(username,areaId,stationId);
        }
    }

    @Override
    public void onSuccess(List<StationBean.StreetListBean> stationBeanList) {
        if (null!=iStationView) {
            iStationView.hideLoading();
        }
        iStationView.setData(stationBeanList);
    }

    @Override
    public void onFailure(Throwable e) {
        Log.d("NewsPresenter","e:"+e);
        if (null!=iStationView) {
            iStationView.hideLoading();
        }
        if (null!=mBaseView) {
            mBaseView.hideLoading();
        }
    }

    @Override
    public void onFailure(String msg) {
        if (null!=iStationView) {
            iStationView.hideLoading();
        }
        if (null!=mBaseView) {
            mBaseView.hideLoading();
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPositionSuccess(List<StreetBean.DataBean> data,String tag) {

        mBaseView.hideLoading();
        mBaseView.setData(data,tag);
    }

    @Override
    public void isEmpty() {
        if (null!=mBaseView) {
            mBaseView.hideLoading();
        }
        ToastUtil.getShortToastByString(context, context.getString(R.string.net_null));
    }

    @Override
    public void onSuccessChangeStation(BaseBean bean) {
        iStationView.hideLoading();
        iStationView.onSuccessChangeStation();
    }


}
