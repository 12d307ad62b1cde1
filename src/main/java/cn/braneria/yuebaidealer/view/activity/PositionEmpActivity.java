/*
 * Everything on the screen comes from the StreetBean.DataBean passed as "data": the toolbar and
 * info panel show its fields, and the map centres on its coordinates. addMarker places an icon at
 * that point once the icon is ready. The icon is the employee image, loaded by Glide and cut to a
 * circle, or the default drawable when there is no image URL or the load fails. A reverse geocode
 * of the same point runs in parallel and replaces the stored address text when it succeeds. The
 * MapView follows the activity's resume, pause and destroy.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.view.wight.GlideCircleTransform;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * One employee's last reported position (a row of the employee list, extra "data"): an avatar
 * marker on the map with name, street, report time and the address found for the point.
 */
public class PositionEmpActivity extends BaseActivity {

    private MapView mMapView;
    /**
     * Set in onCreate before any marker is requested, so the asynchronous image callback places
     * the marker at the same point.
     */
    private LatLng point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu map SDK has to be initialised before the layout with its MapView is inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_place_staff);
        // The caller must pass this extra; the toolbar title reads it straight away.
        StreetBean.DataBean bean = (StreetBean.DataBean) getIntent().getSerializableExtra("data");

        Toolbar idToolbar = (Toolbar) findViewById(R.id.id_toolbar);
        idToolbar.setTitle(bean.getEmp_name());
        idToolbar.setNavigationOnClickListener(v -> finish());
        // The layout's progress bar has no work on this screen and is hidden at once.
        findViewById(R.id.progress_station).setVisibility(View.GONE);
        mMapView = (MapView) findViewById(R.id.bmapView);
        mMapView.showZoomControls(false);

        findViewById(R.id.ll_position_info).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_position_emp_name)).setText(bean.getEmp_name());
        ((TextView) findViewById(R.id.tv_position_emp_address)).setText(bean.getStreet_name());
        ((TextView) findViewById(R.id.tv_position_emp_time)).setText(bean.getReport_time());
        TextView tvPosition = (TextView) findViewById(R.id.tv_position);
        // The stored address is shown first and stays unless reverse geocoding returns one.
        tvPosition.setText(bean.getAddress_addr());

        // PositionFragment opens this screen only when at least one coordinate is set; a missing
        // one counts as 0.
        point = new LatLng(toDouble(bean.getLatitude()), toDouble(bean.getLongitude()));
        // Only the target is set, so the map moves to the point without a zoom change.
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).build()));
        if (TextUtils.isEmpty(bean.getEmp_img())) {
            addMarker(BitmapDescriptorFactory.fromResource(R.drawable.icon_position_photo));
        } else {
            Glide.with(this).load(bean.getEmp_img()).asBitmap()
                    .transform(new GlideCircleTransform(getApplicationContext()))
                    .into(new SimpleTarget<Bitmap>(72, 72) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            addMarker(BitmapDescriptorFactory.fromBitmap(resource));
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // A failed load falls back to the same default icon, so both branches
                            // end by adding a marker.
                            addMarker(BitmapDescriptorFactory.fromResource(R.drawable.icon_position_photo));
                        }
                    });
        }

        // 反地理编码获取经纬度对应的地址
        GeoCoder mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null result or any error keeps the address already shown.
                if (reverseGeoCodeResult != null
                        && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    tvPosition.setText(reverseGeoCodeResult.getAddress());
                }
            }
        });
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
    }

    /**
     * null or "" gives 0; any other text is parsed, and a non-numeric value throws
     * NumberFormatException.
     */
    private static double toDouble(String value) {
        return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
    }

    private void addMarker(BitmapDescriptor icon) {
        // Each call adds a new overlay at point.
        mMapView.getMap().addOverlay(new MarkerOptions().position(point).icon(icon));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView gets the activity's resume, pause and destroy calls, as the Baidu map view
        // expects.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
