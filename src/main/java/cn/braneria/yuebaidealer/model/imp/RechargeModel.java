/*
 * Runs four recharge and referral requests as RxJava pipelines and reports each outcome to the one
 * listener given at construction. Each request runs on an IO thread, and its results arrive on the
 * Android main thread. Every pipeline drops null responses. A result string of "false" sends the
 * server message to onFailure, and only "true" goes on to a success callback. The two list queries
 * also check the data list, and any thrown error reaches onFailure as a Throwable.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.api.impl.RechargeApi;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.bean.RechargeBean;
import cn.braneria.yuebaidealer.bean.RechargeDetailBean;
import cn.braneria.yuebaidealer.bean.RecommendBean;
import cn.braneria.yuebaidealer.model.IRechargeModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargeModel implements IRechargeModel {
    /**
     * Receives every success, failure and empty outcome of all four requests, so it must be
     * non-null before any request is made.
     */
    private RechargeOnListener mRechargeOnListener;

    public RechargeModel(RechargeOnListener couponListener) {
        mRechargeOnListener = couponListener;
    }

    /**
     * Passes the whole RechargeBean to the listener rather than its data, and makes no check for
     * empty or null data.
     */
    @Override
    public void getStreetRechargeListByDate(String userName, String startDate, String endDate) {
        // 查询转介绍充值详情单日汇总后列表
        RechargeApi.getStreetRechargeListByDate(userName, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(couponActBean -> {
                    // Only the exact strings "true" and "false" are handled; any other result
                    // value, including null, is dropped with no callback at all.
                    if ("false".equals(couponActBean.getResult())) {
                        mRechargeOnListener.onFailure(couponActBean.getMsg());
                    }
                    return "true".equals(couponActBean.getResult());
                })
                .subscribe(couponActBean -> mRechargeOnListener.onSuccessRechargeStreetList(couponActBean), throwable -> mRechargeOnListener.onFailure(throwable));
    }

    @Override
    public void getStreetMemberListByDate(String userName, String startDate, String endDate, String streetId, String startPos, String step) {
        // 查询商店充值详情会员
        RechargeApi.getStreetMemberListByDate(userName, startDate, endDate, streetId, startPos, step)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(couponActBean -> {
                    if ("false".equals(couponActBean.getResult())) {
                        mRechargeOnListener.onFailure(couponActBean.getMsg());
                    }
                    return "true".equals(couponActBean.getResult());
                })
                .filter(response -> {
                    // An empty list calls isEmpty, but the next check still lets it through
                    // because the data is not null, so onSuccessStreetMemberList also receives it:
                    // data [] gives isEmpty, then a success with [].
                    if (response.getData() != null && response.getData().size() == 0) {
                        mRechargeOnListener.isEmpty();
                    }
                    // Null data is filtered out silently, with neither a failure nor an empty
                    // callback.
                    return response.getData() != null;
                })
                .subscribe(couponActBean -> mRechargeOnListener.onSuccessStreetMemberList(couponActBean.getData()), throwable -> mRechargeOnListener.onFailure(throwable));
    }

    @Override
    public void getRecommendEmpList(String userName, String skipEmpId) {
        // 查询商店员工
        RechargeApi.getRecommendEmpList(userName, skipEmpId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(couponActBean -> {
                    if ("false".equals(couponActBean.getResult())) {
                        mRechargeOnListener.onFailure(couponActBean.getMsg());
                    }
                    return "true".equals(couponActBean.getResult());
                })
                .filter(response -> {
                    // Works the same way as the member query: an empty employee list calls isEmpty
                    // and then onSuccessEmpList with that empty list, while null data gets no
                    // callback.
                    if (response.getData() != null && response.getData().size() == 0) {
                        mRechargeOnListener.isEmpty();
                    }
                    return response.getData() != null;
                })
                .subscribe(couponActBean -> mRechargeOnListener.onSuccessEmpList(couponActBean.getData()), throwable -> mRechargeOnListener.onFailure(throwable));
    }

    /**
     * Sends no data on success, so the listener learns only that the server answered "true" for
     * this reassignment.
     */
    @Override
    public void setRecommendEmp(String userName, String oldEmpId, String newEmpId, String rechargeRecordId) {
        // 修改业务员（修改转介绍）
        RechargeApi.setRecommendEmp(userName, oldEmpId, newEmpId, rechargeRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(couponActBean -> {
                    if ("false".equals(couponActBean.getResult())) {
                        mRechargeOnListener.onFailure(couponActBean.getMsg());
                    }
                    return "true".equals(couponActBean.getResult());
                })
                .subscribe(couponActBean -> mRechargeOnListener.onSuccessEmp(), throwable -> mRechargeOnListener.onFailure(throwable));
    }

    /**
     * onFailure and isEmpty, which the pipelines call, are not declared here and so come from
     * ModelOnListener; onFailure is called with both a message and a Throwable.
     */
    public interface RechargeOnListener extends ModelOnListener {
        void onSuccessRechargeStreetList(RechargeBean rechargeBean);//查询转介绍充值详情单日汇总后列表

        void onSuccessStreetMemberList(List<RechargeDetailBean.DataBean> memberList);//查询商店充值详情会员

        void onSuccessEmpList(List<RecommendBean.DataBean> empList);//查询商店员工

        void onSuccessEmp();//修改业务员
    }
}
