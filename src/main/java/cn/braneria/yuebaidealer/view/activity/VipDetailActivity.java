/*
 * Shows a pull-to-refresh list of member cards for one street and date range, loaded a page at a
 * time. The street id, name, dates and a count come from the launching intent. loadData asks
 * VipPresenter for rows from a given offset, and the presenter gets this activity as its IVipView
 * to report results and loading state to. ORDER_DATA records whether the pending request is a
 * first load or a next page, which tells setVipDetail to replace or append items. Tapping a row
 * opens VipEmpActivity, and a result code of 1003 from it reloads the first page.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.VipStationBean;
import cn.braneria.yuebaidealer.bean.VipStreetBean;
import cn.braneria.yuebaidealer.presenter.impl.VipPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.VipDetailAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.List;

public class VipDetailActivity extends BaseActivity implements VipPresenter.IVipView {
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
    /**
     * Replaced by a new instance on each loadData call that sends a request; onActivityResult
     * reuses the most recent one.
     */
    private VipPresenter vipPresenter;
    private String streetId;
    private String streetName;
    private String startDate;
    private String endDate;
    /**
     * Mode of the latest request, either ORDER_DATA_INIT or ORDER_DATA_LOADMORE. It is written
     * before a request is sent and read by setVipDetail when that request's rows arrive.
     */
    private int ORDER_DATA;
    private final int ORDER_DATA_INIT = 1001;
    private final int ORDER_DATA_LOADMORE = 1002;
    private LinearLayoutManager mLayoutManager;
    private VipDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_swipe_common);
        ButterKnife.bind(this);
        initView();
        // Runs before initToolbar because it fills streetName from the intent, and the toolbar
        // title is built from streetName.
        loadData("0", ORDER_DATA_INIT, "init");
        initToolbar();
        initAdapter();

        initListener();
    }

    private void initView() {
        // Kept in a field so the scroll listener can ask it for the last visible position.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources()
                .getColor(R.color.common_line)));
        swipe.setColorScheme(R.color.toolbar_bg);
    }

    private void initListener() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe.setRefreshing(true);
                loadData("0", ORDER_DATA_INIT, "refresh");
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Refreshed on every scroll event and read once scrolling settles.
            int lastVisibleItem;
            int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1) {
                    // While a refresh is already running, no next page is requested.
                    if (swipe.isRefreshing()) {
                        mAdapter.notifyItemRemoved(mAdapter.getItemCount());
                    } else {
                        // The current item count is the next offset. For example, with 20 rows
                        // shown the request asks for rows starting at "20".
                        loadData(mAdapter.getItemCount() + "", ORDER_DATA_LOADMORE, "refresh");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            }
        });
    }

    void loadData(String startPos, int ORDER_DATA, String status) {
        if (swipe != null) swipe.setRefreshing(true);
        // Set before the request goes out, so the reply can be told apart as a first load or a
        // next page.
        this.ORDER_DATA = ORDER_DATA;
        unsubscribe();
        Intent intent = getIntent();
        // The extras are read again on every call, so each request uses the values from the
        // launching intent.
        streetId = intent.getStringExtra("streetId");
        streetName = intent.getStringExtra("streetName");
        startDate = intent.getStringExtra("startDate");
        endDate = intent.getStringExtra("endDate");
        // A "num" extra of "0" skips the request entirely and only shows the empty tip. The swipe
        // indicator set just above is cleared here, because hideLoading is not called.
        if ("0".equals(intent.getStringExtra("num"))) {
            if (swipe != null) swipe.setRefreshing(false);
            rlNoMessage.setVisibility(View.VISIBLE);
            tvNoTip.setText("没有会员卡");
        } else {
            vipPresenter = new VipPresenter(getActivity(), this);
            vipPresenter.getStreetNewVipListByDate(startDate, endDate, streetId, startPos,status);
        }
    }

    private void initAdapter() {
        mAdapter = new VipDetailAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new VipDetailAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, VipStreetBean.DataBean data) {
                Intent intent = new Intent();
                // The clicked row's bean is handed to VipEmpActivity under the key "bean".
                intent.putExtra("bean", data);
                intent.setClass(getActivity(), VipEmpActivity.class);
                startActivityForResult(intent, 1003);
            }
        });
    }

    private void initToolbar() {
        toolbarCoupon.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // If the intent had no streetName extra, string concatenation puts the text "null" before
        // the suffix.
        toolbarCoupon.setTitle(streetName+"会员卡详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the bound view fields are null, and the null checks in loadData and
        // hideLoading let late callbacks skip them.
        ButterKnife.unbind(this);
        unsubscribe();
    }

    @Override
    public void setVipDate(VipStationBean bean) {

    }

    @Override
    public void setVipDetail(List<VipStreetBean.DataBean> bean) {
        // Init mode replaces the whole list, as on first open or pull-to-refresh. Load-more mode
        // appends the page to the rows already shown.
        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                mAdapter.setItems(bean);
                break;
            case ORDER_DATA_LOADMORE:
                // An empty page means there are no rows past the current offset, so a toast
                // reports the end. The empty list is still passed to addData.
                if (bean.size() == 0) {
                    rlNoMessage.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "没有更多会员卡", Toast.LENGTH_SHORT).show();
                }
                mAdapter.addData(bean);
                bean.clear();
                break;
            default:
                break;
        }
    }

    @Override
    public void setVipEmp() {

    }

    @Override
    public void showLoading() {
        if (progressCoupon != null)
            progressCoupon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Clears both the progress bar and the swipe indicator, then stops the shared request task
        // and HTTP connection held by their singletons.
        if (progressCoupon != null) progressCoupon.setVisibility(View.GONE);
        if (swipe != null) swipe.setRefreshing(false);
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void isEmpty() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This compares resultCode, not requestCode, with 1003. It only reloads when
        // VipEmpActivity sets that result code. The reload is an "init" request, so ORDER_DATA
        // is set to the init mode first.
        switch (resultCode) {
            case 1003:
                ORDER_DATA = ORDER_DATA_INIT;
                // Uses the street and dates stored by the last loadData call and asks again from
                // offset "0".
                vipPresenter.getStreetNewVipListByDate(startDate, endDate, streetId, "0","init");
                break;
            default:
                break;
        }
    }
}
