/*
 * Shows the recorded positions of one order on a Baidu map. onCreate binds the views and asks an
 * OrderPresenter for the position list of the order number in the "orderSn" intent extra. The
 * presenter answers through the IOrderView callbacks, and onSuccess hands the list to initMap.
 * initMap streams each point onto the main thread, centres the map on it and adds a marker. The Rx
 * subscription and the MapView lifecycle follow onResume, onPause and onDestroy, and the views are
 * nulled on destroy, which is why later callbacks check them for null.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderPositionList;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPositionHistoryActivity extends BaseActivity implements OrderPresenter.IOrderView<List<OrderPositionList.DataBean>> {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.map_position)
    MapView mapPosition;
    @Bind(R.id.progress_station)
    ProgressBar progress;

    /**
     * Holds the subscription from the latest initMap call, so that onPause and onDestroy can stop
     * points that have not been drawn yet.
     */
    private Subscription subscription;

    /**
     * Holds the marker added most recently; each new point replaces the reference, so after a list
     * of three points only the third marker is kept here.
     */
    private Marker marker;



    public static OrderPositionHistoryActivity newInstance() {
        return new OrderPositionHistoryActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialised before setContentView, because the layout inflates a MapView
        // that depends on it.
        SDKInitializer.initialize(getActivity());
        setContentView(R.layout.activity_order_position_map);
        // Binding must follow setContentView, since the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        mapPosition.showZoomControls(false);
        initPositionList();
        toolbar.setNavigationOnClickListener(view -> finish());
    }


    protected void initPositionList() {
        String orderSn = getIntent().getStringExtra("orderSn");
        // The presenter reports back through this activity's IOrderView callbacks, so loading
        // state and results arrive in the methods below.
        OrderPresenter mStationPresenter = new OrderPresenter(getActivity(), this);
        mStationPresenter.getOrderPositionList(orderSn);
    }


    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        // Besides hiding the spinner, finishing a load cancels the shared request task and HTTP
        // connection and requests a garbage collection.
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
    public void onSuccess(List<OrderPositionList.DataBean> bean) {
        initMap(bean);
    }

    @Override
    public void cancelOrder() {

    }

    public void initMap(List<OrderPositionList.DataBean> dataBeen) {
        // Points whose longitude or latitude string is empty are dropped before parsing. Each
        // remaining point recentres the map, so the view ends up centred on the last usable point
        // of the list. A string that is not a number makes parseDouble throw; the error reaches
        // the handler and ends the stream, so later points are not drawn.
        subscription = Observable.from(dataBeen)
                .subscribeOn(Schedulers.io())
                .filter(empListBean -> !empListBean.getLongitude().isEmpty())
                .filter(empListBean -> !empListBean.getLatitude().isEmpty())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> throwable.printStackTrace())
                .subscribe((OrderPositionList.DataBean empListBean) -> {
                    // LatLng takes latitude first, so the fields are read in the reverse of the
                    // filter order above.
                    LatLng point = new LatLng(Double.parseDouble(empListBean.getLatitude()),
                            Double.parseDouble(empListBean.getLongitude()));
                    MapStatus mMapStatus = new MapStatus.Builder().target(point).build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    // The view may be unbound by onDestroy before a queued point is drawn, so a null
                    // check guards the map call.
                    if (mapPosition != null) {
                        mapPosition.getMap().setMapStatus(mMapStatusUpdate);
                        BitmapDescriptor bitmap = BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_order_map_position);
                        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
                        marker = (Marker) mapPosition.getMap().addOverlay(option);

                    }
                }, throwable -> throwable.printStackTrace());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapPosition != null) {
            mapPosition.onResume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mapPosition != null) {
            mapPosition.onPause();
        }
        // Unsubscribing on pause drops any points still queued for the main thread.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView gets its own onDestroy before unbind nulls the field.
        if (mapPosition != null) {
            mapPosition.onDestroy();
        }
        ButterKnife.unbind(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }


}
