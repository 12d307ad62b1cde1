/*
 * Searches devices by the text typed in a search box and lists the results in a RecyclerView. A
 * tap on the search icon starts a first-page load from position "0". Scrolling to the last row
 * while idle requests the next page, starting at the current item count. loadData records which
 * kind of load it is in ORDER_DATA and builds a presenter, which replies through setDataDevice or
 * isEmpty; setDataDevice then either replaces or appends the adapter's rows. Tapping a row opens
 * DeviceDetailActivity, and onActivityResult writes the edited fields back into the row whose
 * position was saved in shared preferences.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class DeviceSearchActivity extends BaseActivity implements IDeviceView {

    @Bind(R.id.toolbar_custom_search)
    Toolbar toolbarCustomSearch;
    @Bind(R.id.et_custom_search)
    EditText etCustomSearch;
    @Bind(R.id.rv_custom_search)
    RecyclerView rvCustomSearch;
    @Bind(R.id.tv_shade)//用户输入过程中的遮挡物
            View tvShade;
    @Bind(R.id.progress_custom)
    ProgressBar progressCustom;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    private DeviceAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Rows of the first page; onActivityResult indexes into this list by the saved position.
     */
    private List<DeviceBean.DataBean> deviceBean;

    private DevicePresenter devicePresenter;
    /**
     * Set by loadData before each request and read by setDataDevice to choose between replace and
     * append; it stays 0 until the first search, which matches neither case.
     */
    private int ORDER_DATA;
    private final int ORDER_DATA_INIT = 1001;
    private final int ORDER_DATA_LOADMORE = 1002;
    /**
     * The last trimmed search text, reused as the query for every load-more page.
     */
    private String customerTel;

    /**
     * Sent with the detail request; onActivityResult switches only on RESULTCODE_CHANGE and
     * ignores the request code.
     */
    private static final int REQUESTCODE_CHANGE = 2001;
    private static final int RESULTCODE_CHANGE = 2002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_search);
        // Binding must come before the init methods below, because every one of them touches bound
        // views.
        ButterKnife.bind(this);

        devicePresenter = new DevicePresenter(getActivity(), this);
        initView();
        initToolbar();
        initAdapter();
        initListener();


    }

    private void initToolbar() {
        // The navigation icon closes this screen.
        toolbarCustomSearch.setNavigationOnClickListener(view -> getActivity().finish());
        toolbarCustomSearch.setTitle(R.string.nav_device);
    }

    private void initView() {
        //遮盖层的透明度
        tvShade.setAlpha(0.7f);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomSearch.setHasFixedSize(true);
        rvCustomSearch.setLayoutManager(mLayoutManager);
        swipe.setColorScheme(R.color.toolbar_bg);
        // Draws a divider line in the common line colour between rows.
        rvCustomSearch.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));
        // Any edit to the search text brings the shade up again; only a delivered result in
        // setDataDevice hides it.
        etCustomSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //用户输入过程中显示遮盖层
                tvShade.setVisibility(View.VISIBLE);
                //点击不用消失
                tvShade.setOnClickListener(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

    }

    private void initAdapter() {
        mAdapter = new DeviceAdapter(getActivity());
        rvCustomSearch.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound first, and then the base class drops any running subscription so no
        // late reply reaches this screen.
        ButterKnife.unbind(this);
        super.unsubscribe();
    }

    @OnClick(R.id.iv_custom_search)
    public void onClick() {

        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard with no special options.
        imm.hideSoftInputFromWindow(etCustomSearch.getWindowToken(), 0);
        customerTel = etCustomSearch.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input also gets the prompt and starts no
        // request.
        if (TextUtils.isEmpty(customerTel)) {
            Toast.makeText(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else {
            // hideLoading also cancels any running request and connection before the new search
            // starts.
            hideLoading();
            // Position "0" with ORDER_DATA_INIT makes setDataDevice replace the list rather than
            // append to it.
            loadData(customerTel, "0", ORDER_DATA_INIT, "refresh");
        }

    }

    @Override
    public void showLoading() {
        if (progressCustom != null) {
            progressCustom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressCustom != null) {
            progressCustom.setVisibility(View.GONE);
        }
        // Besides hiding the spinner, this kills the pending RequestTask and the HttpUtil
        // connection, so any call here cancels loads in flight.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void setDataDevice(List<DeviceBean.DataBean> deviceBean) {
        // A delivered result removes the shade and lets the swipe layout take touches again.
        tvShade.setVisibility(View.GONE);
        swipe.setEnabled(true);
        swipe.setClickable(true);

        // The click listener is set again on every delivery, replacing the previous one.
        mAdapter.setOnItemClickListener(new DeviceAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, DeviceBean.DataBean bean, String pos) {
                // The row position is saved as text so onActivityResult can find the row after the
                // detail screen returns.
                SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getApplicationContext(), "pos", pos + "");
                Intent intent = new Intent();
                intent.putExtra("nickName", bean.getNickName());
                intent.putExtra("empName", bean.getEmpName());
                intent.putExtra("devCode", bean.getDevCode());
                intent.putExtra("streetName", bean.getStreetName());
                intent.putExtra("steamCode", bean.getSteamCode());
                intent.putExtra("status", bean.getStatus());
                intent.putExtra("empId", bean.getEmpId());
                intent.setClass(getActivity(), DeviceDetailActivity.class);

                startActivityForResult(intent, REQUESTCODE_CHANGE);
            }
        });

        // The inner switch tests the same value as the outer case, so only its first branch runs
        // here.
        switch (ORDER_DATA) {
            case ORDER_DATA_INIT://首次获取数据
                switch (ORDER_DATA) {
                    case ORDER_DATA_INIT://首次获取数据
                        // The incoming list is kept for onActivityResult and handed to the adapter
                        // as the full item set.
                        this.deviceBean = deviceBean;
                        mAdapter.setItems(deviceBean);
                        break;

                    case ORDER_DATA_LOADMORE://加载更多

                        if (null == deviceBean) {//用于适配服务器没有数据
                            this.deviceBean = deviceBean;
                        } else {
                            this.deviceBean.addAll(deviceBean);
                        }
                        if (deviceBean.size() == 0) {
                            Toast.makeText(getActivity(), "没有更多设备信息", Toast.LENGTH_SHORT).show();

                        }
                        mAdapter.addData(deviceBean);
                        deviceBean.clear();
                        break;
                }
                break;

            case ORDER_DATA_LOADMORE:
                // addData appends to the list kept at first load, which the adapter holds.
                if (deviceBean.size() == 0) {
                    // An empty page shows a toast but is still passed to addData.
                    Toast.makeText(getActivity(), "没有更多设备信息", Toast.LENGTH_SHORT).show();
                }
                mAdapter.addData(deviceBean);
                // Clearing the incoming list after it has been copied into the kept list keeps the
                // two from sharing it.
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

    private void initListener() {
        // Pull to refresh only stops the spinner; it does not reload data.
        swipe.setOnRefreshListener(() -> swipe.setRefreshing(false));

        rvCustomSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;
            public int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // act is never reset in this class, so after the first scroll isEmpty no longer
                // shows its toast or the shade.
                act = "loadMore";
                super.onScrollStateChanged(recyclerView, newState);

                // A new page is requested only when scrolling has stopped and the last adapter row
                // is visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1) {
                    // 召唤下一页数据
                    boolean isRefreshing = swipe.isRefreshing();

                    // While the refresh spinner is showing, no page is requested.
                    if (isRefreshing) {
                        mAdapter.notifyItemRemoved(mAdapter.getItemCount());

                    } else {
                        //返回下一页的数据
                        loadData(customerTel, mAdapter.getItemCount() + "", ORDER_DATA_LOADMORE, "refresh");

                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions are refreshed on every scroll step so onScrollStateChanged compares
                // against the latest last-visible row.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

            }
        });
    }


    /**
     * 获取设备数据
     */

    void loadData(String searchInfo, String startPos, final int ORDER_DATA, String status) {
        // Saved before the request so setDataDevice, called back later, knows whether to replace
        // or append.
        this.ORDER_DATA = ORDER_DATA;
        // Drops the previous request's subscription so an older reply can't arrive after this one.
        super.unsubscribe();
        // Each load builds its own presenter instead of using the field created in onCreate.
        DevicePresenter mDevicePresenter = new DevicePresenter(getActivity(), this);
        mDevicePresenter.getDeviceList(searchInfo, startPos, status);
    }

    String act = "";

    @Override
    public void isEmpty() {
        // The message and shade are shown only while act is still "", which is before any scroll
        // has happened.
        if (!"loadMore".equals(act)) {
            Toast.makeText(getApplicationContext(), "没有车辆信息，请重新查询", Toast.LENGTH_SHORT).show();
            tvShade.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULTCODE_CHANGE is handled; any other result leaves the list untouched.
        switch (resultCode) {
            case RESULTCODE_CHANGE:
                // The position saved on row tap is read back, defaulting to "0" when none was
                // stored.
                String posi = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getApplicationContext(), "pos", "0");
                int pos = Integer.parseInt(posi);
                Log.i("device------pos", posi);
                Log.i("device------deviceBean", deviceBean.size() + "");
                // The detail screen returns the edited values as extras on the result intent.
                Bundle b = data.getExtras();
                // The new empId is stored on the row; setChange marks it with "yes" below.
                deviceBean.get(pos).setEmpId(b.getString("empId"));
                deviceBean.get(pos).setEmpName(b.getString("empName"));
                deviceBean.get(pos).setStreetName(b.getString("streetName"));
                deviceBean.get(pos).setStatus(b.getString("status"));
                deviceBean.get(pos).setChange("yes");

                // The edited list is set again and the whole list redrawn so the changed row shows
                // its new values.
                mAdapter.setItems(deviceBean);
                mAdapter.notifyDataSetChanged();
                break;

        }
    }

}
