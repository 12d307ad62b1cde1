/*
 * Shows a paged list of coupons for the customer whose phone number arrives in the intent extra
 * "customerTel". onCreate binds the views, sets up the toolbar and list, creates the presenter and
 * asks for the first page. It then adds pull-to-refresh and a scroll listener that asks for the
 * next page when the list reaches its end. Every request goes through loadData, which stores its
 * mode in ORDER_DATA. The presenter answers through IcustomView: setCustomCouponData reads that
 * mode to replace or append rows, while isEmpty and the loading toggles drive the spinner and the
 * empty-message panel.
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
import cn.braneria.yuebaidealer.view.adapter.CouponAdapter;

import java.util.List;

public class CustomCouponActivity extends BaseActivity implements CustomPresenter.IcustomView {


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

    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Kept as a field so the scroll listener can ask it for the last visible position.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Created once in onCreate and used by loadData, so loadData must not run before this is set.
     */
    private CustomPresenter MCustomPresenter;
    private CouponAdapter mAdapter;
    /**
     * Mode of the most recent loadData call, either ORDER_DATA_INIT or ORDER_DATA_LOADMORE. A
     * response is handled in whatever mode was stored last, not necessarily the mode of the
     * request that produced it.
     */
    private int ORDER_DATA;
    private final int ORDER_DATA_INIT = 1001;
    private final int ORDER_DATA_LOADMORE = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_swipe_common);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        MCustomPresenter = new CustomPresenter(getActivity(), this);
        // The first page is requested from offset "0" before initAdapter runs. setCustomCouponData
        // therefore relies on the answer arriving after onCreate has set mAdapter.
        loadData("0", ORDER_DATA_INIT, "init");
        initAdapter();
        initListener();
    }

    private void initToolbar() {
        /* 设置顶部工具栏 */
        toolbarCoupon.setNavigationOnClickListener(v -> getActivity().finish());
        toolbarCoupon.setTitle(R.string.nav_custom_coupon);
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("当前用户可用优惠券");
        swipe.setColorScheme(R.color.toolbar_bg);
    }

    private void initAdapter() {
        mAdapter = new CouponAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void isEmpty() {
        // Stops the spinner and cancels pending work first, then replaces the title row with the
        // empty-message panel.
        hideLoading();
        tvTitle.setVisibility(View.GONE);
        rlNoMessage.setVisibility(View.VISIBLE);
        tvNoTip.setText("没有洗车优惠券");
    }

    @Override
    public void showLoading() {
        // Guards against callbacks that arrive after onDestroy, when ButterKnife.unbind has set
        // the view fields to null.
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
        // Besides hiding the indicators, every call cancels the current work of the RequestTask
        // and HttpUtil singletons and asks for a garbage collection. isEmpty does all of this too.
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

    /**
     * This screen only requests coupons, so this callback and the ones for comments, details,
     * posts, balance and recharge types do nothing.
     */
    @Override
    public void setCustomCarData(List<CustomCarBean.DataBean> bean) {

    }

    @Override
    public void setCustomOrderData(List<CustomOrderBean.DataBean> bean) {

    }

    @Override
    public void setCustomCouponData(List<CouponBean.DataBean> bean) {
        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                // On the first page or a refresh, the rows replace the list. An empty list leaves
                // rlNoMessage as it was and is still passed to setItems.
                if (bean.size() > 0)
                    rlNoMessage.setVisibility(View.GONE);
                mAdapter.setItems(bean);
                break;
            case ORDER_DATA_LOADMORE:
                // An empty further page means the end was reached: a toast says there are no more
                // coupons, and the empty list still goes to addData.
                if (bean.size() == 0) {
                    rlNoMessage.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "没有更多优惠券", Toast.LENGTH_SHORT).show();
                }
                mAdapter.addData(bean);
                // The presenter's list is emptied right after addData, so anything the adapter
                // keeps from it must already have been copied.
                bean.clear();
                break;
        }
    }

    /**
     * startPos is the row offset as a string, and toStatus is a label passed through to the
     * presenter ("init" or "refresh" here). customerTel is re-read from the intent on every call.
     * Turning the spinner on also marks the screen as busy for the scroll listener.
     */
    void loadData(String startPos, int ORDER_DATA, String toStatus) {
        if (swipe != null) {
            swipe.setRefreshing(true);
        }
        this.ORDER_DATA = ORDER_DATA;
        unsubscribe();
        String customerTel = getIntent().getStringExtra("customerTel");
        MCustomPresenter.getUserCoupons(customerTel, startPos, toStatus);
    }

    private void initListener() {
        // Pull-to-refresh reloads from offset "0" in init mode, so the answer replaces the rows
        // instead of appending them.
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
                // Fires only when scrolling has stopped with the adapter's last row visible.
                // Example: with 20 rows, lastVisibleItem 19 equals 20 - 1, so the next request
                // asks from offset "20".
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1) {
                    //  Reached the last item: load the next page
                    boolean refreshing = swipe.isRefreshing();
                    // The refresh spinner serves as the busy flag, so no further page is requested
                    // while a load is still showing it.
                    if (refreshing) {
                        mAdapter.notifyItemRemoved(mAdapter.getItemCount());
                    } else {
                        loadData("" + mAdapter.getItemCount(), ORDER_DATA_LOADMORE, "refresh");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions are cached on every scroll because onScrollStateChanged does not
                // receive them.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            }
        });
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
}
