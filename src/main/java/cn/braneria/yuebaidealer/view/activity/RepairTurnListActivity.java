/*
 * Screen for handing a repair order over to someone else, listing station employees and other
 * candidates in two vertical lists. onCreate inflates the layout, binds the views, sets up the
 * toolbar and list layouts, then reads the order "id" extra and asks RepairPresenter for the
 * candidates. The presenter answers through the IRepairView callbacks; only setFixOrderDetail and
 * the loading methods do anything here. Tapping a candidate opens RepairFinishAcitivity with the
 * order id and the chosen person's id, then closes this screen.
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
import cn.braneria.yuebaidealer.bean.DevListForRepairBean;
import cn.braneria.yuebaidealer.bean.FixOrderDetailBean;
import cn.braneria.yuebaidealer.bean.FixOrderListBean;
import cn.braneria.yuebaidealer.bean.PartsListBean;
import cn.braneria.yuebaidealer.bean.RepairApplyInfoBean;
import cn.braneria.yuebaidealer.presenter.impl.RepairPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.RepairTurnAdapter;
import cn.braneria.yuebaidealer.view.adapter.RepairTurnOtherdapter;

import java.util.List;

public class RepairTurnListActivity extends BaseActivity implements RepairPresenter.IRepairView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rl_emp)
    RecyclerView rlEmp;
    @Bind(R.id.rl_other)
    RecyclerView rlOther;
    @Bind(R.id.iv_no_image)
    ImageView ivNoImage;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.activity_coupon_list)
    RelativeLayout activityCouponList;

    /**
     * Adapter for the station employee list; it is created anew each time setFixOrderDetail
     * receives data.
     */
    private RepairTurnAdapter mAdapterCan;
    private RepairTurnOtherdapter mAdapterCant;
    /**
     * Order id taken from the launching intent in loadData. The click handlers read it later, so
     * it must be set before any list is shown.
     */
    private String id;

    private static final int RESULTCODE_CHANGE=2002;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_turn);
        // Binding must come before initToolbar and initView, because both dereference the bound
        // fields.
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initAdapter();
        // The request runs last so that both lists already have layout managers when the
        // presenter's result arrives.
        loadData();
    }
    private void initAdapter() {
    }
    private void initToolbar() {
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        toolbar.setTitle(R.string.nav_repair_car);
    }
    /**
     * Each RecyclerView needs its own LinearLayoutManager, since one layout manager cannot be
     * attached to two lists at once.
     */
    private void initView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlEmp.setHasFixedSize(true);
        rlEmp.setLayoutManager(mLayoutManager);
        LinearLayoutManager mLayoutManagerCant = new LinearLayoutManager(getActivity());
        mLayoutManagerCant.setOrientation(LinearLayoutManager.VERTICAL);
        rlOther.setHasFixedSize(true);
        rlOther.setLayoutManager(mLayoutManagerCant);
    }
    @Override
    public void isEmpty() {
        hideLoading();
    }

    @Override
    public void showLoading() {
        if(progress !=null){
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if(progress !=null){
            progress.setVisibility(View.GONE);
        }

        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void setDate() {

    }

    @Override
    public void setDate(String msg) {

    }

    @Override
    public void setFixOrderList(List<FixOrderListBean.DataBean> data) {

    }

    @Override
    public void setPartsList(List<PartsListBean.DataBean> data) {

    }

    @Override
    public void setFixOrderDetail(FixOrderDetailBean data) {
        // The empty panel appears only when both lists are empty. For example, 0 employees and 3
        // others still takes the else branch, showing an empty employee list beside 3 other rows.
        if (data.getData().getStationEmpList().size() == 0&&data.getData().getOtherList().size()==0) {
            rlNoMessage.setVisibility(View.VISIBLE);
            tvNoTip.setText("没有转单员工");
        } else {
            rlNoMessage.setVisibility(View.GONE);
            mAdapterCan = new RepairTurnAdapter(getActivity(), data.getData().getStationEmpList());
            mAdapterCant = new RepairTurnOtherdapter(getActivity(), data.getData().getOtherList());
            rlEmp.setAdapter(mAdapterCan);
            rlOther.setAdapter(mAdapterCant);

            // A station employee is passed as "empid", while the other list uses "subId".
            // RepairFinishAcitivity receives only one of the two.
            mAdapterCan.setOnItemClickListener((view, empId) -> {
                Intent intent = new Intent();
                intent.putExtra("title", "转单反馈");
                intent.putExtra("id", id);
                intent.putExtra("empid", empId);
                intent.setClass(getActivity(), RepairFinishAcitivity.class);
                startActivity(intent);
                // Finishing here means Back from the feedback screen skips this list.
                finish();

            });

            mAdapterCant.setOnItemClickListener((view, subId) -> {
                Intent intent = new Intent();
                intent.putExtra("title", "转单反馈");
                intent.putExtra("id", id);
                intent.putExtra("subId", subId);
                intent.setClass(getActivity(), RepairFinishAcitivity.class);
                startActivity(intent);
                finish();

            });
        }
    }

    @Override
    public void setRepairApplyInfo(RepairApplyInfoBean data) {

    }

    @Override
    public void setDevListForRepair(DevListForRepairBean data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, so later loading callbacks depend on the null checks
        // above.
        ButterKnife.unbind(this);
        unsubscribe();
    }
    /**
     * A new presenter is created for each call and not kept. If the intent has no "id" extra, id
     * is null and is passed on as it is.
     */
    void loadData(){
        Intent mIntent = getIntent();
        id = mIntent.getStringExtra("id");
        RepairPresenter mRepairPresenter = new RepairPresenter(getActivity(), this);
        mRepairPresenter.getChangeOwner(id);
    }
}
