/*
 * Station view contract on top of BaseView: receives street list entries, street position entries
 * and employee position entries, and is told when changing station succeeds.
 */
package cn.braneria.yuebaidealer.view;

import cn.braneria.yuebaidealer.bean.EmpsBean;
import cn.braneria.yuebaidealer.bean.StationBean;
import cn.braneria.yuebaidealer.bean.StreetBean;

import java.util.List;

public interface IStationView extends BaseView {
    void setData(List<StationBean.StreetListBean> list);

    void setPositionData(List<StreetBean.DataBean> list);

    void setStreetPositionData(List<EmpsBean.EmpListBean> list);

    void onSuccessChangeStation();
}
