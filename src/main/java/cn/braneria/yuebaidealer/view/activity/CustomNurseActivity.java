/*
 * Shows a scrolling list of one customer's orders. The orders come through CustomPresenter, keyed
 * by the phone number in the intent extra "customerTel". onCreate binds the views, sets up the
 * toolbar and list, starts the first load, and then attaches the adapter and listeners. Every
 * request goes through loadData, which records in ORDER_DATA whether the reply should replace the
 * list or be appended to it. The presenter answers through setCustomOrderData, isEmpty and
 * hideLoading. Pull-to-refresh reloads from offset 0, and reaching the last row asks for the next
 * page, starting at the current item count.
 */
package cn.braneria.yuebaidealer.view.activity;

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
import cn.braneria.yuebaidealer.bean.CouponBean;
import cn.braneria.yuebaidealer.bean.CustomCarBean;
import cn.braneria.yuebaidealer.bean.CustomCommentBean;
import cn.braneria.yuebaidealer.bean.CustomCommentResultBean;
import cn.braneria.yuebaidealer.bean.CustomOrderBean;
import cn.braneria.yuebaidealer.bean.CustomdeatailBean;
import cn.braneria.yuebaidealer.bean.RechargeTypeBean;
import cn.braneria.yuebaidealer.presenter.impl.CustomPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.CustomWashAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

public class CustomNurseActivity extends BaseActivity implements CustomPresenter.IcustomView {


    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.progress_coupon)
    ProgressBar progressCoupon;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    private CustomWashAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * These are the two modes held in ORDER_DATA: INIT replaces the adapter's items, and LOADMORE
     * appends to them.
     */
    private final int ORDER_DATA_INIT=1001;
    private final int ORDER_DATA_LOADMORE=1002;
    /**
     * Holds the mode of the most recent request. loadData writes it and setCustomOrderData reads
     * it, so only the latest request's mode is kept.
     */
    private int ORDER_DATA;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_swipe_common);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        // Requests the first page from offset 0 in INIT mode, with status "init".
        loadData("0",ORDER_DATA_INIT,"init");
        initAdapter();
        initListener();
    }

    private void initToolbar() {
        // The navigation icon closes the activity.
        toolbarCoupon.setNavigationOnClickListener(v -> this.getActivity().finish());
        toolbarCoupon.setTitle(R.string.nav_custom_nurse);
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        //下拉刷新的颜色变化
        swipe.setColorScheme(R.color.toolbar_bg);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));
    }

    private void initAdapter() {
        mAdapter = new CustomWashAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void isEmpty() {
        hideLoading();
        rlNoMessage.setVisibility(View.VISIBLE);
        tvNoTip.setText("没有汽车美容订单记录");
    }

    @Override
    public void showLoading() {
        if (progressCoupon != null)
            progressCoupon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (swipe != null)
            swipe.setRefreshing(false);
        if (progressCoupon != null)
            progressCoupon.setVisibility(View.GONE);
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        unsubscribe();
    }


    @Override
    public void setCustomCarData(List<CustomCarBean.DataBean> bean) {

    }

    @Override
    public void setCustomOrderData(List<CustomOrderBean.DataBean> bean) {
        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                if (bean.size() > 0)
                    rlNoMessage.setVisibility(View.GONE);
                mAdapter.setItems(bean);
                break;
            case ORDER_DATA_LOADMORE:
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
    public void setCustomCouponData(List<CouponBean.DataBean> bean) {

    }

    @Override
    public void setCustomCommonsData(List<CustomCommentBean.DataBean> bean) {

    }

    @Override
    public void setCustomData(CustomdeatailBean bean) {

    }

    @Override
    public void setCustomPost(CustomCommentResultBean bean) {

    }

    @Override
    public void setCustomBalance(String totalBalance, String money) {

    }

    @Override
    public void setCustomRechargeType(RechargeTypeBean bean) {

    }

    /**
     * Starts an order request from startPos. It shows the refresh indicator and stores the mode;
     * the parameter shadows the field, hence this.ORDER_DATA. It then calls unsubscribe before
     * creating a new CustomPresenter. The phone number comes from the "customerTel" extra, while
     * "2", startPos and status are passed to getUserOrders as they are.
     */
    void loadData(String startPos,int ORDER_DATA,String status){
        if (swipe != null)
            swipe.setRefreshing(true);
        this.ORDER_DATA=ORDER_DATA;
        unsubscribe();
        String customerTel=getIntent().getStringExtra("customerTel");
        new CustomPresenter(getActivity(), this).getUserOrders(customerTel, "2", startPos, status);
    }

    private void initListener() {
        // A refresh always reloads from offset 0 in INIT mode, so the result replaces the list.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            loadData("0",ORDER_DATA_INIT,"refresh");
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;
            public int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs once scrolling stops while the final row is the last visible one. For
                // example, with 20 items and lastVisibleItem at 19, 19 equals 20 - 1, so the next
                // request starts at "20".
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1) {
                    boolean isRefreshing = swipe.isRefreshing();
                    // While a refresh is running, no page is requested. Instead the adapter is
                    // told that the item at index getItemCount() was removed.
                    if (isRefreshing) {
                        mAdapter.notifyItemRemoved(mAdapter.getItemCount());
                    } else {
                        loadData(mAdapter.getItemCount() + "",ORDER_DATA_LOADMORE,"refresh");
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The positions are recorded on every scroll so that the idle check in
                // onScrollStateChanged can compare them with the item count.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            }
        });
    }


}
