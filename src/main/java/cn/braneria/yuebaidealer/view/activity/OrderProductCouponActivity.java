/*
 * Lists the coupons a customer can use for one product of an order and forwards the choice to
 * OrderChangePayActivity. onCreate reads the product id, customer phone and order number from
 * intent extras. It asks an OrderPresenter for the customer's coupons and sets up the list, and
 * the presenter's onSuccess fills the adapter. Picking a coupon passes its id on, while tapping
 * tv_pass opens the same screen without a coupon id.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderBean;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.util.ActivityStackManager;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.OrderProductCouponAdapter;

public class OrderProductCouponActivity extends BaseActivity implements OrderPresenter.IOrderView<OrderBean> {


    private OrderProductCouponAdapter mAdapter;
    /**
     * These are copied from the intent in initDate and reused by both click handlers to build the
     * next screen's extras.
     */
    private String productId, customerTel, orderSn;


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView rvCoupon;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_pass)
    TextView tvPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_change_coupon);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initDate();
        initAdapter();
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(view -> getActivity().finish());
    }


    private void initView() {
        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A fixed size lets the RecyclerView skip re-measuring itself when its items change.
        rvCoupon.setHasFixedSize(true);
        rvCoupon.setLayoutManager(mLayoutManager);
        // setPadding works in pixels, so this 20-pixel top gap looks smaller on denser screens.
        rvCoupon.setPadding(0, 20, 0, 0);
        ActivityStackManager.getInstance().addActivity(this);
    }

    private void initDate() {
        productId = getIntent().getStringExtra("productId");
        customerTel = getIntent().getStringExtra("customerTel");
        orderSn = getIntent().getStringExtra("orderSn");
        OrderPresenter presenter = new OrderPresenter(getActivity(), this);
        // The arguments go in the order phone, order number, product id, which matches the
        // presenter method rather than the order of the field declarations.
        presenter.getCustomerCoupons(customerTel, orderSn, productId);
    }


    private void initAdapter() {
        mAdapter = new OrderProductCouponAdapter(getActivity());
        rvCoupon.setAdapter(mAdapter);
        // The listener's data value is sent as the "couponId" extra, while productId and orderSn
        // come from the fields, so they are null if the launching intent lacked them.
        mAdapter.setOnItemClickListener((view, data) -> {
            Intent intent = new Intent();
            intent.putExtra("productId", productId);
            intent.putExtra("orderSn", orderSn);
            intent.putExtra("couponId", data);
            intent.setClass(getActivity(), OrderChangePayActivity.class);
            startActivity(intent);

        });
    }

    @Override
    public void isEmpty() {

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
        // Ending a load also cancels the shared request task and HTTP connection and requests a
        // garbage collection.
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

    @Override
    public void setOrderStatus(OrderStatusBean orderStatusBean) {

    }

    @Override
    public void onSuccess(OrderBean bean) {
        // Replaces the list contents with the data part of the presenter's response.
        mAdapter.setItems(bean.getData());
    }

    @Override
    public void cancelOrder() {

    }

    @OnClick(R.id.tv_pass)
    public void onViewClicked() {
        // The payment screen gets only the product and the order, with no "couponId" extra, and
        // this is what separates skipping a coupon from choosing one.
        Intent intent = new Intent();
        intent.putExtra("productId", productId);
        intent.putExtra("orderSn", orderSn);
        intent.setClass(getActivity(), OrderChangePayActivity.class);
        startActivity(intent);
    }
}
