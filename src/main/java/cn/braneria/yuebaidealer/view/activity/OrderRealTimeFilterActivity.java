/*
 * Lets the user pick a station: it loads the "street" station list through a StationPresenter,
 * shows it in a RecyclerView with a leading "全部站点" (all stations) row, and on a tap saves the
 * chosen value under "streetId" in shared preferences and closes. The presenter gets this activity
 * as its BaseViews, and the two-argument setData is the one that fills the list. onCreate creates
 * the adapter before initData starts the request, so the adapter exists by the time data is handed
 * back.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.StationPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.BaseViews;
import cn.braneria.yuebaidealer.view.adapter.OrderRealTimeStreetAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选-站点
 */
public class OrderRealTimeFilterActivity extends BaseActivity implements BaseViews<List<StreetBean.DataBean>> {
    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.progress_coupon)
    ProgressBar progress;
    @Bind(R.id.iv_no_image)
    ImageView ivNoImage;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_line)
    TextView tvLine;
    @Bind(R.id.recyclerView)
    RecyclerView rvStreet;

    private ArrayList selectList;
    private OrderRealTimeStreetAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_common);
        ButterKnife.bind(this);
        initView();
        initAdapter();
        initData();
    }

    private void initData() {
        // Uses the application context rather than the activity; the activity itself is passed as
        // the view for callbacks.
        StationPresenter presenter = new StationPresenter(getApplicationContext(), OrderRealTimeFilterActivity.this);
        presenter.getStationList("street");
    }

    private void initView() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("请选择要查看的站点");

        tvLine.setVisibility(View.VISIBLE);

        toolbarCoupon.setNavigationOnClickListener(v -> finish());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStreet.setHasFixedSize(true);
        rvStreet.setLayoutManager(mLayoutManager);
        rvStreet.addItemDecoration(new RecycleViewDivider(
                getActivity(), 0, 1, getResources().getColor(R.color.common_line)));
    }

    private void initAdapter() {
        mAdapter = new OrderRealTimeStreetAdapter(getActivity());
        rvStreet.setAdapter(mAdapter);
        // Stores whatever the adapter passes as data, turned into text by "" + data (a null gives
        // "null"), under "streetId" at AppConfig.SHARED_PATH, then finishes.
        mAdapter.setOnItemClickListener((view, data) -> {
            SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getApplicationContext(), "streetId", "" + data);
            finish();
        });
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // progress is used without a null check, so this must run while views are bound; it also
        // cancels the RequestTask task, kills the HttpUtil connection and requests a garbage
        // collection.
        progress.setVisibility(View.GONE);
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getApplicationContext()).killConnection();
        System.gc();
    }

    @Override
    public void setData(List<StreetBean.DataBean> dataBeans) {

    }

    @Override
    public void setData(List<StreetBean.DataBean> dataBeans, String mark) {
        // Inserts a row with an empty street_id and the name "全部站点" at index 0 of the caller's own
        // list; for example, three stations from the presenter become four rows, the added one
        // first.
        StreetBean.DataBean aa = new StreetBean.DataBean();
        aa.setStreet_id("");
        aa.setStreet_name("全部站点");
        dataBeans.add(0, aa);
        hideLoading();
        if (dataBeans.size() == 0) {
            rlNoMessage.setVisibility(View.VISIBLE);
            tvNoTip.setText("没有站点");
        } else {
            rlNoMessage.setVisibility(View.GONE);
            mAdapter.setItems(dataBeans);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
