/*
 * Shows the street entries of the dealer's stations as a vertical list, and opens OrderNumActivity
 * for the entry the user taps. onCreate binds the views, sets up the toolbar and list, asks a
 * StationPresenter for the station list, and installs a StreetAdapter. The presenter reports back
 * through the IStationView callbacks: setData fills the adapter, and showLoading and hideLoading
 * toggle the progress bar. setData writes to mAdapter, which initAdapter assigns just after the
 * request has been started in initDate.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import cn.braneria.yuebaidealer.view.adapter.StreetAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.List;

public class OrderReceiveActivity extends BaseActivity implements IStationView {


    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.progress_coupon)
    ProgressBar progressCoupon;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.tv_title)
    TextView tvTitle;



    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private StreetAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_common);
        // Binding must follow setContentView, because the binder looks views up in the layout that
        // was just inflated. Until this call every @Bind field is null.
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initDate();
        initAdapter();

    }



    private void initToolbar() {
        // The navigation icon closes this screen.
        toolbarCoupon.setNavigationOnClickListener(v -> OrderReceiveActivity.this.getActivity().finish());
        toolbarCoupon.setTitle(R.string.nav_order_receive);
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("请选择站点");
        // Adds a divider between rows, drawn in the common_line colour.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));
    }

    private void initDate() {
        // The presenter is kept only in this local variable, and it receives this activity as the
        // view that gets its callbacks.
        StationPresenter presenter = new StationPresenter(getActivity(), this);
        presenter.getStationList();

    }

    private void initAdapter() {
        mAdapter = new StreetAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        // The tapped item's data goes into the "streetId" extra, and the next screen reads it from
        // there.
        mAdapter.setOnItemClickListener((view, data) -> {
            Intent intent = new Intent();
            intent.putExtra("streetId", data);
            intent.setClass(getActivity(), OrderNumActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void setData(List<StationBean.StreetListBean> list) {
            // Replaces the adapter's contents with the street list the presenter delivers.
            mAdapter.setItems(list);
    }


    @Override
    public void setPositionData(List<StreetBean.DataBean> list) {

    }

    @Override
    public void setStreetPositionData(List<EmpsBean.EmpListBean> positionData) {

    }

    @Override
    public void onSuccessChangeStation() {

    }

    @Override
    public void showLoading() {
        // The null check matters because the fields are nulled in onDestroy, so a callback that
        // arrives later leaves the progress bar alone.
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.GONE);
        }
        // Besides hiding the spinner, this stops the shared RequestTask, closes the HttpUtil
        // connection and asks for garbage collection. Every caller of hideLoading therefore ends
        // any request still in flight.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are released first, and then unsubscribe from BaseActivity runs.
        ButterKnife.unbind(this);
        unsubscribe();
    }


}
