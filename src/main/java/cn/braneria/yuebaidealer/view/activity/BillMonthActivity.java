/*
 * onCreate binds the views and reads year and month, initView builds the list and the presenter,
 * and then the first request goes out. The presenter answers through the IBalanceLogView
 * callbacks. Before each request, loadData records in ORDER_DATA whether the reply will replace
 * the list or be appended to it. A change to the keyword, the type or a pull-to-refresh restarts
 * from offset "0", while scrolling to the end asks for the next page. The type picker runs on its
 * own presenter, so its replies go to TypeView and never reach this screen's list callbacks.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.BalanceBean;
import cn.braneria.yuebaidealer.bean.BalanceDetailBean;
import cn.braneria.yuebaidealer.bean.BalanceLogBean;
import cn.braneria.yuebaidealer.presenter.impl.BalanceLogPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.util.TimeUtils;
import cn.braneria.yuebaidealer.view.adapter.BillInsAdapter;
import cn.braneria.yuebaidealer.view.wight.RechargeTypePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * One month's company bill (opened from BillHistoryFragment with "year", "month", "title"): the
 * month's entries, filtered by entry type and keyword, with income and expenditure totals.
 */
public class BillMonthActivity extends BaseActivity implements BalanceLogPresenter.IBalanceLogView {

    private Toolbar toolbar;
    private TextView tvBillType;
    private EditText etBillKeyword;
    private TextView tvBillSearch;
    private TextView tvCollect;
    private TextView tvPay;
    private RelativeLayout rlNoMessage;
    private TextView tvNoTip;
    private SwipeRefreshLayout swipe;
    private RecyclerView recyclerView;
    private ProgressBar progress;

    private LinearLayoutManager mLayoutManager;
    private BillInsAdapter mAdapter;
    private BalanceLogPresenter presenter;

    private String year, month;
    /**
     * Current filters; "" means no filter, as BillInstantlyFragment sends them.
     */
    private String keyword = "", type = "";

