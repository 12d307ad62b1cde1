/*
 * Shows a paged list of devices with pull-to-refresh and scroll-to-end loading. onCreate wires the
 * bound views, the adapter and the listeners, then requests the first page from offset "0".
 * loadData records in ORDER_DATA which kind of request is running and hands the request to a new
 * DevicePresenter. Results return through the IDeviceView methods, where setDataDevice uses
 * ORDER_DATA to decide whether to replace the list or append to it. A tapped row saves its index
 * in shared preferences before opening the detail screen, and onActivityResult reads that index
 * back to update the same entry.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.DeviceBean;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.DevicePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.IDeviceView;
import cn.braneria.yuebaidealer.view.adapter.DeviceAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.List;

/**
 * 描述:    三轮车列表
 */
public class DeviceListActivity extends BaseActivity implements IDeviceView {
    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.progress_coupon)
    ProgressBar progress;
    @Bind(R.id.iv_no_image)
    ImageView ivNoImage;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_line)
    TextView tvLine;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    private DeviceAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The list from the most recent init delivery; onActivityResult edits its entries by index.
     */
    private List<DeviceBean.DataBean> deviceBean;
    /**
     * Request code for the detail screen; RESULTCODE_CHANGE is the result code that makes
     * onActivityResult apply the returned changes.
     */
    private static final int REQUESTCODE_CHANGE=2001;
    private static final int RESULTCODE_CHANGE=2002;
    /**
     * Marks a request as a fresh first page, whose result replaces the list; ORDER_DATA_LOADMORE
     * marks a request whose result is appended.
     */
    private final int ORDER_DATA_INIT=0X3E9;
    private final int ORDER_DATA_LOADMORE=0X3EA;
    /**
     * Mode of the latest loadData call. Only one value is held, so a result is handled according
     * to whichever request was issued last.
     */
    private int ORDER_DATA;
    private int position;
    /**
     * The order matters: views must be bound before initToolbar and initView use them, and
     * mAdapter must exist before the first load can deliver data into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_swipe_common);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initAdapter();
        loadData("0",ORDER_DATA_INIT,"init");
        initListener();


    }
    private void initAdapter() {
        mAdapter = new DeviceAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
    }

    private void initToolbar() {
        // The navigation icon closes the screen; a tap on the search item opens
        // DeviceSearchActivity.
        toolbarCoupon.setNavigationOnClickListener(v -> getActivity().finish());
        toolbarCoupon.setTitle(R.string.nav_device);
        toolbarCoupon.inflateMenu(R.menu.menu_cuopon_search);
        toolbarCoupon.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_search:
                    startActivity(new Intent().setClass(getActivity(), DeviceSearchActivity.class));
                    break;
            }
            // Returns true for every menu item, so every click counts as handled.
            return true;
        });
    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        mLayoutManager = new LinearLayoutManager (getActivity());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        swipe.setColorScheme(R.color.toolbar_bg);
        recyclerView.addItemDecoration (new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));
    }

    /**
     * Called when no devices are returned: stops the loading indicators and shows the empty-state
     * panel with its tip text.
     */
    @Override
    public void isEmpty() {
        hideLoading();
        rlNoMessage.setVisibility(View.VISIBLE);
        tvNoTip.setText("没有三轮车信息");
    }

    @Override
    public void showLoading() {
        // The views are null once onDestroy has unbound them, so a late callback does nothing here
        // instead of throwing.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs for every finished load, including the empty case, and calls killTask and
     * killConnection on the shared request helpers each time.
     */
    @Override
    public void hideLoading() {
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void setDataDevice(List<DeviceBean.DataBean> deviceBean) {

        /**
         * adapter中的点击回调
         * **/
        mAdapter.setOnItemClickListener((view, bean,pos) -> {
            // Stored so that onActivityResult knows which entry to update, because the detail
            // screen returns only the changed fields.
            SharedPreferencesUtil.put(AppConfig.SHARED_PATH,getApplicationContext(),"position",pos);
            Intent intent = new Intent();
            intent.putExtra("nickName",bean.getNickName());
            intent.putExtra("empName",bean.getEmpName());
            intent.putExtra("devCode",bean.getDevCode());
            intent.putExtra("streetName",bean.getStreetName());
            intent.putExtra("steamCode",bean.getSteamCode());
            intent.putExtra("status",bean.getStatus());
            intent.putExtra("empId",bean.getEmpId());
            intent.setClass(getActivity(), DeviceDetailActivity.class);
            startActivityForResult(intent,REQUESTCODE_CHANGE);
        });


        /**
         *  判断是否是下拉加载
         * */
        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                switch (ORDER_DATA) {
                    case ORDER_DATA_INIT:
                        this.deviceBean=deviceBean;
                        // The empty panel is hidden only when the page has rows; an empty init
                        // page leaves the panel as isEmpty set it.
                        if (deviceBean.size() > 0)
                            rlNoMessage.setVisibility(View.GONE);
                        mAdapter.setItems(deviceBean);
                        break;
                    case ORDER_DATA_LOADMORE:
                        if (deviceBean==null) {
                            this.deviceBean=deviceBean;
                        } else {
                            this.deviceBean.addAll(deviceBean);
                        }
                        if (deviceBean.size()==0) {
                            rlNoMessage.setVisibility(View.GONE);
                            Toast.makeText(getActivity(),"没有更多设备信息",Toast.LENGTH_SHORT).show();
                        }
                            mAdapter.addData(deviceBean);
                            deviceBean.clear();

                        break;
                }
                break;
            case ORDER_DATA_LOADMORE:
                            // Load-more appends, through the adapter that holds it, to the list kept
                            // from the init page, so an init page must have been delivered first.
                        // An empty page means there is nothing further. The empty-state panel is
                        // hidden and a toast is shown instead.
                        if (deviceBean.size()==0) {
                            rlNoMessage.setVisibility(View.GONE);
                            Toast.makeText(getActivity(),"没有更多设备信息",Toast.LENGTH_SHORT).show();
                        }
                        mAdapter.addData(deviceBean);
                        deviceBean.clear();
                break;
        }
    }

    @Override
    public void setDataOwnerList(List<StreetBean.DataBean> empBean) {
    }

    @Override
    public void setDeviceInfo() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which is why showLoading and hideLoading check for
        // null.
        ButterKnife.unbind(this);
        unsubscribe();
    }

    /**
     * 获取数据
     * */
    void loadData(String startPos, int ORDER_DATA, String status ) {
        if (swipe != null) {
            swipe.setRefreshing(true);
        }
        // The mode must be stored before the request starts, because setDataDevice reads it when
        // the result arrives.
        this.ORDER_DATA=ORDER_DATA;
        // Drops the previous subscription before issuing a new request, so two requests do not run
        // side by side.
        unsubscribe();
        new DevicePresenter(getActivity(),this).getDeviceList("",startPos,status);

    }

    /**
     *滚动监听
     * */
    private void initListener() {
        // Pull-to-refresh restarts from offset "0" in init mode, which replaces the list instead
        // of appending to it.
        swipe.setOnRefreshListener(() -> {
                swipe.setRefreshing(true);
                loadData("0",ORDER_DATA_INIT,"refresh");
            }
        );
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;
            public int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads more only when scrolling has stopped and the last adapter item is visible;
                // lastVisibleItem comes from onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem == mAdapter.getItemCount() - 1) {
                    // 检测swipeRefreshLayout是否在刷新状态
                    boolean isRefreshing = swipe.isRefreshing();
                    // If a refresh is still running, no further page is requested.
                    if (isRefreshing) {
                        mAdapter.notifyItemRemoved(mAdapter.getItemCount());
                    } else {
                        // The current item count is the offset of the next page: with 20 items
                        // shown, the request starts at "20".
                        loadData(mAdapter.getItemCount()+"",ORDER_DATA_LOADMORE,"refresh");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                firstVisibleItem =mLayoutManager.findFirstVisibleItemPosition();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code's paired result RESULTCODE_CHANGE is acted on; any other result
        // code leaves the list as it is.
        switch (resultCode) {
            case RESULTCODE_CHANGE:
                // The index saved when the row was tapped, with "0" as the default, which selects
                // the first entry.
                String posi = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getApplicationContext(), "position", "0");
                int pos=Integer.parseInt(posi);
                Bundle b=data.getExtras();
                // Copies the four fields returned by the detail screen into the kept entry, then
                // resets the adapter with the list and redraws it.
                deviceBean.get(pos).setEmpId(b.getString("empId"));
                deviceBean.get(pos).setEmpName(b.getString("empName"));
                deviceBean.get(pos).setStreetName(b.getString("streetName"));
                deviceBean.get(pos).setStatus(b.getString("status"));
                mAdapter.setItems(deviceBean);
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
