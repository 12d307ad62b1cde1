/*
 * Declares the repair workflow calls: listing and inspecting fix orders, changing their status or
 * owner, granting and checking device opening rights, applying for and finishing a device repair,
 * feedback, parts lookup, and confirming a fix with its cost and service time.
 */
package cn.braneria.yuebaidealer.presenter;

import okhttp3.RequestBody;

public interface IRepairPresenter {
    void getFixOrderList(String line, String keyword, String startPos, String step);

    void getFixOrderDetail(String orderId);

    void changeFixOrderStatus(String orderId, String status);

    void grantOpenDev(String deviceId);

    void getDevListForRepair(String keyword, String statu);

    void checkOpenDevRight(String massAgeId);

    void devRepairApply(String content, String deviceId, String millbase, String reason);

    /**
     * imgType is an OkHttp RequestBody the caller builds, unlike the plain string arguments of the
     * other calls.
     */
    void devRepairFinish(String fixOrderId, String remark, RequestBody imgType);

    void getRepairApplyInfo();

    void changeFixOwner(String keyword, String orderId, String newOwnerId, String streetId);

    void fixFeedback(String keyword, String orderId);

    void getPartsList(String dataType, String keyword);

    void getChangeOwner(String streetId);

    void confirmFixed(String orderId, String name, String cost, String serviceTime);
}
