/*
 * Shows order counts for a date range as a bar chart, plus two ranking pages built from employee
 * and street lists. On create it binds views, builds an OrderPresenter and asks it for counts with
 * empty start and end dates. The presenter answers through the IOrderView callbacks, and onSuccess
 * fills the date fields, the chart and the pager. Tapping either date opens a bottom popup with a
 * DatePicker that writes the chosen day back as yyyy-MM-dd, and the search icon re-queries with
 * those two texts. The returned range and the ranking lists are also kept in shared preferences,
 * and onDestroy removes the two date keys.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import cn.braneria.yuebaidealer.view.fragment.OrderFragment;
import cn.braneria.yuebaidealer.view.fragment.OrderRankFragment;
import cn.braneria.yuebaidealer.view.wight.MyMarkerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The type argument fixes onSuccess to receive an OrderCountsBean.
 */
public class OrderStatisticsActivity extends AppCompatActivity implements OrderPresenter.IOrderView<OrderCountsBean> {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_to)
    TextView tvTo;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.tv_search)
    ImageView tvSearch;
    @Bind(R.id.LinearLayout1)
    LinearLayout LinearLayout1;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.chart_order_num)
    BarChart chartOrderNum;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.tab_title)
    TabLayout tabTitle;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_time_text)
    TextView tvTimeText;
    @Bind(R.id.iv_order_switch)
    ImageView ivOrderSwitch;
    @Bind(R.id.ll_order)
    RelativeLayout llOrder;
    /**
     * Created in onCreate before initDate, since the first request and every later search go
     * through it.
     */
    private OrderPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_order);
        // Binding has to follow setContentView so the ids exist, and precede initView, which uses
        // toolbar and tvTimeText.
        ButterKnife.bind(this);
        presenter = new OrderPresenter(getApplicationContext(), this);
        initView();
        initDate();

    }






    private void initView() {
        // The navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        tvTimeText.setText("订单时间");

    }

    private void initDate() {
        // Both bounds are empty strings; the range actually shown comes back in the response and
        // is written into the date fields by onSuccess, and the date popups and search later parse
        // those fields.
        presenter.getOrderCountsByTime("","");
    }

    @Override
    public void isEmpty() {
        // An empty result only ends the loading state; the chart and pager keep whatever they
        // showed before.
        hideLoading();


    }

    @Override
    public void showLoading() {

        // The null check covers calls that arrive after unbind has cleared the field.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }

        // Hiding also calls into the shared RequestTask and HttpUtil singletons, so isEmpty
        // reaches these calls too.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getApplicationContext()).killConnection();
        System.gc();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the range stored by onSuccess so those keys do not outlive this screen.
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), "startDate");
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), "endDate");
        ButterKnife.unbind(this);
    }

    @Override
    public void setOrderStatus(OrderStatusBean orderStatusBean) {

    }

    @Override
    public void onSuccess(OrderCountsBean bean) {
        // bean.getData() is used without a null check, so the presenter must deliver a populated
        // data object.
        tvStartDate.setText(bean.getData().getStartDate());
        tvEndDate.setText(bean.getData().getEndDate());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getApplicationContext(), "startDate", bean.getData().getStartDate());
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getApplicationContext(), "endDate", bean.getData().getEndDate());
        List<OrderCountsBean.DataBean.EmpBean> empBean = bean.getData().getEmp();
        List<OrderCountsBean.DataBean.StreetBean> streetBean = bean.getData().getStreet();
        List<OrderCountsBean.DataBean.DateBean> orderStatisticsBean = bean.getData().getDate();
        List<String> names = new ArrayList<>();
        List<BarEntry> sizes = new ArrayList<>();
        // Builds two parallel lists: names[i] is the x label and sizes[i] the bar at x index i. A
        // missing or empty count becomes 0, e.g. counts "5", "" and "12" give bars 5, 0 and 12 at
        // indices 0, 1 and 2; any other non-numeric text makes parseInt throw.
        for (int i = 0; i < orderStatisticsBean.size(); i++) {
            names.add(orderStatisticsBean.get(i).getDate());
            String orderNum = orderStatisticsBean.get(i).getOrderCount();
            if (TextUtils.isEmpty(orderNum)) {
                orderNum = "0";
            }
            sizes.add(new BarEntry((Integer.parseInt(orderNum)), i));
        }

        // Kept in orderBar so the value switch can later toggle labels on this same data set; it
        // is replaced on every successful query.
        orderBar = new BarDataSet(sizes, "");
        setBarChartData(getApplicationContext(), sizes, names, chartOrderNum, orderBar);
        // The ranking lists are stored as JSON, and each putString is committed synchronously
        // right away.
        SharedPreferences.Editor editor = getSharedPreferences(AppConfig.SHARED_PATH, MODE_PRIVATE).edit();
        editor.putString("empstatisBean", new Gson().toJson(empBean)).commit();
        editor.putString("streetstatisList", new Gson().toJson(streetBean)).commit();
        // The pager gets fresh fragments and a new adapter on every success.
        initControls(empBean, streetBean);

    }

    @Override
    public void cancelOrder() {

    }

    private void initControls(List<OrderCountsBean.DataBean.EmpBean> empBean, List<OrderCountsBean.DataBean.StreetBean> streetBean) {

        // Both pages receive the same two lists; the third argument tells OrderRankFragment which
        // ranking to show.
        List<Fragment> list_fragment = new ArrayList<Fragment>();

        list_fragment.add(OrderRankFragment.newInstance(empBean, streetBean, AppConfig.PARAM_EMP));
        list_fragment.add(OrderRankFragment.newInstance(empBean, streetBean, AppConfig.PARAM_STREET));
        ArrayList<String> list_title = new ArrayList<String>();
        list_title.add("员工排名");
        list_title.add("站点排名");

        tabTitle.setTabMode(TabLayout.MODE_FIXED);
        FragmentPagerAdapter fAdapter = new OrderFragment.FragmentViewPagerAdapter(getSupportFragmentManager(), list_fragment, list_title);
        vpPager.setAdapter(fAdapter);
        // With two pages, a limit of 1 keeps the other page alive while one is shown.
        vpPager.setOffscreenPageLimit(1);
        vpPager.setCurrentItem(0);
        // setupWithViewPager creates the tabs from the adapter's page titles, so it must run after
        // setAdapter.
        tabTitle.setupWithViewPager(vpPager);
    }

    /**
     * Styles a bar chart and loads it with names as x labels and barDataSet, whose entries should
     * be the sizes list. It is static and works only from its arguments, so it needs a context for
     * colours and can be used for any BarChart.
     */
    public static void setBarChartData(final Context context, List sizes, List names, BarChart mBarChart, BarDataSet barDataSet) {
        //自定义柱状图样式
        barDataSet.setColor(context.getResources().getColor(R.color.toolbar_bg));
        barDataSet.setValueTextColor(context.getResources().getColor(R.color.toolbar_bg));
        // Bar values are drawn as whole numbers, e.g. 3.0 shows as 3.
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "" + (int) value;
            }
        });

        barDataSet.setValueTextSize(10.0f);
        barDataSet.setHighLightAlpha(30);
        barDataSet.setBarSpacePercent(30);
        barDataSet.setDrawValues(false);// 不显示柱状图顶部的数值
        // BarData pairs the label list with the data set by x index, so names needs one entry per
        // bar.
        BarData barData = new BarData(names, barDataSet);
        mBarChart.setDescription("");
        // 设置是否可以通过触摸移动
        mBarChart.setDragEnabled(true);
        mBarChart.setScaleXEnabled(true);
        mBarChart.setScaleYEnabled(false);
        mBarChart.setPinchZoom(false);//保证x轴和y轴是单独缩放
        mBarChart.setHighlightPerTapEnabled(true);//手势选择数据
        mBarChart.setNoDataTextDescription("没有统计数据");//空表时显示的文本
        mBarChart.setDrawBarShadow(false);
        mBarChart.setAutoScaleMinMaxEnabled(true);
        mBarChart.setData(barData);

        // Replays the bars growing along both axes over one second each, which also redraws the
        // chart.
        mBarChart.animateXY(1000, 1000);
        // 显示在比例尺上边的那个东西
        mBarChart.getLegend().setEnabled(false);
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//不绘制网格线
        xAxis.setSpaceBetweenLabels(10);
        mBarChart.getAxisRight().setEnabled(false);
        YAxis yAxisL = mBarChart.getAxisLeft();
        yAxisL.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return "" + (int) value;
            }
        });
        // These later calls act on the same data set, so the bar spacing in effect is 45 percent,
        // not the 30 set above.
        barDataSet.setDrawValues(false);// 不显示柱状图顶部的数值
        barDataSet.setBarSpacePercent(45);
        yAxisL.setGridColor(context.getResources().getColor(R.color.common_text_gray));
        xAxis.setGridLineWidth(0.5f);
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.common_text_gray));
        yAxisL.setAxisLineColor(context.getResources().getColor(R.color.common_text_gray));
        yAxisL.resetAxisMaxValue();
        barDataSet.setHighLightAlpha(30);
        mBarChart.setDoubleTapToZoomEnabled(false);//禁用双击放大
        // The left axis starts at zero, so bar heights stay comparable.
        yAxisL.setStartAtZero(true);
        mBarChart.getAxisLeft().setAxisMinValue(0);

        // The label skip grows with the number of bars; setLabelsToSkip(n) draws one label and
        // skips the next n. Up to 15 bars every date is labelled; for 30 bars the branch sets 3,
        // so every fourth date is labelled; above 360 bars only every 31st is.
        if (sizes.size() <= 15) {
            xAxis.setLabelsToSkip(0);
        } else if (sizes.size() > 15 && sizes.size() <= 45) {
            xAxis.setLabelsToSkip(3);
        } else if (sizes.size() > 45 && sizes.size() <= 60) {
            xAxis.setLabelsToSkip(5);
        } else if (sizes.size() > 60 && sizes.size() <= 120) {
            xAxis.setLabelsToSkip(8);
        } else if (sizes.size() > 120 && sizes.size() <= 225) {
            xAxis.setLabelsToSkip(15);
        } else if (sizes.size() > 225 && sizes.size() <= 360) {
            xAxis.setLabelsToSkip(24);
        } else {
            xAxis.setLabelsToSkip(30);
        }
        // With highlight per tap on, this marker view, inflated from xml_statistics_barchart, is
        // drawn at the tapped bar.
        MyMarkerView mv = new MyMarkerView(context, R.layout.xml_statistics_barchart);
        mBarChart.setMarkerView(mv);
        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight) {
            }

            @Override
            public void onNothingSelected() {
                // Clearing a selection hides the value labels of the data set passed in.
                barDataSet.setDrawValues(false);
            }
        });
    }

    /**
     * Tracks whether value labels are drawn on orderBar; it starts false, matching
     * setDrawValues(false) in setBarChartData.
     */
    boolean orderSwitch;

    @OnClick(R.id.iv_order_switch)
    public void onViewClicked() {
        // There is nothing to toggle before the first successful query.
        if (orderBar == null) {
            return;
        }
        if (orderSwitch) {
            //已经开
            orderBar.setDrawValues(false);
            ivOrderSwitch.setImageResource(R.drawable.icon_swith_button_light);
            orderSwitch = false;
            // Turning labels off only needs a redraw; turning them on replays the animation, which
            // redraws as well.
            chartOrderNum.invalidate();
        } else {
            orderBar.setDrawValues(true);
            ivOrderSwitch.setImageResource(R.drawable.icon_swith_button_dark);
            orderSwitch = true;
            chartOrderNum.animateXY(1000, 1000);

        }
    }

    /**
     * Date held by the open popup; DatePicker months are zero-based, so mMonth runs 0 to 11.
     */
    int mYear, mMonth, mDay;

    @OnClick({R.id.tv_start_date, R.id.tv_end_date, R.id.tv_search})
    public void onViewClicked(View view) {
        // dates are "yyyy-MM-dd"; joined as yyyyMMdd they compare as integers
        String startDate = tvStartDate.getText().toString().trim();
        // Both texts must already be in yyyy-MM-dd form. Both are parsed on every tap, even a date
        // tap that uses only one of them.
        String[] startDateArray = startDate.split("-");
        int date1 = Integer.parseInt(startDateArray[0] + startDateArray[1] + startDateArray[2]);
        String endDate = tvEndDate.getText().toString().trim();
        String[] endDateArray = endDate.split("-");
        int date2 = Integer.parseInt(endDateArray[0] + endDateArray[1] + endDateArray[2]);
        switch (view.getId()) {
            case R.id.tv_start_date:
                // The month is reduced by one for the zero-based DatePicker, e.g. "03" becomes 2.
                showPopwindow(Integer.parseInt(startDateArray[0]), Integer.parseInt(startDateArray[1]) - 1, Integer.parseInt(startDateArray[2]), tvStartDate);
                break;
            case R.id.tv_end_date:
                showPopwindow(Integer.parseInt(endDateArray[0]), Integer.parseInt(endDateArray[1]) - 1, Integer.parseInt(endDateArray[2]), tvEndDate);
                break;
            case R.id.tv_search:
                // Equal dates pass, so a single-day range is allowed; only a start after the end
                // is rejected with a toast.
                if (date1 > date2) {
                    Toast.makeText(getApplicationContext(), "结束日期应晚于起始日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The trimmed texts are sent as the range, and the result comes back through
                // onSuccess.
                presenter.getOrderCountsByTime(startDate, endDate);
                break;

        }
    }

    /**
     * Opens a bottom date popup for tv, starting at year, month and day (month zero-based), and
     * writes the confirmed day into tv.
     */
    private void showPopwindow(int year, int month, int day, final TextView tv) {
        Context mContext = this;
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.pop_date, null);
        // The last argument makes the popup focusable; the background drawable together with
        // outside-touchable lets a tap outside dismiss it.
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        // Dims this window to half alpha while the popup is up; the dismiss listener restores it
        // to 1.
        backgroundAlpaha(this, 0.5f);
        window.setAnimationStyle(R.style.popwindow_anim_style);
        // The tv_start_date view only supplies the window to attach to; Gravity.BOTTOM places the
        // popup at the bottom of that window whichever field was tapped.
        window.showAtLocation((View) findViewById(R.id.tv_start_date), Gravity.BOTTOM, 0, 0);

        DatePicker datePicker = (DatePicker) view.findViewById(R.id.datepicker);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        ImageView ivSub = (ImageView) view.findViewById(R.id.iv_submit);
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based too, so one is added for the header that shows today's
        // date.
        int titleMonth = calendar.get(Calendar.MONTH) + 1;

        tvTime.setText("今日" + calendar.get(Calendar.YEAR) + "年" + titleMonth +
                "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日");
        // Seeded from the arguments so that confirming without touching the picker writes back the
        // starting date.
        mYear = year;
        mMonth = month;
        mDay = day;
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                mYear = year;
                mMonth = month;
                mDay = dayOfMonth;
            }
        });
        ivSub.setOnClickListener(v -> {
            int intMonth = mMonth + 1;
            // %2d pads to width two with a space that is then replaced by a zero: month 7 becomes
            // "07", while 12 stays "12".
            String month1 = String.format("%2d", intMonth).replace(" ", "0");
            String day1 = String.format("%2d", mDay).replace(" ", "0");
            tv.setText(mYear + "-" + month1 + "-" + day1);
            window.dismiss();
        });
        window.setOnDismissListener(() -> {
            backgroundAlpaha(OrderStatisticsActivity.this, 1f);
        });
    }

    /**
     * Sets the whole window's alpha and turns on FLAG_DIM_BEHIND; it is called with 0.5 to dim and
     * 1 to restore.
     */
    public void backgroundAlpaha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

    }
    /**
     * Null until onSuccess first runs.
     */
    private BarDataSet orderBar;
}
