/*
 * Coupon history detail screen with a vertical list and a three-column grid. onCreate binds views,
 * sets up the toolbar, configures both RecyclerViews, starts a LeavePresenter request and attaches
 * one adapter to each list. The presenter reports back through ILeaveView: setData puts the
 * returned LeaveBean items into the grid's adapter, while isEmpty only ends the loading state.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import cn.braneria.yuebaidealer.bean.LeaveBean;
import cn.braneria.yuebaidealer.presenter.impl.LeavePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.ILeaveView;
import cn.braneria.yuebaidealer.view.adapter.CouponAdapter;
import cn.braneria.yuebaidealer.view.adapter.CouponPhoneDetailAdapter;

import java.util.List;

public class CouponHistoryDetailActivity extends BaseActivity implements ILeaveView {


    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.progress_coupon)
    ProgressBar progressCoupon;
    @Bind(R.id.tv_coupon_detail_time)
    TextView tvCouponDetailTime;
    @Bind(R.id.tv_coupon_detail_name)
    TextView tvCouponDetailName;
    @Bind(R.id.tv_coupon_detail_sendnum)
    TextView tvCouponDetailSendnum;
    /**
     * Bound to the id rv_vip even though it is named rvCoupon; it receives mCouponAdapter.
     */
    @Bind(R.id.rv_vip)
    RecyclerView rvCoupon;
    @Bind(R.id.tv_coupon_detail_receivenum)
    TextView tvCouponDetailReceivenum;
    /**
     * The three-column grid, fed by mCouponPhoneAdapter.
     */
    @Bind(R.id.rv_coupon_phone)
    RecyclerView rvCouponPhone;
    /**
     * Adapter for rvCoupon, created in initAdapter.
     */
    private CouponAdapter mCouponAdapter;
    @Bind(R.id.activity_coupon_record_detail)
    RelativeLayout activityCouponRecordDetail;
    private CouponPhoneDetailAdapter mCouponPhoneAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_history_detail);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initDate();
        initAdapter();
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // 1 is LinearLayoutManager.VERTICAL.
        mLayoutManager.setOrientation(1);
        rvCoupon.setHasFixedSize(true);
        rvCoupon.setLayoutManager(mLayoutManager);

        // A grid with 3 spans fills rows of three, so seven items take three rows (3, 3, 1).
        GridLayoutManager phoneLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvCouponPhone.setLayoutManager(phoneLayoutManager);
        rvCouponPhone.setHasFixedSize(true);
    }

    private void initDate() {
        LeavePresenter leavePresenter = new LeavePresenter(getActivity(), this);
        // The arguments go to LeavePresenter exactly as given, and the presenter interprets the
        // "2" and the two nulls.
        leavePresenter.getOnLeaveRequestList("2", null, null);
    }

    private void initAdapter() {
        // On the call from onCreate both adapters are still null, so they are built here; if an
        // adapter already exists, this method only refreshes it instead of replacing it.
        if (mCouponAdapter == null) {
            mCouponAdapter = new CouponAdapter(getActivity());
        } else {
            mCouponAdapter.notifyDataSetChanged();
        }

        if (mCouponPhoneAdapter == null) {
            mCouponPhoneAdapter = new CouponPhoneDetailAdapter(getActivity());
        } else {
            mCouponPhoneAdapter.notifyDataSetChanged();
        }
        // Both adapters are attached on every call, after any creation above.
        rvCoupon.setAdapter(mCouponAdapter);
        rvCouponPhone.setAdapter(mCouponPhoneAdapter);
    }

    private void initToolbar() {
        toolbarCoupon.setNavigationOnClickListener(v -> getActivity().finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // unbind clears the bound fields, which is why showLoading and hideLoading check
        // progressCoupon for null.
        unsubscribe();
    }

    @Override
    public void isEmpty() {
        hideLoading();
    }


    @Override
    public void showLoading() {
        if (progressCoupon != null)
            progressCoupon.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoading() {
        // Guards against views that are already unbound. On every hide, the method then calls the
        // kill methods of the RequestTask and HttpUtil singletons and requests garbage collection.
        if (progressCoupon != null)
            progressCoupon.setVisibility(View.GONE);

        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void setData(List<LeaveBean.DataBean> balanceBean) {
        hideLoading();
        mCouponPhoneAdapter.setItems(balanceBean);
    }
}
