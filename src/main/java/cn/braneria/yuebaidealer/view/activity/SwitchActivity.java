/*
 * Lists the coupons of one activity, whose id arrives as the "activityId" intent extra. onCreate
 * binds the views, sets up the toolbar and a vertical list, asks CouponPresenter for that
 * activity's coupons, then installs the adapter. The presenter answers through ICouponActView:
 * setCouponData fills the list, and isEmpty shows the empty panel. The next button passes the same
 * activityId on to CouponPhoneActivity.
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

public class SwitchActivity extends BaseActivity implements CouponPresenter.ICouponActView {
    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.progress_coupon)
    ProgressBar progressCoupon;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView rvCoupon;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.iv_no_image)
    ImageView ivNoImage;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    private CouponAdapter mAdapter;
    private String activityId;
    private int couponNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        // This has to run before initToolbar and initView, because both use bound fields.
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initDate();
        initAdapter();
    }

    private void initToolbar() {
        toolbarCoupon.setNavigationOnClickListener(v -> getActivity().finish());
        toolbarCoupon.setTitle(R.string.nav_coupon);
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip re-measuring.
        rvCoupon.setHasFixedSize(true);
        rvCoupon.setLayoutManager(mLayoutManager);
    }

    private void initDate() {
        // This is kept in a field because onClick forwards it under the same key. It is null if
        // the extra was not supplied.
        activityId = getIntent().getStringExtra("activityId");
        CouponPresenter couponPresenter = new CouponPresenter(getActivity(), this);
        couponPresenter.getActivityCoupons(activityId);
    }

    private void initAdapter() {
        mAdapter = new CouponAdapter(getActivity());
        rvCoupon.setAdapter(mAdapter);
    }

    @Override
    public void setCouponData(List<CouponBean.DataBean> mCouponActBeans) {
        // The title comes from a fixed string resource, with no count put into it.
        tvTitle.setText(getResources().getString(R.string.coupont_title_num_left));
        mAdapter.setItems(mCouponActBeans);
    }

    /**
     * This callback and setCouponResultData below have empty bodies, so this screen does nothing
     * with those results.
     */
    @Override
    public void setCouponActData(List<CouponActBean.DataBean> mCouponActBeans) {
    }

    @Override
    public void setCouponResultData(CouponResultBean.DataBean mCouponActBeans) {
    }

    /**
     * Hides the title and the next button, so the user cannot move on to the phone screen when no
     * coupons exist. It then shows the empty panel with its message.
     */
    @Override
    public void isEmpty() {
        hideLoading();
        tvTitle.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
        rlNoMessage.setVisibility(View.VISIBLE);
        tvNoTip.setText("本活动尚未指定优惠券");
    }

    @Override
    public void showLoading() {
        // This null check covers calls that arrive after unbind has cleared the field.
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.GONE);
        }
        // Any call to hideLoading, including the one in isEmpty, also runs killTask and
        // killConnection on the shared instances.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        // System.gc is only a hint, and the runtime may ignore it.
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
        // The key matches the one read in initDate, so the next screen gets the same activity id.
        intent.putExtra("activityId", activityId);
        intent.setClass(getActivity(), CouponPhoneActivity.class);
        startActivity(intent);
    }
}
