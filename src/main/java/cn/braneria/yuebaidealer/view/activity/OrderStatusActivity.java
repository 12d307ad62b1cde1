/*
 * Lists stations as expandable groups, with their employees as children, and lets the user switch
 * each employee between taking and stopping orders. initDatas creates the station and order
 * presenters and requests the station list. setData receives that list, builds the adapter and
 * installs the group and child click listeners. A child click flips the status locally and sends
 * it through OrderPresenter. setOrderStatus later writes the server's answer into the same list at
 * the positions that click saved, then refreshes the group.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.EmpsBean;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.bean.StationBean;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.presenter.impl.StationPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.IStationView;
import cn.braneria.yuebaidealer.view.adapter.OrderStatusAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店订单开关页面
 */
public class OrderStatusActivity extends BaseActivity implements IStationView, OrderPresenter.IOrderView {

    /**
     * Result codes read in onActivityResult: the first triggers a fresh station list and the
     * second is ignored.
     */
    private static final int RESULTCODE_TRANSFER_GETDATA = 2001;
    private static final int RESULTCODE_TRANSFER_NOTCHANGE = 2002;

    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.exLv_stationchange)
    ExpandableListView exLvStationchange;
    @Bind(R.id.progress_station_change)
    ProgressBar progressStationChange;

    private StationPresenter mStationPresenter;
    private OrderStatusAdapter adapter;
    private OrderPresenter orderPresenter;

    private TextView tvStatus;
    List<StationBean.StreetListBean.EmpListBean> empListBeen;

    private List<StationBean.StreetListBean> streetListBeen;
    private TextView tvPercent;
    /**
     * Group and child of the last tapped employee. setOrderStatus uses them to find the entry its
     * response belongs to, so a newer tap replaces them.
     */
    private int mgroupPosition;
    private int mChildPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_change);
        ButterKnife.bind(this);
        idToolbar.setTitle(R.string.nav_order_status);
        idToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        initDatas();
    }

    /**
     * Shows the progress bar before requesting so that setData, which ends with cancelLoading, can
     * hide it again. The presenters are created anew on each call.
     */
    public void initDatas() {
        unsubscribe();
        progressStationChange.setVisibility(View.VISIBLE);
        mStationPresenter = new StationPresenter(getActivity(), this);
        orderPresenter = new OrderPresenter(getActivity(), this);
        mStationPresenter.getStationList();
    }


    @Override
    public void setData(List<StationBean.StreetListBean> streetListBeen) {
        // The list is kept in a field because both click listeners and setOrderStatus read and
        // change its entries directly.
        this.streetListBeen = streetListBeen;
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < streetListBeen.size(); i++) {
            empListBeen = streetListBeen.get(i).getEmp_list();
            names.add(i, streetListBeen.get(i).getStreet_name());
            ids.add(i, streetListBeen.get(i).getStreet_id());

        }
        adapter = new OrderStatusAdapter(getApplicationContext(), streetListBeen, empListBeen);
        exLvStationchange.setAdapter(adapter);
        exLvStationchange.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // Keeps one group open at a time, tracked in sign. With sign at -1, tapping group
                // 2 expands it and sets sign to 2. Tapping 2 again collapses it and resets sign to
                // -1. Tapping group 3 while 2 is open collapses 2, expands 3 and sets sign to 3.
                // Returning true stops the list's own expand and collapse from also running.
                if (sign == -1) {
                    // 展开被选的group
                    exLvStationchange.expandGroup(groupPosition);
                    // 设置被选中的group置于顶端
                    exLvStationchange.setSelectedGroup(groupPosition);
                    sign = groupPosition;
                } else if (sign == groupPosition) {
                    exLvStationchange.collapseGroup(sign);
                    sign = -1;
                } else {
                    exLvStationchange.collapseGroup(sign);
                    // 展开被选的group
                    exLvStationchange.expandGroup(groupPosition);
                    // 设置被选中的group置于顶端
                    exLvStationchange.setSelectedGroup(groupPosition);
                    sign = groupPosition;

                }
                return true;
            }
        });
        exLvStationchange.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                ImageView imageViewStatus = (ImageView) view.findViewById(R.id.iv_order_status);
                // The positions are saved before the request so that the response can find this
                // entry; the icon and the model change at once, before the server answers.
                mgroupPosition = groupPosition;
                mChildPosition = childPosition;
                tvStatus = (TextView) view.findViewById(R.id.tv_emp_status);
                tvPercent = (TextView) expandableListView.findViewById(R.id.tv_expandablelistview_percent);
                //获取当前下级员工的ID
                String empId = streetListBeen.get(groupPosition).getEmp_list().get(childPosition).getEmp_id();
                // A status of "1" becomes "2" and any other value becomes "1". The light icon is
                // shown for the change to "2" and the dark icon for the change to "1".
                if (streetListBeen.get(groupPosition).getEmp_list().get(childPosition).getTakeOrderStatus().equals("1")) {
                    //响应开关"状态（1：接单中  2：停单中）",目前为1，接单中
                    imageViewStatus.setImageResource(R.drawable.icon_swith_button_light);
                    orderPresenter.setOrderStatus(empId, "2");
                    streetListBeen.get(groupPosition).getEmp_list().get(childPosition).setTakeOrderStatus("2");
                } else {
                    imageViewStatus.setImageResource(R.drawable.icon_swith_button_dark);
                    orderPresenter.setOrderStatus(empId, "1");
                    streetListBeen.get(groupPosition).getEmp_list().get(childPosition).setTakeOrderStatus("1");
                }

                return true;
            }
        });
        //加载结束，关闭ProgressBar
        cancelLoading();
    }

    @Override
    public void setPositionData(List<StreetBean.DataBean> newsList) {

    }

    @Override
    public void setStreetPositionData(List<EmpsBean.EmpListBean> positionData) {

    }

    @Override
    public void onSuccessChangeStation() {

    }

    @Override
    public void showLoading() {
        if (progressStationChange != null) {
            progressStationChange.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressStationChange != null) {
            progressStationChange.setVisibility(View.GONE);
        }
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getApplicationContext()).killConnection();
        System.gc();
    }

    @Override
    public void isEmpty() {

    }


    /**
     * Does the same work as hideLoading but without the null check, so it must only run while the
     * views are bound, as it does at the end of setData.
     */
    public void cancelLoading() {
        progressStationChange.setVisibility(View.GONE);
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getApplicationContext()).killConnection();
        System.gc();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked and the request code is ignored, so any child activity
        // returning 2001 causes a reload.
        switch (resultCode) {
            case RESULTCODE_TRANSFER_GETDATA:
                // 重新从服务器获得数据
                mStationPresenter.getStationList();
                break;
            case RESULTCODE_TRANSFER_NOTCHANGE:
                // 未修改站点，不做任何处理
                break;
            default:
                break;
        }
    }

    /**
     * Position of the one expanded group, or -1 when all are collapsed; only the group click
     * listener reads and writes it.
     */
    int sign = -1;

    @Override
    public void setOrderStatus(OrderStatusBean bean) {
        // Replaces the local change with the status, status description and group summary from the
        // server, then asks the adapter to redraw that group.
        streetListBeen.get(mgroupPosition).setTakeOrderNumberDesc(bean.getTakeOrderNumberDesc());
        streetListBeen.get(mgroupPosition).getEmp_list().get(mChildPosition).setTakeOrderStatus(bean.getTakeOrderStatus());
        streetListBeen.get(mgroupPosition).getEmp_list().get(mChildPosition).setTakeOrderStatusDesc(bean.getTakeOrderStatusDesc());
        adapter.refresh(exLvStationchange, mgroupPosition);
    }

    @Override
    public void onSuccess(Object bean) {

    }

    @Override
    public void cancelOrder() {

    }
}
