/*
 * Provides static entry points for station and street lookups and for moving an employee to
 * another street. Each uses an IBasicApi from createApi, kept in a public static field. Most calls
 * send MyApplication.getVersion() and user_name, while the two employee-position lookups send only
 * the version and an id. The class also keeps a lazily built shared BaseApi that getInstance
 * returns.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.bean.StationBean;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import rx.Observable;

public class StationApi extends BaseApi {

    /**
     * Public and reassigned on every call, so outside code reading it sees the instance the last
     * method created, or null before any call.
     */
    public static IBasicApi stationApi;
    private static BaseApi sInstance;

    private StationApi(Context context) {
        super(context);
    }

    //实现单例
    public synchronized static BaseApi getInstance(Context context) {
        // The class lock from synchronized lets only one first call build the instance; the
        // application context is stored rather than the passed one, so a short-lived Activity
        // context is not held by this static field.
        if (sInstance == null) {
            sInstance = new BaseApi(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * act is passed through unchanged to stationList; getPosition sends the same pair to
     * positionList.
     */
    public static Observable<StationBean> getStation(String user_name,
                                                     String act) {
        stationApi = createApi(IBasicApi.class);
        return stationApi.stationList(MyApplication.getVersion(), user_name, act);
    }

    public static Observable<StreetBean> getPosition(String user_name,
                                                     String act) {
        stationApi = createApi(IBasicApi.class);
        return stationApi.positionList(MyApplication.getVersion(), user_name, act);
    }


    /**
     * Moves the employee identified by emp_tel to street_id, and the reply is only the common
     * BaseBean.
     */
    public static Observable<BaseBean> changeStation(String user_name,
                                                     String emp_tel,
                                                     String street_id) {
        stationApi = createApi(IBasicApi.class);
        return stationApi.changeEmpStreet(MyApplication.getVersion(), user_name, emp_tel, street_id);
    }

    /**
     * Unlike the first three methods, this sends no user name, only the version and the street id.
     */
    public static Observable<StreetBean> getStreetEmpPosition(String street_id) {
        stationApi = createApi(IBasicApi.class);
        return stationApi.getStreetEmpList(MyApplication.getVersion(), street_id);
    }

    public static Observable<StreetBean> getStationEmpPosition(String station_id) {
        stationApi = createApi(IBasicApi.class);
        return stationApi.getStationEmpList(MyApplication.getVersion(), station_id);
    }
}
