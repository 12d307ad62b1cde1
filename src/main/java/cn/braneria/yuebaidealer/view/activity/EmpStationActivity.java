/*
 * Shows streets as groups of an expandable list with their employees as children, and lets the
 * user pick an employee to move to another street. StationPresenter loads the streets and calls
 * back setData, which fills parallel name and id lists and wires the click handlers. Tapping an
 * employee opens EmpsTransfersActivity with the remaining streets, and its result code either
 * reloads the list or puts the picked street back. hideLoading also cancels the shared request
 * task and HTTP connection.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.EmpsBean;
import cn.braneria.yuebaidealer.bean.StationBean;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.presenter.impl.StationPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.IStationView;
import cn.braneria.yuebaidealer.view.adapter.MyExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工转站界面
 */
public class EmpStationActivity extends BaseActivity implements IStationView {
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.exLv_stationchange)
    ExpandableListView exLvStationchange;
    @Bind(R.id.progress_station_change)
    ProgressBar progressStationChange;
    /**
     * After setData this holds the employee list of the last street visited by the loop, and that
     * list is what the adapter receives.
     */
    List<StationBean.StreetListBean.EmpListBean> empListBeen;
    private StationPresenter mStationPresenter;
    /**
     * Result codes 2001 and 2002 must equal the ones EmpsTransfersActivity sets; on return only
     * the result code is checked.
     */
    private static final int REQUEST_TRANSFER = 1001;
    private static final int RESULTCODE_TRANSFER_GETDATA = 2001;
    private static final int RESULTCODE_TRANSFER_NOTCHANGE = 2002;
    /**
     * Names and ids are kept in parallel, index for index, so every removal or re-add in one list
     * must be mirrored in the other.
     */
    private ArrayList<String> streetNames;
    private ArrayList<String> streetIds;
    /**
     * Street of the last tapped employee, kept so onActivityResult can put it back when the
     * transfer screen returns unchanged.
     */
    private String streetName;
    private String streetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_change);
        ButterKnife.bind(this);
        idToolbar.setTitle(R.string.nav_station_change);
        idToolbar.setNavigationOnClickListener(view -> getActivity().finish());
        mStationPresenter = new StationPresenter(getActivity(), this);
        initDatas();
    }

    /**
     * 获取转站列表数据
     */
    public void initDatas() {
        unsubscribe();
        // The bar shown here is hidden again by hideLoading at the end of setData.
        progressStationChange.setVisibility(View.VISIBLE);
        mStationPresenter.getStationList();
    }

    @Override
    public void setPositionData(List<StreetBean.DataBean> newsList) {

    }

    @Override
    public void setStreetPositionData(List<EmpsBean.EmpListBean> positionData) {

    }

    @Override
    public void onSuccessChangeStation() {

    }

    @Override
    public void setData(List<StationBean.StreetListBean> streetListBeen) {
        streetNames = new ArrayList<>();
        streetIds = new ArrayList<>();
        for (int i = 0; i < streetListBeen.size(); i++) {
            empListBeen = streetListBeen.get(i).getEmp_list();
            streetNames.add(i, streetListBeen.get(i).getStreet_name());
            streetIds.add(i, streetListBeen.get(i).getStreet_id());
        }
        MyExpandableListAdapter adapter = new MyExpandableListAdapter(getApplicationContext(), streetListBeen, empListBeen);

        exLvStationchange.setAdapter(adapter);
        Log.i("streetListBeen", "streetListBeen" + streetListBeen.size());
        // empListBeen is never assigned by the loop when the street list was empty, so it may be
        // null here.
        Log.i("empListBeen", "empListBeen" + (empListBeen == null ? 0 : empListBeen.size()));
        // Returning true consumes the group click, so a street with no employees shows a toast and
        // does not expand; false lets the list expand it as usual.
        exLvStationchange.setOnGroupClickListener((expandableListView, view, i, l) -> {

            if (streetListBeen.get(i).getEmp_list().size() == 0) {
                Toast.makeText(getApplicationContext(), "没有员工", Toast.LENGTH_SHORT).show();
                return true;
            } else {
                return false;
            }
        });
        exLvStationchange.setOnChildClickListener((expandableListView, view, i, i1, l) -> {

            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            streetName = streetListBeen.get(i).getStreet_name();
            streetId = streetListBeen.get(i).getStreet_id();
            // The employee's current street is dropped from both lists so the next screen offers
            // only other streets; remove deletes the first entry equal to the value.
            streetNames.remove(streetName);
            streetIds.remove(streetId);
            bundle.putStringArrayList("empStreetList", streetNames);
            bundle.putStringArrayList("empStreetIdList", streetIds);
            // Group index i and child index i1 select the employee; a tap on the second employee
            // of the first street reads getEmp_list().get(1) of street 0.
            bundle.putString("empImage", streetListBeen.get(i).getEmp_list().get(i1).getEmp_img());
            bundle.putString("empName", streetListBeen.get(i).getEmp_list().get(i1).getEmp_name());
            bundle.putString("empStreet", streetListBeen.get(i).getStreet_name());
            bundle.putString("empTel", streetListBeen.get(i).getEmp_list().get(i1).getEmp_tel());

            intent = intent.putExtras(bundle);
            intent.setClass(EmpStationActivity.this.getActivity(), EmpsTransfersActivity.class);
            startActivityForResult(intent, REQUEST_TRANSFER);
            return false;
        });

        hideLoading();
    }

    @Override
    public void showLoading() {
        if (progressStationChange != null) {
            progressStationChange.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressStationChange != null) {
            progressStationChange.setVisibility(View.GONE);
        }
        // Besides hiding the bar, this cancels the shared RequestTask and HTTP connection once the
        // data has arrived.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getApplicationContext()).killConnection();
        System.gc();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed transfer reloads the whole list through the presenter; an unchanged return
        // appends the removed street and id at the end, so both lists regain them, possibly at a
        // new position.
        switch (resultCode) {
            case RESULTCODE_TRANSFER_GETDATA:
                initDatas();
                break;
            case RESULTCODE_TRANSFER_NOTCHANGE:
                streetNames.add(streetName);
                streetIds.add(streetId);
                break;
            default:
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
