/*
 * Loads the devices offered for repair and shows them in two vertical lists, one for devices that
 * can be repaired and one for those that cannot. A device picked from the first list is returned
 * to the caller. `onCreate` binds the views, then sets up the toolbar, layout managers and
 * adapters, and only then asks a `RepairPresenter` for the list. The presenter answers through the
 * `IRepairView` callbacks, and only `setDevListForRepair` and the loading hooks act on them here.
 * Picking an item places its serials and name in a result `Intent` with code 2002 and closes the
 * screen.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.braneria.yuebaidealer.view.adapter.RepairCarAdapter;
import cn.braneria.yuebaidealer.view.adapter.RepairCarCantAdapter;

import java.util.List;

public class RepairCarListActivity extends BaseActivity implements RepairPresenter.IRepairView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_no_image)
    ImageView ivNoImage;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.rl_can_repair)
    RecyclerView rlCanRepair;
    @Bind(R.id.rl_cant_repair)
    RecyclerView rlCantRepair;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.activity_coupon_list)
    LinearLayout activityCouponList;
    @Bind(R.id.tv_yes)
    TextView tvYes;
    @Bind(R.id.tv_no)
    TextView tvNo;

    private RepairCarAdapter mAdapterCan;
    private RepairCarCantAdapter mAdapterCant;

    /**
     * Result code passed to `setResult` when the user picks a repairable device; the caller must
     * match this value to read the extras.
     */
    private final static int RESULTCODE_CHANGE = 2002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_car);
        // Must run before the init methods, since they all use the bound fields.
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initAdapter();
        // Runs last so both adapters exist before the presenter's callback fills them.
        loadData();
    }

    private void initAdapter() {
        mAdapterCan = new RepairCarAdapter(getActivity());
        mAdapterCant = new RepairCarCantAdapter(getActivity());
        rlCanRepair.setAdapter(mAdapterCan);
        rlCantRepair.setAdapter(mAdapterCant);
    }

    private void initToolbar() {
        // The back arrow finishes without calling `setResult`, so the caller gets a cancelled
        // result and no device.
        toolbar.setNavigationOnClickListener(view -> {
            this.getActivity().finish();
        });
        toolbar.setTitle(R.string.nav_repair_car);
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Declares that adapter changes do not resize the `RecyclerView` itself, which lets it
        // skip a full relayout.
        rlCanRepair.setHasFixedSize(true);
        rlCanRepair.setLayoutManager(mLayoutManager);

        // Each `RecyclerView` needs its own `LayoutManager`; attaching one manager to two views
        // raises an exception.
        LinearLayoutManager mLayoutManagerCant = new LinearLayoutManager(getActivity());
        mLayoutManagerCant.setOrientation(LinearLayoutManager.VERTICAL);
        rlCantRepair.setHasFixedSize(true);
        rlCantRepair.setLayoutManager(mLayoutManagerCant);
    }

    /**
     * The presenter interface requires these callbacks, but this screen only requests the device
     * list, so they do nothing.
     */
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

    }

    @Override
    public void setRepairApplyInfo(RepairApplyInfoBean data) {

    }

    @Override
    public void setDevListForRepair(DevListForRepairBean data) {
        // The empty notice appears only when both lists are empty; if either has items, both lists
        // and their headers are shown, even if one list holds nothing. The method expects
        // `getData()` and both lists to be non-null.
        if (data.getData().getDevYesList().size() == 0 && data.getData().getDevNoList().size() == 0) {
            rlNoMessage.setVisibility(View.VISIBLE);
            tvNoTip.setText("没有可选车辆信息");
            tvYes.setVisibility(View.GONE);
            tvNo.setVisibility(View.GONE);
        } else {
            rlNoMessage.setVisibility(View.GONE);
            tvYes.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.VISIBLE);
            mAdapterCan.setItems(data.getData().getDevYesList());
            mAdapterCant.setItems(data.getData().getDevNoList());

            // Only repairable devices are clickable; the listener is set again on every callback,
            // replacing the previous one.
            mAdapterCan.setOnItemClickListener((itemView, bean) -> {
                Intent intent=new Intent();
                intent.putExtra("devCode", bean.getDevSerial());
                intent.putExtra("name", bean.getName());
                intent.putExtra("carCode", bean.getEmpCarSerial());
                // This `Intent` is never started; it travels back to the caller through
                // `setResult`, and only its extras are read there.
                intent.setClass(this.getActivity(), DeviceDetailActivity.class);
                setResult(RESULTCODE_CHANGE,intent);
                finish();
            });
        }

    }

    @Override
    public void showLoading() {
        // The null check covers calls that arrive after `onDestroy` has unbound the views.
        if (progress != null) progress.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoading() {
        if (progress != null) progress.setVisibility(View.GONE);
        // Besides hiding the spinner, calls `killTask` on the shared `RequestTask` and
        // `killConnection` on `HttpUtil`, then asks the VM for a garbage collection.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(this.getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void isEmpty() {
        // An empty answer is handled only by leaving the loading state; no empty notice is shown
        // from here.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which is why `showLoading` and `hideLoading` check
        // `progress` for null.
        ButterKnife.unbind(this);
        this.unsubscribe();
    }

    void loadData() {
        // The presenter is created per call and not kept. Both filter arguments are passed as
        // empty strings.
        new RepairPresenter(this.getActivity(), this).getDevListForRepair("", "");

    }
}
