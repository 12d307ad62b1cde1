/*
 * Shows one order to the service worker and drives its steps. onResume loads the detail through
 * OrderPresenter and sets the main button from the launch extra status. onSuccess fills the views,
 * centres the map and binds BleService when the order carries a Bluetooth MAC. The string
 * presenter_func records which step is in progress, and the presenter callbacks and the BLE
 * callbacks both branch on it to decide what comes next. Taking an order and starting service go
 * through the presenter first, while completing and requesting an extension talk to the device
 * directly and send a command string once its services are discovered. Other taps open detail
 * screens, place calls after a permission check, or relocate the order using Baidu location.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.util.LocationUtil;
import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderDetailBean;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.util.ActivityStackManager;
import cn.braneria.yuebaidealer.util.FinishActivityManager;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.util.TimeUtils;
import cn.braneria.yuebaidealer.view.wight.MyDialog;
import cn.braneria.yuebaidealer.view.wight.MyDialogNoButton;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.ble.ble.BleCallBack;
import com.ble.ble.BleService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderDetailActivity extends BaseActivity implements OrderPresenter.IOrderView<OrderDetailBean> {

    @Bind(R.id.ll_warning)
    RelativeLayout llWarning;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_order_product)
    TextView tvOrderProduct;
    @Bind(R.id.rl_turn_order)
    RelativeLayout rlTurnOrder;
    @Bind(R.id.tv_turn_order)
    TextView tvTurnOrder;
    @Bind(R.id.tv_change_order)
    TextView tvChangeOrder;
    @Bind(R.id.rl_change_order)
    RelativeLayout rlChangeOrder;
    @Bind(R.id.tv_order_address_title)
    TextView tvOrderAddressTitle;
    @Bind(R.id.tv_order_address)
    TextView tvOrderAddress;
    @Bind(R.id.tv_emp_name)
    TextView tvEmpName;
    @Bind(R.id.tv_emp_tel)
    TextView tvEmpTel;
    @Bind(R.id.iv_emp_image)
    ImageView ivEmpImage;
    @Bind(R.id.tv_order_login_tel)
    TextView tvOrderLoginTel;
    @Bind(R.id.textView8)
    TextView textView8;
    @Bind(R.id.tv_order_car)
    TextView tvOrderCar;
    @Bind(R.id.textView9)
    TextView textView9;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.textView10)
    TextView textView10;
    @Bind(R.id.tv_order_tel)
    TextView tvOrderTel;
    @Bind(R.id.textView11)
    TextView textView11;
    @Bind(R.id.textView13)
    TextView textView13;
    @Bind(R.id.rl_pay)
    RelativeLayout rlPay;
    @Bind(R.id.tv_order_total_money_title)
    TextView tvOrderTotalMoneyTitle;
    @Bind(R.id.tv_order_total_money)
    TextView tvOrderTotalMoney;
    @Bind(R.id.tv_order_total_money_title2)
    TextView tvOrderTotalMoneyTitle2;
    @Bind(R.id.tv_order_total_money2)
    TextView tvOrderTotalMoney2;
    @Bind(R.id.tv_order_total_money_title3)
    TextView tvOrderTotalMoneyTitle3;
    @Bind(R.id.tv_order_total_money3)
    TextView tvOrderTotalMoney3;
    @Bind(R.id.tv_pay1)
    TextView tvPay1;
    @Bind(R.id.tv_pay2)
    TextView tvPay2;
    @Bind(R.id.tv_totle_money)
    TextView tvTotleMoney;
    @Bind(R.id.tv_order_take_time)
    TextView tvOrderTakeTime;
    @Bind(R.id.rl_pay_info)
    LinearLayout rlPayInfo;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.activity_arrival)
    RelativeLayout activityArrival;
    /**
     * initToolbar turns off zoom controls and all gestures, so this map only displays the order's
     * marker.
     */
    @Bind(R.id.iv_position_map)
    MapView mapPosition;
    @Bind(R.id.btn_time)
    Button btnTime;
    @Bind(R.id.btn_take)
    Button btnTake;

    /**
     * Created in onCreate with this activity as the IOrderView that receives results; the detail
     * load and every step request go through it.
     */
    private OrderPresenter presenter;
    /**
     * Recreated by each bleConn call and dismissed by the BLE callbacks. It is null until the
     * first connection attempt.
     */
    private MyDialogNoButton dialogNoButton;
    /**
     * Delay-completion reasons from the last detail response, passed on when the warning bar is
     * tapped. It stays null if no response carried any.
     */
    private List<String> list;
    /**
     * Holds the current step: "detail" from initDate, then "take", "startwash", "complete" or
     * "timeout" after a button tap. onSuccess only acts in "detail", and cancelOrder and
     * onServicesDiscovered choose their branch from this value. It must therefore be set before
     * the request or connection it describes is started.
     */
    private String presenter_func;
    private String orderSn;
    /**
     * page and status come from the launching intent in initDate. A page of "realtime" hides the
     * action button, and status picks the button's label and action.
     */
    private String page;
    private String status;
    private String customerTel;
    private String empTel;
    /**
     * Filled only by the location listener with a newly measured position. latitude and longitude
     * below hold the server's coordinates, and those are what the address screen receives.
     */
    private String lng;
    private String lat;
    private int times;
    //定位
    public LocationClient mLocationClient = null;
    /**
     * mLocationClient stays null until initMap runs. This listener is created once and registered
     * on every new client.
     */
    public MyLocationListener myListener = new MyLocationListener();
    private String latitude;
    private String longitude;
    /**
     * URL of the customer's parking photo; the photo button treats an empty string as no photo.
     */
    private String parkingPhoto;
    private String address;
    private String addressDesc;
    /**
     * The number chosen by the last phone tap. It is kept so onRequestPermissionsResult can still
     * place the call once CALL_PHONE is granted.
     */
    private String tel;
    /**
     * A decimal string from the detail response. When it is empty the plain start command is sent;
     * otherwise onServicesDiscovered encodes it into an A3 command.
     */
    private String btDelayCloseTime;
    /**
     * Set when BleService connects and cleared on disconnect. bleConn and the BLE callbacks call
     * it without a null check, so they rely on the binding started in onSuccess having completed.
     */
    public BleService mLeService;
    /**
     * Device address from the detail response; an empty string means the order has no device.
     * Every BLE path is gated on it being non-empty: the service binding, complete, the startwash
     * follow-up and the extension button.
     */
    private String btMac;
    private String status_detail;
    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private static final int PERMISSION_REQUEST_COARSE_READ = 2;
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 3;

    /**
     * Only sets up the screen. The detail request is made in onResume through initDate, so it
     * repeats each time the activity returns to the foreground.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        SDKInitializer.initialize(getApplicationContext());
        // Binding must come before initToolbar, which uses toolbar and mapPosition.
        ButterKnife.bind(this);
        initToolbar();
        presenter = new OrderPresenter(getActivity(), this);
    }

    /**
     * Called from every onResume. It resets presenter_func to "detail", rereads the extras,
     * requests the order detail again and rebuilds the action button. Each call replaces the
     * button's click listener, so only the handler for the current status is live.
     */
    @SuppressLint("ResourceAsColor")
    private void initDate() {
        presenter_func = "detail";
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("orderSn");
        page = intent.getStringExtra("page");
        status = intent.getStringExtra("status");
        // The request is sent before the button is configured. Its result arrives later in
        // onSuccess, which can hide btnTake again when status is "1".
        presenter.getOrderDetail(orderSn);
        // A realtime page shows no action button at all, whatever the status.
        if ("realtime".equals(page)) {
            btnTake.setVisibility(View.GONE);
        } else {
            btnTake.setVisibility(View.VISIBLE);
            // A null status leaves the button visible with the text and listener it already had.
            if (status != null) {
                // Status picks both label and handler. "1" takes the order, "2" starts service,
                // "3" completes it and "4" opens the rating screen. "5" only shows a gray label
                // with no listener, and any other value changes nothing. This status comes from
                // the intent, not from the detail response.
                switch (status) {
                    case "1":
                        btnTake.setText("接单");
                        btnTake.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TimeUtils.isFastDoubleClick()){
                                    takeOrder();
                                }
                            }
                        });
                        llWarning.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        btnTake.setText("开始服务");
                        llWarning.setVisibility(View.VISIBLE);
                        btnTake.setBackground(getResources().getDrawable(R.drawable.bg_btn_green));
                        btnTake.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TimeUtils.isFastDoubleClick()){
                                    startwash();
                                }
                            }
                        });
                        break;
                    case "3":
                        llWarning.setVisibility(View.VISIBLE);
                        btnTake.setText("完成服务");
                        btnTake.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TimeUtils.isFastDoubleClick()){
                                    complete();
                                }
                            }
                        });
                        break;
                    case "4":
                        btnTake.setText("查看评价");
                        btnTake.setTextColor(R.color.common_text_gray);
                        btnTake.setBackground(getResources().getDrawable(R.drawable.bg_btn_gray));
                        btnTake.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TimeUtils.isFastDoubleClick()){
                                    Intent intentE = new Intent();
                                    intentE.putExtra("orderSn", orderSn);
                                    intentE.setClass(getApplicationContext(), OrderScoreActivity.class);
                                    startActivity(intentE);
                                }
                            }
                        });
                        break;
                    case "5":
                        btnTake.setText("未评价");
                        btnTake.setTextColor(R.color.common_text_gray);
                        btnTake.setBackground(getResources().getDrawable(R.drawable.bg_btn_gray));
                        break;
                }
            }
        }
    }

    /**
     * Connects to btMac through the bound service. When Bluetooth is off it only asks the system
     * to turn it on and make the device discoverable for 200 seconds, and no connection is
     * attempted on that path. Results arrive in mBleCallBack, which dismisses the progress dialog
     * and acts on presenter_func.
     */
    private void bleConn() {
        BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();    //获取本地蓝牙适配器
        if (!blueadapter.isEnabled()) {                             //查看蓝牙是否能用
            Intent in = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);  //显示你的设备已被其他设备发现
            in.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 200);     //默认为120秒，最长可设置为3600秒
            startActivity(in);                                          //开启系统蓝牙
        } else {
            dialogNoButton = new MyDialogNoButton(this);
            dialogNoButton.setTitle("提示");
            dialogNoButton.setMessage(btMac);
            dialogNoButton.setMessage2("正在连接设备......");
            dialogNoButton.show();
            mLeService.connect(btMac, false);
        }
    }

    /**
     * First stores "complete" under AppConfig.ORDER_EMPTY_STATUE. With a device, the upload screen
     * is opened later by orderComplete from the BLE callbacks. Without one it opens at once, and
     * that path sends no openDevTimes extra and does not register this activity with
     * FinishActivityManager.
     */
    private void complete() {
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH,getApplicationContext(), AppConfig.ORDER_EMPTY_STATUE, "complete");
        presenter_func = "complete";
        // btMac is set by onSuccess, so this step depends on the detail response having arrived.
        if (!btMac.isEmpty()) {
            bleConn();
        } else {
            Toast.makeText(getApplicationContext(), "完成订单", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("orderSn", orderSn);
            // The title1 to title4 extras are forwarded unchanged from this activity's own launch
            // intent.
            intent.putExtra("title1", getIntent().getStringExtra("title1"));
            intent.putExtra("title2", getIntent().getStringExtra("title2"));
            intent.putExtra("title3", getIntent().getStringExtra("title3"));
            intent.putExtra("title4", getIntent().getStringExtra("title4"));
            intent.setClass(this, OrderImageUploadActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Only asks the server. The device is contacted afterwards in cancelOrder, once the presenter
     * reports success. Unlike take and complete, nothing is written to ORDER_EMPTY_STATUE here.
     */
    private void startwash() {
        presenter_func = "startwash";
        presenter.setOrderStep(orderSn, "startwash", "", "");
    }

    /**
     * Writes "take" under ORDER_EMPTY_STATUE before the request is sent, so the value is stored
     * whatever the request's outcome. The success path continues in cancelOrder.
     */
    private void takeOrder() {
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH,getApplicationContext(), AppConfig.ORDER_EMPTY_STATUE, "take");
        presenter_func = "take";
        presenter.setOrderStep(orderSn, "take", "", "");
    }

    /**
     * Besides the back arrow, which just finishes the activity, this turns off the map's zoom
     * controls and every map gesture.
     */
    private void initToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mapPosition.showZoomControls(false);
        UiSettings settings = mapPosition.getMap().getUiSettings();
        settings.setAllGesturesEnabled(false);
    }


    /**
     * mBleCallBack is declared after this field but is only read when the service connects, after
     * field initialisation has finished, so the reference is already set. setDecode and initialize
     * run on each connection.
     */
    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so onDestroy skips removeBleCallBack and unbindService once the service has
            // gone away.
            mLeService = null;

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mLeService = ((BleService.LocalBinder) service).getService(mBleCallBack);
            mLeService.setDecode(true);
            mLeService.initialize();
        }
    };
    /**
     * Every callback that ends a connection attempt dismisses dialogNoButton. A timeout or
     * connection error in "complete" mode still calls orderComplete, so a completed order reaches
     * the upload screen even when the device cannot be reached. In the other modes these failures
     * only dismiss the dialog.
     */
    private final BleCallBack mBleCallBack = new BleCallBack() {
        @Override
        public void onConnected(String mac) {
            // Only logged; commands are sent once services are discovered, not on connect.
            Log.i(TAG, "onConnected() - " + mac);
        }

        @Override
        public void onConnectTimeout(String mac) {
            dialogNoButton.dismiss();
            if ("complete".equals(presenter_func)) {
                orderComplete();
            }
        }

        @Override
        public void onConnectionError(String mac, int status, int newState) {
            dialogNoButton.dismiss();
            if ("complete".equals(presenter_func)) {
                orderComplete();
            }
        }

        @Override
        public void onDisconnected(String mac) {
            dialogNoButton.dismiss();
            Log.e(TAG, "onDisconnected() - 连接断开 " + mac);
        }

        @Override
        public void onServicesDiscovered(final String mac) {
            dialogNoButton.dismiss();
            Log.i(TAG, "onServicesDiscovered() - " + mac);
            // In "complete" mode the command a100 is sent. If the send succeeds, the link is
            // dropped 500 ms later on the Timer's own thread. orderComplete is called either way.
            if ("complete".equals(presenter_func)) {
                boolean bClose = mLeService.send(mac, "a100", false);
                if (bClose) {
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mLeService.disconnect(mac);
                        }
                    }, 500);
                } else {
                    Log.i(TAG, "onServicesDiscovered() - a100" + mac);
                }
                orderComplete();
            } else if ("startwash".equals(presenter_func)) {
                boolean bClose;
                if (btDelayCloseTime.isEmpty()){
                    bClose = mLeService.send(mac, "a101", false);
                }else{
                    // btDelayCloseTime must be a decimal integer string, since parseInt throws on
                    // anything else. Below 10 the digit is appended after "A30", 10 to 15 give one
                    // hex digit after "A30", and 16 and up are appended in hex after "A3". For
                    // example, 5 gives A305, 12 gives A30c and 30 gives A31e.
                    Integer x = Integer.parseInt(btDelayCloseTime);
                    String s1;
                    if( x < 10 ){
                        s1 = "A30" + x;
                    }else {
                        String X = Integer.toHexString(x);
                        if( x<16 )
                            s1 = "A30" + X;
                        else
                            s1 = "A3" + X;
                    }
                    bClose = mLeService.send(mac, s1, false);
                    // Only the A3 path shows a success toast; the a101 path is silent when it
                    // succeeds.
                    if (bClose){
                        ToastUtil.getShortToastByString(getApplicationContext(),"申请成功");
                    }
                }

                if (!bClose){
                    ToastUtil.getLongToastByString(getApplicationContext(),"蓝牙请求失败");
                }
                // Whatever the send result, after 500 ms the activity finishes, "start" is stored
                // under the page key and the device is disconnected. This runs on the Timer
                // thread, not the main thread.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                        SharedPreferencesUtil.put(AppConfig.SHARED_PATH,getApplicationContext(), "page", "start");
                        mLeService.disconnect(mac);
                    }
                }, 500);
            } else if ("timeout".equals(presenter_func)) {
                // "timeout" mode is reached from the extension button and sends the same encoding.
                // Here a successful send also increments ORDER_TIMES.
                Log.i(TAG, "维修开启设备" + mac);
                // An empty btDelayCloseTime falls back to the plain "a101" command, as in
                // startwash. Otherwise the encoding is the same as above.
                Integer x = btDelayCloseTime.isEmpty() ? null : Integer.parseInt(btDelayCloseTime);
                String s1;
                if( x == null ){
                    s1 = "a101";
                }else if( x < 10 ){
                    s1 = "A30" + x;
                }else {
                    String X = Integer.toHexString(x);
                    if( x<16 )
                        s1 = "A30" + X;
                    else
                        s1 = "A3" + X;
                }
                boolean bClose = mLeService.send(mac, s1, false);
                if (bClose) {
                    // ORDER_TIMES is read with a default of 0 and later forwarded as openDevTimes
                    // by orderComplete. A failed send neither counts nor disconnects.
                    int orderTimes = (int) SharedPreferencesUtil.get(AppConfig.SHARED_PATH,getApplicationContext(),AppConfig.ORDER_TIMES,0);
                    SharedPreferencesUtil.put(AppConfig.SHARED_PATH,getApplicationContext(),AppConfig.ORDER_TIMES,(orderTimes+1));
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mLeService.disconnect(mac);
                        }
                    }, 500);
                } else {
                    Log.i(TAG, "onServicesDiscovered() - a3" + btDelayCloseTime + mac);
                }
            }
        }

        @Override
        public void onServicesUndiscovered(String mac, int status) {
            // Unlike a timeout or connection error, this failure does not go on to orderComplete,
            // even in "complete" mode.
            dialogNoButton.dismiss();
            Log.e(TAG, "onServicesUndiscovered() - " + mac + ", status = " + status);
        }
    };


    @Override
    public void showLoading() {
        // progress is null after onDestroy unbinds the views, so a late presenter callback does
        // nothing instead of throwing.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        // Each time loading ends, the RequestTask singleton's task and the HttpUtil connection are
        // ended and a garbage collection is requested.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void setOrderStatus(OrderStatusBean orderStatusBean) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the detail is reloaded here, the screen refreshes after returning from any
        // screen it opened, such as the position or change-product screens.
        initDate();
    }

    /**
     * Handles only the detail response and ignores the result when presenter_func holds another
     * step. It stores the values later taps need, such as coordinates, address, phone numbers,
     * parking photo, btMac, btDelayCloseTime and delay reasons. It then fills the text views,
     * wires the optional change and transfer rows, loads the avatar, lays out the price rows,
     * centres the map and binds BleService when there is a device.
     */
    @Override
    public void onSuccess(OrderDetailBean bean) {
        if ("detail".equals(presenter_func)) {
            // The server coordinates are kept as strings for the address screen and parsed again
            // below for the map marker.
            latitude = bean.getData().getBdLocation().getLatitude();
            longitude = bean.getData().getBdLocation().getLongitude();
            address = bean.getData().getAddressName();
            addressDesc = bean.getData().getAddressDesc();
            customerTel = bean.getData().getContactTel();
            parkingPhoto = bean.getData().getParkingPhotoUrl();
            tvOrderNum.setText(bean.getData().getOrderSn());
            tvOrderProduct.setText(bean.getData().getProduct());
            tvOrderAddressTitle.setText("订单位置：" + address);
            tvOrderAddress.setText(addressDesc);
            tvOrderLoginTel.setText("(登录号码：" + bean.getData().getCustomerTel() + ")");
            tvOrderCar.setText(bean.getData().getCarInfo());
            tvOrderTime.setText(bean.getData().getOrderTime());
            tvOrderTel.setText(customerTel);
            tvTotleMoney.setText(bean.getData().getUnit() + bean.getData().getPayMoney());
            tvOrderTakeTime.setText("下单时间: " + bean.getData().getCreateTime());
            tvEmpName.setText(bean.getData().getEmpName());
            // When the intent status is "1", an acceptOrder value of "2" hides the take button
            // that initDate just showed; any other value keeps it visible.
            if ("1".equals(status)) {
                if ("2".equals(bean.getData().getAcceptOrder())) {
                    btnTake.setVisibility(View.GONE);

                }else {
                    btnTake.setVisibility(View.VISIBLE);

                }
            }

            // complete, bleConn and onServicesDiscovered read both of these, so those paths depend
            // on this response having arrived.
            btMac = bean.getData().getBtMac();
            btDelayCloseTime = bean.getData().getBtDelayCloseTime();
            // A null reason list leaves the previous value in list.
            if (bean.getData().getDelayCompleteReason() != null){
                list = bean.getData().getDelayCompleteReason();
            }
            // When changeProduct is "1", the change row opens OrderChangeProductActivity.
            // Otherwise the row gets no listener here and only its label is hidden.
            if ("1".equals(bean.getData().getChangeProduct())) {
                rlChangeOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TimeUtils.isFastDoubleClick()){
                            Intent intent = new Intent();
                            intent.putExtra("customerTel", customerTel);
                            intent.putExtra("orderSn", orderSn);
                            ActivityStackManager.getInstance().addActivity(OrderDetailActivity.this);
                            intent.setClass(OrderDetailActivity.this, OrderChangeProductActivity.class);
                            startActivity(intent);
                        }
                    }
                });

            } else {
                tvChangeOrder.setVisibility(View.GONE);
            }

            if ("1".equals(bean.getData().getSupportTransfer())) {
                rlTurnOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TimeUtils.isFastDoubleClick()){
                            Intent intent = new Intent();
                            intent.putExtra("orderSn", orderSn);
                            intent.putExtra("page", "detail");
                            ActivityStackManager.getInstance().addActivity(OrderDetailActivity.this);
                            intent.setClass(getApplicationContext(), OrderTurnActivity.class);
                            // Started for a result with request code 0 and page "detail", while
                            // the change screen is started without one.
                            startActivityForResult(intent, 0);
                        }
                    }
                });
            } else {
                tvTurnOrder.setVisibility(View.GONE);
            }
            String empAvatar = bean.getData().getEmpAvatar();
            empTel = bean.getData().getEmpTel();
            tvEmpTel.setText(empTel);
            // An empty avatar URL shows the default icon directly. Otherwise Glide shows that icon
            // while loading and on error, then turns the loaded bitmap into a circular drawable.
            if (empAvatar.isEmpty()) {
                ivEmpImage.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.icon_position_photo));
            } else {
                Glide.with(this)
                        .load(empAvatar)
                        .asBitmap()
                        .placeholder(R.drawable.icon_position_photo)//设置占位图
                        .error(R.drawable.icon_position_photo)//设置错误图片
                        .centerCrop()
                        .into(new BitmapImageViewTarget(ivEmpImage) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getApplicationContext().getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                view.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }

            List<OrderDetailBean.DataBean.PayInfoBean> payInfoBean = bean.getData().getPayInfo();
            List<OrderDetailBean.DataBean.PayTypeBean> payTypeBean = bean.getData().getPayType();
            // The first price row is always filled, so payInfo must have at least one entry. Rows
            // 2 and 3 appear only when the list has two or three entries: with 3 entries both
            // extra rows are shown, while with 4 or more only the first row is.
            tvOrderTotalMoneyTitle.setText(payInfoBean.get(0).getDesc());
            tvOrderTotalMoney.setText(bean.getData().getUnit() + payInfoBean.get(0).getPrice());
            if (payInfoBean.size() < 4 && payInfoBean.size() > 1) {
                tvOrderTotalMoneyTitle2.setVisibility(View.VISIBLE);
                tvOrderTotalMoney2.setVisibility(View.VISIBLE);
                tvOrderTotalMoneyTitle2.setText(payInfoBean.get(1).getDesc());
                tvOrderTotalMoney2.setText(bean.getData().getUnit() + payInfoBean.get(1).getPrice());
            }
            if (payInfoBean.size() < 4 && payInfoBean.size() > 2) {
                tvOrderTotalMoneyTitle3.setVisibility(View.VISIBLE);
                tvOrderTotalMoney3.setVisibility(View.VISIBLE);
                tvOrderTotalMoneyTitle3.setText(payInfoBean.get(2).getDesc());
                tvOrderTotalMoney3.setText(bean.getData().getUnit() + payInfoBean.get(2).getPrice());
            }

            // The first payment line is shown when present; the second only when there are exactly
            // two entries.
            if (payTypeBean.size() > 0) {
                tvPay1.setText(payTypeBean.get(0).getDesc() + " " + bean.getData().getUnit() + payTypeBean.get(0).getPrice());
                if (payTypeBean.size() == 2) {
                    tvPay2.setVisibility(View.VISIBLE);
                    tvPay2.setText(payTypeBean.get(1).getDesc() + " " + bean.getData().getUnit() + payTypeBean.get(1).getPrice());
                }
            }

            //初始化地图
            LatLng point = new LatLng(Double.parseDouble(bean.getData().getBdLocation().getLatitude()),
                    Double.parseDouble(bean.getData().getBdLocation().getLongitude()));
            // The point above is parsed from the same bdLocation strings stored in latitude and
            // longitude. The camera is centred there and a non-draggable marker is placed on it.
            MapStatus mMapStatus = new MapStatus.Builder().target(point).build();
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_order_map_position);
            MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).draggable(false);
            mapPosition.getMap().addOverlay(option);
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mapPosition.getMap().setMapStatus(mMapStatusUpdate);
            // BleService is bound only for orders with a device. BIND_AUTO_CREATE creates the
            // service if needed, and mLeService becomes usable once conn.onServiceConnected runs.
            if (!btMac.isEmpty()) {
                Intent intent = new Intent(this, BleService.class);
                bindService(intent, conn, BIND_AUTO_CREATE);
            }

            // The extension button appears only when the intent status is "3" and there is a
            // device. Its tap switches presenter_func to "timeout" and connects, so
            // onServicesDiscovered sends the encoded A3 command and counts the send.
            if (status != null && status.equals("3") && !btMac.isEmpty()) {
                btnTime.setVisibility(View.VISIBLE);
                btnTime.setText("申请延时服务");
                btnTime.setBackground(getResources().getDrawable(R.drawable.bg_btn_purple));
                btnTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TimeUtils.isFastDoubleClick()){
                            presenter_func = "timeout";
                            bleConn();
                        }
                    }
                });
            }

        }
    }


    /**
     * Reacts to a finished step request, choosing its branch by presenter_func.
     */
    @Override
    public void cancelOrder() {
        // For "startwash" with a device, the command goes out through bleConn and
        // onServicesDiscovered later finishes the activity. Without a device the activity finishes
        // now and "start" is stored under the page key, which is the same end state.
        if ("startwash".equals(presenter_func)) {
            if (!btMac.isEmpty()) {
                bleConn();
            } else {
                finish();
                SharedPreferencesUtil.put(AppConfig.SHARED_PATH,getApplicationContext(), "page", "start");
            }
        } else if ("take".equals(presenter_func)) {
            // For "take", stores "take" under the page key and offers to dial the customer. Both
            // dialog buttons finish the activity. The call button uses ACTION_DIAL, which opens
            // the dialer without needing CALL_PHONE.
            Toast.makeText(getApplicationContext(), "接单成功", Toast.LENGTH_SHORT).show();
            SharedPreferencesUtil.put(AppConfig.SHARED_PATH,getApplicationContext(), "page", "take");
            final MyDialog myDialog = new MyDialog(getActivity());
            myDialog.setTitle("提示");
            myDialog.setMessage(customerTel);
            myDialog.setYesOnclickListener("呼叫", new MyDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    myDialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerTel));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            });
            myDialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    myDialog.dismiss();
                    finish();
                    Toast.makeText(getApplicationContext(), "接单成功", Toast.LENGTH_SHORT).show();
                    SharedPreferencesUtil.put(AppConfig.SHARED_PATH,getApplicationContext(), "page", "take");
                }
            });
            myDialog.show();
        } else {
            // Every other mode lands here, including "detail", which is still set when the
            // location listener reports a new position. It stops the location client, and
            // mLocationClient is only non-null after initMap has run.
            mLocationClient.stop();
            ToastUtil.getShortToastByString(getApplicationContext(), "修改成功");

        }
    }


    /**
     * One handler for the bound taps, told apart by view id. intent and myDialog are created on
     * every call but used only by the branches that need them; the dialog listeners capture them
     * as finals.
     */
    @SuppressLint("WrongConstant")
    @OnClick({R.id.ll_warning, R.id.rl_order_address, R.id.tv_change, R.id.tv_emp_tel, R.id.tv_photo, R.id.tv_photo_history, R.id.tv_custom_detail, R.id.tv_order_tel,R.id.rl_pay, R.id.iv_position_map})
    public void onViewClicked(View view) {
        final Intent intent = new Intent();
        final MyDialog myDialog = new MyDialog(getActivity());
        switch (view.getId()) {
            case R.id.ll_warning:
                intent.putExtra("orderSn", orderSn);
                // Passes the stored delay reasons with the order number; list is null if no detail
                // response has set it.
                intent.putStringArrayListExtra("list", (ArrayList<String>) list);
                intent.setClass(getApplicationContext(),ReasonDelayCompleteAcitivity.class);
                startActivity(intent);
                break;
            case R.id.rl_order_address:
                // The address screen gets the server coordinates, not the ones measured by the
                // location listener.
                intent.putExtra("lng", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("address", address);
                intent.putExtra("addressDesc", addressDesc);
                intent.putExtra("orderSn", orderSn);
                intent.setClass(getApplicationContext(), OrderPositionActivity.class);
                startActivity(intent);
                break;
            // Relocation is confirmed first. On the yes button, initMap starts a new location
            // client, and each position it reports is sent through modifyOrderPosition.
            case R.id.tv_change:
                myDialog.setTitle("提示");
                myDialog.setMessage("请站在车辆旁边修订位置");
                myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        initMap();
                        myDialog.dismiss();
                    }
                });
                myDialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myDialog.dismiss();
                    }
                });
                myDialog.show();
                break;
            case R.id.tv_photo:
                // An empty parkingPhoto only produces a toast; no screen is opened.
                if (parkingPhoto.isEmpty()) {
                    ToastUtil.getShortToastByString(getApplicationContext(), "客户没有上传停车照片");
                } else {
                    intent.putExtra("url", parkingPhoto);
                    intent.setClass(getApplicationContext(), OrderParkActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_photo_history:
                intent.putExtra("orderSn", orderSn);
                intent.setClass(getApplicationContext(), OrderPositionHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_emp_tel:
                // The number is copied into the tel field before the dialog opens, so if
                // CALL_PHONE has to be requested, onRequestPermissionsResult can still dial it.
                tel = empTel;
                myDialog.setTitle("提示");
                myDialog.setMessage(empTel);
                myDialog.setYesOnclickListener("呼叫", new MyDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myDialog.dismiss();
                        // Without CALL_PHONE, a device that should show a rationale gets a toast
                        // and the app settings screen. Otherwise the permission is requested and
                        // the call continues in onRequestPermissionsResult. With the permission,
                        // the number is dialled directly.
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                    Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(getActivity(), "请授权！", Toast.LENGTH_LONG).show();
                                //跳转到应用设置界面
                                Intent intent_sq = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent_sq.setData(uri);
                                startActivity(intent_sq);
                            } else {
                                //申请授权。
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                        } else {
                            //有权限，拨打电话。
                            CallPhone(empTel);
                        }

                    }
                });
                myDialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myDialog.dismiss();
                    }
                });
                myDialog.show();
                break;
            case R.id.tv_custom_detail:
                intent.putExtra("customerTel", customerTel);
                intent.putExtra("orderSn", orderSn);
                intent.setClass(getApplicationContext(),OrderCustomerDetailActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_order_tel:
                // The customer number is read from the label and trimmed, then kept both in a
                // local for the dialog and in the tel field for the permission callback. The flow
                // below mirrors the employee phone case.
                final String tel = tvOrderTel.getText().toString().trim();
                this.tel = tel;
                myDialog.setTitle("提示");
                myDialog.setMessage(tel);
                myDialog.setYesOnclickListener("呼叫", new MyDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myDialog.dismiss();
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                    Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(getActivity(), "请授权！", Toast.LENGTH_LONG).show();
                                //跳转到应用设置界面
                                Intent intent_call = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent_call.setData(uri);
                                startActivity(intent_call);
                            } else {
                                //申请授权。
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                        } else {
                            //有权限，拨打电话。
                            CallPhone(tel);
                        }


                    }
                });
                myDialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myDialog.dismiss();

                    }
                });
                myDialog.show();
                break;
            case R.id.rl_pay:
                // Toggles the payment detail block. The scroll is posted so that it runs after
                // layout has been updated and fullScroll reaches the new bottom.
                rlPayInfo.setVisibility(rlPayInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;
        }
    }


    /**
     * 拨打电话
     */
    private void CallPhone(String tel) {
        // ACTION_CALL places the call at once and needs CALL_PHONE; every caller here has checked
        // it or just been granted it. An empty or null number shows a toast instead.
        if (TextUtils.isEmpty(tel)) {
            Toast.makeText(getActivity(), "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + tel);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * 权限申请的回调方法，参数介绍：
     * requestCode;       // 请求码，就是上文申请权限时对应的请求码
     * permissions;       // 具体的权限
     * grantResults       // 授权结果数组，和权限数组对应
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only the CALL_PHONE result triggers an action: when granted, it dials the number last
        // stored in tel.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone(tel);
                } else {
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;
            // This case has no break, so the same grantResults[0] is tested again by the next
            // case, which can show a second toast.
            case PERMISSION_REQUEST_COARSE_LOCATION:
                // 授予定位权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "开启权限 PERMISSION_REQUEST_COARSE_LOCATION permission granted!");
                } else {
                    Toast.makeText(getApplicationContext(), "没有定位权限，请先开启!", Toast.LENGTH_SHORT).show();
                }
                // 继续执行阅读权限的检查
            case PERMISSION_REQUEST_COARSE_READ:
                //允许 收集 电话状态、IMEI
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The READ_PHONE_STATE result only logs or shows a toast. The location client
                    // was already configured and started before this result arrives.
                    Log.d(TAG, "阅读权限! PERMISSION_REQUEST_COARSE_READ");

                } else {
                    Toast.makeText(getApplicationContext(), "没有阅读权限，请先开启!", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * 定位
     */
    private void initMap() {

        // 声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        // 注册监听函数
        mLocationClient.registerLocationListener(myListener);
        // initLocation sets the options and also asks for READ_PHONE_STATE if it is missing.
        initLocation();
        // Starting the client sends positions to myListener. A new client is created on each
        // confirmation, and cancelOrder stops only the one last stored in mLocationClient.
        mLocationClient.start();
    }

    /**
     * 百度定位
     *
     */
    public class MyLocationListener implements BDLocationListener {
        /**
         * lat and lng are set only here and are separate from the server coordinates held in
         * latitude and longitude.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (LocationUtil.isFix(location)) {
                // Coordinates are sent as strings in bd09ll, as set in initLocation. A null or
                // failed location is ignored.
                lat = "" + location.getLatitude();
                lng = "" + location.getLongitude();
                // Longitude goes first in this call, the reverse of the order the fields are set
                // in above.
                presenter.modifyOrderPosition(orderSn, lng, lat);
            }
        }
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要

        option.setOpenGps(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true

        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要地址描述

        option.setIsNeedLocationPoiList(true);
        //可选，设置是否需要POI结果

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkAccessFinePermission = ActivityCompat.checkSelfPermission(this, Manifest
                    .permission.READ_PHONE_STATE);
            // From API level M on, a missing READ_PHONE_STATE is requested with
            // PERMISSION_REQUEST_COARSE_READ. The options are set on both paths, so the early
            // return only skips a second, identical setLocOption. initMap still starts the client
            // without waiting for the answer.
            if (checkAccessFinePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest
                        .permission.READ_PHONE_STATE}, PERMISSION_REQUEST_COARSE_READ);
                mLocationClient.setLocOption(option);
                return;
            }
        }
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed while its field is still set, because ButterKnife.unbind clears
        // every bound field afterwards. The BLE callback is removed and the service unbound only
        // while mLeService is set; after onServiceDisconnected it is null and both steps are
        // skipped.
        super.onDestroy();
        if (mapPosition != null) {
            mapPosition.onDestroy();
            mapPosition = null;
        }
        ButterKnife.unbind(this);
        if (mLeService!=null){
            mLeService.removeBleCallBack(mBleCallBack);
            unbindService(conn);
        }
    }

    /**
     * 订单完成后延迟跳转到上传界面
     */
    public void orderComplete() {
                // After 100 ms on a Timer thread, opens the upload screen with the order number,
                // ORDER_TIMES as openDevTimes and the four title extras from this activity's
                // launch intent. This activity is not finished here; it is added to
                // FinishActivityManager.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("orderSn", orderSn);
                        // SharedPreferencesUtil.get returns an Object, so appending "" turns the
                        // count into a string such as "0" or "2".
                        intent.putExtra("openDevTimes", SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.ORDER_TIMES, 0) + "");
                        intent.putExtra("title1", getIntent().getStringExtra("title1"));
                        intent.putExtra("title2", getIntent().getStringExtra("title2"));
                        intent.putExtra("title3", getIntent().getStringExtra("title3"));
                        intent.putExtra("title4", getIntent().getStringExtra("title4"));
                        FinishActivityManager.getManager().addActivity(OrderDetailActivity.this);
                        intent.setClass(getActivity(), OrderImageUploadActivity.class);
                        startActivity(intent);
                    }
                }, 100);

    }

}
