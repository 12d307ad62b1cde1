/*
 * Screen where the dealer reassigns an order to another employee. onCreate inflates and binds the
 * layout, sets up the toolbar and list, and then asks OrderPresenter for the order's employee
 * list. The presenter calls back through IOrderView: onSuccess fills the order header and the
 * selectable list, and cancelOrder ends the screen after a transfer. The chosen employee is
 * recorded in a shared flag list that the adapter reads, and the submit menu item uses the last
 * row tapped. The screen hands back result code 2001 after a transfer and 2002 when the user backs
 * out.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderEmpListBean;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.util.ActivityStackManager;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.EmpOrderTurnAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class OrderTurnActivity extends BaseActivity implements OrderPresenter.IOrderView<OrderEmpListBean> {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.progress_custom)
    ProgressBar progressCustom;
    @Bind(R.id.iv_rush)
    ImageView ivRush;
    @Bind(R.id.iv_time)
    ImageView ivTime;
    @Bind(R.id.tv_wait)
    TextView tvWait;
    @Bind(R.id.tv_repair_tag)
    TextView tvEmp;
    @Bind(R.id.tv_product)
    TextView tvProduct;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.LinearLayout)
    LinearLayout LinearLayout;
    @Bind(R.id.ll_func)
    LinearLayout llFunc;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.activity_arrival)
    RelativeLayout activityArrival;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Created again on every onSuccess call, along with its selection flags.
     */
    private EmpOrderTurnAdapter mAdapter;
    private OrderPresenter presenter;
    private static final int RESULTCODE_TRANSFER_TURN = 2001;
    private static final int RESULTCODE_TRANSFER_NOTCHANGE = 2002;
    /**
     * Set when submit is pressed and read later by cancelOrder for the toast text.
     */
    String empName;

    /**
     * Order matters here: setContentView must run before ButterKnife.bind, and bind must run
     * before initToolbar and initView, which use the bound toolbar, recyclerView and llFunc.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_turn);
        ButterKnife.bind(OrderTurnActivity.this);
        initToolbar();
        initView();
        initDate();
    }

    /**
     * Registering with ActivityStackManager is what allows cancelOrder's finishAllActivity branch
     * to close this screen together with the others.
     */
    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));
        llFunc.setVisibility(View.GONE);
        ActivityStackManager.getInstance().addActivity(this);
    }

    private void initDate() {
        // The order number comes from the "orderSn" intent extra, and the reply arrives
        // asynchronously in onSuccess or the loading callbacks.
        presenter = new OrderPresenter(getActivity(), this);
        presenter.getTakeOrderEmpList(getIntent().getStringExtra("orderSn"));
    }

    private void initToolbar() {
        // The back arrow returns the original intent with RESULTCODE_TRANSFER_NOTCHANGE so the
        // caller knows nothing was transferred.
        toolbar.setNavigationOnClickListener(view -> {
            setResult(RESULTCODE_TRANSFER_NOTCHANGE, getIntent());
            finish();
        });
        toolbar.setTitle(R.string.nav_order_turn);
    }

    @Override
    protected void onDestroy() {
        // unbind nulls the view fields, so callbacks that arrive later must check them against
        // null, as showLoading and hideLoading do.
        super.onDestroy();
        ButterKnife.unbind(this);
        unsubscribe();
    }

    @Override
    public void isEmpty() {
    }

    @Override
    public void showLoading() {
        if (progressCustom != null)
            progressCustom.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Besides hiding the spinner, this stops the shared request task and HTTP connection, so
        // every request in flight ends whenever loading ends.
        if (progressCustom != null)
            progressCustom.setVisibility(View.GONE);
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void setOrderStatus(OrderStatusBean orderStatusBean) {

    }

    @Override
    public void onSuccess(OrderEmpListBean bean) {

        // Fills the header from the order data before building the list.
        tvWait.setText(bean.getData().getOrderStatusDesc());
        tvProduct.setText(bean.getData().getProduct());
        tvCar.setText(bean.getData().getCarInfo());
        tvAddress.setText(bean.getData().getPosition());
        tvTime.setText(bean.getData().getTime());
        tvEmp.setText(bean.getData().getEmpName());
        // Only the exact string "1" counts as urgent: it shows the rush icon, and any other value,
        // null included, shows the time icon.
        if ("1".equals(bean.getData().getUrgentStatus())) {
            ivRush.setVisibility(View.VISIBLE);
            ivTime.setVisibility(View.GONE);

        } else {
            ivRush.setVisibility(View.GONE);
            ivTime.setVisibility(View.VISIBLE);
        }
        if (bean.getData().getEmployee().size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // selectList holds one flag per employee at the same index and is shared with the adapter.
        // For example, 4 employees give [false,false,false,false].
        List<OrderEmpListBean.DataBean.EmployeeBean> list = bean.getData().getEmployee();

        final List<Boolean> selectList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            selectList.add(false);
        }
        mAdapter = new EmpOrderTurnAdapter(getActivity(), (ArrayList<OrderEmpListBean.DataBean.EmployeeBean>) list, (ArrayList<Boolean>) selectList);

        recyclerView.setAdapter(mAdapter);

        // Tapping row 2 of 4 rebuilds the flags as [false,false,true,false], so no more than one
        // employee is marked at a time.
        mAdapter.setOnItemClickListener((view, position) -> {

            // 在选择的过程，清空列表，然后把选中的item设置为选中状态
            selectList.clear();
            for (int i = 0; i < list.size(); i++) {
                selectList.add(false);
            }
            mAdapter.notifyDataSetChanged();
            selectList.set(position, true);


            // The submit item appears only after the first tap, and the size check stops later
            // taps from inflating the menu a second time.
            if (toolbar.getMenu().size() == 0) {
                toolbar.inflateMenu(R.menu.menu_emp_submit);
            }
            // The listener is replaced on each tap, so submit uses the position from the most
            // recent tap. It sends the order number, the current employee's phone and the chosen
            // employee's phone.
            toolbar.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_emp_submit:
                        empName = bean.getData().getEmployee().get(position).getEmpName();
                        presenter.changeOrderEmp(bean.getData().getOrderSn(), bean.getData().getEmpTel(), bean.getData().getEmployee().get(position).getEmpTel());
                        break;

                    default:
                        break;
                }
                return true;
            });


        });
    }

    @Override
    public void cancelOrder() {
        // empName is the value stored when submit was last pressed.
        Toast.makeText(getApplicationContext(), "订单已转给" + empName, Toast.LENGTH_SHORT).show();
        // "detail" callers get the whole stack closed with a "turn" marker saved; the list, which
        // sends no "page" extra, gets a result.
        if ("detail".equals(getIntent().getStringExtra("page"))) {
            SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getApplicationContext(), "page", "turn");
            ActivityStackManager.getInstance().finishAllActivity();
        } else {
            Intent intent = getIntent();
            // The list position the caller sent is echoed back, defaulting to 0, so the caller can
            // find which row was transferred.
            intent.putExtra("position", getIntent().getIntExtra("position", 0));
            setResult(RESULTCODE_TRANSFER_TURN, getIntent());
            finish();
        }
    }
}
