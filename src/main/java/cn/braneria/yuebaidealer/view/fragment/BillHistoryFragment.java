/*
 * Shows monthly bill records as a pull-to-refresh list and opens BillMonthActivity for the tapped
 * month. onCreateView binds the views, builds the adapter and BalanceLogPresenter, and requests
 * the first page from offset "0". It then installs the refresh and scroll listeners. Each loadData
 * call records in ORDER_DATA whether the pending result replaces or extends the list. The
 * presenter answers through the IBalanceLogView callbacks, mainly setCompanyBalanceLogOrType,
 * hideLoading and isEmpty.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.BalanceBean;
import cn.braneria.yuebaidealer.bean.BalanceDetailBean;
import cn.braneria.yuebaidealer.bean.BalanceLogBean;
import cn.braneria.yuebaidealer.presenter.impl.BalanceLogPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.util.TimeUtils;
import cn.braneria.yuebaidealer.view.activity.BillMonthActivity;
import cn.braneria.yuebaidealer.view.adapter.BillHisAdapter;

import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单页面 -- 历史
 */
public class BillHistoryFragment extends BaseFragment implements BalanceLogPresenter.IBalanceLogView {

    @Bind(R.id.progress_coupon)
    ProgressBar progress;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.toolbar_coupon)
    Toolbar toolbar;

    private BillHisAdapter mAdapter;
    /**
     * Holds the mode of the latest request, ORDER_DATA_INIT or ORDER_DATA_LOADMORE; loadData sets
     * it and setCompanyBalanceLogOrType reads it.
     */
    private int ORDER_DATA;
    private final int ORDER_DATA_INIT = 1001;
    private final int ORDER_DATA_LOADMORE = 1002;
    /**
     * Scratch list used only while appending a load-more page, and emptied right after being
     * passed to the adapter.
     */
    private List<BalanceBean.DataBean> orderBean = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;

    private BalanceLogPresenter presenter;

    public BillHistoryFragment(){
    }

    public static final BillHistoryFragment newInstance() {
        return new BillHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes the Baidu Map SDK with the host activity before this fragment builds any
        // view.
        SDKInitializer.initialize(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.activity_list_swipe_common, container, false);
        // Binding comes first because initView, loadData and initListener all use bound views.
        // initView must precede loadData, which needs the presenter and swipe.
        ButterKnife.bind(this, view);
        initView();
        loadData("0", ORDER_DATA_INIT, "init");
        initListener();
        return view;
    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        toolbar.setVisibility(View.GONE);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        swipe.setColorScheme(R.color.toolbar_bg);
        mAdapter = new BillHisAdapter(getActivity());
        presenter = new BalanceLogPresenter(getActivity(), this);
        recyclerView.setAdapter(mAdapter);

        // Taps are ignored while TimeUtils.isFastDoubleClick() is true; otherwise the month, year
        // and title are passed as extras.
        mAdapter.setOnItemClickListener((view, data) -> {  //跳转到月账单详情界面BillMonthActivity
            if (!TimeUtils.isFastDoubleClick()) {
                Intent intent = new Intent();
                intent.putExtra("month", data.getMonth());
                intent.putExtra("year", data.getYear());
                intent.putExtra("title", data.getTitle());
                intent.setClass(getContext(), BillMonthActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * startPos is the offset of the first wanted entry, and status is passed on to the presenter.
     * The mode is stored before the request so the result callback sees it.
     */
    void loadData(String startPos, int ORDER_DATA, String status) {
        swipe.setRefreshing(true);
        this.ORDER_DATA = ORDER_DATA;
        unsubscribe();

        presenter.getCompanyBalanceLogByMonth(startPos,status);
    }

    @Override
    public void showLoading() {
        if (progress == null) return;
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // progress and swipe are bound and unbound together, so a non-null progress means swipe is
        // usable too.
        if (progress != null) {
            progress.setVisibility(View.GONE);
            swipe.setRefreshing(false);
        }
        // These calls run even after the views are gone.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void isEmpty() {
        // Stops the spinners, then shows the empty panel with "暂无账单" (no bills yet).
        hideLoading();
        if (rlNoMessage == null) return;
        rlNoMessage.setVisibility(View.VISIBLE);
        tvNoTip.setText("暂无账单");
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
        if(!isVisible) {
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

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(subscription != null)
            subscription.unsubscribe();
    }

    private void initListener() {

        swipe.setOnRefreshListener(() -> {
            // Pull-to-refresh restarts from offset "0" in INIT mode, replacing the whole list.
            swipe.setRefreshing(true);
            loadData("0", ORDER_DATA_INIT, "refresh");
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;
            public int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling stops with the last adapter item visible;
                // onScrolled keeps lastVisibleItem current.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount()-1) {
                    // A showing refresh spinner means a request is still running, so no second one
                    // is started.
                    boolean nodata = swipe.isRefreshing();
                    if (nodata) {
                        mAdapter.notifyItemRemoved(mAdapter.getItemCount());
                        return;
                    }
                    // The next page starts at the current item count; for example, with 20 rows
                    // the offset sent is "20".
                    loadData(""+mAdapter.getItemCount(), ORDER_DATA_LOADMORE, "refresh");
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


    @Override
    public void setCompanyBalanceLogOrType(List<BalanceBean.DataBean> bean) {
        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                // The empty panel is hidden only when entries arrived, and bean becomes the
                // adapter's list.
                if (rlNoMessage != null && !bean.isEmpty()) rlNoMessage.setVisibility(View.GONE);
                mAdapter.setItems(bean);
                break;
            case ORDER_DATA_LOADMORE:
                // An empty page keeps the existing rows and only shows the "没有更多账单" (no more
                // bills) toast.
                if (bean.size() == 0) {
                    if (rlNoMessage != null) rlNoMessage.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "没有更多账单", Toast.LENGTH_SHORT).show();
                } else {
                    orderBean.addAll(bean);
                    mAdapter.addData(orderBean);
                    orderBean.clear();
                }
                // Only LOADMORE empties the incoming list; in INIT mode the adapter keeps using
                // it.
                bean.clear();
                break;
        }
    }

    @Override
    public void setCompanyBalanceLog(BalanceLogBean.DataBean balanceLogBean) {

    }

    @Override
    public void setCompanyBalanceDetails(BalanceDetailBean.DataBean balanceDetailBean) {

    }
}
