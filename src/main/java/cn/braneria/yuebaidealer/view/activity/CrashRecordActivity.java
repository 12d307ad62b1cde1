/*
 * Lists withdrawal records in a pull-to-refresh list that loads more when scrolled to the bottom.
 * Every request goes through loadData, which stores the request mode in ORDER_DATA and asks a new
 * BalancePresenter for records from a given offset. The presenter answers through this
 * IBalanceView. setCrashRecordData replaces or appends adapter items according to ORDER_DATA,
 * isEmpty shows the empty notice, and hideLoading stops both progress indicators. The two balance
 * callbacks do nothing here.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.annotation.SuppressLint;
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
import cn.braneria.yuebaidealer.bean.BalanceBean;
import cn.braneria.yuebaidealer.bean.CrashRecordBean;
import cn.braneria.yuebaidealer.presenter.impl.BalancePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.IBalanceView;
import cn.braneria.yuebaidealer.view.adapter.CrashRecordAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.List;

public class CrashRecordActivity extends BaseActivity implements IBalanceView {
    @Bind(R.id.toolbar_coupon)
    Toolbar toolbar;
    @Bind(R.id.progress_coupon)
    ProgressBar progressCoupon;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    private CrashRecordAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private final int ORDER_DATA_INIT = 1001;
    private final int ORDER_DATA_LOADMORE = 1002;
    /**
     * Mode of the latest request, set by loadData and read in setCrashRecordData, so a response is
     * handled by whichever mode was requested last.
     */
    private int ORDER_DATA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_swipe_common);
        ButterKnife.bind(this);
        initView();
        loadData("0", ORDER_DATA_INIT, "init");
        initAdapter();
        initListener();
    }

    private void initAdapter() {
        mAdapter = new CrashRecordAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        toolbar.setTitle(R.string.nav_crash_record);
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        // setColorScheme takes color resource ids, which is why the ResourceAsColor lint warning
        // is suppressed on this method.
        swipe.setColorScheme(R.color.toolbar_bg);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(
                new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL
                        , 1, getResources().getColor(R.color.common_line)));
    }

    /**
     * startPos is the record offset as a string: "0" for the first page, or the current item count
     * for the next page. The parameter shadows the field, hence this.ORDER_DATA.
     */
    void loadData(String startPos, int ORDER_DATA, String status) {
        if (swipe != null) {
            swipe.setRefreshing(true);
        }
        this.ORDER_DATA = ORDER_DATA;
        unsubscribe();
        // A fresh presenter is created for each request and receives this activity as the view
        // that gets the results.
        BalancePresenter mBalancePresenter = new BalancePresenter(getApplicationContext(), this);
        mBalancePresenter.getWithdrawMoneyList(startPos, status);
    }

    private void initListener() {
        // 下拉刷新
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            loadData("0", ORDER_DATA_INIT, "refresh");
        });
        // 上滑加载更多
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    public int lastVisibleItem;
                    public int firstVisibleItem;

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Loading more fires only when scrolling has stopped with the last adapter
                        // item visible. For example, with 20 items and lastVisibleItem 19, it
                        // requests from offset "20" in LOADMORE mode.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                                lastVisibleItem == mAdapter.getItemCount() - 1) {
                            boolean isRefreshing = swipe.isRefreshing();
                            // While a refresh is already running, no second request is started.
                            if (isRefreshing) {
                                mAdapter.notifyItemRemoved(mAdapter.getItemCount());
                                return;
                            }
                            loadData("" + mAdapter.getItemCount(), ORDER_DATA_LOADMORE, "refresh");
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Visible positions are cached on every scroll so that
                        // onScrollStateChanged can read them when scrolling stops.
                        lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                        firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void setBalance(BalanceBean balanceBean) {

    }

    @Override
    public void isEmpty() {
        // Shows the empty notice with a fixed text; the notice is hidden again only from
        // setCrashRecordData.
        rlNoMessage.setVisibility(View.VISIBLE);
        tvNoTip.setText("暂时没有提现记录");
    }

    @Override
    public void setCrashData(String balance) {
    }

    @Override
    public void setCrashRecordData(List<CrashRecordBean.WithdrawMoneyListBean> balanceBean) {
        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                // On an initial load or refresh, setItems replaces the list, so pulling to refresh
                // drops appended pages. The empty notice is hidden only when records came back.
                if (balanceBean.size() > 0)
                    rlNoMessage.setVisibility(View.GONE);
                mAdapter.setItems(balanceBean);
                break;
            case ORDER_DATA_LOADMORE:
                // An empty next page means the end of the list, so the user gets a short toast and
                // nothing is appended.
                if (balanceBean.size() == 0) {
                    rlNoMessage.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "没有更多提现记录", Toast.LENGTH_SHORT).show();
                }
                mAdapter.addData(balanceBean);
                balanceBean.clear();
                break;
        }
    }

    @Override
    public void showLoading() {
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null checks cover calls that arrive after onDestroy's unbind has nulled the fields. Besides
     * hiding the progress bar, this kills the pending RequestTask and HttpUtil connection and
     * stops the swipe refresh indicator, which lets the load-more check run again.
     */
    @Override
    public void hideLoading() {
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.GONE);
        }
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }
}
