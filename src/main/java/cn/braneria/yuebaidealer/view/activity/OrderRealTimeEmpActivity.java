/*
 * Shows one employee's real-time orders. The name and phone come from Intent extras; the phone
 * goes to a RealOrderPresenter, which is given this activity as its IRealOrderView and can call
 * back setDateEmp, isEmpty, showLoading and hideLoading. setDateEmp fills the RecyclerView adapter
 * and isEmpty shows the empty-state panel. onCreate binds views before the init steps, and
 * initToolbar has to precede initDate because it fills empTel.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderListRealTimeBean;
import cn.braneria.yuebaidealer.bean.OrderRealTimeEmpBean;
import cn.braneria.yuebaidealer.presenter.impl.RealOrderPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.OrderRealTimeEmpAdapter;
import cn.braneria.yuebaidealer.view.wight.RadioTextView;

import java.util.List;

/**
 * 实时订单-详情
 */
public class OrderRealTimeEmpActivity extends BaseActivity implements RealOrderPresenter.IRealOrderView {
    @Bind(R.id.toolbar_coupon)
    Toolbar toolbar;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.iv_no_image)
    ImageView ivNoImage;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_tip_no)
    RadioTextView tvTipNo;
    @Bind(R.id.tv_tip_yes)
    RadioTextView tvTipYes;
    @Bind(R.id.tv_tip_ing)
    RadioTextView tvTipIng;
    @Bind(R.id.tv_tip_finish)
    RadioTextView tvTipFinish;
    /**
     * Phone number from the "empTel" extra; null if the extra was absent, and passed on as is to
     * the presenter.
     */
    private String empTel;
    private OrderRealTimeEmpAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realtime_emp);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initDate();
        initAdapter();
    }

    /**
     * 自定义toolbar标题
     */
    private void initToolbar() {
        Intent intent = getIntent();
        String empName = intent.getStringExtra("empName");
        empTel = intent.getStringExtra("empTel");

        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        // The "empName" extra is used only as the title and is not kept in a field.
        toolbar.setTitle(empName);

    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // Each of the four RadioTextViews gets its own fill color and a corner size of 6.
        tvTipNo.setfilColor(getResources().getColor(R.color.realtime_yellow)).setCornerSize(6);
        tvTipYes.setfilColor(getResources().getColor(R.color.realtime_green)).setCornerSize(6);
        tvTipIng.setfilColor(getResources().getColor(R.color.realtime_blue)).setCornerSize(6);
        tvTipFinish.setfilColor(getResources().getColor(R.color.realtime_gray)).setCornerSize(6);
    }

    /**
     * 请求网络
     */
    private void initDate() {
        // The presenter is a local, so this activity keeps no reference to it once the request has
        // started.
        RealOrderPresenter presenter = new RealOrderPresenter(
                getActivity(), OrderRealTimeEmpActivity.this);
        presenter.getOrderListRealTimeByEmp(empTel);
    }

    private void initAdapter() {
        mAdapter = new OrderRealTimeEmpAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setDate(List<OrderListRealTimeBean.DataBean> bean) {

    }

    @Override
    public void setDateEmp(List<OrderRealTimeEmpBean.DataBean.DateListBean> bean) {
        // Passes the presenter's list straight to mAdapter, which initAdapter created in onCreate.
        mAdapter.setItems(bean);
    }

    @Override
    public void isEmpty() {
        // hideLoading also cancels RequestTask and HttpUtil work, so showing the empty panel ends
        // any pending request as well.
        hideLoading();
        rlNoMessage.setVisibility(View.VISIBLE);
        tvNoTip.setText("暂无订单");
    }


    @Override
    public void showLoading() {
        // The null check covers calls after onDestroy, when unbind has set progress to null.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        // Besides hiding the bar, this cancels the RequestTask instance's task, kills the HttpUtil
        // connection and asks the JVM for a garbage collection, so every caller of hideLoading
        // also stops network work in progress.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);

        // unsubscribe comes from BaseActivity; it runs after the views are unbound.
        unsubscribe();
    }
}
