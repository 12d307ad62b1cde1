/*
 * Shows one tricycle's details, lets the user change its status and bound employee, and returns
 * the choice to the caller. onCreate binds the views, creates the presenter, fills the screen from
 * intent extras, requests the employee list and then sets up the toolbar, in that order. The
 * fields status, empId, empName and streetName start from the extras and are overwritten by
 * status-button and employee-row clicks. The toolbar submit passes them to the presenter.
 * setDeviceInfo puts them back into a result intent with code 2002 and finishes.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.DeviceBean;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.presenter.impl.DevicePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.IDeviceView;
import cn.braneria.yuebaidealer.view.adapter.EmpDeviceAdapter;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class DeviceDetailActivity extends BaseActivity implements IDeviceView {
    /**
     * Result code given to setResult in setDeviceInfo, so the caller can tell that the device was
     * changed.
     */
    private static final int RESULTCODE_CHANGE =2002;
    @Bind(R.id.tv_tricycle_name)
    TextView tvTricycleName;
    @Bind(R.id.tv_emp_name)
    TextView tvEmpName;
    @Bind(R.id.tv_tricycle_id)
    TextView tvTricycleId;
    @Bind(R.id.iv_status)
    ImageView ivStatus;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_status_normal)
    TextView tvStatusNormal;
    @Bind(R.id.tv_status_free)
    TextView tvStatusFree;
    @Bind(R.id.tv_status_stop)
    TextView tvStatusStop;
    @Bind(R.id.tv_status_service)
    TextView tvStatusService;
    /**
     * Built in onCreate with this activity passed in as its view.
     */
    private DevicePresenter mDevicePresenter;

    /**
     * Status code as a string. initDate treats "1" as normal, "2" as stop, "3" as service and "4"
     * as free.
     */
    private String status;
    /**
     * empId, empName and streetName come from the extras of the same names and are replaced when
     * an employee row is clicked.
     */
    private String empId;
    private String empName;
    private String streetName;
    /**
     * Stays null until the first setDataOwnerList call; refresh resets it to null so the next list
     * builds a new adapter.
     */
    private EmpDeviceAdapter mAdapter;
    /**
     * Shared with the adapter and holds one Boolean per employee row. At most one entry is true,
     * the chosen row, and it is changed in place so the adapter sees each update.
     */
    private ArrayList<Boolean> mSelectList;
    /**
     * Set to the row object of the last clicked employee.
     */
    private StreetBean.DataBean empBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tricycle_change);
        // Must come before initDate, which writes to the bound views and replaces the click
        // listeners the binder installs.
        ButterKnife.bind(this);
        // Must be created before initDate, because initDate calls getDeviceOwnerList on it.
        mDevicePresenter = new DevicePresenter(getActivity(),this);
        initDate();
        initView();
        initToolbar();
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation finishes without setting a result.
                getActivity().finish();
            }
        });
        toolbar.inflateMenu(R.menu.menu_emp_submit);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.action_emp_submit:
                        // empName must not be null here. An empty string means no employee is
                        // bound, which shows a toast instead of submitting.
                        if(!empName.equals("")){
                            // Sends the devCode extra together with the current status and empId.
                            mDevicePresenter.setDeviceInfo(getIntent().getStringExtra("devCode"),status,empId);
                        }else{
                            Toast.makeText(getActivity(),"请为车辆绑定员工",Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                // Returning true reports every menu click as handled.
                return true;
            }
        });
    }

    private void initView() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // Separates rows with a divider drawn in the common_line color.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));
    }

    /**
     * setBackground, used in the click listeners below, exists only from API 16 (Jelly Bean).
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initDate() {
        // The status extra must be present, because a switch on a null String throws
        // NullPointerException.
        status = getIntent().getStringExtra("status");
        empId = getIntent().getStringExtra("empId");
        empName = getIntent().getStringExtra("empName");
        streetName = getIntent().getStringExtra("streetName");
        tvTricycleName.setText(getIntent().getStringExtra("nickName"));
        tvEmpName.setText(getIntent().getStringExtra("empName"));
        tvTricycleId.setText(getIntent().getStringExtra("devCode"));
        // Highlights the current status button (toolbar_bg text on a red background) and shows the
        // matching icon. For example, "2" highlights stop and shows the disable icon. Any other
        // value leaves the buttons and icon as the layout draws them.
        switch (status) {
            case "1":
                tvStatusNormal.setTextColor(getResources().getColor(R.color.toolbar_bg));
                tvStatusNormal.setBackgroundResource(R.drawable.btn_device_red);
                ivStatus.setImageResource(R.drawable.icon_tricycle_normal);
                break;
            case "2":
                ivStatus.setImageResource(R.drawable.icon_tricycle_disable);
                tvStatusStop.setTextColor(getResources().getColor(R.color.toolbar_bg));
                tvStatusStop.setBackgroundResource(R.drawable.btn_device_red);
                break;
            case "3":
                ivStatus.setImageResource(R.drawable.icon_tricycle_repair);
                tvStatusService.setTextColor(getResources().getColor(R.color.toolbar_bg));
                tvStatusService.setBackgroundResource(R.drawable.btn_device_red);
                break;
            case "4":
                ivStatus.setImageResource(R.drawable.icon_tricycle_free);
                tvStatusFree.setTextColor(getResources().getColor(R.color.toolbar_bg));
                tvStatusFree.setBackgroundResource(R.drawable.btn_device_red);
                break;
        }
        // The employee rows arrive later through setDataOwnerList.
        mDevicePresenter.getDeviceOwnerList();
//        事件
        if("3".equals(status)){
            tvStatusNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getApplicationContext(),"维修状态不可变更",Toast.LENGTH_SHORT).show();
                }
            });
            tvStatusStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getApplicationContext(),"维修状态不可变更",Toast.LENGTH_SHORT).show();
                }
            });
            tvStatusFree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getApplicationContext(),"维修状态不可变更",Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            // Each of these three listeners repaints all four buttons, with the chosen one red and
            // the others gray, and then writes its code into status. For example, tapping stop
            // sets status to "2". Service always refuses, so "3" can never be chosen here.
            tvStatusNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvStatusNormal.setTextColor(getResources().getColor(R.color.toolbar_bg));
                    tvStatusNormal.setBackground(getResources().getDrawable(R.drawable.btn_device_red));
                    tvStatusFree.setTextColor(getResources().getColor(R.color.common_text_hint));
                    tvStatusFree.setBackground(getResources().getDrawable(R.drawable.btn_device_gray));
                    tvStatusStop.setTextColor(getResources().getColor(R.color.common_text_hint));
                    tvStatusStop.setBackground(getResources().getDrawable(R.drawable.btn_device_gray));
                    tvStatusService.setTextColor(getResources().getColor(R.color.common_text_hint));
                    tvStatusService.setBackground(getResources().getDrawable(R.drawable.btn_device_gray));
                    status = "1";
                }
            });

            tvStatusStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvStatusNormal.setTextColor(getResources().getColor(R.color.common_text_hint));
                    tvStatusNormal.setBackground(getResources().getDrawable(R.drawable.btn_device_gray));
                    tvStatusFree.setTextColor(getResources().getColor(R.color.common_text_hint));
                    tvStatusFree.setBackground(getResources().getDrawable(R.drawable.btn_device_gray));
                    tvStatusStop.setTextColor(getResources().getColor(R.color.toolbar_bg));
                    tvStatusStop.setBackground(getResources().getDrawable(R.drawable.btn_device_red));
                    tvStatusService.setTextColor(getResources().getColor(R.color.common_text_hint));
                    tvStatusService.setBackground(getResources().getDrawable(R.drawable.btn_device_gray));
                    status = "2";
                }
            });
            tvStatusService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getApplicationContext(),"维修状态不可变更",Toast.LENGTH_SHORT).show();
                }
            });
            tvStatusFree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvStatusNormal.setTextColor(getResources().getColor(R.color.common_text_hint));
                    tvStatusNormal.setBackground(getResources().getDrawable(R.drawable.btn_device_gray));
                    tvStatusFree.setTextColor(getResources().getColor(R.color.toolbar_bg));
                    tvStatusFree.setBackground(getResources().getDrawable(R.drawable.btn_device_red));
                    tvStatusStop.setTextColor(getResources().getColor(R.color.common_text_hint));
                    tvStatusStop.setBackground(getResources().getDrawable(R.drawable.btn_device_gray));
                    tvStatusService.setTextColor(getResources().getColor(R.color.common_text_hint));
                    tvStatusService.setBackground(getResources().getDrawable(R.drawable.btn_device_gray));
                    status = "4";
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields, which is why the loading methods check progress for null.
        ButterKnife.unbind(this);
        unsubscribe();
    }

    /**
     * Clears the adapter so the next list builds a new one, then reruns onCreate. That rebinds the
     * views, creates a new presenter and reads the extras again.
     */
    public void refresh() {
        mAdapter = null;
        onCreate(null);
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void showLoading() {
        // progress is null after unbind, so a callback arriving after onDestroy does nothing here.
        if(progress != null){
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        // Besides hiding the spinner, this stops the current request task and HTTP connection
        // through their shared instances and then asks for garbage collection.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void setDataDevice(List<DeviceBean.DataBean> deviceBean) {

    }

    @Override
    public void setDataOwnerList(final List<StreetBean.DataBean> bean) {
        // Starts with one unselected entry per row, so a new list shows no employee chosen.
        final ArrayList<Boolean> selectList = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            selectList.add(false);
        }
        // The adapter and its selection list are created only on the first call; later calls refill
        // the first selection list and hand the new rows over with setItems.
        if (mAdapter == null) {
            mSelectList = selectList;
            mAdapter = new EmpDeviceAdapter(getActivity(), bean, mSelectList);
            recyclerView.setAdapter(mAdapter);
        } else {
            mSelectList.clear();
            mSelectList.addAll(selectList);
            mAdapter.notifyDataSetChanged();
        }
        // Runs on both paths, so the adapter always holds the rows from this call.
        mAdapter.setItems(bean);

        // A new listener is set on each call and captures this call's list, so positions index the
        // rows currently shown.
        mAdapter.setOnItemClickListener(new EmpDeviceAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                empBean = bean.get(position);
                // Rebuilds the selection with only the clicked row set to true. With three rows,
                // tapping position 1 gives [false, true, false].
                mSelectList.clear();
                for (int i = 0; i < bean.size(); i++) {
                    mSelectList.add(false);
                }
                mSelectList.set(position, true);
                // Copies the chosen employee into the fields that submit and setDeviceInfo send.
                empId = bean.get(position).getEmpId();
                empName = bean.get(position).getEmpName();
                streetName = bean.get(position).getStreetName();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setDeviceInfo() {
            // Returns the current values under the same extra keys initDate reads, so the caller
            // can read them back the same way.
            Intent intent = new Intent();
            intent.putExtra("status",status);
            intent.putExtra("empId",empId);
            intent.putExtra("empName",empName);
            intent.putExtra("streetName",streetName);
            setResult(RESULTCODE_CHANGE,intent);
            finish();
            // The toast uses the application context, so it still shows after finish.
            Toast.makeText(getApplicationContext(),"修改成功",Toast.LENGTH_SHORT).show();
    }

    /**
     * The binder attaches this method to the four status views. initDate replaces those listeners,
     * so it is reached only from the service button, and only when status is "3".
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.tv_status_normal, R.id.tv_status_free, R.id.tv_status_stop, R.id.tv_status_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_status_normal:

                break;
            case R.id.tv_status_free:

                break;
            case R.id.tv_status_stop:

                break;
            case R.id.tv_status_service:

                break;
        }
    }
}
