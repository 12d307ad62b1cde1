/*
 * Shows the time zones of the street whose id arrives in the "streetId" intent extra, loaded
 * through OrderPresenter into a RecyclerView backed by OrderNumAdapter. onCreate binds the views,
 * creates the presenter with this activity as its view callback, sets up the list and requests the
 * data. Results come back through onSuccess, which gives the list to the adapter. setOrderStatues
 * and setOrderNum send changes for one time zone of the same street. cancelOrder shows a short
 * toast and reloads the list.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.bean.TimeBean;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.OrderNumAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

public class OrderNumActivity extends BaseActivity implements OrderPresenter.IOrderView<List<TimeBean.DataBean.TzBean>> {
    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.progress_coupon)
    ProgressBar progressCoupon;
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
    @Bind(R.id.ScrollView)
    ScrollView ScrollView;
    private OrderNumAdapter mAdapter;
    private OrderPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_common);
        ButterKnife.bind(this);
        // The presenter must exist before initDate runs, because initDate calls it straight away.
        presenter = new OrderPresenter(getActivity(), this);
        initToolbar();
        initView();
        initDate();
        initAdapter();
    }
    private void initToolbar() {
        toolbarCoupon.setNavigationOnClickListener(v -> getActivity().finish());
        toolbarCoupon.setTitle(R.string.nav_order_num_setup);
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // Draws a divider between rows in the common_line color.
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));
    }
    public void initDate() {
        // getStringExtra returns null when the extra was never set, and that null is passed on
        // unchanged.
        presenter.getStreetTimeZone(getIntent().getStringExtra("streetId"));
    }
    private void initAdapter(){
        mAdapter = new OrderNumAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showLoading() {
        // After onDestroy the binder has nulled this field, so a late presenter callback is
        // skipped and does not throw.
        if(progressCoupon !=null) {
            progressCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if(progressCoupon != null){
            progressCoupon.setVisibility(View.GONE);
        }
        // Besides hiding the spinner, this calls killTask and killConnection on the shared
        // RequestTask and HttpUtil instances and then asks for a garbage collection.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void isEmpty() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, then calls BaseActivity's unsubscribe.
        ButterKnife.unbind(this);
        unsubscribe();
    }

    @Override
    public void setOrderStatus(OrderStatusBean orderStatusBean) {

    }

    @Override
    public void onSuccess(List<TimeBean.DataBean.TzBean> bean) {
        // Each successful load passes the full time-zone list to the adapter.
        mAdapter.setItems(bean);
    }

    @Override
    public void cancelOrder() {
        ToastUtil.getShortToastByString(getApplicationContext(), "修改成功");
        // Requests the list again so the rows show the values after the change.
        initDate();
    }

    public void setOrderStatues(String timezoneId, String status) {
        // Reads the same "streetId" extra as initDate, so the change applies to the street that is
        // being displayed.
        presenter.setStreetOrderStatus(getIntent().getStringExtra("streetId"), timezoneId, status);
    }

    public void setOrderNum(String timezoneId, String orderNum) {
        presenter.setStreetOrderNumber(getIntent().getStringExtra("streetId"), timezoneId, orderNum);
    }
}
