/*
 * Runs the order screen: three order lists (untaken, taken, finished) sit in tabs, and two actions
 * hang off the toolbar icons. The valet icon opens a filter screen, and the saved filter values
 * come back as a label in onResume. The take-order icon starts a location client; its listener
 * waits for one usable fix, opens a web page built from a config file or fixed defaults, then
 * stops the client. bindBle stores mac, time and statue and registers mBleCallBack, which reads
 * those fields to pick a device command and to decide whether to open the photo upload screen.
 * Views must be bound in onCreateView before initControls or any refresh method runs.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.util.LocationUtil;
import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.MineBean;
import cn.braneria.yuebaidealer.bean.UserProfileBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.LoginPresenter;
import cn.braneria.yuebaidealer.util.FileUtils;
import cn.braneria.yuebaidealer.view.activity.MainActivity;
import cn.braneria.yuebaidealer.view.activity.OrderImageUploadActivity;
import cn.braneria.yuebaidealer.view.activity.OrderScreenActivity;
import cn.braneria.yuebaidealer.view.activity.WebActivity;
import cn.braneria.yuebaidealer.view.wight.MyDialogNoButton;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ble.ble.BLEDevice;
import com.ble.ble.BleCallBack;
import com.ble.ble.SmartBleService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单页面
 */
