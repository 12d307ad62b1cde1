/*
 * Shows a paged list of notes for the customer whose phone number arrives in the intent extra
 * "customerTel", fetched with the presenter's getUserComments. onCreate binds the views, sets up
 * the toolbar, list and divider, and asks for the first page. It then adds pull-to-refresh and a
 * scroll listener that asks for more rows at the list's end. Each request goes through loadData,
 * which builds a new presenter and stores its mode in ORDER_DATA. Answers come back through
 * setCustomCommonsData, which replaces or appends rows according to that mode, while isEmpty and
 * the loading toggles drive the spinner and the empty panel.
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
import cn.braneria.yuebaidealer.view.adapter.CustomNoteAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.List;

public class CustomNoteActivity extends BaseActivity implements CustomPresenter.IcustomView {


    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.progress_coupon)
    ProgressBar progress;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    private LinearLayoutManager mLayoutManager;
    private CustomNoteAdapter mAdapter;
    /**
     * Mode of the latest loadData call. It is read when comments arrive, so a reply is handled in
     * the mode stored last.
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
        // The first page is requested from offset "0" before initAdapter runs, so
        // setCustomCommonsData relies on the answer arriving after mAdapter is set.
        loadData("0", ORDER_DATA_INIT, "init");
        initAdapter();
        initListener();
    }

    private void initToolbar() {
        /* 设置顶部工具栏 */
        toolbarCoupon.setNavigationOnClickListener(v -> getActivity().finish());
        toolbarCoupon.setTitle(R.string.nav_custom_note);
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        swipe.setColorScheme(R.color.toolbar_bg);
        // Adds a RecycleViewDivider between rows, using the common_line colour and a size argument
        // of 1. The coupon screen has no such divider.
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));

    }

    private void initAdapter() {
        mAdapter = new CustomNoteAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void isEmpty() {
        // This layout has no title row to hide here, so only the empty panel is shown, with the
        // no-notes text.
        hideLoading();
        rlNoMessage.setVisibility(View.VISIBLE);
        tvNoTip.setText("没有备注");
    }

    @Override
    public void showLoading() {
        // Skipped after onDestroy, because ButterKnife.unbind has set progress to null by then.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        // Each call also cancels the current work of the RequestTask and HttpUtil singletons and
        // requests a garbage collection.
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
     * Only comments are requested on this screen, so the car, order and coupon callbacks, along
     * with those further down, do nothing.
     */
    @Override
    public void setCustomCarData(List<CustomCarBean.DataBean> bean) {

    }

    @Override
    public void setCustomOrderData(List<CustomOrderBean.DataBean> bean) {

    }

    @Override
    public void setCustomCouponData(List<CouponBean.DataBean> bean) {

    }

    @Override
    public void setCustomCommonsData(List<CustomCommentBean.DataBean> bean) {
        switch (ORDER_DATA) {
            case ORDER_DATA_INIT:
                // On the first page or a refresh, the rows replace the list. An empty result
                // leaves rlNoMessage unchanged.
                if (bean.size() > 0)
                    rlNoMessage.setVisibility(View.GONE);
                mAdapter.setItems(bean);
                break;
            case ORDER_DATA_LOADMORE:
                // An empty further page triggers a toast saying there are no more notes. The empty
                // list is still passed to addData.
                if (bean.size() == 0) {
                    rlNoMessage.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "没有更多备注", Toast.LENGTH_SHORT).show();
                }
                mAdapter.addData(bean);
                // The presenter's list is emptied after addData, so the adapter must not depend on
                // that list object.
                bean.clear();
                break;
        }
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
     * Turns the spinner on, which also acts as the busy flag for the scroll listener, and then
     * records the mode before the request is sent.
     */
    void loadData(String startPos, int ORDER_DATA, String toStatus) {
        if (swipe != null) {
            swipe.setRefreshing(true);
        }
        this.ORDER_DATA = ORDER_DATA;
        unsubscribe();
        String customerTel = getIntent().getStringExtra("customerTel");
        // A new presenter is created on every call instead of being kept in a field. It is only
        // referenced while this method runs.
        CustomPresenter MCustomPresenter = new CustomPresenter(getActivity(), this);
        MCustomPresenter.getUserComments(customerTel, startPos, toStatus);
    }

    private void initListener() {
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            // Pull-to-refresh reloads from offset "0" in init mode, so the reply replaces the
            // rows.
            loadData("0", ORDER_DATA_INIT, "refresh");
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;
            public int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Needs an idle scroll with the last row visible. Example: with 8 rows,
                // lastVisibleItem 7 equals 8 - 1, so the next page is requested from offset "8".
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1) {
                    //  Reached the last item: load the next page
                    boolean refreshing = swipe.isRefreshing();
                    // While the spinner shows, a load is still pending, so no new page is
                    // requested.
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
                // Cached on every scroll because the state callback above is not given positions.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            }
        });
    }
}
