/*
 * Shows the signed-in user's "mine" page: profile text and avatar read from shared preferences,
 * feature sections switched on by string flags, a live clock and a location-based punch.
 * onCreateView binds the views, builds a LoginPresenter with this fragment as its view, sets up
 * the toolbar and calls initData, which fills the cached fields and asks the presenter for the
 * profile; setData(MineBean.DataBean) then applies the flags of a profile object. Tapping the
 * punch row creates a Baidu LocationClient, checks GPS and location permission, then starts it,
 * and an accepted fix posts one attendance record whose success callback refreshes the profile.
 * onDestroyView stops the clock and releases the bindings.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.util.LocationUtil;
import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.AttendanceListBean;
import cn.braneria.yuebaidealer.bean.MineBean;
import cn.braneria.yuebaidealer.bean.UserProfileBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.AttendancePresenter;
import cn.braneria.yuebaidealer.presenter.impl.LoginPresenter;
import cn.braneria.yuebaidealer.util.FinishActivityManager;
import cn.braneria.yuebaidealer.util.TimeUtils;
import cn.braneria.yuebaidealer.view.activity.AchievementsActivity;
import cn.braneria.yuebaidealer.view.activity.AttendanceCalendarActivity;
import cn.braneria.yuebaidealer.view.activity.CrashActivity;
import cn.braneria.yuebaidealer.view.activity.CrashRecordActivity;
import cn.braneria.yuebaidealer.view.activity.LeaveEmpActivity;
import cn.braneria.yuebaidealer.view.activity.NewsActivity;
import cn.braneria.yuebaidealer.view.activity.RepairActivity;
import cn.braneria.yuebaidealer.view.activity.SetupActivity;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements LoginPresenter.ILoginView{
    @Bind(R.id.iv_user_image)
    ImageView ivUserImage;
    @Bind(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.tv_balance_history)
    TextView tvBalanceHistory;
    @Bind(R.id.tv_nav_money)
    TextView tvNavMoney;
    @Bind(R.id.tv_user_cash)
    TextView tvUserCash;
    @Bind(R.id.ll_balance)
    LinearLayout llBalance;
    @Bind(R.id.ll_punch)
    LinearLayout llPunch;
    @Bind(R.id.ll_chk_attendance)
    LinearLayout llChkAttendance;
    @Bind(R.id.tv_attendance)
    TextView tvAttendance;
    @Bind(R.id.tv_leave)
    TextView tvLeave;
    @Bind(R.id.ll_attendance)
    LinearLayout llAttendance;
    @Bind(R.id.tv_allow)
    TextView tvAllow;
    @Bind(R.id.ll_allow)
    LinearLayout llAllow;
    @Bind(R.id.tv_news)
    TextView tvNews;
    @Bind(R.id.main_content)
    CoordinatorLayout mainContent;
    @Bind(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @Bind(R.id.tv_first_attendance)
    TextView tvFirstAttendance;
    @Bind(R.id.tv_last_attendance)
    TextView tvLastAttendance;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_emp_Type)
    TextView tvEmpType;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.punch_time)
    TextView punchTime;
    @Bind(R.id.ll_achievement)
    LinearLayout llAchievement;
    /**
     * Created anew in each onCreateView with this fragment as its view; initData and the
     * attendance success callback both use it to request the profile.
     */
    private LoginPresenter loginPresenter;
    /**
     * Root view kept across onCreateView calls, so the layout is inflated only the first time and
     * later calls rebind the same hierarchy.
     */
    private View view;
    /**
     * Request code for opening the withdraw screen; onActivityResult matches on the result code
     * 2003 rather than on this value.
     */
    private static final int REQUESTCODE_CRASH_MONEY = 1003;
    private static final int RESULTCODE_CRASH_MONEY = 2003;//跳转CrashActivity时用到的
    /**
     * Handle for the one-second clock, held so that setData and onDestroyView can stop the running
     * timer.
     */
    private Subscription subscribe;
    /**
     * Display name cached by initData and passed on to the leave screen.
     */
    private String name;
    private static final int PERMISSION_REQUEST_COARSE_READ = 2;
    /**
     * Request code sent with the fine-location permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private static final int PRIVATE_CODE = 1315;//开启GPS权限
    /**
     * Replaced by a new client on each accepted punch tap; the location listener stops it after
     * the first accepted fix.
     */
    private LocationClient mLocationClient;

    public static MineFragment newInstance() {
        return new MineFragment();
    }
    /**
     * Order matters here: views must be bound before initView and initData touch them, and the
     * presenter must exist before initData calls getProfile. isPrepared is set before initData so
     * that lazyLoad may proceed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_mine, container, false);
        }
        ButterKnife.bind(this, view);
        loginPresenter = new LoginPresenter(getActivity(), this);
        initView();
        isPrepared = true;
        initData();
        return view;
    }

    /**
     * Sets up the toolbar menu, its click routing and the collapsing title behaviour; it needs the
     * bound views, so it runs after ButterKnife.bind.
     */
    private void initView() {
        /**
         * 先判断是否有menu,否则会出现多次异常
         */
        if (toolbar.getMenu().size() == 0) {
            toolbar.inflateMenu(R.menu.menu_set);
        }
        // Only the settings item does anything: it registers the current activity with
        // FinishActivityManager and then opens SetupActivity. Returning true marks every item
        // click as handled.
        toolbar.setOnMenuItemClickListener((item) -> {
            switch (item.getItemId()) {
                case R.id.action_set:
                    FinishActivityManager.getManager().addActivitySetup(getActivity());
                    startActivity(new Intent().setClass(getActivity(), SetupActivity.class));
                    break;
                default:
                    break;
            }
            return true;
        });
        setTitleToCollapsingToolbarLayout();//CollapsingToolbarLayout显示隐藏标题
        collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);//设置展开时候的title颜色
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);//设置收缩的时候的title颜色
    }

    /**
     * The title shows "我的" only once the app bar has scrolled at least 60 px up. An offset of -80
     * sets it, and -30 clears it to an empty string. The listener is added each time initView
     * runs.
     */
    private void setTitleToCollapsingToolbarLayout() {
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset <= -60) {
                collapsingToolbarLayout.setTitle("我的");
            } else {
                collapsingToolbarLayout.setTitle("");
            }
        });
    }

    /**
     * Each preference read defaults to "", so a missing value shows as blank text rather than
     * null. With no stored image URL the default avatar drawable is used directly; otherwise Glide
     * loads the URL as a centre-cropped bitmap, with the same drawable as placeholder and error
     * image. The method ends with getProfile, so the flag-driven sections are requested again
     * whenever the cached data is redisplayed.
     */
    protected void initData() {
         name = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.NAME, "");
        String emp_type = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.EMPTYPENAME, "");
        String company_name = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.COMPANYNAME, "");
        String userImage = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.USERIMAGE, "");
        tvName.setText(name);
        tvCompanyName.setText(company_name);
        tvEmpType.setText(emp_type);
        if (TextUtils.isEmpty(userImage)) {
            ivUserImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_position_photo));
        } else {
            // Both listener callbacks return false, so Glide still applies its own error drawable
            // on failure and delivers the bitmap to the target below on success.
            Glide.with(getActivity()).load(userImage).asBitmap().centerCrop().placeholder(R.drawable.icon_position_photo).listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            }).error(R.drawable.icon_position_photo).into(new BitmapImageViewTarget(ivUserImage) {
                // setResource is overridden so that the loaded bitmap is shown as a circular
                // RoundedBitmapDrawable instead of as the square bitmap.
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    ivUserImage.setImageDrawable(circularBitmapDrawable);
                }
            });
        }

        loginPresenter.getProfile();
    }
    /**
     * The clock is stopped before unbinding, so no later tick writes into released views.
     * MAIN_PAGE is then cleared, and onResume will not reload until that key holds "account_act"
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            this.subscribe.unsubscribe();
        }
        ButterKnife.unbind(this);
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getActivity(), AppConfig.MAIN_PAGE);
    }

    /**
     * Flags for lazyLoad: isPrepared becomes true once the views exist, and mHasLoadedOnce after
     * the first lazy load. onDestroy resets both.
     */
    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false;

    /**
     * Passes at most once between onCreateView and onDestroy; its only effect is to set
     * mHasLoadedOnce.
     */
    @Override
    protected void lazyLoad() {
        if (mHasLoadedOnce || !isPrepared) {
            return;
        }
        mHasLoadedOnce = true;
    }

    /**
     * Reloads the cached profile and fetches it again only when the MAIN_PAGE preference equals
     * "account_act". Any other value, including the "" default, leaves the screen as it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        String page = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.MAIN_PAGE, "");
        if ("account_act".equals(page)) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHasLoadedOnce = false;
        isPrepared = false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public String getTel() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }


    @Override
    public void setData() {

    }

    /**
     * Each section is visible only for the exact string "1"; "0", any other value or null hides
     * it, because calling equals on the literal is null-safe. For example, viewBalance "1" with
     * balance "12.50" shows the balance row reading 12.50, while "0" hides the row and leaves its
     * old text. A chkAttendance of "1" also shows both attendance blocks, fills the first and last
     * attendance strings and restarts the clock.
     */
    @Override
    public void setData(MineBean.DataBean userProfileBean) {
        if ("1".equals(userProfileBean.getViewBalance())) {
            llBalance.setVisibility(View.VISIBLE);
            tvNavMoney.setText(userProfileBean.getBalance());
        } else {
            llBalance.setVisibility(View.GONE);
        }
        llAchievement.setVisibility("1".equals(userProfileBean.getViewAchievement()) ? View.VISIBLE : View.GONE);
        tvBalanceHistory.setVisibility("1".equals(userProfileBean.getViewBalanceHistory()) ? View.VISIBLE : View.GONE);
        llWithdraw.setVisibility("1".equals(userProfileBean.getWithdraw()) ? View.VISIBLE : View.GONE);

        llAllow.setVisibility("1".equals(userProfileBean.getAllowDevRepair()) ? View.VISIBLE : View.GONE);
        if ("1".equals(userProfileBean.getChkAttendance())) {
            llAttendance.setVisibility(View.VISIBLE);
            llChkAttendance.setVisibility(View.VISIBLE);
            tvFirstAttendance.setText(userProfileBean.getFirstAttendanceString());
            tvLastAttendance.setText(userProfileBean.getLastAttendanceString());
            // 停止上一次的计时，避免重复订阅
            if (subscribe != null && !subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }
            // interval(0, 1, SECONDS) ticks at once and then every second. Ticks are produced on a
            // new thread and delivered on the main thread, where the current time is formatted as
            // HH:mm:ss, for example 09:05:07.
            subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> throwable.printStackTrace())
                    .subscribe(longs -> {
                        String time = new SimpleDateFormat("HH:mm:ss").format(new Date()).toString();
                        // Skips a tick delivered after unbind has set the label field to null.
                        if(punchTime != null){
                            punchTime.setText(time);
                        }

                    });


        } else {
            llAttendance.setVisibility(View.GONE);
            llChkAttendance.setVisibility(View.GONE);
        }

    }

    @Override
    public void setDataMenu(List<UserProfileBean.DataBean> userProfileBean) {
    }

    @Override
    public void errorTip(String errorTip) {
    }

    /**
     * One handler serves all eight clickable views and dispatches on the view id; any other id
     * falls through and does nothing.
     */
    @OnClick({R.id.tv_balance_history, R.id.tv_user_cash, R.id.ll_punch, R.id.tv_attendance, R.id.tv_leave, R.id.tv_achievement, R.id.tv_allow, R.id.tv_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_balance_history://提现记录
                startActivity(new Intent().setClass(getActivity(), CrashRecordActivity.class));
                break;
            case R.id.tv_user_cash://提现
                Intent intent = new Intent();
                // The balance passed to the withdraw screen is whatever text the balance label
                // currently holds, trimmed, so it reflects the last profile or withdraw result.
                intent.putExtra("balance",tvNavMoney.getText().toString().trim());
                intent.setClass(getActivity(), CrashActivity.class);
                startActivityForResult(intent, REQUESTCODE_CRASH_MONEY);
                break;
            case R.id.ll_punch://定位打卡
                // The punch starts only when TimeUtils.isFastDoubleClick3() returns false; a tap
                // it flags is ignored.
                if (!TimeUtils.isFastDoubleClick3()) {
                    initMap();
                }
                break;
            case R.id.tv_attendance://签到情况
                startActivity(new Intent().setClass(getActivity(), AttendanceCalendarActivity.class));
                break;
            case R.id.tv_leave:// 请假申请
                Intent intentLeave = new Intent();
                // Passes the name cached by initData, which is "" when none is stored.
                intentLeave.putExtra("name", name);
                intentLeave.setClass(getActivity(), LeaveEmpActivity.class);
                startActivity(intentLeave);
                break;
            case R.id.tv_achievement://我的业绩
                startActivity(new Intent().setClass(getActivity(), AchievementsActivity.class));
                break;
            case R.id.tv_allow://免维修
                startActivity(new Intent().setClass(getActivity(), RepairActivity.class));
                break;
            case R.id.tv_news://本地消息
                startActivity(new Intent().setClass(getActivity(), NewsActivity.class));
                break;
        }
    }
    /**
     * Dispatches on the result code alone: a 2003 result reads the "balance" extra into the
     * balance label, and any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULTCODE_CRASH_MONEY:
                String balance = data.getExtras().getString("balance");
                tvNavMoney.setText(balance);
                break;
        }
    }

    /**
     * 位置打卡
     */
    private void initMap() {
        // Each accepted punch tap builds a new client and registers the shared myListener on it
        // before any options are set.
        mLocationClient = new LocationClient(getActivity());//声明LocationClient类
        mLocationClient.registerLocationListener(myListener);//注册监听函数
        // initLocation starts the client only once options are set and permission is granted.
        initLocation();
    }

    /**
     * With GPS off, it shows a toast and opens the system location settings. With GPS on, it
     * starts locating directly below API 23. From API 23 on, it starts only if fine location is
     * already granted; otherwise it asks for that permission with code 100 and waits for
     * onRequestPermissionsResult.
     */
    private void initLocation() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);
        // 判断GPS模块是否开启，如果没有则开启
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            if (Build.VERSION.SDK_INT >= 23) {
                // 检查定位权限
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限，申请权限。
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            BAIDU_READ_PHONE_STATE);
                } else {
                    getLocation();
                }
            } else {
                getLocation();
            }
        } else {
            ToastUtil.getShortToastByString(getActivity(),"系统检测到未开启GPS定位服务,请开启");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, PRIVATE_CODE);
        }
    }

    /**
     * Requests high-accuracy fixes in bd09ll coordinates, with address lookup and GPS on, and then
     * starts the client. mLocationClient must already have been built by initMap.
     */
    public void getLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }
    /**
     * Only code 100 is handled. A grant starts locating; a denial runs initLocation again, which
     * re-checks GPS and permission from the start.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocation();
                } else {
                    initLocation();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Receives the results of the attendance post. Only the no-argument onSuccess acts, requesting
     * the profile again so that the flags and attendance times update after a punch.
     */
    private class MyAttendanceListener implements AttendancePresenter.IAttendanceView {

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void isEmpty() {

        }

        @Override
        public void onSuccess(AttendanceListBean bean) {

        }

        @Override
        public void onSuccess() {
            loginPresenter.getProfile();
        }
    }

    /**
     * A single instance, handed to every AttendancePresenter created in onReceiveLocation.
     */
    public AttendancePresenter.IAttendanceView myAttendanceListener = new MyAttendanceListener();


    /**
     * 实现实位回调监听
     */
    public MyLocationListener myListener = new MyLocationListener();

    /**
     * Turns an accepted fix into strings and posts it; lat and lng keep the values posted last.
     */
    public class MyLocationListener implements BDLocationListener {

        private String lat;
        private String lng;

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only the first successful fix is sent; the client is stopped right after, so one punch
            // is made per tap.
            if (LocationUtil.isFix(location)) {
                // Coordinates become decimal strings by concatenation with "", so 30.5 becomes
                // "30.5".
                lat = location.getLatitude() + "";
                lng = location.getLongitude() + "";
                AttendancePresenter attendancePresenter =
                        new AttendancePresenter(getActivity(), myAttendanceListener);
                // Longitude is passed before latitude, and a new presenter is made for each post.
                attendancePresenter.empAttendance("1", lng, lat, "", "", "", "", "1");
                // Because stopping happens only inside the accepted branch, a fix that
                // LocationUtil.isFix rejects leaves the client running until an accepted one
                // arrives.
                mLocationClient.stop();//定位成功,停止定位
            }
        }
    }
}
