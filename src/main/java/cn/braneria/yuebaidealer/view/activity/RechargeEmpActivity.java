/*
 * Lets the user move one recharge record to a different recommending employee. onCreate binds the
 * views, then initView sets up the list and toolbar, and initDate fills the header from the "bean"
 * extra and asks RechargePresenter for candidate employees. The presenter answers through
 * setEmpList, where a row tap stores the chosen employee in empBean and marks that row. The submit
 * menu item sends the change, and the presenter's setEmp callback closes the screen.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.RechargeBean;
import cn.braneria.yuebaidealer.bean.RechargeDetailBean;
import cn.braneria.yuebaidealer.bean.RecommendBean;
import cn.braneria.yuebaidealer.presenter.impl.RechargePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.EmpRecommendAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes the recommending employee of one recharge (opened from RechargeDetailActivity with
 * "bean"); the recharge-record twin of VipEmpActivity. Result 1003 tells the caller to reload.
 */
public class RechargeEmpActivity extends BaseActivity implements RechargePresenter.IRechargeView {
    private Toolbar toolbarCoupon;
    private TextView tvAddress;
    private TextView tvEmp;
    private TextView tvVipFan;
    private TextView tvVipTime;
    private RecyclerView recyclerView;
    private ProgressBar progress;

    /**
     * Set only by the row click in setEmpList, so it stays null until the user taps an employee.
     */
    private RecommendBean.DataBean empBean;
    private EmpRecommendAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the VIP screen, so tvVipFan and tvVipTime show this record's
        // money and time here.
        setContentView(R.layout.activity_vip_update);
        toolbarCoupon = (Toolbar) findViewById(R.id.toolbar_coupon);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvEmp = (TextView) findViewById(R.id.tv_repair_tag);
        tvVipFan = (TextView) findViewById(R.id.tv_vip_fan);
        tvVipTime = (TextView) findViewById(R.id.tv_vip_time);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        progress = (ProgressBar) findViewById(R.id.progress);
        // initView must run before initDate, because initDate attaches the click listener to the
        // submit menu that initView inflates.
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

        // The font is read from assets on every create, and createFromAsset throws if the file is
        // missing; only the money field uses it.
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "DIN Alternate Bold.ttf");
        tvVipFan.setTypeface(typeface);

        toolbarCoupon.setNavigationOnClickListener(view -> {
            // 1004: left without a change, as in VipEmpActivity.
            setResult(1004);
            getActivity().finish();
        });
        toolbarCoupon.setTitle(R.string.nav_recharge_update);
        toolbarCoupon.inflateMenu(R.menu.menu_emp_submit);
    }

    private void initDate() {
        // getSerializableExtra returns null when the extra is absent, and the next line would then
        // throw a NullPointerException, so callers must always pass "bean".
        RechargeDetailBean.DataBean bean = (RechargeDetailBean.DataBean) getIntent().getSerializableExtra("bean");

        tvAddress.setText(bean.getTel());
        tvEmp.setText(bean.getEmpName());
        tvVipFan.setText(bean.getMoney());
        tvVipTime.setText(bean.getTime());

        // The presenter is a local variable that the menu listener below captures, so every submit
        // goes through this same instance.
        RechargePresenter presenter = new RechargePresenter(getActivity(), this);
        // Employees to choose from, without the current one; results arrive in setEmpList.
        presenter.getRecommendEmpList(bean.getEmpId());

        toolbarCoupon.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_emp_submit:
                    // Nothing is sent until an employee is picked.
                    if (empBean != null) {
                        presenter.setRecommendEmp(
                                bean.getEmpId(),          //旧员工ID
                                empBean.getEmpId(),       //新员工ID
                                bean.getRechargeRecordId()
                        );
                    }
                    break;
            }
            // Returning true consumes every menu item, not only submit.
            return true;
        });
    }

    @Override
    public void setEmp() {
        // setResult has to come before finish, or the caller does not receive 1003.
        setResult(1003);
        getActivity().finish();
    }

    @Override
    public void setEmpList(List<RecommendBean.DataBean> bean) {
        // Starts with one false flag per employee, so no row is marked; the adapter reads the
        // flags by index, so both lists keep the same length.
        ArrayList<Boolean> selectList = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            selectList.add(false);
        }

        // Only the first call creates the adapter; later calls refresh the existing one and hand
        // it the new list.
        if (mAdapter == null) {
            mAdapter = new EmpRecommendAdapter(getActivity(), bean, selectList);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        mAdapter.setItems(bean);

        // The listener is replaced on each call, so it works on this call's employee list and
        // flags. Example: with 3 employees, tapping row 1 sets empBean to bean.get(1) and the
        // flags to [false, true, false].
        mAdapter.setOnItemClickListener((view, position) -> {
            empBean = bean.get(position);
            // Only the tapped row is marked.
            selectList.clear();
            for (int i = 0; i < bean.size(); i++) {
                selectList.add(false);
            }
            selectList.set(position, true);
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * These record-list callbacks belong to the shared view interface; this screen shows no
     * records, so they do nothing.
     */
    @Override
    public void setRechargeList(RechargeBean bean) {

    }

    @Override
    public void setRechargeDetailList(List<RechargeDetailBean.DataBean> bean) {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void showLoading() {
        // Guarded so that a callback arriving while progress is unset does nothing.
        if (progress != null)
            progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (progress != null)
            progress.setVisibility(View.GONE);
        // Besides hiding the bar, this stops pending work in RequestTask and closes the HttpUtil
        // connection.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }
}
