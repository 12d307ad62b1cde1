/*
 * View contract for a device screen: receives street owner entries and device entries, refreshes
 * device info without arguments, and manages loading and empty states.
 */
package cn.braneria.yuebaidealer.view;

import cn.braneria.yuebaidealer.bean.DeviceBean;
import cn.braneria.yuebaidealer.bean.StreetBean;

import java.util.List;

public interface IDeviceView {
    void setDataOwnerList(List<StreetBean.DataBean> dataBeanList);

    void setDataDevice(List<DeviceBean.DataBean> dataBeans);

    void setDeviceInfo();

    void hideLoading();

    void isEmpty();

    void showLoading();

}
