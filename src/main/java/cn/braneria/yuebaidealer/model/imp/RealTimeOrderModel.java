/*
 * Fetches real-time order lists through RealTimeOrderApi on an IO thread and reports the outcome
 * on the Android main thread to the listener given at construction. There are two queries, one by
 * street and one by employee phone, and both report to that same listener. A response goes on only
 * when its result is "true". A "false" result reports its message through onFailure. Stream errors
 * go to onFailure with the throwable.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.api.impl.RealTimeOrderApi;
import cn.braneria.yuebaidealer.bean.OrderListRealTimeBean;
import cn.braneria.yuebaidealer.bean.OrderRealTimeEmpBean;
import cn.braneria.yuebaidealer.model.IRealTimeModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RealTimeOrderModel  implements IRealTimeModel {



    private RealTimeOrderOnListener vipOnListener;

    public RealTimeOrderModel(RealTimeOrderOnListener vipOnListener) {
        this.vipOnListener = vipOnListener;
    }

    @Override
    public void getOrderListRealTime(String user_name, String streetId) {
        RealTimeOrderApi.getOrderListRealTime(user_name,streetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(vipActBean ->{
                    // A result that is neither "true" nor "false" is dropped here, so the listener
                    // gets no callback at all.
                    if ("false".equals(vipActBean.getResult())) {
                        vipOnListener.onFailure(vipActBean.getMsg());
                    }
                    return  "true".equals(vipActBean.getResult());
                })
                .subscribe(realTimeBean ->vipOnListener.onSuccessVipStreetList(realTimeBean.getData()),
                        throwable -> vipOnListener.onFailure(throwable));
    }

    @Override
    public void getOrderListRealTimeByEmp(String user_name, String empTel) {
        RealTimeOrderApi.getOrderListRealTimeByEmp(user_name,empTel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(vipActBean ->{
                    // Same result check as the street query; only "true" responses reach the data
                    // check below.
                    if ("false".equals(vipActBean.getResult())) {
                          vipOnListener.onFailure(vipActBean.getMsg());
                    }
                    return  "true".equals(vipActBean.getResult());
                })
                .filter(response -> {
                    // An empty list calls isEmpty and still passes, so
                    // onSuccessOrderRealTimeEmPList also gets the empty list; null data is dropped
                    // with no callback.
                    if(response.getData() != null && response.getData().getDateList().size() == 0 ){
                        vipOnListener.isEmpty();
                    }
                    return response.getData() != null;
                })
                .subscribe(realTimeBean ->vipOnListener.onSuccessOrderRealTimeEmPList(realTimeBean.getData().getDateList()),
                        throwable -> vipOnListener.onFailure(throwable));
    }

    //提供一些需要的ondata方法
    public interface RealTimeOrderOnListener extends ModelOnListener {


        /**
         * Called with the employee query's date list, which may be empty.
         */
        void onSuccessOrderRealTimeEmPList(List<OrderRealTimeEmpBean.DataBean.DateListBean> data);

        void onSuccessVipStreetList (List<OrderListRealTimeBean.DataBean> data);
    }


}
