/*
 * Lets the user pick a product from an order, then sends them to the next screen depending on
 * whether that product has coupons. onCreate binds views, sets up the toolbar and list, reads
 * orderSn and customerTel from the intent, and asks OrderPresenter for the product list. Tapping a
 * row asks the presenter for the customer's coupons for that product. The shared field func
 * records which request was made last, so the presenter callbacks can tell the two results apart.
 * A product list fills the adapter, a coupon result opens OrderProductCouponActivity, and an empty
 * coupon result opens OrderChangePayActivity.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderPositionList;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.util.ActivityStackManager;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.OrderProductListAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.List;

public class OrderChangeProductActivity extends BaseActivity implements OrderPresenter.IOrderView<Object> {

    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.progress_coupon)
    ProgressBar progressCoupon;
    @Bind(R.id.recyclerView)
    RecyclerView rvCoupon;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;

    private OrderProductListAdapter mAdapter;
    /**
     * Id of the tapped product, set in the row click listener and forwarded in the intent of
     * whichever screen opens next.
     */
    private String productId;
    private String orderSn;
    private String customerTel;
    /**
     * Holds the name of the last presenter call, compared as a literal string in isEmpty and
     * onSuccess, so these literals must stay in step with the values assigned here.
     */
    private String func;
    private OrderPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_common);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        // initDate creates the presenter before initAdapter installs the click listener that calls
        // it, so a tap never finds presenter null.
        initDate();
        initAdapter();
    }

    private void initView(){
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        rvCoupon.setHasFixedSize(true);
        rvCoupon.setLayoutManager(mLayoutManager);
        //添加分割线
        rvCoupon.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1,
                getResources().getColor(R.color.common_line)));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initDate() {
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("orderSn");
        customerTel = intent.getStringExtra("customerTel");
        presenter = new OrderPresenter(getActivity(), this);
        // Set before the request so any callback it triggers is read as a product-list result.
        func = "getProductListForChange";
        presenter.getProductListForChange(orderSn);
    }

    private void initAdapter(){
        //绑定数据
        mAdapter = new OrderProductListAdapter(getActivity());
        rvCoupon.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OrderProductListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data) {
                // Switches the callbacks to coupon handling; data is the product id supplied by
                // the adapter for the tapped row.
                func = "getCustomerCoupons";
                presenter.getCustomerCoupons(customerTel, orderSn, data);
                productId = data;
            }
        });
    }


    private void initToolbar(){
        toolbarCoupon.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        //设置标题
        toolbarCoupon.setTitle(R.string.nav_order_change);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑定
        ButterKnife.unbind(this);
        //取消请求
        unsubscribe();
    }

    /**
     * An empty result is read as "no coupons for this product", so the flow skips to payment
     * carrying the chosen productId. An empty first product list shows the no-message view instead.
     */
    @Override
    public void isEmpty() {
        hideLoading();
        if("getProductListForChange".equals(func)) {
            rlNoMessage.setVisibility(View.VISIBLE);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("productId", productId);
        intent.putExtra("orderSn", orderSn);
        intent.setClass(getActivity(), OrderChangePayActivity.class);
        startActivity(intent);
        // This activity is registered with ActivityStackManager but not finished, so it remains in
        // the back stack behind the new screen.
        ActivityStackManager.getInstance().addActivity(this);
    }

    @Override
    public void showLoading() {
        //显示进度条
        if(progressCoupon != null) {
            progressCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        //隐藏进度条
        if(progressCoupon != null) {
            progressCoupon.setVisibility(View.GONE);
        }
        //回收线程池和Http请求
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void setOrderStatus(OrderStatusBean orderStatusBean) {

    }

    @Override
    public void onSuccess(Object bean) {
        // Unchecked cast: a product-list result is assumed to be a List of
        // OrderPositionList.DataBean.
        if("getProductListForChange".equals(func)) {
            hideLoading();
            rlNoMessage.setVisibility(View.GONE);
            mAdapter.setItems((List<OrderPositionList.DataBean>) bean);
        }else{
            Intent intent = new Intent();
            intent.putExtra("productId", productId);
            intent.putExtra("customerTel", customerTel);
            intent.putExtra("orderSn", orderSn);
            intent.setClass(getActivity(), OrderProductCouponActivity.class);
            startActivity(intent);
            //添加到Activity管理器
            ActivityStackManager.getInstance().addActivity(this);
        }
    }

    /**
     * Part of IOrderView; this screen takes no action for it, nor for setOrderStatus.
     */
    @Override
    public void cancelOrder() {

    }
}
