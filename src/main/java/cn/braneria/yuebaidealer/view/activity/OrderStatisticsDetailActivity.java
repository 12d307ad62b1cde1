/*
 * Shows a bar chart of order counts per date for one employee or one station. onCreate fills the
 * header from intent extras, reads the saved start and end dates from shared preferences and asks
 * OrderPresenter for the counts. The results come back through the IOrderView methods, and
 * onSuccess turns the returned dates and counts into bar entries. The orderBar field is set only
 * in onSuccess and is shared with onViewClicked, which toggles the printed bar values and needs
 * that data first.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderCountsBean;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class OrderStatisticsDetailActivity extends BaseActivity implements OrderPresenter.IOrderView<OrderCountsBean> {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.rl_info)
    LinearLayout rlInfo;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.iv_order_switch)
    ImageView ivOrderSwitch;
    @Bind(R.id.chart_order_num)
    BarChart chartOrderNum;
    @Bind(R.id.ll_order)
    RelativeLayout llOrder;
    @Bind(R.id.progress)
    ProgressBar progress;

    /**
     * Intent extra that selects which query runs; it is compared against AppConfig.PARAM_EMP and
     * AppConfig.PARAM_STREET.
     */
    private String mark;

    private BarDataSet orderBar;
    /**
     * True while bar values are drawn; only onViewClicked flips it.
     */
    boolean orderSwitch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_order_emp);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        OrderPresenter orderPresenter = new OrderPresenter(getActivity(), this);
        mark = getIntent().getStringExtra("mark");
        tvOrderName.setText(getIntent().getStringExtra("empName"));
        tvOrderNum.setText(getIntent().getStringExtra("count"));

        // Both dates default to an empty string when nothing has been saved, and they are passed
        // to the presenter unchanged.
        String startDate = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getApplicationContext(), "startDate", "");
        String endDate = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getApplicationContext(), "endDate", "");

        // Both branches send the empId extra. A mark matching neither constant leaves the title as
        // it was and sends no request.
        if (mark.equals(AppConfig.PARAM_EMP)) {
            toolbar.setTitle("员工订单统计");
            orderPresenter.getOrderCountsByEmp(getIntent().getStringExtra("empId"), startDate, endDate);
        } else if (mark.equals(AppConfig.PARAM_STREET)) {
            toolbar.setTitle("站点订单统计");
            orderPresenter.getOrderCountsByStreet(getIntent().getStringExtra("empId"), startDate, endDate);
        }

    }

    @Override
    public void isEmpty() {
        hideLoading();
        Log.i("VipActivity", "kong");
    }


    @Override
    public void showLoading() {
        // progress is null once onDestroy has unbound the views, so a late call is skipped here
        // instead of failing.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        // Besides hiding the bar, this stops the shared RequestTask and the HttpUtil connection;
        // isEmpty relies on it to end the request.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        unsubscribe();
    }


    @Override
    public void setOrderStatus(OrderStatusBean orderStatusBean) {

    }


    /**
     * Builds one label and one bar per returned date, using the list index as the bar's x
     * position. For dates d1 and d2 with counts "5" and "", the entries are (5, 0) and (0, 1).
     * Only empty or null counts become zero; any other text must parse as an int.
     * OrderStatisticsActivity.setBarChartData does the drawing.
     */
    @Override
    public void onSuccess(OrderCountsBean bean) {
        tvOrderTime.setText(bean.getData().getStartDate() + "至" + bean.getData().getEndDate());
        List<OrderCountsBean.DataBean.DateBean> orderStatisticsBean = bean.getData().getDate();
        List<String> names = new ArrayList<String>();
        List<BarEntry> sizes = new ArrayList<BarEntry>();

        for (int i = 0; i < orderStatisticsBean.size(); i++) {
            names.add(orderStatisticsBean.get(i).getDate());
            String orderNum = orderStatisticsBean.get(i).getOrderCount();
            if (TextUtils.isEmpty(orderNum)) {
                orderNum = "0";
            }
            sizes.add(new BarEntry(Integer.parseInt(orderNum), i));
        }
        // Kept in a field so the value toggle can change this data set later; the empty string is
        // its legend label.
        orderBar = new BarDataSet(sizes, "");
        OrderStatisticsActivity.setBarChartData(getApplicationContext(),
                sizes, names, chartOrderNum, orderBar);
    }

    @Override
    public void cancelOrder() {

    }


    /**
     * Clicks before onSuccess has built the data set are ignored. Turning values on shows the dark
     * icon and replays a one-second X and Y animation, which also redraws the chart. Turning them
     * off shows the light icon and redraws with invalidate.
     */
    @OnClick(R.id.iv_order_switch)
    public void onViewClicked() {
        if (orderBar == null) {
            return;
        }
        if (orderSwitch) {
            orderBar.setDrawValues(false);
            ivOrderSwitch.setImageResource(R.drawable.icon_swith_button_light);
            orderSwitch = false;
            chartOrderNum.invalidate();
        } else {
            orderBar.setDrawValues(true);
            ivOrderSwitch.setImageResource(R.drawable.icon_swith_button_dark);
            orderSwitch = true;
            //视觉效果
            chartOrderNum.animateXY(1000, 1000);
        }
    }
}
