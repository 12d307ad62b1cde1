/*
 * Lists the coupons attached to one activity, whose id arrives in the launching intent under
 * "activityId". onCreate binds the views, then sets up the toolbar, the list layout, the
 * CouponPresenter request and the adapter, in that order. The presenter reports back through the
 * ICouponActView callbacks. setCouponData fills the list and sets the title, isEmpty replaces the
 * list header and next button with an empty panel, and showLoading and hideLoading toggle the
 * progress bar. Tapping the next button hands the same activityId on to CouponPhoneActivity.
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
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CouponActBean;
import cn.braneria.yuebaidealer.bean.CouponBean;
import cn.braneria.yuebaidealer.bean.CouponResultBean;
import cn.braneria.yuebaidealer.presenter.impl.CouponPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.CouponAdapter;

import java.util.List;

public class CouponListActivity extends BaseActivity implements CouponPresenter.ICouponActView {


    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.progress_coupon)
    ProgressBar progressCoupon;

    @Bind(R.id.recyclerView)
    RecyclerView rvCoupon;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_no_image)
    ImageView ivNoImage;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;

    private CouponAdapter mAdapter;
    /**
     * Read once in initDate and reused by onClick; it is null when the intent carries no
     * "activityId" extra.
     */
    private String activityId;
    private int couponNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before any init
        // step, since they all use the bound fields.
        setContentView(R.layout.activity_coupon_list);
        ButterKnife.bind(this);
        initToolbar();

        initView();

        initDate();

        initAdapter();
    }

    private void initToolbar() {
        toolbarCoupon.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        toolbarCoupon.setTitle(R.string.nav_coupon);
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCoupon.setHasFixedSize(true);
        rvCoupon.setLayoutManager(mLayoutManager);
    }

    private void initDate() {
        activityId = getIntent().getStringExtra("activityId");
        CouponPresenter couponPresenter = new CouponPresenter(getActivity(), this);
        // Starts the coupon request; its outcome comes back through setCouponData or isEmpty.
        couponPresenter.getActivityCoupons(activityId);
    }

    private void initAdapter() {
        mAdapter = new CouponAdapter(getActivity());
        rvCoupon.setAdapter(mAdapter);
    }

    @Override
    public void setCouponData(List<CouponBean.DataBean> mCouponBean) {
        // The title is a fixed string resource, not built from the list size.
        tvTitle.setText(getResources().getString(R.string.coupont_title_num_left));
        mAdapter.setItems(mCouponBean);
    }

    @Override
    public void setCouponResultData(CouponResultBean.DataBean mCouponActBean) {

    }

    @Override
    public void setCouponActData(List<CouponActBean.DataBean> mCouponActBean) {

    }

    @Override
    public void isEmpty() {
        hideLoading();


        // Hiding the title and next button as well means an empty result offers no way on to the
        // phone screen.
        tvTitle.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
        rlNoMessage.setVisibility(View.VISIBLE);
        tvNoTip.setText("本活动尚未指定优惠券");

    }

    @Override
    public void showLoading() {
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // The null check matters because unbind in onDestroy clears progressCoupon. The method
        // also stops the shared request task and HTTP connection and requests garbage collection.
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.GONE);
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

    @OnClick(R.id.tv_next)
    public void onClick() {
        Intent intent = new Intent();
        intent.putExtra("activityId", activityId);
        intent.setClass(getActivity(), CouponPhoneActivity.class);
        startActivity(intent);

    }
}
