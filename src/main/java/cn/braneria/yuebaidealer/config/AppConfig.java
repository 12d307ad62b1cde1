/*
 * Collects app-wide string names, request parameter values and a few fixed numbers in one class of
 * static fields, so other classes share one spelling of each. Most fields are public static but
 * not final, so any class can reassign them at runtime and every later reader in the same process
 * sees the new value. Only BASE_URL, VERSION, client, PERMISSION_ORDER, MAX_CALENDAR_MONTH and the
 * TakePhoto constant are final. Code compiled against these final constants gets their values
 * copied in, so a change here needs that code recompiled.
 */
package cn.braneria.yuebaidealer.config;

/**
 * 配置数据
 *
 */
public class AppConfig {
    /**
     * 自动登录的标示
     */
    public static String AUTO_LOGIN_SHARE = "braneria_auto_login";
    /**
     * 存储本地数据
     */
    public static String SHARED_PATH = "braneria_share";

    /**
     * 存储订单配置信息
     */
    public static String SHARED_PATH_ORDER = "braneria_order";
    /**
     * Holds a number as the string "20", so code that needs a count must parse it first; for
     * example, Integer.parseInt(ORDER_STEP) gives 20.
     */
    public static String ORDER_STEP = "20";

    // API请求地址
    public static final String BASE_URL = "https://api.service-host.example/";

    /**
     * 自动登录信息保存
     */
    public static String AUTO_LOGIN_USER_TEL_COOKIE = "tel";
    public static String AUTO_LOGIN_USER_PASSWORD_COOKIE = "userpass";
    public static String AUTO_LOGIN_USER_STATE_COOKIE = "login";

    //app下载保存的文件名
    public static String APK_DESTINATION = "BraneRiaDealer.apk";

    //版本
    public static final String VERSION = "cm_v1.2";
    //渠道
    public static final String client = "androidCM";
    //版本用户判断
    public static String VERSION_OS = "cmandroid";
    //登陆userId
    public static String USERNAME = "user_name";
    //名字
    public static String NAME = "name";
    //手机
    public static String USERPHONE = "user_phone";
    //用户头像
    public static String USERIMAGE = "user_image";
    //公司名称
    public static String COMPANYNAME = "company_name";
    //公司类型
    public static String COMPANYTYPE = "company_type";
    public static String EMPTYPENAME = "emp_type_name";

    public static String TOKEN = "token";

    //是否支持充值
    public static String SUPPORTRECHARGE = "supportRecharge";

    //account
    public static String SHARE_ACCOUNTLIST = "accountList";
    public static String SHARE_DEVICETOKEN = "deviceToken";
    public static String ORDER_TIMES = "order_times";

    //筛选(服务车型)
    public static String ORDER_SCREEN_CAR = "order_screen_car";
    //筛选(服务电话)
    public static String ORDER_SCREEN_TEL = "order_screen_tel";
    //筛选(员工)
    public static String ORDER_SCREEN_EMP = "order_screen_emp";
    //筛选(地址)
    public static String ORDER_SCREEN_POS = "order_screen_pos";
    //空载
    public static String ORDER_EMPTY_STATUE = "order_empty_statue";
    //找回首页UI
    public static String MAIN_PAGE = "main_page";

    //判断排队组件是否有离开此页面
    public static String LEAVE_PAGE = "leave_page";

    //程序刚启动
    public static String STARTUP = "start_up";

    //当前功能名字
    public static String FUNCTION_NAME = "function_name";
    //当前功能code
    public static String FUNCTION_CODE = "function_code";

    //当前统计功能code
    public static String FUNCTION_STATISTICS_CODE = "function_statistics_code";

    //当前功能
    public static String FUNCTION_MANAGE = "function_manage";
    //当前功能 -code
    public static String FUNCTION_MANAGE_CODE = "function_manage_code";

    //当前上传照片原因
    public static String ORDER_NO_IMG_REASON = "order_no_img_reason";

    public static String FUNCTION_MSG = "function_msg";

    //余额
    public static String BALANCE_MONEY = "balance_money";

    /**
     * Kept as a String so the leading zero survives: "0400" parsed with Integer.parseInt becomes
     * 400 and would no longer match this text.
     */
    public static final String PERMISSION_ORDER = "0400";

    public static String PARAM_EMP = "emp";
    public static String PARAM_STREET = "street";

    public static String PARAM_STATION = "station";
    public static String PARAM_STEETEMP = "streetEmp";

    public static String APPROVE = "approve";
    public static String NO_APPROVE = "noApprove";

    public static String PARAM_UNTAKING = "untaking";
    public static String PARAM_TOOK = "took";
    public static String PARAM_FINISHED = "finished";

    /**
     * The codes "1" and "2" are strings, not ints, so compare them with equals; == on strings
     * compares references, not content.
     */
    public static String PARAM_REPAIR = "1";
    public static String PARAM_MAINTAIN = "2";

    //领卡手机
    public static String COUPON_PHONE = "couponPhone";
    //领卡结果
    public static String COUPON_RESULT = "couponResult";

    //最大日历空间
    public static final int MAX_CALENDAR_MONTH = 6;

    //页面跳转标识
    //登陆
    public static String PAGE_LOGIN = "page_login";
    //重新登陆
    public static String PAGE_RELOGIN = "page_relogin";
    //切换
    public static String PAGE_SWITCH = "page_switch";
    //闪屏
    public static String PAGE_SPLISH = "page_splish";
    //切换界面切换
    public static String PAGE_SWITCH_CHANGE = "page_switch_change";

    public static String MARK_POSITION_LIST = "list";
    public static String MARK_POSITION_ITEM = "item";

    /**
     * Nested holder for int codes. SCAN_OPEN_PHONE is a compile-time constant, so its value 1 is
     * copied into code that uses it.
     */
    public static class TakePhoto {
        //扫描手机
        public static final int SCAN_OPEN_PHONE = 1;
    }
}
