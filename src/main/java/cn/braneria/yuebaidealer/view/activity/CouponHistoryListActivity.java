/*
 * Shows a list of past coupon activities in a RecyclerView and opens a detail screen when an entry
 * is tapped. onCreate binds the views, then sets up the toolbar, the list layout, a LeavePresenter
 * request and the adapter, in that order. The presenter answers through the ILeaveView callbacks.
 * showLoading and hideLoading toggle the progress bar, setData fills the adapter and hides the
 * empty panel, and isEmpty shows the empty panel with a message.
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
import cn.braneria.yuebaidealer.bean.LeaveBean;
import cn.braneria.yuebaidealer.presenter.impl.LeavePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.ILeaveView;
import cn.braneria.yuebaidealer.view.adapter.CouponHistoryAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.List;

public class CouponHistoryListActivity extends BaseActivity implements ILeaveView {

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
    private CouponHistoryAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // it; every init step below uses the bound fields.
        setContentView(R.layout.activity_list_common);
        ButterKnife.bind(this);
        initToolbar();

        initView();

        initDate();

        initAdapter();
    }



    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tells RecyclerView that its own size does not depend on its items, so it can skip
        // relaying itself out when items change.
        rvCoupon.setHasFixedSize(true);
        rvCoupon.setLayoutManager(mLayoutManager);

        rvCoupon.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(
                R.color.common_line)));
    }

    private void initDate() {
        LeavePresenter presenter = new LeavePresenter(getActivity(), this);
        // Asks the presenter for the list with fixed arguments; the results arrive later through
        // setData or isEmpty.
        presenter.getOnLeaveRequestList("2", null, null);
    }

    private void initAdapter() {
        // This is the adapter that setData fills with each result list.
        mAdapter = new CouponHistoryAdapter(getActivity());
        rvCoupon.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new CouponHistoryAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, LeaveBean.DataBean data) {
                // Entries with an empty id open nothing; a non-empty id is passed to the detail
                // screen under the "couponActId" key.
                if (!TextUtils.isEmpty(data.getEmpId())) {
                    Intent intent = new Intent();
                    intent.putExtra("couponActId", data.getEmpId());
                    intent.setClass(getActivity(), CouponHistoryDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void initToolbar() {
        toolbarCoupon.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        toolbarCoupon.setTitle(R.string.nav_coupon_history);
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unbinding nulls the view fields, which is why showLoading and hideLoading check
        // progressCoupon for null.
        ButterKnife.unbind(this);
        unsubscribe();
    }

    @Override
    public void isEmpty() {
        hideLoading();
        rlNoMessage.setVisibility(View.VISIBLE);
        tvNoTip.setText("无活动");

    }

    @Override
    public void showLoading() {
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // Besides hiding the progress bar, this also stops the shared request task and HTTP
        // connection and requests garbage collection. Both data callbacks call it first.
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.GONE);
        }
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void setData(List<LeaveBean.DataBean> balanceBean) {
        hideLoading();
        rlNoMessage.setVisibility(View.GONE);
        mAdapter.setItems(balanceBean);

    }
}
