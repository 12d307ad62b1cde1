/*
 * Holds three account-related requests plus a lazily created shared BaseApi. Each request method
 * assigns a new IBasicApi from BaseApi.createApi to mApi and forwards its strings after
 * MyApplication.getVersion().
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import rx.Observable;

public class ModifypassApi extends BaseApi {

    private static BaseApi sInstance;

    private ModifypassApi(Context mContext) {
        super(mContext);
    }

    /**
     * The method is synchronized, so two first callers cannot both see null and build two
     * instances. The instance is built from the application context rather than the one passed in,
     * and a null context throws NullPointerException.
     */
    public static synchronized BaseApi getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BaseApi(context.getApplicationContext());
        }
        return sInstance;
    }

    public static IBasicApi mApi;


    public static Observable<BaseBean> passwd(String username, String oldPass, String newPass) {
        mApi = BaseApi.createApi(IBasicApi.class);
        return mApi.passwd(MyApplication.getVersion(), username, oldPass, newPass);
    }

    /**
     * Here lat comes before lng, the reverse of the longitude-then-latitude order in AttendanceApi
     * and OrderApi, and both are passed on positionally.
     */
    public static Observable<BaseBean> chkFactoryPosition(String username, String lat, String lng) {
        mApi = BaseApi.createApi(IBasicApi.class);
        return mApi.chkFactoryPosition(MyApplication.getVersion(), username, lat, lng);
    }

    /**
     * The act and mac strings are forwarded unchecked, in that order, after username.
     */
    public static Observable<BaseBean> setFactoryBluetooth(String username, String act, String mac) {
        mApi = BaseApi.createApi(IBasicApi.class);
        return mApi.setFactoryBluetooth(MyApplication.getVersion(), username, act, mac);
    }
}