public class OrderFragment extends BaseFragment implements LoginPresenter.ILoginView {
    /**
     * Root view cached across onCreateView calls, so the inflated layout outlives view
     * re-creation; it is still held after onDestroyView.
     */
    private View view;

    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.tab_title)
    TabLayout tabTitle;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;

    @Bind(R.id.iv_order_valet)
    ImageView ivOrderValet;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.iv_take_order)
    ImageView ivTakeOrder;
    @Bind(R.id.tv_screen)
    TextView tvScreen;

    /**
     * Pages for tabs 0, 1 and 2, kept so the refresh methods can call loadData on them directly.
     */
    private OrderItemFragment fragment1;
    private OrderItemFragment fragment2;
    private OrderItemFragment fragment3;
    public static final String TAG = "ORDERFRAGMENT";
    /**
     * Null until initMap runs; the listener calls unRegister and stop on it after a fix, so the
     * listener must not fire before initMap.
     */
    private LocationClient mLocationClient = null;
    public MyLocationListener myListener = new MyLocationListener();

    /**
     * Request code for the fine location request in initLocation, matched in
     * onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求

    /**
     * Request code passed to startActivityForResult with the system location settings screen.
     */
    private static final int PRIVATE_CODE = 1315;//开启GPS权限
    /**
     * Request code for the coarse location request made from bindBle's explanation dialog.
     */
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1316;     // 粗略定位权限

    //筛选条件
    private String carLicence;
    private String customerTel;
    private String empName;

    /**
     * Device state for the BLE callback, set by bindBle before it connects; time is either empty
     * or a decimal string parsed with Integer.parseInt.
     */
    private String mac;
    private String time;
    /**
     * "complete" means the order is being finished, which selects the off command and leads on to
     * the photo upload screen.
     */
    String statue;
    /**
     * Created and shown by bindBle; the BLE callbacks dismiss it, so they assume bindBle has
     * already run.
     */
    MyDialogNoButton dialogNoButton;

    public static OrderFragment newInstance() {
        OrderFragment orderFragment = new OrderFragment();
        return orderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once; later calls reuse the cached view and its state.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_repair_tab, container, false);
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) view.getParent();
        // A View may have only one parent, so the cached view must be detached from its old
        // container, or the framework throws IllegalStateException when it attaches the view
        // again.
        if (parent != null) {
            parent.removeView(view);
        }
        // Set before lazyLoad can check it; reset in onDestroyView.
        isPrepared = true;
        // Binding fills the @Bind fields; idToolbar and every later view use would throw
        // NullPointerException without it.
        ButterKnife.bind(this, view);
        idToolbar.setTitle(R.string.nav_order);

        initControls();
        return view;
    }

    /**
     * 初始化控件
     */
    private void initControls() {
        /**
         * 加载三个Fragment到主页面去
         */
        List<Fragment> list_fragment = new ArrayList<>();//将要分页显示的View装入数组中
        // After re-creation the child FragmentManager may still hold the pages from before;
        // reusing them keeps fragment1 to fragment3 pointing at the fragments actually on screen.
        // The fresh instance is used only when none exists.
        fragment1 = reuseFragment(0, OrderItemFragment.newInstance(AppConfig.PARAM_UNTAKING, AppConfig.PARAM_UNTAKING));
        fragment2 = reuseFragment(1, OrderItemFragment.newInstance(AppConfig.PARAM_TOOK, AppConfig.PARAM_TOOK));
        fragment3 = reuseFragment(2, OrderItemFragment.newInstance(AppConfig.PARAM_FINISHED, AppConfig.PARAM_FINISHED));
        //添加fragment
        list_fragment.add(fragment1);
        list_fragment.add(fragment2);
        list_fragment.add(fragment3);

        //标题
        ArrayList<String> list_title = new ArrayList<>();
        list_title.add("未接单");
        list_title.add("已接单");
        list_title.add("已完成");
        // Fixed mode spreads the three tabs evenly instead of making them scrollable.
        tabTitle.setTabMode(TabLayout.MODE_FIXED);
        //设置适配器
        FragmentPagerAdapter fAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), list_fragment, list_title);
        vpPager.setAdapter(fAdapter);

        //默认位第一个
        vpPager.setOffscreenPageLimit(2);
        vpPager.setCurrentItem(0);

        // Builds the tabs from the adapter, taking their labels from getPageTitle.
        tabTitle.setupWithViewPager(vpPager);
        //获取配置 只有创建订单显示右上角按钮
        showCreateOrder();
    }

    /**
     * 复用子FragmentManager中已存在的页面Fragment
     */
    private OrderItemFragment reuseFragment(int position, OrderItemFragment fallback) {
        // FragmentPagerAdapter tags each page it adds as "android:switcher:<pager id>:<position>",
        // so for position 1 this looks up "android:switcher:" + vpPager.getId() + ":1". vpPager
        // must already be bound.
        Fragment existing = getChildFragmentManager().findFragmentByTag("android:switcher:" + vpPager.getId() + ":" + position);
        return existing instanceof OrderItemFragment ? (OrderItemFragment) existing : fallback;
    }

    //加载配置
    private void showCreateOrder() {
        //获取登录区域权限
        LoginPresenter presenter = new LoginPresenter(getActivity(), this);
        // The menu result comes back through setDataMenu, which shows or hides the take-order
        // icon.
        presenter.getMenuList("0400");
    }

    @Override
    protected void lazyLoad() {
        // Only records that the first load happened; no data is fetched here.
        if (!mHasLoadedOnce && isPrepared) {
            mHasLoadedOnce = true;
        }
    }


    /**
     * Serves a fixed list of ready-made pages. getCount uses the title list, so both lists must
     * have the same length, or getItem can go out of range. FragmentPagerAdapter calls getItem
     * only when no fragment with the page's tag exists yet.
     */
    public static class FragmentViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> list_fragment;// Fragment数组，界面
        private List<String> list_Title;// 相对应的Tab的标题

        public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        /**
         * The modulo keeps the index in range: with three titles, position 4 gives index 1, "已接单".
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // 循环
            return list_Title.get(position % list_Title.size());
        }
    }


    /**
     * No-op callbacks from the login view contract; this screen only uses setDataMenu.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * No credentials are supplied from this screen, so null is returned.
     */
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

    @Override
    public void setData(MineBean.DataBean userProfileBean) {
    }

    /**
     * Reads only the first entry's createOrder flag: "1" shows the take-order icon, and any other
     * value, including null, hides it. The list must hold at least one entry, since get(0) throws
     * on an empty list.
     */
    @Override
    public void setDataMenu(List<UserProfileBean.DataBean> userProfileBean) {
        if ("1".equals(userProfileBean.get(0).getActive().getCreateOrder())) {
            ivTakeOrder.setVisibility(View.VISIBLE);
        } else {
            ivTakeOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void errorTip(String errorTip) {

    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {

        /**
         * Ignores any location that LocationUtil.isFix rejects and waits for the next callback. On
         * an accepted fix it opens the web page once, then detaches itself and stops the client,
         * so later fixes do not open more pages.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (LocationUtil.isFix(location)) {
                String version;
                String host;
                // Optional config file under the app's private files directory; when it is absent,
                // the fixed defaults below are used.
                String filePath = getActivity().getFilesDir().getAbsolutePath() + "/braneriaCloud/config/config.txt";
                boolean fileExit = FileUtils.fileIsExists(filePath);
                if (fileExit) {

                    String configHost = FileUtils.readString(filePath, "UTF-8");
                    Map<String, String> map = new HashMap<String, String>();
                    // Drops the first and last characters, splits on commas, then splits each part
                    // at its first '='. For example, "{host=h/, constantName=v}" maps host to "h/"
                    // and constantName to "v". A part without '=' makes indexOf return -1, and
                    // substring(0, -1) throws. A value containing a comma is cut in two.
                    String data = configHost.substring(1, configHost.length() - 1);//形如 "host=..., constantName=..."
                    String[] arraydata = data.split(",");
                    for (String anArraydata : arraydata) {
                        int j = 0;
                        j = anArraydata.indexOf("=");
                        map.put(anArraydata.substring(0, j).trim(), anArraydata.substring(j + 1, anArraydata.length()).trim());
                    }
                    // A key missing from the file gives null, which string concatenation later
                    // turns into the text "null".
                    version = map.get("constantName");
                    host = map.get("host");
                } else {
                    version = "cm_v1.2";
                    host = "https://api.service.example/";

                }
                // Falls back to an empty tel parameter when no username is stored.
                String username = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.USERNAME, "");
                Intent intent = new Intent();
                intent.putExtra("title", "代客下单");
                // Joins host, version and path directly, so host must end with '/'. Latitude and
                // longitude are the fix's coordinates, in the type set in getLocation.
                intent.putExtra("data", host + version + "/H5/ValetOrder.html?tel=" + username + "&latitude=" + location.getLatitude() + "&longitude=" + location.getLongitude());
                intent.setClass(getActivity(), WebActivity.class);
                startActivity(intent);
                // A new client is created by initMap on the next tap, so this one is not reused.
                mLocationClient.unRegisterLocationListener(myListener);
                mLocationClient.stop();
                // Views are unbound in onDestroyView, so the bar may be null if the fix arrives
                // after the view is gone.
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 启动定位SDK服务
     */
    private void initMap() {
        //通过LocationClient初始化一个定位对象
        mLocationClient = new LocationClient(getActivity());
        mLocationClient.registerLocationListener(myListener);
        // Options are set inside initLocation only when GPS is on and permission is held.
        // Otherwise start still runs with a default option object.
        initLocation();
        mLocationClient.start();
    }

    /**
     * 获取定位权限
     */
    private void initLocation() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);
        // 判断GPS模块是否开启，如果没有则开启
        boolean GPS_permission = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // GPS off leads to the settings screen; GPS on leads to a permission check on API 23+, or
        // straight to setting options on older versions, where permissions are granted at install.
        if (GPS_permission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int hasPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);//检查某个应用程序是否具有某个权限的方法,
                if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                    // Requested through the activity, so the result arrives on the activity's
                    // permission callback.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, BAIDU_READ_PHONE_STATE);
                } else {
                    getLocation();
                }
            } else {
                getLocation();
            }
        } else {
            ToastUtil.getShortToastByString(getActivity(), "系统检测到未开启GPS定位服务,请开启");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, PRIVATE_CODE);
        }
    }

    /**
     * 设置定位参数
     */
    private void getLocation() {
        LocationClientOption option = new LocationClientOption();
        // Baidu's bd09ll coordinates, with GPS allowed as a source.
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
    }

    /**
     * 权限请求结果回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the two codes of this fragment are handled; any other code returns at once. A fine
        // location denial calls initLocation again, which asks again while GPS stays on.
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocation();
                } else {
                    initLocation();
                }
                break;
            case PERMISSION_REQUEST_COARSE_LOCATION:
                break;
            default:
                return;
        }
        // 请求被取消时结果为空
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //用户同意使用该权限
            Log.d(TAG, "用户同意使用该权限");
        } else {
            //用户不同意
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Log.d(TAG, "用户不同意，向用户展示该权限作用");
            }
        }
    }

    /**
     * Lazy-load flags: isPrepared is set in onCreateView, mHasLoadedOnce in lazyLoad, and both are
     * cleared in onDestroyView.
     */
    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false;


    @OnClick({R.id.iv_order_valet, R.id.iv_take_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_order_valet:
                //start to new screen
                startActivity(new Intent().setClass(getActivity(), OrderScreenActivity.class));
                break;
            case R.id.iv_take_order:
                // The bar is hidden again by the location listener once a fix is accepted.
                initMap();
                progress.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags lets the next onCreateView and lazyLoad run as a first load; the
        // cached root view is kept.
        mHasLoadedOnce = false;
        isPrepared = false;
        ButterKnife.unbind(this);

    }

    /**
     * Moves to the taken tab and reloads the untaken and taken lists, the two an accepted order
     * affects. It needs views bound, since vpPager is used.
     */
    public void setCurrent2() {
        vpPager.setCurrentItem(1);
        fragment1.loadData("0", 1001, "init");
        fragment2.loadData("0", 1001, "init");
    }

    /**
     * 刷新已接单列表
     */
    public void setCurrentStartService() {
        // Reloads only the taken list, without changing the tab.
        fragment2.loadData("0", 1001, "init");
    }

    /**
     * 完工之后跳转至已完成界面
     */
    public void setCurrentComp() {
        // Moves to the finished tab and reloads the taken and finished lists, the two a finished
        // order affects.
        vpPager.setCurrentItem(2);
        fragment2.loadData("0", 1001, "init");
        fragment3.loadData("0", 1001, "init");
    }

    /**
     * Registered on MainActivity.mLeService by bindBle and removed in onStop; it reads mac, time,
     * statue and dialogNoButton as bindBle left them.
     */
    private final BleCallBack mBleCallBack = new BleCallBack() {
        @Override
        public void onReadData(boolean succ, String address, String dataHexStr, SmartBleService.ReadCmd cmd) {
            //若读取到功率、电量等数据 这里回调到此
        }

        @Override
        public void onSetData(boolean succ, String address, int dataInt, SmartBleService.SetCmd cmd) {
            //其他操作回调 根据实际需要自行编写
        }

        // Reacts only to the device whose address equals mac. On a failed connect it dismisses the
        // dialog, and for a "complete" order it goes straight to the upload screen.
        @Override
        public void onDevFound(BLEDevice device) {
            //此处若使用了连接模式 连接指定蓝牙则不会回调到此 使用了过滤模式则能回调到此并且可以从中获取扫描到的广播
            final String address = device.getAddress();
            //连接自己的设备
            if (address.equals(mac)) {
                //连接
                boolean succ = MainActivity.mLeService.connect(address, false);
                if (!succ) {
                    dialogNoButton.dismiss();
                    if ("complete".equals(statue)) {//跳转至照片上传
                        Intent intent = new Intent();
                        intent.putExtra("orderSn", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "orderSn", ""));//订单号
                        intent.putExtra("title1", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title1", ""));
                        intent.putExtra("title2", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title2", ""));
                        intent.putExtra("title3", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title3", ""));
                        intent.putExtra("title4", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title4", ""));
                        intent.setClass(getActivity(), OrderImageUploadActivity.class);
                        getContext().startActivity(intent);
                    }
                }
            }
        }

        // Command choice: "complete" sends a100, and time is then not read; otherwise an empty
        // time sends a101. A value of 30 becomes "A31e", 5 becomes "A305", and a value above 255
        // gives three hex digits, e.g. 300 becomes "A312c". time must be non-null when statue is
        // not "complete".
        @Override
        public void onServicesDiscovered(final String address) {
            //开启设备(a101, 有延时关闭时间则为A3加两位十六进制的时间)或完成服务时关闭设备(a100), 500毫秒后断开连接
            MainActivity.mLeService.send(address, "complete".equals(statue) ? "a100"
                    : time.isEmpty() ? "a101" : String.format("A3%02x", Integer.parseInt(time)), false);
            // Each call starts its own Timer thread, which disconnects the device 500 ms after the
            // send.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    MainActivity.mLeService.disconnect(address);
                }
            }, 500);
        }

        @Override
        public void onBleConnected(boolean succ, String address) {
            //该回调方法只会回调配对过的设备有效 或者认证过的设备有效
            //连接成功是通知重新进入 之后会走 onServicesDiscovered()回调
        }

        @Override
        public void onBleDisConnected(boolean succ, String address) {
            //蓝牙断开连接后 下次连接可能需要重新填写随机密码，之前已认证过、设置过的密码做废。
        }

        // The one-second sleep runs on a new thread so the UI thread is not blocked, then work
        // returns to the UI thread. The fragment must still be attached, since getActivity and
        // getContext are used. The upload screen opens only when statue is "complete" and
        // isDisConnect is true.
        @Override
        public void onServicesDiscovered(boolean succ, String address, final boolean isDisConnect) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 为了能够有时间显示弹窗
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            dialogNoButton.dismiss();
                            if ("complete".equals(statue)) {
                                if (isDisConnect) {
                                    if ("complete".equals(statue)) {//跳转至照片上传
                                        Intent intent = new Intent();
                                        intent.putExtra("orderSn", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "orderSn", ""));//订单号
                                        intent.putExtra("title1", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title1", ""));
                                        intent.putExtra("title2", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title2", ""));
                                        intent.putExtra("title3", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title3", ""));
                                        intent.putExtra("title4", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title4", ""));
                                        intent.setClass(getActivity(), OrderImageUploadActivity.class);
                                        getContext().startActivity(intent);
                                    }
                                }
                            }
                        }
                    });
                }
            }).start();


        }
    };

    /**
     * Removing the callback stops BLE events from reaching a stopped fragment; bindBle registers
     * it again on the next call.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (MainActivity.mLeService != null) {
            MainActivity.mLeService.removeBleCallBack(mBleCallBack);
        }
    }


    /**
     * 连接蓝牙设备
     */
    public void bindBle(String mac, String time, String statue) {
        // Stored first so any callback fired by the connect below already sees the new values.
        this.statue = statue;
        this.mac = mac;
        this.time = time;

        BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();

        // With Bluetooth off, it asks to make the device discoverable for 200 seconds and returns
        // without connecting, so bindBle must be called again. getDefaultAdapter returns null on a
        // device without Bluetooth.
        if (!blueadapter.isEnabled()) {
            Intent in = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            in.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 200);
            startActivity(in);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Scanning needs coarse location on API 23+. The explanation dialog requests it
                // when dismissed, but the connect below goes ahead without waiting for the answer.
                if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("这个应用程序需要蓝牙访问");
                    builder.setMessage("请授予访问这个应用程序可以检测蓝牙位置。");
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                        PERMISSION_REQUEST_COARSE_LOCATION);
                            }
                        }

                    });
                    builder.show();
                }
            }
            // Shows the target mac while connecting; the BLE callbacks or a failed connect dismiss
            // it.
            dialogNoButton = new MyDialogNoButton(getContext());
            dialogNoButton.setTitle("提示");
            dialogNoButton.setMessage(mac);
            dialogNoButton.setMessage2("正在连接设备......");
            dialogNoButton.show();

            // With no service, no callback is registered and the dialog is left showing.
            if (MainActivity.mLeService != null) {
                MainActivity.mLeService.addBleCallBack(mBleCallBack);
                //连接指定设备
                boolean b = MainActivity.mLeService.connect(mac, false);


                // A refused connect dismisses the dialog; for a "complete" order the upload screen
                // opens at once, with the order number and four titles read from the order
                // preferences, each defaulting to "".
                if (!b) {
                    dialogNoButton.dismiss();
                    if ("complete".equals(statue)) {//跳转至照片上传
                        Intent intent = new Intent();
                        intent.putExtra("orderSn", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "orderSn", ""));//订单号
                        intent.putExtra("title1", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title1", ""));
                        intent.putExtra("title2", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title2", ""));
                        intent.putExtra("title3", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title3", ""));
                        intent.putExtra("title4", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title4", ""));
                        intent.setClass(getActivity(), OrderImageUploadActivity.class);
                        getContext().startActivity(intent);
                    }
                }
            }
        }

    }

    /**
     * 延时跳转至照片上传界面
     */
    public void orderComplete() {
        // Waits 100 ms on a Timer thread before starting the upload screen, with the same extras
        // as the BLE paths; the fragment must still be attached then.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("orderSn", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "orderSn", ""));//订单号
                intent.putExtra("title1", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title1", ""));
                intent.putExtra("title2", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title2", ""));
                intent.putExtra("title3", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title3", ""));
                intent.putExtra("title4", (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH_ORDER, getContext(), "title4", ""));
                intent.setClass(getActivity(), OrderImageUploadActivity.class);
                startActivity(intent);
            }
        }, 100);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each filter defaults to "", so isEmpty below never sees null.
        carLicence = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_SCREEN_CAR, "");
        customerTel = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_SCREEN_TEL, "");
        empName = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_SCREEN_EMP, "");
        // With all three filters empty, the label is hidden.
        if (carLicence.isEmpty() && customerTel.isEmpty() && empName.isEmpty()) {
            tvScreen.setVisibility(View.GONE);
        } else {
            // Non-empty values are joined with "・", employee first, then licence, then phone. With
            // employee "E", licence "C" and phone "" the label is "E・C"; with only one value set,
            // that value is shown alone.
            tvScreen.setVisibility(View.VISIBLE);
            //车牌号 + 联系方式 + 员工
            if (!carLicence.isEmpty() && !customerTel.isEmpty() && !empName.isEmpty()) {
                tvScreen.setText(empName + "・" + carLicence + "・" + customerTel);
            }
            //车牌号 + 联系方式 - 员工
            else if (!carLicence.isEmpty() && !customerTel.isEmpty() && empName.isEmpty()) {
                tvScreen.setText(carLicence + "・" + customerTel);
            }
            //联系方式 + 员工 - 车牌号
            else if (carLicence.isEmpty() && !customerTel.isEmpty() && !empName.isEmpty()) {
                tvScreen.setText(empName + "・" + customerTel);
            }
            //车牌号 + 员工 - 联系方式
            else if (!carLicence.isEmpty() && customerTel.isEmpty() && !empName.isEmpty()) {
                tvScreen.setText(empName + "・" + carLicence);
            }
            //车牌号
            else if (!carLicence.isEmpty()) {
                tvScreen.setText(carLicence);
            }
            //联系方式
            else if (!customerTel.isEmpty()) {
                tvScreen.setText(customerTel);
            }
            //员工
            else {
                tvScreen.setText(empName);
            }
        }
    }
}
