/*
 * Lets the user set part quantities for a repair and returns them to the caller. onCreate binds
 * views, sets up the toolbar and the list, then loadData either reuses a "list" extra or asks
 * RepairPresenter for the parts, which arrive through setPartsList or isEmpty. On submit, items
 * whose partNum is neither null, empty nor "0" are copied into partList. Both partList and the
 * full adapter list go back with result code 2003. The full list uses the same "list" key that
 * loadData reads, so passing it back in brings back the earlier quantities.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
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
import cn.braneria.yuebaidealer.view.adapter.RepairPartAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RepairPartListActivity extends BaseActivity implements RepairPresenter.IRepairView {


    @Bind(R.id.toolbar_coupon)
    Toolbar toolbar;


    @Bind(R.id.progress_coupon)
    ProgressBar progress;

    @Bind(R.id.iv_no_image)
    ImageView ivNoImage;
    @Bind(R.id.tv_no_tip)
    TextView tvNoTip;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Filled only by the submit handler, just before the screen finishes.
     */
    ArrayList<PartsListBean.DataBean> partList = new ArrayList<>();
    private RepairPartAdapter mAdapter;


    /**
     * Result code sent with the selected parts and the full list.
     */
    private static final int RESULTCODE_CRASH_MONEY= 2003;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_common);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        loadData();
    }


    private void initToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        toolbar.setTitle(R.string.nav_repair_part);
        toolbar.inflateMenu(R.menu.menu_emp_submit);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_emp_submit:
                        // mAdapter is created in loadData during onCreate, so it exists before any
                        // menu click can arrive.
                        List<PartsListBean.DataBean> list = mAdapter.getList();
                        for (PartsListBean.DataBean bean : list) {
                            // The null check must come first, because equals and isEmpty run on
                            // the same value. For example, null, "" and "0" are skipped while "2"
                            // is kept.
                            if (bean.getPartNum() != null && !"0".equals(bean.getPartNum()) && !bean.getPartNum().isEmpty()) { // 配件数量不为空、不为0时候
                                partList.add(bean);
                            }
                        }

                        Intent intent = new Intent();
                        intent.putExtra("partList", partList);
                        // The cast selects the Serializable overload of putExtra, since the List
                        // type alone has none.
                        intent.putExtra("list",(Serializable)list);
                        setResult(RESULTCODE_CRASH_MONEY, intent);
                        finish();
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see it. loadData runs only from
        // onCreate, so the new intent does not reload the list.
        setIntent(intent);


    }


    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // The divider is drawn in the common_line colour between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));
    }


    /**
     * Hides the progress bar and shows the empty panel with a no-parts message.
     */
    @Override
    public void isEmpty() {
        hideLoading();
        rlNoMessage.setVisibility(View.VISIBLE);
        tvNoTip.setText("没有配件信息");
    }


    @Override
    public void showLoading() {
        // The null check covers callbacks that arrive after onDestroy's unbind has cleared the
        // view fields.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        // Like the other screen, this also calls killTask and killConnection on the shared
        // RequestTask and HttpUtil instances.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, which is why the loading methods check progress for null.
        ButterKnife.unbind(this);
        unsubscribe();
    }

    void loadData() {
        mAdapter = new RepairPartAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);

        // getSerializableExtra gives null when no list was passed. A null or empty list both fall
        // through to a fresh request.
        ArrayList<PartsListBean.DataBean> list = (ArrayList<PartsListBean.DataBean>) getIntent().getSerializableExtra("list");
        if (list != null && list.size() > 0) {
            mAdapter.setItems(list);
        } else {
            RepairPresenter presenter = new RepairPresenter(getActivity(), this);
            // This presenter is kept only as a local variable; its reply reaches this screen
            // through setPartsList or isEmpty.
            presenter.getPartsList("", "");
        }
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
        // Replaces the adapter's items with the fetched parts, which the submit handler later
        // reads back through getList.
        mAdapter.setItems(data);
    }

    @Override
    public void setFixOrderDetail(FixOrderDetailBean data) {

    }

    @Override
    public void setRepairApplyInfo(RepairApplyInfoBean data) {

    }

    @Override
    public void setDevListForRepair(DevListForRepairBean data) {

    }
}
