/*
 * Screen that lists coupon activities and opens the coupons of the one tapped. onCreate inflates
 * the list layout, binds views, sets up the toolbar and the list, asks a CouponPresenter for the
 * activity list, and then attaches the adapter. The presenter answers through the ICouponActView
 * callbacks, which fill the adapter or show an empty panel and toggle the progress bar.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CouponActBean;
import cn.braneria.yuebaidealer.bean.CouponBean;
import cn.braneria.yuebaidealer.bean.CouponResultBean;
import cn.braneria.yuebaidealer.presenter.impl.CouponPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.CouponActAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.List;

public class CouponActListActivity extends BaseActivity implements CouponPresenter.ICouponActView {

    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.progress_coupon)
    ProgressBar progressCoupon;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView rvCoupon;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.tv_line)
    TextView tvLine;

    /**
     * Created in initAdapter and filled only by setCouponActData; it stays null until onCreate
     * reaches initAdapter.
     */
    private CouponActAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id the view binder looks up, or ButterKnife.bind fails.
        setContentView(R.layout.activity_list_common);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        // The request starts before initAdapter runs, so setCouponActData relies on the presenter
        // answering after onCreate has created mAdapter.
        initDate();
        initAdapter();
    }

    private void initView() {
        // Shows the divider line and the header title; isEmpty hides the title again when there is
        // nothing to list.
        tvLine.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.coupont_title_act);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // 1 is LinearLayoutManager.VERTICAL, so the list runs top to bottom.
        mLayoutManager.setOrientation(1);
        rvCoupon.setHasFixedSize(true);
        rvCoupon.setLayoutManager(mLayoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), 0, 1, getResources().getColor(R.color.common_line));
        rvCoupon.addItemDecoration(divider);
    }

    private void initDate() {
        // The presenter is held only in this local variable; results come back through this
        // activity, passed in as its view.
        CouponPresenter couponPresenter = new CouponPresenter(getActivity(), this);
        couponPresenter.getActivityList();
    }

    private void initAdapter() {
        mAdapter = new CouponActAdapter(getActivity());
        rvCoupon.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, data) -> {
            // data is the tapped activity's id. A null or empty id is ignored and no screen opens;
            // otherwise the id goes to CouponListActivity as the "activityId" extra.
            if (!TextUtils.isEmpty(data)) {
                Intent intent1 = new Intent();
                intent1.putExtra("activityId", data);
                intent1.setClass(getActivity(), CouponListActivity.class);
                startActivity(intent1);
            }
        });

    }

    private void initToolbar() {
        // The navigation icon closes this screen.
        toolbarCoupon.setNavigationOnClickListener(v -> getActivity().finish());
        toolbarCoupon.setTitle(R.string.nav_coupon);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound fields, so any view callback that arrives later must guard
        // against null, as showLoading and hideLoading do.
        ButterKnife.unbind(this);
        unsubscribe();
    }

    @Override
    public void isEmpty() {
        tvTitle.setVisibility(View.GONE);
        rlNoMessage.setVisibility(View.VISIBLE);
        tvNoTip.setText("无活动");
    }


    @Override
    public void showLoading() {
        if (progressCoupon != null)
            progressCoupon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // The null check covers a callback that arrives after onDestroy has unbound the views. On
        // every hide, the method then calls the kill methods on the RequestTask and HttpUtil
        // singletons and asks the JVM to collect garbage.
        if (progressCoupon != null)
            progressCoupon.setVisibility(View.GONE);

        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void setCouponActData(List<CouponActBean.DataBean> mCouponActBean) {

        // Hands the received list directly to the adapter.
        mAdapter.setItems(mCouponActBean);
    }

    /**
     * These callbacks belong to the shared view interface; this screen shows only activities, so
     * coupon lists and results are ignored.
     */
    @Override
    public void setCouponData(List<CouponBean.DataBean> mCouponActBean) {

    }

    @Override
    public void setCouponResultData(CouponResultBean.DataBean mCouponActBean) {

    }
}
