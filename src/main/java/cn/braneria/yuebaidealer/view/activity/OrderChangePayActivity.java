/*
 * Shows the payment details for changing an order's product and submits the change. After onCreate
 * binds the views, initData reads productId, orderSn and couponId from the intent and asks
 * OrderPresenter for the pay info. The presenter answers through onSuccess, which fills the rows.
 * The submit click sends the same three values to changeOrderProduct, and the presenter's
 * cancelOrder callback then records the change and closes every activity in ActivityStackManager,
 * this one included.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderPayBean;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.util.ActivityStackManager;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;

public class OrderChangePayActivity extends BaseActivity implements OrderPresenter.IOrderView<OrderPayBean> {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_label1)
    TextView tvLabel1;
    @Bind(R.id.tv_content1)
    TextView tvContent1;
    @Bind(R.id.tv_label2)
    TextView tvLabel2;
    @Bind(R.id.tv_content2)
    TextView tvContent2;
    @Bind(R.id.tv_label3)
    TextView tvLabel3;
    @Bind(R.id.tv_content3)
    TextView tvContent3;
    @Bind(R.id.tv_actualPayLabel)
    TextView tvActualPayLabel;
    @Bind(R.id.tv_actualPayContent)
    TextView tvActualPayContent;
    @Bind(R.id.tv_desc)
    TextView tvDesc;

    private OrderPresenter presenter;
    private String productId;
    private String orderSn;
    private String couponId;
    @Bind(R.id.progress)
    ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_change_pay);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        // initData runs last, after the views are bound, because the presenter's callbacks write
        // to them.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");
        orderSn = intent.getStringExtra("orderSn");
        couponId = intent.getStringExtra("couponId");
        presenter = new OrderPresenter(getActivity(), this);
        presenter.getPayInfo(orderSn, productId, couponId);
        ActivityStackManager.getInstance().addActivity(this);
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
    }

    private void initView() {
    }
    @Override
    public void isEmpty() {
        // An empty result only stops the loading indicator and pending requests, and the rows keep
        // their layout text.
        hideLoading();
    }

    @Override
    public void showLoading() {
        // The null check covers calls that arrive after onDestroy, where unbind has set progress
        // to null.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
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
    public void onSuccess(OrderPayBean bean) {
        // The pay info list must have at least two entries, since the first two are read
        // unconditionally. A third row is filled only when present; for example, a list of two
        // leaves tvLabel3 and tvContent3 as the layout set them.
        tvLabel1.setText(bean.getData().getPayInfo().get(0).getLabel());
        tvContent1.setText(bean.getData().getPayInfo().get(0).getContent());

        tvLabel2.setText(bean.getData().getPayInfo().get(1).getLabel());
        tvContent2.setText(bean.getData().getPayInfo().get(1).getContent());
        if (bean.getData().getPayInfo().size() > 2) {
            tvLabel3.setText(bean.getData().getPayInfo().get(2).getLabel());
            tvContent3.setText(bean.getData().getPayInfo().get(2).getContent());
        }

        tvActualPayLabel.setText(bean.getData().getActualPayLabel());
        tvActualPayContent.setText(bean.getData().getActualPayContent());

        tvDesc.setText(bean.getData().getDesc());

    }

    @Override
    public void cancelOrder() {


        // Stores page as change in shared preferences before finishing every activity tracked by
        // ActivityStackManager, which includes this one from initData.
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getApplicationContext(), "page", "change");
        ActivityStackManager.getInstance().finishAllActivity();
    }

    @OnClick(R.id.iv_submit)
    public void onViewClicked() {
        // Sends the same order, product and coupon ids that were used to fetch the pay info shown
        // on screen.
        presenter.changeOrderProduct(orderSn,productId,couponId);
    }
}
