/*
 * Shows one customer's car wash orders in a swipe-to-refresh list, fetched page by page through
 * CustomPresenter for the phone number in the "customerTel" intent extra. Every request goes
 * through loadData, which records in ORDER_DATA whether the result should replace the list (first
 * load or pull-to-refresh) or be appended (scrolling to the last item). setCustomOrderData reads
 * that field when results arrive, isEmpty shows the empty-state text, and hideLoading stops both
 * progress indicators. Of the presenter view callbacks, the order, empty and loading ones have
 * bodies here.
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
import android.widget.Toast;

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

import java.util.List;

/**
 * 客户洗车管理
 */

public class CustomWashActivity extends BaseActivity implements CustomPresenter.IcustomView {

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
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    private CustomWashAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Mode codes stored into ORDER_DATA; they are only compared with each other in
     * setCustomOrderData.
     */
    private final int ORDER_DATA_INIT = 1001;
    private final int ORDER_DATA_LOADMORE = 1002;
    /**
     * Written by loadData before each request and read by setCustomOrderData, so the mode of the
     * most recent request decides how an arriving result is applied.
     */
    private int ORDER_DATA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_swipe_common);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        // mAdapter is only created on the next line, so setItems can only find it if the result is
        // delivered after onCreate returns.
        loadData("0", ORDER_DATA_INIT, "init");
        initAdapter();
        initListener();
    }

    private void initToolbar() {
        toolbarCoupon.setNavigationOnClickListener((view) -> getActivity().finish());
        toolbarCoupon.setTitle(R.string.nav_custom_wash);
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        swipe.setColorScheme(R.color.toolbar_bg);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));
    }

    private void initAdapter() {
        mAdapter = new CustomWashAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setCustomCarData(List<CustomCarBean.DataBean> bean) {

    }

    @Override
    public void setCustomOrderData(List<CustomOrderBean.DataBean> bean) {
        // Any value other than the two codes leaves the list untouched.
        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                // On a first or refresh load the list is replaced even when empty; this branch
                // only hides the empty-state view and leaves showing it to isEmpty.
                if (bean.size() > 0)
                    rlNoMessage.setVisibility(View.GONE);
                mAdapter.setItems(bean);
                break;
            case ORDER_DATA_LOADMORE:
                // An empty page while loading more means there are no further records, so a short
                // toast is shown instead of the empty-state view.
                if (bean.size() == 0) {
                    rlNoMessage.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "没有更多洗车记录", Toast.LENGTH_SHORT).show();
                }
                mAdapter.addData(bean);
                // Runs after addData, so the adapter receives the list while it still holds its
                // items.
                bean.clear();
                break;
        }
    }

    @Override
    public void isEmpty() {
        rlNoMessage.setVisibility(View.VISIBLE);
        tvNoTip.setText("没有洗车订单记录");
    }

    @Override
    public void showLoading() {
        // The null checks cover callbacks that arrive after ButterKnife.unbind in onDestroy has
        // set the view fields to null.
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (swipe != null) {
            swipe.setRefreshing(false);//不显示刷新进度条
        }
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.GONE);
        }
        // Each time loading ends, this also calls killTask and killConnection on the app-wide
        // RequestTask and HttpUtil instances.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void setCustomCouponData(List<CouponBean.DataBean> bean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the view fields to null, which is why the loading callbacks check them;
        // unsubscribe is inherited from BaseActivity.
        ButterKnife.unbind(this);
        unsubscribe();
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
     * The int parameter shadows the constant of the same name, so the stored mode is whatever the
     * caller passes: ORDER_DATA_INIT from onCreate and pull-to-refresh, ORDER_DATA_LOADMORE from
     * the scroll listener.
     */
    void loadData(String startPos, int ORDER_DATA_INIT, String status) {
        if (swipe != null) {
            swipe.setRefreshing(true);//进入页面自动加载进度条
        }
        this.ORDER_DATA = ORDER_DATA_INIT;
        unsubscribe();
        String customerTel = getIntent().getStringExtra("customerTel");
        // startPos is an item offset as text, for example "0" for the first page or "20" once 20
        // items are shown. The "1" and the status argument are passed through unchanged.
        new CustomPresenter(getActivity(), this).getUserOrders(customerTel, "1", startPos, status);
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
                // Fires only when scrolling stops with the last adapter item visible; with 20
                // items, lastVisibleItem must be 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1) {//倒数第一条
                    boolean isRefreshing = swipe.isRefreshing();
                    // While a refresh is already running, no further page is requested, so two
                    // loads are not started at once.
                    if (isRefreshing) {
                        mAdapter.notifyItemRemoved(mAdapter.getItemCount());
                    } else {
                        // The current item count becomes the start offset, so the next page begins
                        // right after the last item shown.
                        loadData(mAdapter.getItemCount() + "", ORDER_DATA_LOADMORE, "refresh");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so that onScrollStateChanged can compare the last
                // visible position once scrolling settles.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            }
        });
    }
}
