/*
 * Shows a customer's profile for an order. initData reads customerTel and orderSn from the intent
 * and calls OrderPresenter.getCustomerInfo. The presenter answers through showLoading and
 * hideLoading, isEmpty or onSuccess. onSuccess copies CustomerBean data into the text views, makes
 * the coupon line a link to CustomCouponActivity only when coupons can be opened, and hides the
 * staff rows whose names are empty.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CustomerBean;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;

public class OrderCustomerDetailActivity extends BaseActivity implements OrderPresenter.IOrderView<CustomerBean> {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_suggestion)
    TextView tvSuggestion;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_vipInfo)
    TextView tvVipInfo;
    @Bind(R.id.tv_lastRecharge)
    TextView tvLastRecharge;
    @Bind(R.id.tv_rechargeDate)
    TextView tvRechargeDate;
    @Bind(R.id.tv_lastProductName)
    TextView tvLastProductName;
    @Bind(R.id.tv_avgOrderInterval)
    TextView tvAvgOrderInterval;
    @Bind(R.id.tv_lastOrderTime2)
    TextView tvLastOrderTime2;
    @Bind(R.id.tv_lastProductName2)
    TextView tvLastProductName2;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.tv_carLicence)
    TextView tvCarLicence;
    @Bind(R.id.tv_carBrand)
    TextView tvCarBrand;
    @Bind(R.id.tv_levelStr)
    TextView tvLevelStr;
    @Bind(R.id.tv_couponInfo)
    TextView tvCouponInfo;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.activity_coupon_list)
    RelativeLayout activityCouponList;
    @Bind(R.id.tv_emp)
    TextView tvEmp;
    @Bind(R.id.tv_vip_emp)
    TextView tvVipEmp;

    /**
     * Kept as a field because the coupon click listener set up in onSuccess reads it later;
     * orderSn is needed only once and stays local.
     */
    private String customerTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_customer_detail);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        customerTel = intent.getStringExtra("customerTel");
        String orderSn = intent.getStringExtra("orderSn");
        // Held only in this local variable, since the screen makes a single request.
        OrderPresenter presenter = new OrderPresenter(getActivity(), this);
        presenter.getCustomerInfo(customerTel, orderSn);
    }

    private void initToolbar(){
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void initView() {

    }

    /**
     * An empty result only hides the loader, leaving the views with their layout defaults.
     */
    @Override
    public void isEmpty() {
        hideLoading();
    }

    @Override
    public void showLoading() {
        //显示进度条
        if(progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        //隐藏进度条
        if(progress != null) {
            progress.setVisibility(View.GONE);
        }
        //回收线程池和Http请求
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        // Like the product-change screen, hiding the loader also cancels the RequestTask pool and
        // HttpUtil connections.
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑定
        ButterKnife.unbind(this);
        //取消请求
        unsubscribe();
    }

    @Override
    public void setOrderStatus(OrderStatusBean orderStatusBean) {

    }

    @Override
    public void onSuccess(CustomerBean bean) {
        // Assumes getData() and, further down, getCarInfo() are non-null; either one being null
        // throws before the rest of the views are filled.
        tvSuggestion.setText(bean.getData().getSuggestion());
        tvBalance.setText(bean.getData().getBalance());
        // Joins membership info and expiry as info(expiry). For example "A" and "B" give "A(B)"; a
        // null part appears as the text "null" through string concatenation.
        tvVipInfo.setText(bean.getData().getVipInfo()+"(" + bean.getData().getVipExpDate()+")");
        tvLastRecharge.setText(bean.getData().getLastRecharge());
        tvRechargeDate.setText(bean.getData().getRechargeDate());
        tvLastProductName.setText(bean.getData().getLastOrderTime());
        tvAvgOrderInterval.setText(bean.getData().getAvgOrderInterval());
        tvLastOrderTime2.setText(bean.getData().getLastOrderTime2());
        tvLastProductName2.setText(bean.getData().getLastProductName2());
        tvCarLicence.setText(bean.getData().getCarInfo().getCarLicence());
        tvCarBrand.setText(bean.getData().getCarInfo().getCarBrand());
        tvLevelStr.setText(bean.getData().getCarInfo().getLevelStr());
        // Exact string match: only "true" enables the link, while "TRUE", "false" or null take the
        // else branch.
        if("true".equals(bean.getData().getCouponExpend())) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_list_rightarrow);
            // setCompoundDrawables draws with the drawable's current bounds, so without these
            // bounds the arrow would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCouponInfo.setCompoundDrawables(null, null, drawable, null);
            tvCouponInfo.setText(bean.getData().getCouponInfo());
            tvCouponInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("customerTel", customerTel);
                    intent.setClass(getApplicationContext(), CustomCouponActivity.class);
                    startActivity(intent);
                }
            });

        }else{
            // No click listener is set in this branch, so the coupon line stays inert.
            tvCouponInfo.setText("无可用优惠券");
        }
        //是否可以显示员工信息
        String empName = bean.getData().getEmpName();
        String vipEmpName = bean.getData().getVipEmpName();
        // Both names must be non-null, because isEmpty() is called on them. An empty name hides
        // its row, and any non-empty name shows it.
        tvEmp.setVisibility(empName.isEmpty() ? View.GONE : View.VISIBLE);
        tvVipEmp.setVisibility(vipEmpName.isEmpty() ? View.GONE : View.VISIBLE);

        tvEmp.setText(empName);
        tvVipEmp.setText(vipEmpName);
    }

    @Override
    public void cancelOrder() {

    }
}
