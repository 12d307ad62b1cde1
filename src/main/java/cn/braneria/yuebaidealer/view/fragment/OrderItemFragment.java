/*
 * Shows one paged list of orders, chosen by the "act" and "mark" arguments, with pull-to-refresh
 * and load-more when scrolled to the end. Requests go through OrderPresenter with filters read
 * from shared preferences, and the presenter answers through the IOrderView callbacks (onSuccess,
 * isEmpty, hideLoading). The ORDER_DATA field records whether the pending request is a first page
 * or a further page, so the callbacks know whether to replace or append. A shared-preferences
 * "page" key, set by this and other screens and cleared on pause, tells onResume whether to reload
 * or to switch the parent OrderFragment's tab.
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
import cn.braneria.yuebaidealer.bean.OrderBean;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.util.TimeUtils;
import cn.braneria.yuebaidealer.view.activity.OrderDetailActivity;
import cn.braneria.yuebaidealer.view.adapter.OrderAdapter;

import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单展示Fragment
 */
@SuppressLint("OrderItemFragment")
public class OrderItemFragment extends BaseFragment implements OrderPresenter.IOrderView<OrderBean> {
    /**
     * Mode codes kept in ORDER_DATA: INIT replaces the adapter's items or shows the empty panel,
     * LOADMORE appends or shows a "no more" toast.
     */
    private final int ORDER_DATA_INIT = 1001;
    private final int ORDER_DATA_LOADMORE = 1002;
    @Bind(R.id.progress_coupon)
    ProgressBar progress;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.toolbar_coupon)
    Toolbar toolbar;
    private OrderAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private OrderPresenter presenter;
    /**
     * Set by loadData before each request and read by onSuccess and isEmpty, so it always reflects
     * the latest request sent.
     */
    private int ORDER_DATA;
    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false;
    private View view;
    private String mark;
    public String action = "";
    String act;
    private List<OrderBean.DataBean> orderBean = new ArrayList<>();
    String carLicence;
    String customerTel;
    String empName;
    private String page;

    /**
     * The two values are read back in onCreate: act is passed to every getOrderList call and mark
     * to the adapter.
     */
    public static final OrderItemFragment newInstance(String act,String mark) {
        OrderItemFragment positionFragment = new OrderItemFragment();
        Bundle bundle = new Bundle(2);
        bundle.putString("act",act);
        bundle.putString("mark", mark);
        positionFragment.setArguments(bundle);
        return positionFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = getArguments().getString("act");
        mark = getArguments().getString("mark");
        SDKInitializer.initialize(getActivity());
        // Storing "order" here means the first onResume finds a page value that matches no branch,
        // so it does not load a second time after onCreateView.
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getActivity(), "page", "order");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initView must run before loadData because it creates the presenter that loadData calls.
        view = inflater.inflate(R.layout.activity_list_swipe_common, container, false);
        ButterKnife.bind(this, view);
        initView();
        loadData("0", ORDER_DATA_INIT, "init");
        progress.setVisibility(View.VISIBLE);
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

        mAdapter = new OrderAdapter(getActivity(), this, mark);
        presenter = new OrderPresenter(getActivity(), this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((itemView, data, status) -> {
            // Opens the detail screen only when the click is not flagged as a fast double click;
            // getEmpPicTitle must hold at least four entries, or the get calls throw
            // IndexOutOfBoundsException.
            if (!TimeUtils.isFastDoubleClick()) {
                Intent intent = new Intent();
                intent.putExtra("orderSn", data.getOrderSn());
                intent.putExtra("status", status);
                intent.putExtra("page", "order");
                intent.putExtra("title1", data.getEmpPicTitle().get(0));
                intent.putExtra("title2", data.getEmpPicTitle().get(1));
                intent.putExtra("title3", data.getEmpPicTitle().get(2));
                intent.putExtra("title4", data.getEmpPicTitle().get(3));
                intent.setClass(getContext(), OrderDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * startPos is the item offset as a string, "0" for a first page; the car, phone and employee
     * filters are reread on every call, defaulting to empty strings.
     */
    void loadData(String startPos, int ORDER_DATA, String status) {
        carLicence = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_SCREEN_CAR, "");
        customerTel = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_SCREEN_TEL, "");
        empName = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_SCREEN_EMP, "");
        this.ORDER_DATA = ORDER_DATA;
        // Drops any earlier subscription before the new request, so only the latest request's mode
        // matches ORDER_DATA.
        unsubscribe();
        presenter.getOrderList(act, startPos, status,carLicence,empName,customerTel);
    }


    @Override
    public void showLoading() {
    }

    /**
     * swipe and progress are both null-checked. After onDestroyView, ButterKnife.unbind sets
     * them to null, so a late call skips them.
     */
    @Override
    public void hideLoading() {
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        // 中止线程
        RequestTask.getInstance().killTask();
        // 释放请求
        HttpUtil.getInstance(getActivity()).killConnection();
        // 叫醒垃圾回收机制 清理垃圾
        System.gc();
    }

    @Override
    public void isEmpty() {
        hideLoading();
        tvNoTip.setText("暂无订单");
        page = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_EMPTY_STATUE, "");
        // Only a first-page load shows the empty panel and clears the list; an empty further page
        // keeps the loaded items and just shows a toast.
        if (ORDER_DATA == ORDER_DATA_INIT) {
            rlNoMessage.setVisibility(View.VISIBLE);
            mAdapter.clear();
            SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_EMPTY_STATUE);
        } else {
            Toast.makeText(getActivity(), "没有更多订单", Toast.LENGTH_SHORT).show();
        }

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
        if (!mHasLoadedOnce && isPrepared) {
            mHasLoadedOnce = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // "start", "complete" and "take" ask the parent to change tab; "change", "screen" and
        // "turn" reload from offset zero.
        String page = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), "page", "");
        if ("start".equals(page)) {
            setCurrentStartService();
        } else if ("complete".equals(page)) {
            setCurrentComp();
        } else if ("take".equals(page)) {
            setCurrent2();
        } else if ("change".equals(page)) {
            loadData("0", ORDER_DATA_INIT, "init");
        } else if ("screen".equals(page)) {
            loadData("0", ORDER_DATA_INIT, "init");
        } else if ("turn".equals(page)) {
            loadData("0", ORDER_DATA_INIT, "init");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the key keeps the next onResume from repeating the same action unless another
        // screen sets it again.
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getActivity(), "page");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // subscription is inherited; unsubscribing stops a pending request from reaching the
        // callbacks after the fragment is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        mHasLoadedOnce = false;
        isPrepared = false;
    }

    @Override
    public void setOrderStatus(OrderStatusBean orderStatusBean) {

    }

    @Override
    public void onSuccess(OrderBean orderBean) {
        rlNoMessage.setVisibility(View.GONE);
        List<OrderBean.DataBean> bean = orderBean.getData();
        // The reasons list is joined with commas, for example [a, b] becomes "a,b", and stored for
        // other screens to read.
        String reason = listToString(orderBean.getNoImgReason(), ',');
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getActivity(), AppConfig.ORDER_NO_IMG_REASON, reason);
        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                if (bean.size() == 0) {
                    rlNoMessage.setVisibility(View.VISIBLE);
                } else {
                    rlNoMessage.setVisibility(View.GONE);
                    mAdapter.setItems(bean);
                }
                break;
            case ORDER_DATA_LOADMORE:
                if (bean.size() == 0) {
                    rlNoMessage.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "没有更多订单", Toast.LENGTH_SHORT).show();
                } else {
                    // New rows are appended after the existing ones, so each load-more page
                    // extends the list rather than replacing it.
                    mAdapter.addData(bean);
                    bean.clear();
                }
                break;

        }
    }

    @Override
    public void cancelOrder() {

    }

    //  * 下拉刷新
