/*
 * Shows the current month's balance log as a paged list, with income and expenditure totals above
 * it. onCreateView binds the views, builds the list and presenter, requests the first page and
 * attaches listeners; the presenter answers through the IBalanceLogView callbacks. The ORDER_DATA
 * field records whether the latest request was a first load or a next page. isEmpty and
 * setCompanyBalanceLog read it to choose between replacing the list, appending to it, or showing
 * an empty tip. Pull-to-refresh reloads from position 0, and scrolling to the last row requests
 * the next page starting at the current item count.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.braneria.yuebaidealer.view.activity.BillDetailActivity;
import cn.braneria.yuebaidealer.view.adapter.BillInsAdapter;

import com.baidu.mapapi.SDKInitializer;

import java.util.Calendar;
import java.util.List;

/**
 * 即时到账--Fragment
 */
public class BillInstantlyFragment extends BaseFragment implements BalanceLogPresenter.IBalanceLogView {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_line)
    TextView tvLine;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.rl_info)
    RelativeLayout rlInfo;
    @Bind(R.id.iv_no_image)
    ImageView ivNoImage;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.activity_coupon_list)
    LinearLayout activityCouponList;

    private View view;
    private LinearLayoutManager mLayoutManager;
    private BillInsAdapter mAdapter;
    private BalanceLogPresenter presenter;

    /**
     * Request modes stored in ORDER_DATA; an initial load and a pull-to-refresh both use
     * ORDER_DATA_INIT.
     */
    private final int ORDER_DATA_INIT = 1001, // 初始化
    ORDER_DATA_LOADMORE = 1002; // 加载更多
    private int ORDER_DATA;


    /**
     * 创建 fragment 对象
     */
    public static final BillInstantlyFragment newInstance() {
        return new BillInstantlyFragment();
    }

    public BillInstantlyFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.activity_bill_ins, container, false);
        // Binding must come before initView and loadData, which use the bound fields directly.
        ButterKnife.bind(this,view);

        initView();
        loadData("0", ORDER_DATA_INIT, "init");
        initListener();
        return view;
    }


    @SuppressLint("ResourceAsColor")
    private void initView() {
        toolbar.setVisibility(View.GONE);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayout.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        swipe.setColorScheme(R.color.toolbar_bg);

        mAdapter = new BillInsAdapter(getActivity());
        presenter = new BalanceLogPresenter(getActivity(), this);

        recyclerView.setAdapter(mAdapter);

        /**
         * 进入账单详情
         */
        mAdapter.setOnItemClickListener((itemView, data) -> {
            if (!TimeUtils.isFastDoubleClick()) {
                Intent intent = new Intent();
                intent.putExtra("logId", data);
                intent.setClass(getContext(), BillDetailActivity.class);
                startActivity(intent);
            }
        });
    }




    /**
     * 加载数据
     *
     * @param startPos   起始位置
     * @param ORDER_DATA 何中数据加载
     */
    void loadData(String startPos, int ORDER_DATA, String status) {
        // swipe is null once the view has been unbound, so the spinner is only started while it
        // exists.
        if (swipe != null) {
            swipe.setRefreshing(true);
        }
        // The parameter shadows the field; this assignment is what later callbacks read to choose
        // between replacing and appending.
        this.ORDER_DATA = ORDER_DATA;
        unsubscribe();
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        // Calendar.MONTH is zero-based, so March yields 2 and is sent as "3"; the two filters
        // after the month are sent as empty strings.
        int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        presenter.getCompanyBalanceLog(mYear + "", mMonth + "", "", "", startPos, status);
    }


    @Override
    public void showLoading() {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }

        if (swipe != null) {
            swipe.setRefreshing(false);
        }

        // Besides hiding both indicators, this stops the shared request task and HTTP connection
        // and requests a garbage collection; isEmpty calls it before showing its tip.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void isEmpty() {
        hideLoading();
        // A first load with no data shows the empty tip inside the page. An empty next page only
        // shows a toast and leaves the existing rows visible.
        if (ORDER_DATA != ORDER_DATA_LOADMORE) {
            rlNoMessage.setVisibility(View.VISIBLE);
            tvNoTip.setText("暂无账单");
        } else {
            Toast.makeText(getActivity(), "没有更多账单", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * 销毁视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why showLoading and hideLoading check progress and
        // swipe for null.
        ButterKnife.unbind(this);
    }

    /**
     * 可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 执行懒加载实例方法
     */
    @Override
    protected void lazyLoad() {
        if (!isVisible) {
            return;
        }
    }

    /**
     * 创建
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * 恢复
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscription is inherited; it is released when the fragment itself is destroyed, after
        // its view is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void initListener() {
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            // A refresh restarts from position 0 in first-load mode, so the result replaces the
            // list instead of extending it.
            loadData("0", ORDER_DATA_INIT, "refresh");
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;
            public int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires once scrolling stops with the final row visible. With 20 rows,
                // lastVisibleItem is 19 and the next request starts at "20".
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1) {
                    boolean isRefreshing = swipe.isRefreshing();
                    if (isRefreshing) {
                        mAdapter.notifyItemRemoved(mAdapter.getItemCount());
                        return;
                    }
                    loadData(mAdapter.getItemCount() + "", ORDER_DATA_LOADMORE, "refresh");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions are cached on every scroll so that onScrollStateChanged can compare
                // them when scrolling settles.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            }
        });

    }

    @Override
    public void setCompanyBalanceLogOrType(List<BalanceBean.DataBean> balanceVean) {

    }

    @Override
    public void setCompanyBalanceLog(BalanceLogBean.DataBean balanceLogBean) {
        tvCollect.setText("收:" + balanceLogBean.getIncome());
        tvPay.setText("支:" + balanceLogBean.getExpenditure());

        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                // For a first load, the rows always replace the adapter's items. The empty tip is
                // hidden only when at least one row came back, so a tip from an earlier empty load
                // stays for another empty one.
                if (balanceLogBean.getBalance().size() > 0)
                    rlNoMessage.setVisibility(View.GONE);
                mAdapter.setItems(balanceLogBean.getBalance());
                break;

            case ORDER_DATA_LOADMORE:
                // For a next page, an empty result shows a toast; otherwise the rows are appended,
                // and the response's list is then cleared.
                if (balanceLogBean.getBalance().size() == 0) {
                    rlNoMessage.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "没有更多账单", Toast.LENGTH_SHORT).show();
                } else {
                    mAdapter.addData(balanceLogBean.getBalance());
                    balanceLogBean.getBalance().clear();

                }
                balanceLogBean.getBalance().clear();
                break;
        }

    }

    @Override
    public void setCompanyBalanceDetails(BalanceDetailBean.DataBean bean) {

    }
}