    /**
     * Same paging modes as BillInstantlyFragment: whether the reply replaces or extends the list.
     */
    private final int ORDER_DATA_INIT = 1001, ORDER_DATA_LOADMORE = 1002;
    /**
     * Written by loadData just before each request and read by setCompanyBalanceLog and isEmpty,
     * so a reply is handled in the mode of the latest request.
     */
    private int ORDER_DATA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_month);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvBillType = (TextView) findViewById(R.id.tv_bill_type);
        etBillKeyword = (EditText) findViewById(R.id.et_bill_keyword);
        tvBillSearch = (TextView) findViewById(R.id.tv_bill_search);
        tvCollect = (TextView) findViewById(R.id.tv_collect);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        rlNoMessage = (RelativeLayout) findViewById(R.id.rl_no_message);
        tvNoTip = (TextView) findViewById(R.id.tv_no_tip);
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        progress = (ProgressBar) findViewById(R.id.progress);

        // Passed to the presenter unchanged on every request; each is null if the opener did not
        // supply that extra.
        year = getIntent().getStringExtra("year");
        month = getIntent().getStringExtra("month");
        // Must run before loadData, because loadData uses the presenter created in initView.
        initView();
        loadData("0", ORDER_DATA_INIT, "init");
        initListener();
    }

    private void initView() {
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        swipe.setColorSchemeResources(R.color.toolbar_bg);

        mAdapter = new BillInsAdapter(getActivity());
        presenter = new BalanceLogPresenter(getActivity(), this);
        recyclerView.setAdapter(mAdapter);

        // 进入账单详情, as in BillInstantlyFragment
        mAdapter.setOnItemClickListener((itemView, data) -> {
            // A tap within one second of the last accepted tap is ignored, so a quick double tap
            // opens one detail screen, not two.
            if (!TimeUtils.isFastDoubleClick()) {
                Intent intent = new Intent();
                // The item's value is handed to BillDetailActivity under "logId".
                intent.putExtra("logId", data);
                intent.setClass(getActivity(), BillDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * startPos is the offset as text: "0" starts over and a later page passes the current item
     * count. status is passed to the presenter as is ("init" or "refresh").
     */
    void loadData(String startPos, int ORDER_DATA, String status) {
        if (swipe != null) {
            swipe.setRefreshing(true);
        }
        this.ORDER_DATA = ORDER_DATA;
        // Ends any subscriptions the screen still holds before the new request is sent.
        unsubscribe();
        presenter.getCompanyBalanceLog(year, month, keyword, type, startPos, status);
    }

    private void initListener() {
        // The type list is asked for on each tap and shown when it arrives (TypeView).
        tvBillType.setOnClickListener(v -> {
            // A fresh presenter with a TypeView is made on each tap, so the type list is fetched
            // again every time the picker is opened.
            BalanceLogPresenter typePresenter = new BalanceLogPresenter(getActivity(), new TypeView());
            typePresenter.getCompanyBalanceTypeList();
        });

        tvBillSearch.setOnClickListener(v -> {
            // An empty or blank entry sets the keyword to "", which removes the keyword filter;
            // the search always reloads from the first page.
            keyword = etBillKeyword.getText().toString().trim();
            loadData("0", ORDER_DATA_INIT, "init");
        });

        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            loadData("0", ORDER_DATA_INIT, "refresh");
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Refreshed in onScrolled, so it holds the last visible position at the moment
            // scrolling stops.
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With 20 items loaded, position 19 visible and scrolling stopped, this asks for
                // offset "20" in load-more mode.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1) {
                    // While a refresh is running, no further page is requested.
                    if (swipe.isRefreshing()) {
                        mAdapter.notifyItemRemoved(mAdapter.getItemCount());
                        return;
                    }
                    loadData(mAdapter.getItemCount() + "", ORDER_DATA_LOADMORE, "refresh");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Picker for the entry type: "全部" (no filter) first, then the types the server lists.
     */
    private void showTypePopup(List<BalanceBean.DataBean> types) {
        List<String> names = new ArrayList<>();
        // "全部" takes index 0, so every server type sits one place later in names than in types.
        names.add("全部");
        for (BalanceBean.DataBean bean : types) {
            names.add(bean.getTitle());
        }
        final RechargeTypePopupWindow typePopupWindow = new RechargeTypePopupWindow(getActivity(), names, "账单类型");
        if (!typePopupWindow.isShowing()) {
            typePopupWindow.showAtLocation(tvBillType, Gravity.BOTTOM, 0, 0);
        }
        // Called with true when the picker opens; the dismiss listener below calls it again with
        // false.
        typePopupWindow.setWindowAlpa(getActivity(), true);
        typePopupWindow.setOnDismissListener(() -> {
            typePopupWindow.dismiss();
            typePopupWindow.setWindowAlpa(getActivity(), false);
        });
        typePopupWindow.setOnPopupWindowClickListener(position -> {
            // Position 0 clears the filter to ""; position 2, for example, maps to
            // types.get(1).getType().
            type = position == 0 ? "" : types.get(position - 1).getType();
            tvBillType.setText(names.get(position));
            // A new type always reloads from offset "0" and keeps the current keyword.
            loadData("0", ORDER_DATA_INIT, "init");
        });
    }

    @Override
    public void setCompanyBalanceLog(BalanceLogBean.DataBean balanceLogBean) {
        // The totals are rewritten from every reply, load-more pages included.
        tvCollect.setText("收:" + balanceLogBean.getIncome());
        tvPay.setText("支:" + balanceLogBean.getExpenditure());

        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                // A filter that finds entries again hides the tip an earlier empty result showed.
                if (balanceLogBean.getBalance().size() != 0) {
                    rlNoMessage.setVisibility(View.GONE);
                }
                // Replaces the whole list, so an empty reply in this mode leaves the list empty.
                mAdapter.setItems(balanceLogBean.getBalance());
                break;
            case ORDER_DATA_LOADMORE:
                if (balanceLogBean.getBalance().size() != 0) {
                    // A non-empty page is appended after the items already shown.
                    mAdapter.addData(balanceLogBean.getBalance());
                }
                balanceLogBean.getBalance().clear();
                break;
        }
    }

    /**
     * Left empty because the type list is delivered to TypeView, whose presenter makes the type
     * request.
     */
    @Override
    public void setCompanyBalanceLogOrType(List<BalanceBean.DataBean> balanceBeans) {

    }

    @Override
    public void setCompanyBalanceDetails(BalanceDetailBean.DataBean balanceDetailBeans) {

    }

    @Override
    public void isEmpty() {
        // Stops the progress bar and the swipe spinner before the empty state is shown.
        hideLoading();
        // A first page or a refresh with no entries shows the tip; an empty further page keeps the
        // list and only shows a toast.
        if (ORDER_DATA != ORDER_DATA_LOADMORE) {
            rlNoMessage.setVisibility(View.VISIBLE);
            tvNoTip.setText("暂无账单");
        } else {
            Toast.makeText(getActivity(), "没有更多账单", Toast.LENGTH_SHORT).show();
        }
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
        // Ends a pull-to-refresh as well as the progress bar, whichever started the request.
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscriptions the screen holds when it is destroyed.
        unsubscribe();
    }

    /**
     * Receives the type list on its own presenter, so its empty/loading callbacks do not touch the
     * entry list.
     */
    private class TypeView implements BalanceLogPresenter.IBalanceLogView {
        @Override
        public void setCompanyBalanceLogOrType(List<BalanceBean.DataBean> balanceBeans) {
            // Opens a new picker for each list that arrives, built from the types in that reply.
            showTypePopup(balanceBeans);
        }

        @Override
        public void setCompanyBalanceLog(BalanceLogBean.DataBean balanceLogBeans) {

        }

        @Override
        public void setCompanyBalanceDetails(BalanceDetailBean.DataBean balanceDetailBeans) {

        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void isEmpty() {

        }
    }
}