//     * 上提加载更多
    private void initListener() {
        // A refresh always restarts from offset zero in INIT mode, so the adapter's items are
        // replaced.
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
                action = "loadmore";
                // Loads more only once scrolling stops with the last item visible; lastVisibleItem
                // comes from onScrolled, so it is current as of the last movement.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1) {
                    boolean isRefreshing = swipe.isRefreshing();
                    if (isRefreshing) {
                        // While a pull refresh is running no further page is requested, so the two
                        // requests do not overlap.
                        mAdapter.notifyItemRemoved(mAdapter.getItemCount());
                    } else {
                        // The offset is the current item count: with 20 items shown, the next
                        // request starts at "20".
                        loadData(mAdapter.getItemCount() + "", ORDER_DATA_LOADMORE, "refresh");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Caching the positions here lets onScrollStateChanged test them without querying
                // the layout manager again.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2001 removes the row whose position came back in the extras, defaulting to 0
        // if none was sent.
        switch (resultCode) {
            case 2001:
                mAdapter.removeEmp(data.getIntExtra("position", 0));
                break;
            default:
                break;

        }
    }

    public void setCurrent2() {
        // Requires the parent fragment to be an OrderFragment; any other parent throws
        // ClassCastException here and in the three methods below.
        OrderFragment fragment = (OrderFragment)getParentFragment();
        fragment.setCurrent2();
    }

    public void setCurrentComp() {
        OrderFragment fragment = (OrderFragment)getParentFragment();
        fragment.setCurrentComp();
    }

    public void setCurrentStartService() {
        OrderFragment fragment = (OrderFragment)getParentFragment();
        fragment.setCurrentStartService();
    }

    public void bindBle(String mac, String time, String statue) {
        OrderFragment fragment = (OrderFragment)getParentFragment();
        fragment.bindBle(mac, time, statue);
    }

    /**
     * Appends every element followed by the separator, then cuts the last separator: [a, b, c]
     * gives "a,b,a"-style output such as "a,b,c", and an empty list gives "".
     */
    public String listToString(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        return list.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1);
    }
}
