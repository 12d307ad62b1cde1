/*
 * Runs three DeviceApi network requests as Rx pipelines and reports every outcome through the one
 * DeviceOnListener given to the constructor. Each request runs on the io scheduler, and every
 * callback fires on the Android main thread. A response passes only when its result is "true"; a
 * "false" result calls onFailure with the server message, and a stream error calls
 * onFailure(Throwable). The two list requests also call isEmpty before delivering an empty list.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.api.impl.DeviceApi;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.bean.DeviceBean;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.model.IDeviceModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceModel implements IDeviceModel{
    /**
     * All three requests report to this listener, so it must be set before any request is made.
     */
    DeviceOnListener deviceOnListener;

    public DeviceModel(DeviceOnListener deviceOnListener) {
        this.deviceOnListener = deviceOnListener;
    }


    @Override
    public void getDeviceList(String userName, String keyWord, String startPos, String step) {

        // The first filter drops a response with null data, so no callback fires for it at all.
        DeviceApi.getDeviceList(userName, keyWord, startPos, step)
                .subscribeOn(Schedulers.io())//在子线程中进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程中更新ui
                .filter(deviceBean -> deviceBean.getData() != null)
                .filter(deviceBean -> {
                    // A result of "false" reports the message and drops the item. Any result other
                    // than "true" or "false" is dropped with no callback.
                    if ("false".equals(deviceBean.getResult())) {
                        deviceOnListener.onFailure(deviceBean.getMsg());
                    }
                    return "true".equals(deviceBean.getResult());
                })
                .filter(deviceBean -> {
                    // Data is already known to be non-null here, so this filter always passes. For
                    // an empty list, isEmpty fires and then onGetDeviceListSuccess still receives
                    // the empty list.
                    if (deviceBean.getData().size() == 0 || deviceBean.getData() == null) {
                        deviceOnListener.isEmpty();
                    }
                    return deviceBean.getData() != null;
                })
                .subscribe(
                        deviceBean -> deviceOnListener.onGetDeviceListSuccess(deviceBean.getData()),

                        throwable -> deviceOnListener.onFailure(throwable)
                );
    }

    @Override
    public void setDeviceInfo(String userName, String devCode, String status,String empId) {
        DeviceApi.setDeviceInfo(userName, devCode, status, empId)
                .subscribeOn(Schedulers.io())//在子线程中进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程中更新ui
                .filter(response -> response != null)
                .filter(baseBean -> {
                    if ("false".equals(baseBean.getResult())) {
                        deviceOnListener.onFailure(baseBean.getMsg());
                    }
                    return "true".equals(baseBean.getResult());
                })
                .subscribe(
                        balanceBean -> {
                            // The response body is ignored, and only a "true" result is reported.
                            deviceOnListener.onsetDeviceInfo();
                        },
                        throwable -> deviceOnListener.onFailure(throwable)
                );
    }

    @Override
    public void getDeviceOwnerList(String userName) {
        DeviceApi.getDeviceOwnerList(userName)
        .subscribeOn(Schedulers.io())//在子线程中进行网络请求
        .observeOn(AndroidSchedulers.mainThread())//在主线程中更新ui
        .filter(streetBean -> streetBean.getData() != null)
                .filter(streetBean -> {
                    if ("false".equals(streetBean.getResult())) {
                        deviceOnListener.onFailure(streetBean.getMsg());
                    }
                    return "true".equals(streetBean.getResult());
                })
                .filter(streetBean -> {
                    // As with the device list, an empty owner list triggers isEmpty and is then
                    // also passed to onGetDeviceOwnerList.
                    if (streetBean.getData().size() == 0 || streetBean.getData() == null) {
                        deviceOnListener.isEmpty();
                    }
                    return streetBean.getData() != null;
                })
                .subscribe(
                        streetBean -> deviceOnListener.onGetDeviceOwnerList(streetBean.getData()),

                        throwable -> deviceOnListener.onFailure(throwable)
                );
    }

        public interface DeviceOnListener{
            void onGetDeviceListSuccess(List<DeviceBean.DataBean> data);
            void onsetDeviceInfo();
            /**
             * The String overload carries the server's message, and the Throwable overload carries
             * a stream error.
             */
            void onFailure(String data);
            void onFailure(Throwable data);
            void isEmpty();
            void onGetDeviceOwnerList(List<StreetBean.DataBean> data);
    }
}
