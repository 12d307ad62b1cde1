/*
 * Shows one VIP card passed in through the intent and lets the user pick a new recommending
 * employee for it. onCreate binds views, sets up the list and toolbar, then initDate fills in the
 * card details and asks RechargePresenter for the employee list. The setEmpList callback fills the
 * adapter and records the tapped row in empBean. The submit menu item sends the old employee id,
 * new employee id and card id through VipPresenter. Its setVipEmp callback finishes with result
 * 1003, while the back arrow finishes with 1004; the other interface callbacks are left empty.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.RechargeBean;
import cn.braneria.yuebaidealer.bean.RechargeDetailBean;
import cn.braneria.yuebaidealer.bean.RecommendBean;
import cn.braneria.yuebaidealer.bean.VipStationBean;
import cn.braneria.yuebaidealer.bean.VipStreetBean;
import cn.braneria.yuebaidealer.presenter.impl.RechargePresenter;
import cn.braneria.yuebaidealer.presenter.impl.VipPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.EmpRecommendAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class VipEmpActivity extends BaseActivity implements VipPresenter.IVipView, RechargePresenter.IRechargeView {
    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_repair_tag)
    TextView tvEmp;
    @Bind(R.id.tv_vip_fan)
    TextView tvVipFan;
    @Bind(R.id.tv_vip_time)
    TextView tvVipTime;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.progress)
    ProgressBar progress;

    /**
     * Stays null until a list row is tapped; while it is null, submit does nothing.
     */
    private RecommendBean.DataBean empBean;
    /**
     * Created on the first setEmpList call and reused on later calls.
     */
    private EmpRecommendAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_update);
        // Must follow setContentView so the ids exist, and precede initView, which uses the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        initDate();
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));

        // The asset font is applied only to the amount text.
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "DIN Alternate Bold.ttf");

        tvVipFan.setTypeface(typeface);

        toolbarCoupon.setNavigationOnClickListener(view -> {
            // 1004 lets the caller tell a back-out apart from the 1003 set in setVipEmp.
            setResult(1004);
            getActivity().finish();
        });
        toolbarCoupon.setTitle(R.string.nav_recharge_update);
        toolbarCoupon.inflateMenu(R.menu.menu_emp_submit);

    }

    private void initDate() {

        // The card must arrive as a serializable extra under "bean"; without it the getters below
        // throw a NullPointerException.
        VipStreetBean.DataBean bean = (VipStreetBean.DataBean) getIntent().getSerializableExtra("bean");

        tvAddress.setText(bean.getVipCardName() + ": " + bean.getTel());
        tvEmp.setText(bean.getEmpName());
        tvVipFan.setText(bean.getMoney());
        tvVipTime.setText(bean.getTime());

        //员工列表
        RechargePresenter presenter = new RechargePresenter(getActivity(), this);
        // The list is requested with the card's current employee id and arrives later in
        // setEmpList.
        presenter.getRecommendEmpList(bean.getEmpId());

        //提交按钮点击
        toolbarCoupon.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_emp_submit:
                    if (empBean != null) {
                        VipPresenter vipPresenter = new VipPresenter(getActivity(), this);
                        vipPresenter.setVipRecommendEmp(
                                bean.getEmpId(),          //旧员工ID
                                empBean.getEmpId(),       //新员工ID
                                bean.getVipCardId()
                        );
                    }
                    break;
            }
            // True is returned for every menu item, so any click counts as handled.
            return true;
        });
    }

    @Override
    public void isEmpty() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        unsubscribe();
    }

    @Override
    public void showLoading() {
        // The null check covers callbacks arriving after onDestroy has unbound the views.
        if (progress != null)
            progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (progress != null)
            progress.setVisibility(View.GONE);
        // Ending a load also stops the current request task and HTTP connection and asks for
        // garbage collection.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void setVipDate(VipStationBean bean) {

    }

    @Override
    public void setVipDetail(List<VipStreetBean.DataBean> bean) {

    }

    @Override
    public void setVipEmp() {
        // 1003 tells the caller the employee change went through VipPresenter.
        setResult(1003);
        getActivity().finish();
    }

    @Override
    public void setRechargeList(RechargeBean bean) {

    }

    @Override
    public void setRechargeDetailList(List<RechargeDetailBean.DataBean> bean) {

    }

    @Override
    public void setEmpList(List<RecommendBean.DataBean> bean) {

        // One flag per employee, all false, so no row starts selected; for example, three
        // employees give [false, false, false].
        ArrayList<Boolean> selectList = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            selectList.add(false);
        }

        if (mAdapter == null) {
            mAdapter = new EmpRecommendAdapter(getActivity(), bean, selectList);
            recyclerView.setAdapter(mAdapter);
        } else {
            // The existing adapter is kept on later calls, and the new list reaches it through
            // setItems below.
            mAdapter.notifyDataSetChanged();
        }

        mAdapter.setItems(bean);

        // Setting the listener replaces the previous one, so each tap works on this call's list
        // and flags.
        mAdapter.setOnItemClickListener((view, position) -> {

            empBean = bean.get(position);

            selectList.clear();

            for (int i = 0; i < bean.size(); i++) {
                selectList.add(false);
            }
            // Refilling with false before setting one entry leaves exactly one row selected;
            // tapping position 1 of three gives [false, true, false].
            selectList.set(position, true);
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void setEmp() {

    }
}
