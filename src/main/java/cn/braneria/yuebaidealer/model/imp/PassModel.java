/*
 * Sends three ModifypassApi requests (password change, factory position check, factory bluetooth
 * setting) and reports each outcome to one PassOnListener. Every request runs on the io scheduler,
 * and its result is delivered on the Android main thread. It then passes through one pipeline:
 * null responses are dropped, a "false" result sends the server message to onFailure(String), only
 * a "true" result reaches onSuccess, and stream errors go to onFailure(Throwable). The listener is
 * fixed when the object is built and is shared by all three requests.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.api.impl.ModifypassApi;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.model.IPassModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PassModel implements IPassModel {
    /**
     * This field holds the instance set by the first getInstence call, which later calls reuse.
     */
    public static PassModel instence = null;
    /**
     * All outcomes of every request made through this object go to this listener.
     */
    private PassOnListener mPassOnListener;

    public interface PassOnListener {
        void onFailure(String str);

        void onFailure(Throwable th);

        void onSuccess();
    }

    public PassModel(PassOnListener passOnListener) {
        this.mPassOnListener = passOnListener;
    }

    /**
     * This constructor installs a listener that does nothing, so requests still run but their
     * outcomes are dropped.
     */
    public PassModel() {
        this.mPassOnListener = new PassOnListener() {
            public void onFailure(String str) {
            }

            public void onFailure(Throwable th) {
            }

            public void onSuccess() {
            }
        };
    }

    /**
     * Lazily creates a shared instance without locking, so two threads can each build one. That
     * instance has a listener that ignores every result of its requests.
     */
    public static PassModel getInstence() {
        if (instence == null) {
            instence = new PassModel();
        }
        return instence;
    }

    /**
     * The method returns at once; listener callbacks run later on the main thread.
     */
    public void passwd(String username, String oldPass, String newPass) {
        ModifypassApi.passwd(username, oldPass, newPass).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new Func1<BaseBean, Boolean>() {
            public Boolean call(BaseBean response) {
                // Dropping null here keeps the next filter from calling methods on a null
                // response, and such a response triggers no callback.
                return response != null;
            }
        }).filter(new Func1<BaseBean, Boolean>() {
            public Boolean call(BaseBean basebean) {
                // For example, a "false" result calls onFailure(msg) and is then filtered out,
                // while "true" passes on to onSuccess. Any other value, including null, reaches
                // neither callback.
                if ("false".equals(basebean.getResult())) {
                    mPassOnListener.onFailure(basebean.getMsg());
                }
                return "true".equals(basebean.getResult());
            }
        }).subscribe(new Action1<BaseBean>() {
            public void call(BaseBean orderBean) {
                mPassOnListener.onSuccess();
            }
        }, new Action1<Throwable>() {
            // Errors signalled by the request stream arrive here instead of a response.
            public void call(Throwable throwable) {
                mPassOnListener.onFailure(throwable);
            }
        });
    }

    /**
     * This uses the same pipeline and listener as passwd, so a callback carries nothing that says
     * which request it belongs to.
     */
    public void chkFactoryPosition(String username, String lat, String lng) {
        ModifypassApi.chkFactoryPosition(username, lat, lng).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new Func1<BaseBean, Boolean>() {
            public Boolean call(BaseBean response) {
                return response != null;
            }
        }).filter(new Func1<BaseBean, Boolean>() {
            public Boolean call(BaseBean basebean) {
                if ("false".equals(basebean.getResult())) {
                    mPassOnListener.onFailure(basebean.getMsg());
                }
                return "true".equals(basebean.getResult());
            }
        }).subscribe(new Action1<BaseBean>() {
            public void call(BaseBean orderBean) {
                mPassOnListener.onSuccess();
            }
        }, new Action1<Throwable>() {
            public void call(Throwable throwable) {
                mPassOnListener.onFailure(throwable);
            }
        });
    }

    /**
     * Same result handling as passwd.
     */
    public void setFactoryBluetooth(String username, String act, String mac) {
        ModifypassApi.setFactoryBluetooth(username, act, mac).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new Func1<BaseBean, Boolean>() {
            public Boolean call(BaseBean response) {
                return response != null;
            }
        }).filter(new Func1<BaseBean, Boolean>() {
            public Boolean call(BaseBean basebean) {
                if ("false".equals(basebean.getResult())) {
                    mPassOnListener.onFailure(basebean.getMsg());
                }
                return "true".equals(basebean.getResult());
            }
        }).subscribe(new Action1<BaseBean>() {
            public void call(BaseBean orderBean) {
                mPassOnListener.onSuccess();
            }
        }, new Action1<Throwable>() {
            public void call(Throwable throwable) {
                mPassOnListener.onFailure(throwable);
            }
        });
    }
}
