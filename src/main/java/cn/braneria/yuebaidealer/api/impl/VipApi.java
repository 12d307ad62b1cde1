/*
 * Offers static wrappers for listing new VIP members by station or by street and for reassigning
 * the recommending employee on a VIP record. Each call stores a new IBasicApi from createApi in a
 * public static field and forwards the arguments after MyApplication.getVersion().
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.bean.VipStationBean;
import cn.braneria.yuebaidealer.bean.VipStreetBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import rx.Observable;

public class VipApi extends BaseApi {

    public static IBasicApi vipApi;
    private static BaseApi sInstance;

    private VipApi(Context context) {
        super(context);
    }

    /**
     * Lazily builds one BaseApi from the application context under the class lock; this field is
     * separate from the one in StationApi, so each class keeps its own instance.
     */
    public synchronized static BaseApi getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BaseApi(context.getApplicationContext());
        }
        return sInstance;
    }


    public static Observable<VipStationBean> getStationNewVipListByDate(String user_name, String startDate, String endDate) {
        vipApi = createApi(IBasicApi.class);
        return vipApi.getStationNewVipListByDate(MyApplication.getVersion(),user_name,startDate,endDate);
    }

    /**
     * streetId, startPos and step narrow and page the street's list; they are strings and pass
     * through without checks.
     */
    public static Observable<VipStreetBean> getStreetNewVipListByDate(String user_name, String startDate, String endDate, String streetId, String startPos, String step) {
        vipApi = createApi(IBasicApi.class);
        return vipApi.getStreetNewVipListByDate(MyApplication.getVersion(),user_name,startDate,endDate,streetId,startPos,step);
    }

    /**
     * rechargeRecordId names the record whose recommender moves from oldEmpId to newEmpId.
     */
    public static Observable<BaseBean> setVipRecommendEmp(String user_name,String oldEmpId, String newEmpId, String rechargeRecordId) {
        vipApi = createApi(IBasicApi.class);
        return vipApi.setVipRecommendEmp(MyApplication.getVersion(),user_name,oldEmpId,newEmpId,rechargeRecordId);
    }
}
