/*
 * Shows a vertical list of streets, stations or employees and opens a map screen for a clicked
 * entry. The act and mark arguments set by newInstance are read in onCreate: act picks the list
 * that StationPresenter loads, and mark picks how a click is handled. The fragment is passed to
 * StationPresenter as its view. setData sorts results by their own mark: "list" fills the adapter,
 * and "item" opens PositionMapActivity. Employee clicks skip the presenter and open
 * PositionEmpActivity directly.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.presenter.impl.StationPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.util.TimeUtils;
import cn.braneria.yuebaidealer.view.BaseViews;
import cn.braneria.yuebaidealer.view.activity.PositionEmpActivity;
import cn.braneria.yuebaidealer.view.activity.PositionMapActivity;
import cn.braneria.yuebaidealer.view.adapter.PositionAdapter;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import com.baidu.mapapi.SDKInitializer;

import java.io.Serializable;
import java.util.List;

@SuppressLint("PositionFragment")
public class PositionFragment extends BaseFragment implements BaseViews<List<StreetBean.DataBean>> {

    private String act;
    private String mark;
    private View view;
    private PositionAdapter mAdapter;

    @Bind(R.id.rv_station)
    RecyclerView rvStation;
    @Bind(R.id.progress_station)
    ProgressBar progressStation;

    /**
     * Use this factory rather than the constructor, because onCreate reads "act" and "mark" from
     * the arguments Bundle and would fail on a fragment with no arguments.
     */
    public static final PositionFragment newInstance(String act, String mark) {
        PositionFragment positionFragment = new PositionFragment();
        Bundle bundle = new Bundle(2);
        bundle.putString("act", act);
        bundle.putString("mark", mark);
        positionFragment.setArguments(bundle);
        return positionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = getArguments().getString("act");
        mark = getArguments().getString("mark");
        // The Baidu map SDK is initialised here so it is ready before either map activity is
        // started from this list.
        SDKInitializer.initialize(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_station_list, container, false);
        // Binding must come before initView, which dereferences rvStation at once.
        ButterKnife.bind(this, view);
        // The list request is started before initView creates mAdapter, so a "list" result must
        // not reach setData before this method returns.
        initPositionList();
        initView();
        return view;
    }

    private void initView() {
        //1.RecyclerView的Item项的排列 | 方向----支持横向和纵向
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStation.setLayoutManager(mLayoutManager);
        //2.设置adapter填充数据项
        mAdapter = new PositionAdapter(getActivity(),mark);
        mAdapter.setOnItemClickListener(new PositionAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, StreetBean.DataBean data) {
                // Drops a click that follows too closely on the previous one, so one tap does not
                // open two screens or send two requests.
                if (!TimeUtils.isFastDoubleClick()) {
                    if (mark.equals(AppConfig.PARAM_EMP)){
                        // An employee is reported as empty only when both coordinates are empty.
                        // If just one is set, the employee screen still opens.
                        if (TextUtils.isEmpty(data.getLongitude()) && TextUtils.isEmpty(data.getLatitude())){
                            Toast.makeText(getActivity(),"数据为空", Toast.LENGTH_SHORT).show();
                        }else {
                                    Intent intent = new Intent();
                                    intent.putExtra("data",data);
                                    intent.setClass(getActivity(), PositionEmpActivity.class);
                                    getActivity().startActivity(intent);
                        }
                    }else if (mark.equals(AppConfig.PARAM_STREET)){
                        // Street and station clicks need a further request for that entry's
                        // positions, keyed by the entry's own id.
                        initPositionById(AppConfig.PARAM_STREET,data.getStreet_id());
                    }else if (mark.equals(AppConfig.PARAM_STATION)){
                        initPositionById(AppConfig.PARAM_STATION,data.getStation_id());
                    }
                }
            }
        });
        rvStation.setAdapter(mAdapter);
    }

    protected void initPositionList() {
        StationPresenter mStationPresenter = new StationPresenter(getActivity(),this);
        mStationPresenter.getStationList(act);
    }

    @Override
    public void showLoading() {
        // progressStation is null once the view has been unbound, and loading callbacks may still
        // arrive after that.
        if (progressStation!=null)
            progressStation.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (progressStation!=null)
            progressStation.setVisibility(View.GONE);
        // Besides hiding the bar, this cancels any pending request task and HTTP connection shared
        // through their singletons.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void setData(List<StreetBean.DataBean> dataBeen) {

    }

    @Override
    public void setData(List<StreetBean.DataBean> dataBeen, String mark) {
        // This parameter shadows the mark field. A null value makes the switch throw, and values
        // other than "list" and "item" are ignored.
        switch (mark){
            case "list":
                mAdapter.setItems(dataBeen);
                break;
            case "item":
                // The "no employee position" toast appears only for a one-element list with both
                // coordinates empty. For example, two elements with empty coordinates still open
                // the map.
                if (dataBeen.size()==1 && TextUtils.isEmpty(dataBeen.get(0).getLatitude())&&TextUtils.isEmpty(dataBeen.get(0).getLongitude()) ){
                    ToastUtil.getShortToastByString(getActivity(),"暂无员工位置");
                }else {
                    Intent intent = new Intent();
                    // The cast means the list object passed in must be Serializable at runtime, or
                    // this line throws ClassCastException.
                    intent.putExtra("databean", (Serializable) dataBeen);
                    intent.setClass(getActivity(), PositionMapActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible) {
            return;
        }
    }
    /**
     * Any act other than the street constant is treated as a station id.
     */
    private void initPositionById(String act,String actId) {
        StationPresenter mStationPresenter = new StationPresenter(getActivity(),this);
        if (act.equals(AppConfig.PARAM_STREET)){
            mStationPresenter.getStreetPosition(actId);
        }else {
            mStationPresenter.getStationPosition(actId);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // subscription comes from BaseFragment. It is released on pause and checked again on
        // destroy, in case the fragment is destroyed without that release.
        if (subscription!=null){
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription!=null){
            subscription.unsubscribe();
        }
    }
}
