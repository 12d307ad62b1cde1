/*
 * Checks for an app update through VersionApi for an OS and version, running the request on an io
 * thread and calling the listener on the Android main thread. Each response passes three filters
 * in order, and only one with a "true" result and a non-empty url reaches onSuccess.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.api.impl.VersionApi;
import cn.braneria.yuebaidealer.bean.VersionBean;
import cn.braneria.yuebaidealer.model.IVersionModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VersionModel implements IVersionModel{

    private VersionOnListener mVersionOnListener;

    public VersionModel(VersionOnListener versionOnListener) {
        mVersionOnListener = versionOnListener;
    }

    @Override
    public void getVersion(String os, String ver) {
        VersionApi.getVersion(os,ver).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(versionBean -> {
                    // equals is called on the result itself, so a null result throws inside the
                    // filter and reaches onFailure(Throwable) instead.
                    if (versionBean.getResult().equals("false")) {
                        mVersionOnListener.onFailure(versionBean.getMsg());
                    }
                    return versionBean.getResult().equals("true");
                })
                // an empty download url means there is no newer version
                .filter(versionBean -> {
                    // Runs only after the "true" check, so noNewVersion is never called for a
                    // failed response.
                    if (versionBean.getUrl().isEmpty()) {
                        mVersionOnListener.noNewVersion();
                    }
                    return !versionBean.getUrl().isEmpty();
                })
                .subscribe(versionBean -> mVersionOnListener.onSuccess(versionBean),
                        throwable -> mVersionOnListener.onFailure(throwable));
    }

    public interface VersionOnListener{
        void onSuccess(VersionBean bean);
        void onFailure(Throwable t);
        void onFailure(String msg);
        void noNewVersion();
    }
}
