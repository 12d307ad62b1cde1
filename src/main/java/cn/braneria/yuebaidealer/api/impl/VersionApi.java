/*
 * Checks an app version by forwarding the os and version strings to IBasicApi.checkVersion.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.VersionBean;

import rx.Observable;

public class VersionApi extends BaseApi {

    public static IBasicApi versionApi;

    private VersionApi(Context context) {
        super(context);
    }

    /**
     * Unlike its sibling methods, this does not add MyApplication.getVersion(); the caller
     * supplies the version in ver.
     */
    public static Observable<VersionBean> getVersion(String os, String ver) {
        versionApi = createApi(IBasicApi.class);
        return versionApi.checkVersion(os, ver);
    }

}
