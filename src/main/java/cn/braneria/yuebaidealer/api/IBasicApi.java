/*
 * Declares the HTTP endpoints of the dealer backend as a Retrofit service interface, from which
 * Retrofit builds the implementation at runtime. Every method returns an RxJava 1 Observable that
 * yields the JSON reply parsed into a bean. All arguments are Strings, and nearly every relative
 * URL begins with a {version} path segment filled from the first argument; checkVersion is the
 * only endpoint without it. Most calls are GETs that carry their data as query parameters, and
 * list calls page through startPos and step. The only POSTs are uploadOrderImg, which sends a
 * whole MultipartBody as its body, and devRepairFinish, which sends a partsList part.
 */
package cn.braneria.yuebaidealer.api;

import cn.braneria.yuebaidealer.bean.AchievementBean;
import cn.braneria.yuebaidealer.bean.AttendanceListBean;
import cn.braneria.yuebaidealer.bean.BalanceBean;
import cn.braneria.yuebaidealer.bean.BalanceDetailBean;
import cn.braneria.yuebaidealer.bean.BalanceLogBean;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.bean.CouponActBean;
import cn.braneria.yuebaidealer.bean.CouponBean;
import cn.braneria.yuebaidealer.bean.CouponResultBean;
import cn.braneria.yuebaidealer.bean.CrashRecordBean;
import cn.braneria.yuebaidealer.bean.CustomCarBean;
import cn.braneria.yuebaidealer.bean.CustomCommentBean;
import cn.braneria.yuebaidealer.bean.CustomCommentResultBean;
import cn.braneria.yuebaidealer.bean.CustomOrderBean;
import cn.braneria.yuebaidealer.bean.CustomdeatailBean;
import cn.braneria.yuebaidealer.bean.CustomerBean;
import cn.braneria.yuebaidealer.bean.DevListForRepairBean;
import cn.braneria.yuebaidealer.bean.DeviceBean;
import cn.braneria.yuebaidealer.bean.FixOrderDetailBean;
import cn.braneria.yuebaidealer.bean.FixOrderListBean;
import cn.braneria.yuebaidealer.bean.LeaveBean;
import cn.braneria.yuebaidealer.bean.MineBean;
import cn.braneria.yuebaidealer.bean.NewsBean;
import cn.braneria.yuebaidealer.bean.OrderBean;
import cn.braneria.yuebaidealer.bean.OrderCountsBean;
import cn.braneria.yuebaidealer.bean.OrderDetailBean;
import cn.braneria.yuebaidealer.bean.OrderEmpListBean;
import cn.braneria.yuebaidealer.bean.OrderListRealTimeBean;
import cn.braneria.yuebaidealer.bean.OrderPayBean;
import cn.braneria.yuebaidealer.bean.OrderPositionList;
import cn.braneria.yuebaidealer.bean.OrderRealTimeEmpBean;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.bean.PartsListBean;
import cn.braneria.yuebaidealer.bean.RechargeBean;
import cn.braneria.yuebaidealer.bean.RechargeDetailBean;
import cn.braneria.yuebaidealer.bean.RechargeTypeBean;
import cn.braneria.yuebaidealer.bean.RecommendBean;
import cn.braneria.yuebaidealer.bean.RepairApplyInfoBean;
import cn.braneria.yuebaidealer.bean.RepairTypeListBean;
import cn.braneria.yuebaidealer.bean.ScoreBean;
import cn.braneria.yuebaidealer.bean.StationBean;
import cn.braneria.yuebaidealer.bean.StatisticsBean;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.bean.TimeBean;
import cn.braneria.yuebaidealer.bean.TimeDetailBean;
import cn.braneria.yuebaidealer.bean.UserProfileBean;
import cn.braneria.yuebaidealer.bean.VersionBean;
import cn.braneria.yuebaidealer.bean.VipStationBean;
import cn.braneria.yuebaidealer.bean.VipStreetBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IBasicApi {
    // ============================公用接口=====================================//

    /**
     * 商户登录
     */
    @GET("{version}/login")
    Observable<MineBean> login(@Path("version") String version, @Query("userName") String userName, @Query("userPass") String userPass, @Query("deviceToken") String deviceToken, @Query("deviceType") String deviceType, @Query("token") String token);

    /**
     * 修改密码
     */
    @GET("{version}/passwd")
    Observable<BaseBean> passwd(@Path("version") String version, @Query("userName") String userName, @Query("pswdOld") String pswdOld,@Query("pswdNew") String pswdNew);

    /**
     * 取得个人信息
     */
    @GET("{version}/getProfile")
    Observable<MineBean> getProfile(@Path("version") String version, @Query("userName") String userName);

    /**
     * 检查终端版本信息
     */
    @GET("checkVersion")
    Observable<VersionBean> checkVersion(@Query("os") String os, @Query("ver") String ver);


    // ============================管理员接口=====================================//

    /**
     * 获取取单时长
     */
    @GET("{version}/getStreetTimeZone")
    Observable<TimeBean> getStreetTimeZone(@Path("version") String version, @Query("userName") String userName, @Query("streetId") String streetId);

    /**
     * 设置取单时长
     */
    @GET("{version}/setStreetOrderNumber")
    Observable<TimeDetailBean> setStreetOrderNumber(@Path("version") String version, @Query("userName") String userName, @Query("streetId") String streetId,@Query("timezoneId") String timezoneId,@Query("orderNum") String orderNum);

    /**
     * 设置取单状态
     */
    @GET("{version}/setStreetOrderStatus")
    Observable<TimeDetailBean> setStreetOrderStatus(@Path("version") String version, @Query("userName") String userName, @Query("streetId") String streetId,@Query("timezoneId") String timezoneId,@Query("acceptOrder") String acceptOrder);

    /**
     * 取得商圈统计数据
     */
    @GET("{version}/getStatistics")
    Observable<StatisticsBean> getStatistics(@Path("version") String version, @Query("userName") String userName, @Query("edate") String edate, @Query("sdate") String sdate);

    /**
     * 获取员工绩效列表
     */
    @GET("{version}/getEmpAchievement")
    Observable<AchievementBean> getEmpAchievement(@Path("version") String version, @Query("userName") String userName, @Query("sdate") String sdate, @Query("edate") String edate);

    /**
     * 获取商圈信息
     */
    @GET("{version}/getStationInfo")
    Observable<StreetBean> positionList(@Path("version") String version, @Query("userName") String userName, @Query("act") String act);

    /**
     * 获取商圈列表
     */
    @GET("{version}/getStationInfo")
    Observable<StationBean> stationList(@Path("version") String version, @Query("userName") String userName, @Query("act") String act);

    /**
     * 获取资讯列表
     */
    @GET("{version}/getNoticeList")
    Observable<NewsBean> stEmpNoticeList(@Path("version") String version,@Query("userName") String userName,@Query("startPos") String startPos,@Query("step") String step);

    // ============================商家接口=====================================//

    /**
     * 获取商户信息
     */
    @GET("{version}/getEmpList")
    Observable<StreetBean> getStreetEmpList(@Path("version") String version, @Query("streetId") String streetId);

    /**
     * 获取订单列表
     */
    @GET("{version}/getOrderList")
    Observable<OrderBean> getOrderList(@Path("version") String version, @Query("userName") String userName, @Query("orderType") String orderType, @Query("startPos") String startPos, @Query("step") String step,@Query("carLicence") String carLicence,@Query("empName") String empName,@Query("customerTel") String customerTel);

    /**
     * 获取商户余额
     */
    @GET("{version}/getBalance")
    Observable<BalanceBean> getBalance(@Path("version") String version, @Query("userName") String userName);

    /**
     * 获取财务记录类型列表
     */
    @GET("{version}/getCompanyBalanceTypeList")
    Observable<BalanceBean> getCompanyBalanceTypeList(@Path("version") String version, @Query("userName") String userName);

    /**
     * 获取收入明细列表
     */
    @GET("{version}/getCompanyBalanceLog")
    Observable<BalanceLogBean> getCompanyBalanceLog(@Path("version") String version, @Query("userName") String userName, @Query("year") String year, @Query("month") String month,@Query("keyword") String keyword,@Query("type") String type,@Query("startPos") String startPos,@Query("step") String step);

    /**
     * 获取月份列表
     */
    @GET("{version}/getCompanyBalanceLogByMonth")
    Observable<BalanceBean> getCompanyBalanceLogByMonth(@Path("version") String version, @Query("userName") String userName, @Query("startPos") String startPos, @Query("step") String step);

    /**
     * 获取明细页面数据
     */
    @GET("{version}/getCompanyBalanceDetails")
    Observable<BalanceDetailBean> getCompanyBalanceDetails(@Path("version") String version, @Query("userName") String userName,@Query("logId") String logId);

    /**
     * 添加用户评价
     */
    @GET("{version}/addUserComments")
    Observable<CustomCommentResultBean> addUserComments(@Path("version") String version, @Query("userName") String userName, @Query("name") String name, @Query("customerTel") String customerTel,@Query("comments") String comments);

    /**
     * 根据车牌取号
     */
    @GET("{version}/getTelByCar")
    Observable<CustomCarBean> getTelByCar(@Path("version") String version, @Query("userName") String userName, @Query("car") String car);

    /**
     * 获取用户列表
     */
    @GET("{version}/getCustomerInfo")
    Observable<CustomerBean> getCustomerInfo(@Path("version") String version, @Query("userName") String userName, @Query("customerTel") String customerTel,@Query("orderSn") String orderSn);

    /**
     * 获取顾客详细内容
     **/
    @GET("{version}/getUserDetails")
    Observable<CustomdeatailBean> getUserDetails(@Path("version") String version, @Query("userName") String userName, @Query("customerTel") String customerTel);

    /**
     * 获取顾客评价列表
     **/
    @GET("{version}/getUserComments")
    Observable<CustomCommentBean> getUserComments(@Path("version") String version, @Query("userName") String userName, @Query("customerTel") String customerTel, @Query("startPos") String startPos, @Query("step") String step);

    /**
     * 获取用户卡券列表
     */
    @GET("{version}/getUserCoupons")
    Observable<CouponBean> getUserCoupons(@Path("version") String version, @Query("userName") String userName, @Query("customerTel") String customerTel, @Query("startPos") String startPos, @Query("step") String step);

    /**
     * 获取充值类型列表
     */
    @GET("{version}/getRechargeTypeList")
    Observable<RechargeTypeBean> getRechargeTypeList(@Path("version") String version, @Query("userName") String userName);

    /**
     * 用户充值
     */
    @GET("{version}/rechargeForUser")
    Observable<CustomdeatailBean> rechargeForUser(@Path("version") String version, @Query("userName") String userName,@Query("customerTel") String customerTel, @Query("rechargeType") String rechargeType, @Query("money") String money, @Query("comments") String comments);

    /**
     * 获取用户订单列表
     */
    @GET("{version}/getUserOrders")
    Observable<CustomOrderBean> getUserOrders(@Path("version") String version, @Query("userName") String userName, @Query("customerTel") String customerTel, @Query("orderType") String orderType, @Query("startPos") String startPos, @Query("step") String step);

    /**
     * 获取充值记录
     */
    @GET("{version}/getStreetRechargeListByDate")
    Observable<RechargeBean> getStreetRechargeListByDate(@Path("version") String version, @Query("userName") String userName, @Query("startDate") String startDate,@Query("endDate") String endDate);

    /**
     * 获取商户会员充值明细列表
     */
    @GET("{version}/getStreetMemberListByDate")
    Observable<RechargeDetailBean> getStreetMemberListByDate(@Path("version") String version, @Query("userName") String userName,@Query("startDate") String startDate,@Query("endDate") String endDate,@Query("streetId") String streetId,@Query("startPos") String startPos,@Query("step") String step);

    /**
     * 获取VIP充值列表
     */
    @GET("{version}/getStreetNewVipListByDate")
    Observable<VipStreetBean> getStreetNewVipListByDate(@Path("version") String version, @Query("userName") String userName,@Query("startDate") String startDate,@Query("endDate") String endDate,@Query("streetId") String streetId,@Query("startPos") String startPos,@Query("step") String step);

    /**
     * 商圈VIP数据统计
     */
    @GET("{version}/getStationNewVipListByDate")
    Observable<VipStationBean> getStationNewVipListByDate(@Path("version")String version,@Query("userName")String userName,@Query("startDate") String startDate,@Query("endDate") String endDate);


    // ============================技师接口=====================================//

    /**
     * 获取商圈员工信息
     */
    @GET("{version}/getEmpList")
    Observable<StreetBean> getStationEmpList(@Path("version") String version, @Query("stationId") String stationId);

    /**
     * 实时接单
     */
    @GET("{version}/setEmpTakeOrderStatus")
    Observable<OrderStatusBean> setEmpTakeOrderStatus(@Path("version") String version, @Query("userName") String userName, @Query("empId") String empId, @Query("newStatus") String newStatus);

    /**
     * 获取订单细节内容
     */
    @GET("{version}/getOrderDetail")
    Observable<OrderDetailBean> getOrderDetail(@Path("version") String version, @Query("userName") String userName, @Query("orderSn") String orderSn);

    /**
     * 更换技师
     */
    @GET("{version}/changeEmpStreet")
    Observable<BaseBean> changeEmpStreet(@Path("version") String version, @Query("userName") String userName, @Query("empTel") String empTel, @Query("streetId") String streetId);

    /**
     * 更换订单
     */
    @GET("{version}/changeOrderProduct")
    Observable<BaseBean> changeOrderProduct(@Path("version") String version, @Query("userName") String userName,@Query("orderSn") String orderSn,@Query("targetProductID") String targetProductID, @Query("couponId") String couponId);

    /**
     * 设置订单状态
     */
    @GET("{version}/setOrderStep")
    Observable<OrderDetailBean> setOrderStep(@Path("version") String version, @Query("userName") String userName, @Query("orderSn") String orderSn, @Query("act") String act,@Query("openDevTimes") String openDevTimes,@Query("delayCompleteReason") String delayCompleteReason);

    /**
     * 设定订单返点
     */
    @GET("{version}/setRecommendEmp")
    Observable<BaseBean> setRecommendEmp(@Path("version") String version, @Query("userName") String userName, @Query("oldEmpId") String oldEmpId, @Query("newEmpId") String newEmpId,@Query("rechargeRecordId") String rechargeRecordId);

    /**
     * vip返点设置
     */
    @GET("{version}/setVipRecommendEmp")
    Observable<BaseBean> setVipRecommendEmp(@Path("version") String version, @Query("userName") String userName, @Query("oldEmpId") String oldEmpId, @Query("newEmpId") String newEmpId,@Query("vipCardId") String vipCardId);
    /**
     * 上传订单图片
     */

    @POST("{version}/uploadOrderImg")
    Observable<BaseBean> uploadOrderImg(@Path("version") String version, @Query("userName") String userName, @Query("orderSn") String orderSn, @Query("openDevTimes") String openDevTimes, @Query("noImgReason") String noImgReason, @Body MultipartBody requestBody);

    /**
     * 获取返点列表
     */
    @GET("{version}/getRecommendEmpList")
    Observable<RecommendBean> getRecommendEmpList(@Path("version") String version, @Query("userName") String userName, @Query("skipEmpId") String skipEmpId);

    /**
     * 获取改派列表
     */
    @GET("{version}/getProductListForChange")
    Observable<OrderPositionList> getProductListForChange(@Path("version") String version, @Query("userName") String userName, @Query("orderSn") String orderSn);

    /**
     * 获取评价信息
     */
    @GET("{version}/getOrderScore")
    Observable<ScoreBean> getOrderScore(@Path("version") String version, @Query("userName") String userName, @Query("orderSn") String orderSn);

    /**
     * 设置地理位置
     */
    @GET("{version}/modifyOrderPosition")
    Observable<BaseBean> modifyOrderPosition(@Path("version") String version, @Query("userName") String userName, @Query("orderSn") String orderSn, @Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 获取预指派技师列表
     */
    @GET("{version}/getTakeOrderEmpList")
    Observable<OrderEmpListBean> getTakeOrderEmpList(@Path("version") String version, @Query("userName") String userName, @Query("orderSn") String orderSn);

    /**
     * 派遣技师接口
     */
    @GET("{version}/changeOrderEmp")
    Observable<BaseBean> changeOrderEmp(@Path("version") String version, @Query("userName") String userName, @Query("orderSn") String orderSn, @Query("empTel") String empTel, @Query("targetEmpTel") String targetEmpTel);

    /**
     * 取消订单
     */
    @GET("{version}/cancelOrder")
    Observable<BaseBean> cancelOrder(@Path("version") String version, @Query("userName") String userName, @Query("orderSn") String orderSn);

    /**
     * 获取用户优惠卡券列表
     */
    @GET("{version}/getCustomerCoupons")
    Observable<OrderBean> getCustomerCoupons(@Path("version") String version, @Query("userName") String userName, @Query("customerTel") String customerTel, @Query("orderSn") String orderSn, @Query("productId") String productId);

    /**
     * 获取支付数据
     */
    @GET("{version}/getPayInfo")
    Observable<OrderPayBean> getPayInfo(@Path("version") String version, @Query("userName") String userName, @Query("orderSn") String orderSn, @Query("targetProductID") String targetProductID, @Query("couponId") String couponId);

    /**
     * 获取实时数据
     */
    @GET("{version}/getOrderListRealTime")
    Observable<OrderListRealTimeBean> getOrderListRealTime(@Path("version") String version, @Query("userName") String userName, @Query("streetId") String streetId);

    /**
     * 根据员工取得订单
     */
    @GET("{version}/getOrderListRealTimeByEmp")
    Observable<OrderRealTimeEmpBean> getOrderListRealTimeByEmp(@Path("version") String version, @Query("userName") String userName, @Query("empTel") String empTel);

    /**
     * 取得服务过的技师列表
     */
    @GET("{version}/getOrderPositionList")
    Observable<OrderPositionList> getOrderPositionList(@Path("version") String version, @Query("userName") String userName, @Query("orderSn") String orderSn);

    /**
     * 获取订单数据
     */
    @GET("{version}/getOrderCountsByStreet")
    Observable<OrderCountsBean> getOrderCountsByStreet(@Path("version") String version, @Query("userName") String userName, @Query("streetId") String streetId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * 赠送优惠卡券
     */
    @GET("{version}/giveCouponToUser")
    Observable<CouponResultBean> giveCouponToUser(@Path("version") String version, @Query("userName") String userName, @Query("activityId") String activityId,@Query("customerTel") String customerTel);

    /**
     * 获取活动信息列表
     */
    @GET("{version}/getActivityList")
    Observable<CouponActBean> getActivityList(@Path("version") String version, @Query("userName") String userName);

    /**
     * 获取活动卡券列表
     */
    @GET("{version}/getActivityCoupons")
    Observable<CouponBean> getActivityCoupons(@Path("version") String version, @Query("userName") String userName,@Query("activityId") String activityId);

    /**
     * 获取故障单列表
     */
    @GET("{version}/getFixOrderList")
    Observable<FixOrderListBean> getFixOrderList(@Path("version") String version, @Query("userName") String userName,@Query("orderStatus") String orderStatus,@Query("listType") String listType,@Query("startPos") String startPos,@Query("step") String step);

    /**
     * 获取待维修设备列表
     */
    @GET("{version}/getDevListForRepair")
    Observable<DevListForRepairBean> getDevListForRepair(@Path("version") String version, @Query("userName") String userName,@Query("startPos") String startPos,@Query("step") String step);

    /**
     * 检测当前是否有权开始维修故障单
     */
    @GET("{version}/checkOpenDevRight")
    Observable<DevListForRepairBean> checkOpenDevRight(@Path("version") String version, @Query("userName") String userName,@Query("fixOrderId") String fixOrderId);

    /**
     * 取得故障单详细信息
     */
    @GET("{version}/getFixOrderDetail")
    Observable<FixOrderDetailBean> getFixOrderDetail(@Path("version") String version, @Query("userName") String userName,@Query("fixOrderId") String fixOrderId);

    /**
     * 开始维修/完成维修/不维修...
     */
    @GET("{version}/changeFixOrderStatus")
    Observable<BaseBean> changeFixOrderStatus(@Path("version") String version, @Query("userName") String userName,@Query("fixOrderId") String fixOrderId,@Query("action") String action);

    /**
     * 取得维修类型列表
     */
    @GET("{version}/getRepairTypeList")
    Observable<RepairTypeListBean> getRepairTypeList(@Path("version") String version, @Query("userName") String userName);

    /**
     * 获取可更换设备责任人地址列表
     */
    @GET("{version}/getDeviceOwnerList")
    Observable<StreetBean> getDeviceOwnerList(@Path("version") String version, @Query("userName") String userName);

    /**
     * 申请更换设备责任人
     */
    @GET("{version}/getChangeOwner")
    Observable<FixOrderDetailBean> getChangeOwner(@Path("version") String version, @Query("userName") String userName, @Query("fixOrderId") String fixOrderId);

    /**
     * 变更责任人
     */
    @GET("{version}/changeFixOwner")
    Observable<BaseBean> changeFixOwner(@Path("version") String version, @Query("userName") String userName,@Query("fixOrderId") String fixOrderId,@Query("comments") String comments,@Query("empId") String empId,@Query("subId") String subId);

    /**
     * 确认维修信息/确认下一次上门/不维修评价
     */
    @GET("{version}/confirmFixed")
    Observable<BaseBean> confirmFixed(@Path("version") String version, @Query("userName") String userName,@Query("fixOrderId") String fixOrderId,@Query("comments") String comments,@Query("finishType") String finishType,@Query("score") String score);

    /**
     * 获取配件列表
     */
    @GET("{version}/getPartsList")
    Observable<PartsListBean> getPartsList(@Path("version") String version, @Query("userName") String userName,@Query("startPos") String startPos,@Query("step") String step);

    /**
     * 维修完成
     */
    @Multipart
    @POST("{version}/devRepairFinish")
    Observable<BaseBean> devRepairFinish(@Path("version") String version, @Query("userName") String userName, @Query("fixOrderId") String fixOrderId, @Query("comments") String comments, @Part("partsList") RequestBody body);

    /**
     * 获取设备申请信息
     */
    @GET("{version}/getRepairApplyInfo")
    Observable<RepairApplyInfoBean> getRepairApplyInfo(@Path("version") String version, @Query("userName") String userName);

    /**
     * 申请设备报修或首检
     */
    @GET("{version}/devRepairApply")
    Observable<BaseBean> devRepairApply(@Path("version") String version, @Query("userName") String userName,@Query("reportInfo") String reportInfo,@Query("repairTag") String repairTag,@Query("empCarSerial") String empCarSerial,@Query("devSerial") String devSerial);

    /**
     * 确认故障单
     */
    @GET("{version}/fixFeedback")
    Observable<BaseBean> fixFeedback(@Path("version") String version, @Query("userName") String userName,@Query("fixOrderId") String fixOrderId,@Query("comments") String comments);

    /**
     * 获取设备列表
     */
    @GET("{version}/getDeviceList")
    Observable<DeviceBean> getDeviceList(@Path("version") String version, @Query("userName") String userName,@Query("keyWord") String keyWord,@Query("startPos") String startPos,@Query("step") String step);

    /**
     * 设备状态变更
     */
    @GET("{version}/setDeviceInfo")
    Observable<BaseBean> setDeviceInfo(@Path("version") String version, @Query("userName") String userName,@Query("devCode") String devCode,@Query("status") String status,@Query("empId") String empId);

    /**
     * 检测是否更换商圈
     */
    @GET("{version}/chkFactoryPosition")
    Observable<BaseBean> chkFactoryPosition(@Path("version") String version, @Query("userName") String userName,@Query("latitude") String latitude,@Query("longitude") String longitude);

    /**
     * 设置商圈蓝牙
     */
    @GET("{version}/setFactoryBluetooth")
    Observable<BaseBean> setFactoryBluetooth(@Path("version") String version, @Query("userName") String userName,@Query("act") String act,@Query("mac") String mac);

    /**
     * 首检维修离开工厂
     */
    @GET("{version}/grantOpenDev")
    Observable<BaseBean> grantOpenDev(@Path("version") String version, @Query("userName") String userName,@Query("fixOrderId") String fixOrderId);

    // ============================个人接口=====================================//

    /**
     * 获取员工考勤
     */
    @GET("{version}/getAttendanceList")
    Observable<AttendanceListBean> getAttendanceList(@Path("version") String version, @Query("userName") String userName, @Query("month") String month);

    /**
     * 员工签到
     */
    @GET("{version}/empAttendance")
    Observable<BaseBean> empAttendance(@Path("version") String version, @Query("userName") String userName, @Query("attendanceType") String attendanceType, @Query("longitude") String longitude,@Query("latitude") String latitude,@Query("token") String token,@Query("startDate") String startDate,@Query("endDate") String endDate,@Query("reason") String reason);

    /**
     * 获取请假记录
     */
    @GET("{version}/getOnLeaveRequestList")
    Observable<LeaveBean> getOnLeaveRequestList(@Path("version") String version, @Query("userName") String userName, @Query("status") String status, @Query("startPos") String startPos, @Query("step") String step);

    /**
     * 审核假期
     */
    @GET("{version}/approveOnLeaveRequest")
    Observable<BaseBean> approveOnLeaveRequest(@Path("version") String version, @Query("userName") String userName, @Query("requestId") String requestId, @Query("status") String status, @Query("refuseReasonDesc") String refuseReasonDesc);

    /**
     * 获取提现记录
     */
    @GET("{version}/getWithdrawMoneyList")
    Observable<CrashRecordBean> getWithdrawMoneyList(@Path("version") String version, @Query("userName") String userName, @Query("startPos") String startPos, @Query("step") String step);

    /**
     * 申请提现
     */
    @GET("{version}/withdrawMoneyApplication")
    Observable<BalanceBean> withdrawMoneyApplication(@Path("version") String version, @Query("userName") String userName,@Query("money") String money);

    /**
     * 获取用户权限列表
     */
    @GET("{version}/getMenuList")
    Observable<UserProfileBean> getMenuList(@Path("version") String version, @Query("userName") String userName,@Query("funcCode") String funcCode);

    // ============================统计接口=====================================//

    /**
     * 取得商圈统计数据
     */
    @GET("{version}/getOrderCountsByTime")
    Observable<OrderCountsBean> getOrderCountsByTime(@Path("version") String version, @Query("userName") String userName, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * 获取员工提成统计
     */
    @GET("{version}/getOrderCountsByEmp")
    Observable<OrderCountsBean> getOrderCountsByEmp(@Path("version") String version, @Query("userName") String userName, @Query("empId")String empId,@Query("startDate")String startDate,@Query("endDate")String endDate);


}
