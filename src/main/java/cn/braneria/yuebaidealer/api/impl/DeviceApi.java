/*
 * Three device requests exposed as static methods. Each replaces the package-private basicApi
 * field with a new instance from BaseApi.createApi and calls the interface method of the same
 * name, with MyApplication.getVersion() ahead of the caller's strings.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.bean.DeviceBean;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import rx.Observable;

public class DeviceApi extends BaseApi {

    static IBasicApi basicApi;

    private DeviceApi(Context context) {
        super(context);
    }

    //设备列表
    public static Observable<DeviceBean> getDeviceList(String userName, String keyWord, String startPos, String step) {
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.getDeviceList(MyApplication.getVersion(), userName, keyWord, startPos, step);
    }

    //设置device状态
    public static Observable<BaseBean> setDeviceInfo(String userName, String devCode, String status, String empId) {
        // The method forwards status and empId without checking them, so the caller must produce
        // whatever values the interface expects.
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.setDeviceInfo(MyApplication.getVersion(), userName, devCode, status, empId);
    }

    //设备归属员工
    public static Observable<StreetBean> getDeviceOwnerList(String userName) {
        // The reply is typed as StreetBean, so callers parse the result through that bean's
        // fields.
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.getDeviceOwnerList(MyApplication.getVersion(), userName);
    }


}
