/*
 * Loads leave request lists and submits approval decisions through LeaveApi, each on an IO thread
 * with results delivered on the Android main thread to the listener given at construction. Null
 * responses are dropped, a result of "false" reports the server message through onFailure(String),
 * and only "true" reaches a success callback. Thrown errors go to onFailure(Throwable).
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.api.impl.LeaveApi;
import cn.braneria.yuebaidealer.bean.LeaveBean;
import cn.braneria.yuebaidealer.model.ILeaveModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeaveModel implements ILeaveModel {


    /**
     * Receives every outcome of both requests; all callbacks run on the main thread because of
     * observeOn.
     */
    LeaveOnListener leaveOnListener;

    public LeaveModel(LeaveOnListener leaveOnListener) {
        this.leaveOnListener = leaveOnListener;
    }

    @Override
    public void getOnLeaveRequestList(String userName, String status, String startPos, String step) {

        LeaveApi.getOnLeaveRequestList(userName,status,startPos,step)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(leaveBean -> {
                    // A result that is neither "true" nor "false" passes neither branch, so no
                    // callback fires at all.
                    if ("false".equals(leaveBean.getResult())){
                        leaveOnListener.onFailure(leaveBean.getMsg());
                    }
                    return "true".equals(leaveBean.getResult());
                }).subscribe(
                leaveBean -> {
                    // Only null data counts as empty; a non-null but empty list still goes to
                    // onGetLeaveListSuccess.
                    if (leaveBean.getData() == null) {
                        leaveOnListener.isEmpty();
                    } else {
                        leaveOnListener.onGetLeaveListSuccess(leaveBean.getData());
                    }
                },throwable -> {
                    // Network or parsing errors land here instead of in the result checks above.
                    leaveOnListener.onFailure(throwable);
                }
        );

    }

    @Override
    public void approveOnLeaveRequest(String userName, String requestId, String status, String refuseReasonDesc) {
        LeaveApi.approveOnLeaveRequest(userName,requestId,status,refuseReasonDesc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> (response != null))
                .filter(baseBean -> {
                    if("false".equals(baseBean.getResult())){
                        leaveOnListener.onFailure(baseBean.getMsg());
                    }
                    return "true".equals(baseBean.getResult());
                }).subscribe(
                balanceBean -> {
                    // The response body is ignored; passing the "true" filter alone signals
                    // success.
                    leaveOnListener.onApproveLeaveSuccess();
                },throwable -> {
                    leaveOnListener.onFailure(throwable);
                }
        );
    }

    /**
     * The two onFailure overloads separate a server-reported message from a thrown error.
     */
    public interface LeaveOnListener {
        void onFailure(String msg);
        void onFailure(Throwable e);

        void onApproveLeaveSuccess();
        void onGetLeaveListSuccess(List<LeaveBean.DataBean> datas);
        void isEmpty();

    }

}
