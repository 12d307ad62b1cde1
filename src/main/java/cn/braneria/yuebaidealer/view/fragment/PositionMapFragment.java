/*
 * Shows staff positions as markers on a Baidu map and displays the details of a tapped marker.
 * onCreateView starts a StationPresenter request, and the presenter calls back showLoading,
 * hideLoading and setData(list, mark). The list then goes to initMap, which drops records without
 * coordinates on a background RxJava stream. For each remaining record, initMap loads a circular
 * avatar with Glide and adds a marker that carries the record's fields in a Bundle. A marker tap
 * opens the info panel and reverse-geocodes the point into tvPosition, and a tap on empty map
 * hides the panel. The marker icon is kept in the shared bitmap field, and the MapView lifecycle
 * is forwarded from the fragment's own callbacks.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.presenter.impl.StationPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.BaseViews;
import cn.braneria.yuebaidealer.view.wight.GlideCircleTransform;

import com.baidu.mapapi.SDKInitializer;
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

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@SuppressLint("PositionFragment")
public class PositionMapFragment extends BaseFragment implements BaseViews<List<StreetBean.DataBean>> {


    @Bind(R.id.progress_station)
    ProgressBar progressStation;
    @Bind(R.id.map_position)
    MapView mapPosition;
    @Bind(R.id.tv_position_emp_name)
    TextView tvPositionEmpName;
    @Bind(R.id.tv_position_emp_address)
    TextView tvPositionEmpAddress;
    @Bind(R.id.tv_position_emp_time)
    TextView tvPositionEmpTime;
    @Bind(R.id.ll_position_info)
    LinearLayout llPositionInfo;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    private Subscription subscription;
    private Marker marker;

    private BitmapDescriptor bitmap;
    private Bitmap myBitmap;

    public static PositionMapFragment newInstance() {
        return new PositionMapFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The Baidu SDK must be initialised before the layout is inflated, because the layout
        // contains the MapView.
        SDKInitializer.initialize(getActivity());
        View view = inflater.inflate(R.layout.fragment_station_map, container, false);
        ButterKnife.bind(this, view);
        mapPosition.showZoomControls(false);
        // Starts the station request; the presenter later answers through the BaseViews callbacks
        // of this fragment.
        initPositionList();
        // Default marker icon, used until a record supplies an avatar that loads.
        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_position_photo);
        return view;
    }

    protected void initPositionList() {
        StationPresenter mStationPresenter = new StationPresenter(getActivity(), this);
        // The request asks for the list identified by AppConfig.PARAM_EMP; its results arrive in
        // setData(list, mark).
        mStationPresenter.getStationList(AppConfig.PARAM_EMP);
    }

    @Override
    public void showLoading() {
        progressStation.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // The view may already be unbound when the request finishes, so the progress bar is
        // checked for null before use.
        if (progressStation != null)
            progressStation.setVisibility(View.GONE);
        // Stops any pending request task and HTTP connection once loading is done.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void setData(List<StreetBean.DataBean> dataBeen) {


    }

    @Override
    public void setData(final List<StreetBean.DataBean> dataBeen, String mark) {

        // The mark argument is ignored; every list that arrives here is plotted.
        initMap(dataBeen);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed before unbind, because unbind sets mapPosition to null.
        if (mapPosition != null) mapPosition.onDestroy();
        ButterKnife.unbind(this);
    }


    /**
     * Builds a marker for each record that has coordinates. The map is recentred on every record,
     * so it ends centred on the last one kept.
     */
    public void initMap(final List<StreetBean.DataBean> dataBeen) {
        subscription = Observable.from(dataBeen)
                .subscribeOn(Schedulers.io())
                .filter(new Func1<StreetBean.DataBean, Boolean>() {
                    @Override
                    public Boolean call(StreetBean.DataBean empListBean) {
                        // Records whose longitude or latitude is an empty string are dropped here,
                        // because Double.parseDouble("") would throw NumberFormatException later.
                        // For example, a longitude of "" is dropped, while "113.26" passes on to
                        // the latitude check.
                        return !empListBean.getLongitude().isEmpty();
                    }
                })

                .filter(new Func1<StreetBean.DataBean, Boolean>() {
                    @Override
                    public Boolean call(StreetBean.DataBean empListBean) {
                        return !empListBean.getLatitude().isEmpty();
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
                .subscribe(new Action1<StreetBean.DataBean>() {
                    @Override
                    public void call(StreetBean.DataBean empListBean) {
                        // LatLng takes latitude first and longitude second, the reverse of the
                        // order of the filters above.
                        LatLng point = new LatLng(Double.parseDouble(empListBean.getLatitude()),
                                Double.parseDouble(empListBean.getLongitude()));

                        MapStatus mMapStatus = new MapStatus.Builder().target(point).build();
                        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

                        if (mapPosition != null) {
                            mapPosition.getMap().setMapStatus(mMapStatusUpdate);
                            // A record without an image URL gets the default icon. This resets the
                            // shared bitmap field, so an earlier record's avatar is not reused.
                            if (TextUtils.isEmpty(empListBean.getEmp_img()) || empListBean.getEmp_img() == null) {
                                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_position_photo);
                            } else {
                                try {
                                    // Loads the image, crops it, makes it circular and scales it
                                    // to 72 by 72 pixels. get() blocks this worker thread until
                                    // the bitmap is ready, and throws if the load fails.
                                    myBitmap = Glide.with(getActivity())
                                            .load(empListBean.getEmp_img())
                                            .asBitmap()
                                            .centerCrop()
                                            .placeholder(R.drawable.icon_position_photo)
                                            .listener(new RequestListener<String, Bitmap>() {
                                                @Override
                                                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                                    // On failure the shared icon is reset to the
                                                    // default. Returning false leaves Glide's own
                                                    // failure handling in place, so get() then throws
                                                    // and the catch block runs.
                                                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_position_photo);
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                                    // Returning false lets the loaded bitmap reach the
                                                    // target normally, so get() returns it.
                                                    return false;
                                                }
                                            })
                                            .error(R.drawable.icon_position_photo)
                                            .transform(new GlideCircleTransform(getActivity()))
                                            .into(72, 72).get();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    myBitmap = null;
                                }
                                // myBitmap is cleared when this load fails, so the icon set by the
                                // failure callback is kept.
                                if (myBitmap != null)
                                    bitmap = BitmapDescriptorFactory.fromBitmap(myBitmap);
                            }

                            // The marker takes whatever icon the bitmap field holds at this point:
                            // the avatar, or the default set by one of the branches above.
                            OverlayOptions option = new MarkerOptions()
                                    .position(point)
                                    .icon(bitmap);

                            // The cast to Marker holds because the options passed in are
                            // MarkerOptions.
                            marker = (Marker) mapPosition.getMap().addOverlay(option);
                            // The record's fields are stored as strings under fixed keys, which
                            // the marker click listener reads back. lat and lng are parsed again
                            // there, and that is safe because the filters only let nonempty values
                            // through.
                            Bundle bundle = new Bundle();
                            bundle.putString("empName", empListBean.getEmp_name());
                            bundle.putString("address", empListBean.getStreet_name());
                            bundle.putString("reportTime", empListBean.getReport_time());
                            bundle.putString("lat", empListBean.getLatitude());
                            bundle.putString("lng", empListBean.getLongitude());
                            marker.setExtraInfo(bundle);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Supplying an error action keeps RxJava from raising
                    // OnErrorNotImplementedException when the stream fails.
                    @Override
                    public void call(Throwable throwable) {
                        // Already logged by doOnError; the stream simply ends here.
                    }
                });

        // Registered right after the stream starts, so markers that are added later are still
        // covered. Returning true consumes the tap, and the map click listener does not fire for
        // it.
        mapPosition.getMap().setOnMarkerClickListener(marker -> {
            llPositionInfo.setVisibility(View.VISIBLE);
            tvPositionEmpName.setText((String) marker.getExtraInfo().get("empName"));
            tvPositionEmpAddress.setText((String) marker.getExtraInfo().get("address"));
            tvPositionEmpTime.setText((String) marker.getExtraInfo().get("reportTime"));
            String lng = (String) marker.getExtraInfo().get("lng");
            String lat = (String) marker.getExtraInfo().get("lat");

            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));

            // The address shown in the panel comes from reverse geocoding the marker's
            // coordinates, not from the stored street name.
            getAddress(latLng);

            return true;
        });
        mapPosition.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Any tap on the map outside a marker closes the info panel.
                llPositionInfo.setVisibility(View.GONE);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves taps on points of interest to the map's default handling.
                return false;
            }


        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void lazyLoad() {
        // The body does nothing beyond this visibility check; the data is loaded from onCreateView
        // instead.
        if (!isVisible) {
            return;
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume event to the MapView; the null check covers the case where the view
        // is already unbound.
        if (mapPosition != null)
            mapPosition.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapPosition != null)
            mapPosition.onPause();
        // Stops marker creation that is still running when the fragment pauses. initMap is not
        // called again on resume, so markers not yet added stay missing until new data arrives.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (mapPosition != null) {
            mapPosition.onDestroy();
        }
    }

    /**
     * Creates a new GeoCoder for each marker tap and asks it for the address of the given point.
     */
    private void getAddress(LatLng latLng) {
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
                // On a null result or any error code, tvPosition keeps its previous text; only a
                // successful lookup replaces it with the address.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                } else {
                    tvPosition.setText(reverseGeoCodeResult.getAddress());
                }
            }
        });
    }


}
