/*
 * Wraps three VipApi requests (a station's new-VIP list, a street's new-VIP list, and changing a
 * VIP's recommending employee) in Rx chains that run on the io scheduler and deliver results on
 * the Android main thread. Each chain drops null responses, reports a "false" result's message
 * through onFailure, and passes on only "true" results. Thrown errors also go to onFailure. The
 * one listener given at construction receives every callback.
 */
package cn.braneria.yuebaidealer.model.imp;

import android.util.Log;

import cn.braneria.yuebaidealer.api.impl.VipApi;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.bean.VipStationBean;
import cn.braneria.yuebaidealer.bean.VipStreetBean;
import cn.braneria.yuebaidealer.model.IVipModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipModel implements IVipModel {

    /**
     * Shared by all three requests, so success, failure and empty callbacks from concurrent
     * requests all arrive here.
     */
    private VipOnListener vipOnListener;

    public VipModel(VipOnListener vipOnListener) {
        this.vipOnListener = vipOnListener;
    }

    @Override
    public void getStationNewVipListByDate(String user_name, String startDate, String endDate) {
        // The returned Subscription is not kept, so a request started here cannot be unsubscribed
        // by this class.
        VipApi.getStationNewVipListByDate(user_name, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(vipActBean -> {
                    // A result that is neither "true" nor "false", such as null, is dropped with
                    // no callback at all.
                    if ("false".equals(vipActBean.getResult())) {
                        vipOnListener.onFailure(vipActBean.getMsg());
                    }
                    return "true".equals(vipActBean.getResult());
                })
                .subscribe(vipActBean -> vipOnListener.onSuccessVipStationList(vipActBean)
                        , throwable -> vipOnListener.onFailure(throwable));
    }

    @Override
    public void getStreetNewVipListByDate(String user_name, String startDate, String endDate, String streetId, String startPos, String step) {
        VipApi.getStreetNewVipListByDate(user_name, startDate, endDate, streetId, startPos, step)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(vipActBean -> {
                    if ("false".equals(vipActBean.getResult())) {
                        vipOnListener.onFailure(vipActBean.getMsg());
                    }
                    return "true".equals(vipActBean.getResult());
                })
                .filter(response -> {
                    // An empty list calls isEmpty and still passes, because its data is non-null,
                    // so onSuccessVipStreetList also gets the empty list. Null data is dropped
                    // with no callback.
                    if (response.getData() != null && response.getData().size() == 0) {
                        vipOnListener.isEmpty();
                        Log.i("vip","isEmpty---------model");
                    }
                    return response.getData() != null;
                })
                .subscribe(vipActBean -> vipOnListener.onSuccessVipStreetList(vipActBean.getData())
                        , throwable -> vipOnListener.onFailure(throwable));
    }

    /**
     * 设置推荐人
     */
    @Override
    public void setVipRecommendEmp(String user_name, String oldEmpId, String newEmpId, String rechargeRecordId) {
        // On success the response body is discarded, and onSuccessCustomBalance is called with no
        // arguments.
        VipApi.setVipRecommendEmp(user_name, oldEmpId, newEmpId, rechargeRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(vipActBean -> {
                    if ("false".equals(vipActBean.getResult())) {
                        vipOnListener.onFailure(vipActBean.getMsg());
                    }
                    return "true".equals(vipActBean.getResult());
                })
                .subscribe(vipActBean -> vipOnListener.onSuccessCustomBalance()
                        , throwable -> vipOnListener.onFailure(throwable));
    }

    /**
     * onFailure and isEmpty, called above, come from ModelOnListener.
     */
    public interface VipOnListener extends ModelOnListener {

        void onSuccessVipStationList(VipStationBean vipStationBean);

        /**
         * Gets only the inner data list, never the wrapping bean.
         */
        void onSuccessVipStreetList(List<VipStreetBean.DataBean> dataList);

        void onSuccessCustomBalance();
    }
}
