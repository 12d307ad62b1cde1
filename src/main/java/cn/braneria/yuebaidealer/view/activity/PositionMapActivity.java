/*
 * Shows staff positions on a Baidu map. A list of entries arrives as an intent extra. An RxJava
 * stream adds one marker for each entry with a latitude and longitude, using the entry's avatar as
 * a round icon when it has one. Each marker stores the entry's details in a Bundle. Tapping a
 * marker fills the info panel and starts a reverse geocode, whose result fills the position text;
 * tapping the map hides the panel. The map view is driven by the activity's resume, pause and
 * destroy calls, and the stream is cancelled on navigation click and in onDestroy.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.view.wight.GlideCircleTransform;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class PositionMapActivity extends Activity {

   @Bind(R.id.bmapView)
   MapView mMapView;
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
   @Bind(R.id.tv_position)
   TextView tvPosition;
   @Bind(R.id.progress_station)
   ProgressBar progress;

   /**
    * point, option, bitmap and myBitmap are shared by every emission of the stream. Each entry
    * overwrites them, so after the stream they hold the last processed entry's values.
    */
   private LatLng point;
   private OverlayOptions option;
   BitmapDescriptor bitmap;
   private Bitmap myBitmap;
   /**
    * Set in initView. It is cancelled by the toolbar's navigation click, by onDestroy, and by an
    * interrupted avatar load.
    */
   private Subscription mSubscription;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_place_staff);
      ButterKnife.bind(this);
      // Back navigation finishes the activity and also stops any marker loading still in progress.
      idToolbar.setNavigationOnClickListener(view -> {
         finish();
         if (mSubscription != null){
            mSubscription.unsubscribe();
         }
      });
      mMapView.showZoomControls(false);
      initView();
   }

   private void initView() {
      progress.setVisibility(View.VISIBLE);
      // The "databean" extra must be an ArrayList of StreetBean.DataBean; any other type fails at
      // this cast.
      ArrayList<StreetBean.DataBean> dataBeen = (ArrayList<StreetBean.DataBean>) getIntent().getSerializableExtra("databean");
      // Entries with a null or empty longitude or latitude are dropped, since both are parsed as
      // doubles below.
      mSubscription = Observable.from(dataBeen).subscribeOn(Schedulers.io()).filter(empListBean -> !TextUtils.isEmpty(empListBean.getLongitude()))
              .filter(empListBean -> !TextUtils.isEmpty(empListBean.getLatitude())).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread())
              .subscribe(empListBean -> {
                 // Latitude comes first in LatLng. A non-numeric string throws
                 // NumberFormatException, which ends the stream with an error (printed below), so
                 // no later markers are added.
                 point = new LatLng(Double.parseDouble(empListBean.getLatitude()), Double.parseDouble(empListBean.getLongitude()));
                 // The default icon is set first, so entries without an avatar URL keep it.
                 bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_position_photo);
                 if (!TextUtils.isEmpty(empListBean.getEmp_img())) {
                    // Cleared for each entry, so a bitmap left from the previous entry is never
                    // reused when this load fails.
                    myBitmap = null;
                    try {
                       // Blocking load of the round avatar, runs on the background thread
                       myBitmap = Glide.with(getApplicationContext())
                               .load(empListBean.getEmp_img())
                               .asBitmap()
                               .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                               .placeholder(R.drawable.icon_position_photo)
                               .listener(new RequestListener<String, Bitmap>() {
                                  // Both callbacks return false, so Glide goes on with its normal
                                  // handling of success and failure.
                                  @Override
                                  public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                     return false;
                                  }

                                  @Override
                                  public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                     return false;
                                  }
                               })
                               .error(R.drawable.icon_position_photo)
                               .centerCrop()
                               .transform(new GlideCircleTransform(getApplicationContext()))
                               .into(72, 72)
                               .get();

                    } catch (InterruptedException e) {
                       // An interrupted load cancels the whole stream, so no more markers are
                       // added.
                       if (mSubscription != null) {
                          mSubscription.unsubscribe();
                       }
                    } catch (Exception e) {
                       // Any other load failure is only printed; myBitmap stays null and the
                       // default icon is used.
                       e.printStackTrace();
                    }
                    // If loading fails, myBitmap stays null and the default icon is used.
                    if (myBitmap == null) {
                       bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_position_photo);
                    } else {
                       bitmap = BitmapDescriptorFactory.fromBitmap(myBitmap);
                    }
                 }
                 // Uses point and bitmap as they were just set for this entry.
                 option = new MarkerOptions().position(point).icon(bitmap);
                 MapStatus mMapStatus = new MapStatus.Builder()
                         .target(point)
                         .build();
                 MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                 // The map is re-centred on each new point, so it ends up centred on the last
                 // marker added.
                 mMapView.getMap().setMapStatus(mMapStatusUpdate);
                 //在地图上添加Marker，并显示
                 Marker marker = (Marker) mMapView.getMap().addOverlay(option);
                 // These keys are read back by the marker click listener. lat and lng are kept as
                 // the original strings, so they can be parsed again there.
                 Bundle bundle = new Bundle();
                 bundle.putString("empName", empListBean.getEmp_name());
                 bundle.putString("address",empListBean.getStreet_name());
                 bundle.putString("reportTime", empListBean.getReport_time());
                 bundle.putString("lat", empListBean.getLatitude());
                 bundle.putString("lng", empListBean.getLongitude());
                 marker.setExtraInfo(bundle);
              }, throwable -> throwable.printStackTrace());
      // This runs as soon as subscribe returns. The stream works on other threads, so the bar is
      // hidden without waiting for the markers.
      progress.setVisibility(View.GONE);
      mMapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
         @Override
         public void onMapClick(LatLng latLng) {
            // A tap anywhere on the map outside a marker hides the info panel that a marker tap
            // opened.
            llPositionInfo.setVisibility(View.GONE);
         }

         @Override
         public boolean onMapPoiClick(MapPoi mapPoi) {
            // Returning false leaves POI taps unhandled here.
            return false;
         }
      });
      // The details come back from the Bundle stored on the marker. The strings already passed the
      // emptiness filters and parsed once when the marker was made. Returning true marks the click
      // as handled.
      mMapView.getMap().setOnMarkerClickListener(marker -> {
         llPositionInfo.setVisibility(View.VISIBLE);
         tvPositionEmpName.setText((String) marker.getExtraInfo().get("empName"));
         tvPositionEmpAddress.setText((String) marker.getExtraInfo().get("address"));
         tvPositionEmpTime.setText((String) marker.getExtraInfo().get("reportTime"));
         String lng = (String) marker.getExtraInfo().get("lng");
         String lat = (String) marker.getExtraInfo().get("lat");
         LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
         // The address text is filled later by the reverse geocode callback, not within this
         // click.
         getAddress(latLng);
         return true;
      });
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // The map view is destroyed before the bindings are cleared, since unbinding nulls mMapView.
      mMapView.onDestroy();
      ButterKnife.unbind(this);
      // Unbinding here cancels the stream.
      if (mSubscription != null) mSubscription.unsubscribe();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // The MapView must follow the activity's lifecycle, so resume and pause are passed on to it.
      mMapView.onResume();
   }

   @Override
   protected void onPause() {
      super.onPause();
      mMapView.onPause();
   }

   /**
    * 反地理编码获取经纬度对应的地址
    *
    * @param latLng
    */
   private void getAddress(LatLng latLng) {
      // A new GeoCoder is made for each marker tap, so each request has its own listener.
      GeoCoder mGeoCoder = GeoCoder.newInstance();
      ReverseGeoCodeOption option = new ReverseGeoCodeOption();
      option.location(latLng);
      mGeoCoder.reverseGeoCode(option);
      mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
         @Override
         public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
         }

         @Override
         public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // Only successful results change tvPosition. A null result or an error leaves the text
            // from the previous tap.
            if (reverseGeoCodeResult != null
                    && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
               tvPosition.setText(reverseGeoCodeResult.getAddress());
            }
         }
      });
   }
}
