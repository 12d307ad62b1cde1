/*
 * Shows one order's stored position on a Baidu map, navigates to it, and lets the user replace it
 * with the device's current position. onCreate binds the views, and initView reads the order's
 * coordinates from the Intent and places a marker. onCreate then starts a LocationClient whose
 * listener copies every fix into latitude and longitude. Those two fields serve as the navigation
 * origin when iv_go is tapped. Confirming the tv_change dialog only sets func_click to "modify".
 * The next fix that passes LocationUtil.isFix sends the position-modify request through
 * OrderPresenter and clears the flag.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.util.LocationUtil;
import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.view.wight.MyDialog;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;

import java.io.File;

import rx.Subscription;

/**
 * Shows an order's stored location as a marker on a Baidu map and starts navigation to it. After
 * the user confirms the "modify" dialog, the next location fix triggers one position-modify request.
 */
public class OrderPositionActivity extends BaseActivity implements OrderPresenter.IOrderView {
    @Bind(R.id.bmapView)
    MapView mMapView;
    /**
     * Created in onCreate and stopped in onDestroy. It delivers fixes to myListener, which is
     * built at field initialisation so it exists before registration.
     */
    public LocationClient mLocationClient = null;
    public MyLocationListener myListener = new MyLocationListener();
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.ll_position_info)
    LinearLayout llPositionInfo;
    @Bind(R.id.tv_position_emp_name)
    TextView tvPositionEmpName;
    @Bind(R.id.tv_position_emp_address)
    TextView tvPositionEmpAddress;
    @Bind(R.id.tv_position_emp_time)
    TextView tvPositionEmpTime;
    @Bind(R.id.progress_station)
    ProgressBar progressStation;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_address_desc)
    TextView tvAddressDesc;
    @Bind(R.id.rl_address_info)
    RelativeLayout rlAddressInfo;
    @Bind(R.id.iv_go)
    ImageView ivGo;
    @Bind(R.id.ll_change_position)
    RelativeLayout llChangePosition;
    private LatLng point;
    /**
     * Destination coordinates as decimal text from the Intent extras. Both stay null when the
     * caller omits them, which turns off the marker and navigation.
     */
    private String lat;
    private String lng;
    private String address;
    private OrderPresenter presenter;
    private Subscription mSubscription;
    private String orderSn;
    /**
     * Holds "modify" from dialog confirmation until a fixed location is sent. The listener and
     * cancelOrder reset it to "".
     */
    private String func_click;//操作
    /**
     * Written only by the location listener. Until the first callback it keeps the default 0.0,
     * and that is the origin navigation uses if iv_go is tapped earlier.
     */
    private double latitude;//当前的纬度

    private double longitude;//当前的经度
    private String localAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_staff);
        // Must come before any bound field is used; idToolbar is read on the next line.
        ButterKnife.bind(this);
        idToolbar.setTitle("订单位置");
        // Unsubscribes mSubscription here as well as in onDestroy, so leaving by the toolbar does
        // not depend on onDestroy.
        idToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (mSubscription != null) {
                    mSubscription.unsubscribe();
                }
            }
        });

        mMapView.showZoomControls(false);
        // Runs before the location client starts so that presenter exists before any fix can reach
        // the listener's modifyOrderPosition call.
        initView();
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        // Options are applied before start so the first fix already uses high accuracy and
        // includes the address.
        initLocation();
        mLocationClient.start();

    }

    private void initView() {
        presenter = new OrderPresenter(getApplicationContext(), this);
        llChangePosition.setVisibility(View.VISIBLE);
        // When present, these must be decimal text, because Double.parseDouble throws
        // NumberFormatException on anything else.
        lat = getIntent().getStringExtra("lat");
        orderSn = getIntent().getStringExtra("orderSn");
        lng = getIntent().getStringExtra("lng");
        address = getIntent().getStringExtra("address");
        rlAddressInfo.setVisibility(View.VISIBLE);
        ivGo.setVisibility(View.VISIBLE);
        tvAddress.setText(address);
        tvAddressDesc.setText(getIntent().getStringExtra("addressDesc"));
        Log.i("orderPosition------", "lat---------" + lat);
        Log.i("orderPosition------", "lng---------" + lng);
        // If either coordinate is missing, no marker is added and the map keeps its default
        // centre. For example, lat "31.2" and lng "121.4" give LatLng(31.2, 121.4), which takes
        // latitude first.
        if (lat != null && lng != null) {
            // 设置地图中心点
            point = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            MapStatus mMapStatus = new MapStatus.Builder().target(point).build();
            // 构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_order_map_position);
            // 构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions()
                    .position(point)//坐标的位置
                    .icon(bitmap)//图标文件
                    .draggable(false);//不可拖拽
            // 在地图上添加Marker，并显示
            mMapView.getMap().addOverlay(option);
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            // 地图初始化定位
            mMapView.getMap().setMapStatus(mMapStatusUpdate);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener before stopping so no further fix writes the coordinate fields
        // or calls presenter once the activity is gone.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        mMapView.onDestroy();
        ButterKnife.unbind(this);
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mMapView != null)
            mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView depends on the host activity forwarding resume and pause to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSuccess(Object bean) {

    }

    /**
     * Clearing the flag here drops a confirmed position change that has not been sent yet.
     */
    @Override
    public void cancelOrder() {
        //取消成功
        func_click = "";

    }


    @Override
    public void setOrderStatus(OrderStatusBean orderStatusBean) {

    }

    @Override
    public void isEmpty() {

    }

    @OnClick({R.id.iv_go, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go:

                // Argument order is (lng, lat), matching openBaiduMap's (lon, lat) parameters. If
                // lat or lng is null, navigation is not started.
                if (lat != null && lng != null) {
                    openBaiduMap(Double.parseDouble(lng), Double.parseDouble(lat), address);
                }
                break;
            case R.id.tv_change:
                // No request is made here. Confirming only marks the change, and the listener
                // submits it on the next valid fix.
                MyDialog myDialog = new MyDialog(getActivity());
                myDialog.setTitle("提示");
                myDialog.setMessage("请站在车辆旁边修订位置");
                myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        //标记为修改位置，收到定位后提交
                        func_click = "modify";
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
        }
    }

    /**
     * Builds a bdapp intent URI running from the current fix (latitude,longitude) to the
     * destination (lat,lon) labelled with describle, in driving mode. It launches the Baidu Map
     * app when present and otherwise opens web navigation with the same two points. Any exception,
     * such as a parse failure from Intent.getIntent, is caught and printed, so a failure leaves
     * the user on this screen.
     */
    private void openBaiduMap(double lon, double lat, String describle) {
        try {
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "origin=latlng:" + latitude + "," + longitude + "|name:我的位置" +   //起点
                    "&destination=latlng:" + lat + "," + lon + "|name:" + describle +   //终点
                    "&mode=driving&" +          //导航路线方式
                    "referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

            if (isInstallPackage("com.baidu.BaiduMap")) {
                startActivity(intent); //启动调用
            } else {//未安装
                LatLng ptMine = new LatLng(latitude, longitude);
                // LatLng takes latitude first, so lon and lat swap back here. For example,
                // openBaiduMap(121.4, 31.2, …) gives LatLng(31.2, 121.4).
                LatLng ptPosition = new LatLng(lat, lon);
                NaviParaOption para = new NaviParaOption().startPoint(ptMine).endPoint(ptPosition);
                BaiduMapNavigation.openWebBaiduMapNavi(para, getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断应用是否已安装
     */
    private boolean isInstallPackage(String packageName) {
        // Returns true when that directory path exists, and decides between the app intent and web
        // navigation.
        return new File("/data/data/" + packageName).exists();
    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            localAddress = location.getAddrStr();
            // Trace: with func_click "modify" and isFix true, the flag is cleared first so later
            // fixes do not resend, and then the request goes out. When isFix is false, the flag
            // stays set and the next fix tries again.
            if ("modify".equals(func_click) && LocationUtil.isFix(location)) {
                func_click = "";
                // Sends longitude before latitude as plain decimal strings. For example, 121.4 and
                // 31.2 become "121.4" and "31.2".
                presenter.modifyOrderPosition(orderSn, "" + longitude, "" + latitude);
            }
        }
    }

    private void initLocation() {
        // Requires mLocationClient to be created already and must run before start, which is the
        // order onCreate follows.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//gps有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);//设置stop时是否忽略杀死定位进程
        mLocationClient.setLocOption(option);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
