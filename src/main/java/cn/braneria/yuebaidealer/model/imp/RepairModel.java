/*
 * Runs each repair-related request from RepairApi on the IO scheduler and hands its outcome to a
 * single RepairOnListener on the Android main thread. Every method builds the same chain: drop a
 * null response, report a "false" result as a message failure, let only a "true" result through,
 * then call one success callback. The two list methods add a step that signals an empty page
 * before delivering the list. Stream errors go to onFailure(Throwable), and every request shares
 * the one listener passed to the constructor.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.api.impl.RepairApi;
import cn.braneria.yuebaidealer.bean.DevListForRepairBean;
import cn.braneria.yuebaidealer.bean.FixOrderDetailBean;
import cn.braneria.yuebaidealer.bean.FixOrderListBean;
import cn.braneria.yuebaidealer.bean.PartsListBean;
import cn.braneria.yuebaidealer.bean.RepairApplyInfoBean;
import cn.braneria.yuebaidealer.model.IRepairModel;

import java.util.List;

import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RepairModel implements IRepairModel {
    /**
     * Receives the outcome of every request made through this instance; responses carry no request
     * tag, so with several requests in flight the listener cannot tell which one a callback
     * belongs to.
     */
    private RepairOnListener mRepairOnListener;

    public RepairModel(RepairOnListener repairOnListener) {
        mRepairOnListener = repairOnListener;
    }

    @Override
    public void devRepairApply(String userName, String reportInfo, String repairTag, String empCarSerial, String devSerial) {
        // The response is checked after observeOn, so the filter lambdas, including the
        // onFailure(msg) call inside them, run on the main thread as well as the final callbacks.
        RepairApi.devRepairApply(userName, reportInfo, repairTag, empCarSerial, devSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    // A "false" result is reported with the server's message and then dropped by
                    // the return below, so onSuccess is not also called.
                    if ("false".equals(bean.getResult())) {
                        mRepairOnListener.onFailure(bean.getMsg());
                    }
                    // Only the exact string "true" passes; a result that is null or any other text
                    // gets no callback at all, neither success nor failure.
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean ->
                                mRepairOnListener.onSuccess()
                        , throwable -> mRepairOnListener.onFailure(throwable));
    }

    @Override
    public void fixFeedback(String userName, String fixOrderId, String comments) {
        // Same path as devRepairApply; success carries no payload, only the fact that the server
        // answered "true".
        RepairApi.fixFeedback(userName, fixOrderId, comments)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mRepairOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean ->
                                mRepairOnListener.onSuccess()
                        , throwable -> mRepairOnListener.onFailure(throwable));
    }

    @Override
    public void getFixOrderList(String userName, String orderStatus, String listType, String startPos, String step) {
        // startPos and step are passed through as strings for paging; the server's list reaches
        // the listener via onSuccessFixOrderList.
        RepairApi.getFixOrderList(userName, orderStatus, listType, startPos, step)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mRepairOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .filter(response -> {
                    // An empty list both fires isEmpty and passes on: for data of size 0, isEmpty
                    // runs, this filter returns true, and onSuccessFixOrderList is then called
                    // with the empty list.
                    if (response.getData() != null && response.getData().size() == 0) {
                        mRepairOnListener.isEmpty();
                    }
                    // Null data is dropped without any callback, since isEmpty is only called when
                    // the list exists.
                    return response.getData() != null;
                })
                .subscribe(bean ->
                                mRepairOnListener.onSuccessFixOrderList(bean.getData())
                        , throwable -> mRepairOnListener.onFailure(throwable));
    }

    @Override
    public void getFixOrderDetail(String userName, String fixOrderId) {
        // The whole detail bean is handed over rather than an inner data list.
        RepairApi.getFixOrderDetail(userName, fixOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mRepairOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean ->
                                mRepairOnListener.onSuccessFixOrderDetail(bean)
                        , throwable -> mRepairOnListener.onFailure(throwable));
    }

    @Override
    public void getRepairApplyInfo(String userName) {
        // Delivers the whole RepairApplyInfoBean to onSuccessRepairApplyInfo once the result is
        // "true".
        RepairApi.getRepairApplyInfo(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mRepairOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean ->
                                mRepairOnListener.onSuccessRepairApplyInfo(bean)
                        , throwable -> mRepairOnListener.onFailure(throwable));
    }

    @Override
    public void getDevListForRepair(String userName, String startPos, String step) {
        // Paging arguments are passed through unchanged; unlike the list methods, no empty check
        // is made, so the bean is delivered whatever its contents.
        RepairApi.getDevListForRepair(userName, startPos, step)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mRepairOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean ->
                                mRepairOnListener.onSuccessDevListForRepair(bean)
                        , throwable -> mRepairOnListener.onFailure(throwable));
    }

    @Override
    public void checkOpenDevRight(String userName, String fixOrderId) {
        // Reports success through onSuccessDevListForRepair, the same callback as
        // getDevListForRepair, so a listener handling both requests receives both results there.
        RepairApi.checkOpenDevRight(userName, fixOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mRepairOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean ->
                                mRepairOnListener.onSuccessDevListForRepair(bean)
                        , throwable -> mRepairOnListener.onFailure(throwable));
    }

    @Override
    public void grantOpenDev(String userName, String fixOrderId) {
        // The server's message from a successful response is forwarded through onSuccess(String),
        // unlike the other actions that call onSuccess().
        RepairApi.grantOpenDev(userName, fixOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mRepairOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean ->
                                mRepairOnListener.onSuccess(bean.getMsg())
                        , throwable -> mRepairOnListener.onFailure(throwable));
    }

    @Override
    public void confirmFixed(String userName, String fixOrderId, String comments, String finishType, String score) {
        // finishType and score are sent as strings without checks here; any validation is left to
        // the caller or the server.
        RepairApi.confirmFixed(userName, fixOrderId, comments, finishType, score)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mRepairOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean ->
                                mRepairOnListener.onSuccess()
                        , throwable -> mRepairOnListener.onFailure(throwable));
    }

    @Override
    public void changeFixOrderStatus(String userName, String fixOrderId, String action) {
        // action is forwarded unchanged to the server, which decides the status change it stands
        // for.
        RepairApi.changeFixOrderStatus(userName, fixOrderId, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mRepairOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean ->
                                mRepairOnListener.onSuccess()
                        , throwable -> mRepairOnListener.onFailure(throwable));
    }

    @Override
    public void devRepairFinish(String userName, String fixOrderId, String comments, RequestBody partsList) {
        // The parts list arrives already encoded as a RequestBody and is passed on as is.
        RepairApi.devRepairFinish(userName, fixOrderId, comments, partsList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mRepairOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean ->
                                mRepairOnListener.onSuccess()
                        , throwable -> mRepairOnListener.onFailure(throwable));
    }

    @Override
    public void getPartsList(String userName, String startPos, String step) {
        // Follows the same path as getFixOrderList, with onSuccessPartsList as the final callback.
        RepairApi.getPartsList(userName, startPos, step)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mRepairOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .filter(response -> {
                    // As with the fix order list, a list of size 0 fires isEmpty and still reaches
                    // onSuccessPartsList as an empty list.
                    if (response.getData() != null && response.getData().size() == 0) {
                        mRepairOnListener.isEmpty();
                    }
                    return response.getData() != null;
                })
                .subscribe(bean ->
                                mRepairOnListener.onSuccessPartsList(bean.getData())
                        , throwable -> mRepairOnListener.onFailure(throwable));
    }

    @Override
    public void getChangeOwner(String userName, String fixOrderId) {
        // Its result is delivered through onSuccessFixOrderDetail, the same callback
        // getFixOrderDetail uses.
        RepairApi.getChangeOwner(userName, fixOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mRepairOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean ->
                                mRepairOnListener.onSuccessFixOrderDetail(bean)
                        , throwable -> mRepairOnListener.onFailure(throwable));
    }

    @Override
    public void changeFixOwner(String userName, String fixOrderId, String comments, String empId, String subId) {
        // empId and subId are passed straight to the server together with the comment; success
        // reports no payload.
        RepairApi.changeFixOwner(userName, fixOrderId, comments, empId, subId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mRepairOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean ->
                                mRepairOnListener.onSuccess()
                        , throwable -> mRepairOnListener.onFailure(throwable));
    }

    /**
     * Callbacks are all invoked on the main thread; a request ends in at most one of the success
     * or failure callbacks, with isEmpty possibly preceding a list callback.
     */
    public interface RepairOnListener extends ModelOnListener{
        /**
         * Called when the request stream itself errors, for example when the network call fails,
         * rather than when the server answers "false".
         */
        void onFailure(Throwable e);

        /**
         * Receives the server's msg whenever a response's result is "false"; the text may be null
         * if the server sends none.
         */
        void onFailure(String msg);

        /**
         * Fired before onSuccessFixOrderList or onSuccessPartsList when the returned list is
         * empty, so both callbacks arrive for one request.
         */
        void isEmpty();

        /**
         * Used by the actions that only need to know the server answered "true".
         */
        void onSuccess();

        /**
         * Only grantOpenDev uses this, passing the server's message text.
         */
        void onSuccess(String msg);

        /**
         * Never called with a null list, because null data is filtered out earlier.
         */
        void onSuccessFixOrderList(List<FixOrderListBean.DataBean> list);

        /**
         * Shared by getFixOrderDetail and getChangeOwner.
         */
        void onSuccessFixOrderDetail(FixOrderDetailBean bean);

        void onSuccessRepairApplyInfo(RepairApplyInfoBean bean);

        /**
         * Shared by getDevListForRepair and checkOpenDevRight.
         */
        void onSuccessDevListForRepair(DevListForRepairBean bean);

        /**
         * Like onSuccessFixOrderList, it may receive an empty list right after isEmpty.
         */
        void onSuccessPartsList(List<PartsListBean.DataBean> list);
    }
}
