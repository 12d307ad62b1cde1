/*
 * Lists recharge detail records for one street and date range, with pull-to-refresh and paging on
 * scroll. The street id, name, dates and a record count come from the launching Intent. loadData
 * reads them and either shows the empty layout or asks a RechargePresenter for records from a
 * start position. ORDER_DATA, set before each request, tells setRechargeDetailList whether the
 * result replaces the list (first page or refresh) or is appended (next page). Tapping a row opens
 * RechargeEmpActivity, and a returned result code of 1003 reloads the first page.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.RechargeBean;
import cn.braneria.yuebaidealer.bean.RechargeDetailBean;
import cn.braneria.yuebaidealer.bean.RecommendBean;
import cn.braneria.yuebaidealer.presenter.impl.RechargePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.RechargeDetailAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

public class RechargeDetailActivity extends BaseActivity implements RechargePresenter.IRechargeView {
    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.progress_coupon)
    ProgressBar progressCoupon;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    private RechargeDetailAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private RechargePresenter vipPresenter;
    private String streetId;
    private String startDate;
    private String endDate;
    private String streetName;

    /**
     * Kind of the latest request, ORDER_DATA_INIT or ORDER_DATA_LOADMORE; it is read when records
     * arrive, so it must be set before the request is made.
     */
    private int ORDER_DATA;

    private final int ORDER_DATA_INIT = 1001;
    private final int ORDER_DATA_LOADMORE = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_swipe_common);
        ButterKnife.bind(this);
        initView();
        // loadData must run before initToolbar because it fills streetName from the Intent, and
        // the title would otherwise start with null.
        loadData("0", ORDER_DATA_INIT, "init");
        initToolbar();
        initAdapter();
        initListener();
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), 0, 1, getResources().getColor(R.color.common_line)));
        swipe.setColorScheme(R.color.toolbar_bg);
    }

    private void initListener() {
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            loadData("0", ORDER_DATA_INIT, "refresh");
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;
            public int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load the next page once scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1) {
                    boolean isRefreshing = swipe.isRefreshing();
                    if (isRefreshing) {
                        // While a refresh is showing, no further page is requested.
                        mAdapter.notifyItemRemoved(mAdapter.getItemCount());
                    } else {
                        // The next page starts at the current item count; with 20 rows loaded, the
                        // request asks from position "20".
                        loadData(mAdapter.getItemCount() + "", ORDER_DATA_LOADMORE, "refresh");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle check above compares against the newest last
                // visible position.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            }
        });
    }

    /**
     * startPos is the index of the first record to fetch, as a string; orderType is stored in
     * ORDER_DATA, and status is passed to the presenter unchanged. The Intent extras are read
     * again on every call.
     */
    void loadData(String startPos, int orderType, String status) {
        if (swipe != null) {
            swipe.setRefreshing(true);
        }
        ORDER_DATA = orderType;
        unsubscribe();
        Intent intent = getIntent();
        streetId = intent.getStringExtra("streetId");
        startDate = intent.getStringExtra("startDate");
        streetName = intent.getStringExtra("streetName");
        endDate = intent.getStringExtra("endDate");
        // A "num" extra of "0" means there are no records, so the empty layout and its tip are
        // shown, the spinner is stopped and no request is made.
        if ("0".equals(intent.getStringExtra("num"))) {
            rlNoMessage.setVisibility(View.VISIBLE);
            tvNoTip.setText("没有充值记录");
            swipe.setRefreshing(false);
        } else {
            // A new presenter is built for every load, with this activity as its view.
            vipPresenter = new RechargePresenter(getActivity(), this);
            vipPresenter.getStreetMemberListByDate(startDate, endDate, streetId, startPos, status);
        }
    }

    private void initAdapter() {
        mAdapter = new RechargeDetailAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, data) -> {
            Intent intent = new Intent();
            intent.putExtra("bean", data);
            intent.setClass(getActivity(), RechargeEmpActivity.class);
            // Uses request code 1003, but onActivityResult below switches on the result code
            // instead and reloads when the child returns 1003.
            startActivityForResult(intent, 1003);
        });
    }

    private void initToolbar() {
        toolbarCoupon.setNavigationOnClickListener(v -> getActivity().finish());
        // The title is the street name with a fixed suffix appended.
        toolbarCoupon.setTitle(streetName + "充值情况");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        unsubscribe();
    }

    @Override
    public void setRechargeList(RechargeBean bean) {

    }

    @Override
    public void setRechargeDetailList(List<RechargeDetailBean.DataBean> bean) {
        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                mAdapter.setItems(bean);
                break;
            case ORDER_DATA_LOADMORE:
                // An empty next page keeps the empty layout hidden and shows a toast; addData then
                // receives the empty list.
                if (bean.size() == 0) {
                    rlNoMessage.setVisibility(View.GONE);
                    ToastUtil.getShortToastByString(getActivity(), getResources().getString(R.string.net_null_common));
                }
                mAdapter.addData(bean);
                bean.clear();
                break;
        }
    }

    @Override
    public void setEmpList(List<RecommendBean.DataBean> bean) {

    }

    @Override
    public void setEmp() {

    }

    @Override
    public void isEmpty() {
    }

    @Override
    public void showLoading() {
        // Guards against a call after onDestroy, where ButterKnife.unbind nulls the bound fields.
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.GONE);
        }
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        // Once both indicators are stopped, killTask and killConnection are called on the
        // RequestTask and HttpUtil singletons, and a garbage collection is requested.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1003:
                // Reset to ORDER_DATA_INIT so the reloaded first page replaces the list rather
                // than being appended to it.
                ORDER_DATA = ORDER_DATA_INIT;
                vipPresenter.getStreetMemberListByDate(startDate, endDate, streetId, "0", "init");
                break;
        }
    }
}
