/*
 * Exposes two attendance requests as static calls, each of which builds an IBasicApi through
 * BaseApi.createApi, puts MyApplication.getVersion() first and returns the Observable the
 * interface gives back.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.AttendanceListBean;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import rx.Observable;

public class AttendanceApi extends BaseApi {
    private static IBasicApi basicApi;

    public AttendanceApi(Context mContext) {
        super(mContext);
    }

    //打卡
    public static Observable<BaseBean> empAttendance(String userName, String attendanceType, String longitude, String latitude,
                                                     String token, String startDate, String endDate, String reason) {
        // This assignment replaces the shared field on every call, so the field only holds the
        // instance made by the latest request.
        basicApi = BaseApi.createApi(IBasicApi.class);
        // Every argument is a String passed through in this fixed order, so swapping longitude and
        // latitude or the two dates is not caught here.
        return basicApi.empAttendance(MyApplication.getVersion(), userName, attendanceType, longitude, latitude,
                token, startDate, endDate, reason);
    }

    //打卡记录
    public static Observable<AttendanceListBean> getAttendanceList(String userName, String month) {
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.getAttendanceList(MyApplication.getVersion(), userName, month);
    }

}
