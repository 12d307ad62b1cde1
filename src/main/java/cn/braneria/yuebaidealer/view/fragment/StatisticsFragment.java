/*
 * Shows a statistics screen: monthly income with a counting number, a product share pie chart, and
 * bar charts of order counts and membership card counts. onCreateView inflates the layout once,
 * binds the views, reveals the sections allowed by a stored code string and asks a
 * StatisticsPresenter for data. setStatistics, the IStatisticsView callback, fills the text and
 * all three charts from one StatisticsBean. The switch flags and the last bar data sets are kept
 * as fields so the value-label toggles in onViewClicked can act on the charts later, and
 * pull-to-refresh repeats the request and re-applies section visibility.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StatisticsBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.StatisticsPresenter;
import cn.braneria.yuebaidealer.view.IStatisticsView;
import cn.braneria.yuebaidealer.view.activity.OrderStatisticsActivity;
import cn.braneria.yuebaidealer.view.wight.RiseNumberTextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class StatisticsFragment extends BaseFragment implements IStatisticsView {


    @Bind(R.id.tv_income_month)
    TextView tvIncomeMonth;
    @Bind(R.id.tv_income_num)
    RiseNumberTextView tvIncomeNum;
    @Bind(R.id.ll_income)
    LinearLayout llIncome;
    @Bind(R.id.iv_order_switch)
    ImageView ivOrderSwitch;
    @Bind(R.id.chart_order_num)
    BarChart chartOrderNum;
    @Bind(R.id.ll_order)
    LinearLayout llOrder;
    @Bind(R.id.iv_vip_switch)
    ImageView ivVipSwitch;
    @Bind(R.id.chart_vip_num)
    BarChart chartVipNum;
    @Bind(R.id.ll_vip)
    LinearLayout llVip;
    @Bind(R.id.chart_product)
    PieChart chartProduct;
    @Bind(R.id.ll_order_type)
    LinearLayout llOrderType;
    @Bind(R.id.sw_statistics)
    SwipeRefreshLayout swStatistics;
    @Bind(R.id.id_toolbar)
    Toolbar toolbar;
    /**
     * The inflated layout is cached here and reused when onCreateView runs again while the
     * fragment instance stays alive.
     */
    private View view;
    /**
     * These two flags are only set and read by lazyLoad and onDestroyView; both are cleared when
     * the view is destroyed.
     */
    private boolean isPrepared = false;
    private boolean mHasLoadedOnce = false;
    /**
     * Lists from the last StatisticsBean; getPieData, setOrderData and setVipData read these
     * fields instead of taking parameters, so each must be assigned first, as setStatistics does.
     */
    private List<StatisticsBean.MonthListBean> orderBean;
    private List<StatisticsBean.VipCardBean> vipCardBeen;
    private List<StatisticsBean.ProductBean> productBean;
    /**
     * Current bar data sets, null until the first data arrives; onViewClicked checks for null
     * before toggling their value labels.
     */
    private BarDataSet vipBar;
    private BarDataSet orderBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate only the first time; later calls return the same view object.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_tatistics, container, false);
        }
        isPrepared = true;
        lazyLoad();
        // Binding must happen before initView and refreshData, which both use the bound fields and
        // would hit null otherwise.
        ButterKnife.bind(this, view);
        initView();
        refreshData();
        return view;
    }

    public void refreshData() {
        // The icons follow the stored switch flags, so a recreated view shows the same on or off
        // state the user left.
        ivOrderSwitch.setImageResource(orderSwitch ? R.drawable.icon_swith_button_dark : R.drawable.icon_swith_button_light);
        ivVipSwitch.setImageResource(vipSwitch ? R.drawable.icon_swith_button_dark : R.drawable.icon_swith_button_light);
        swStatistics.setColorSchemeColors(getResources().getColor(R.color.toolbar_bg));
        // On a pull a new request is started, and the spinner is stopped after a fixed 500 ms
        // rather than when data arrives; initView then re-reads the stored code string and applies
        // it again.
        swStatistics.setOnRefreshListener(() -> {
            swStatistics.setRefreshing(true);
            initData();
            new Handler().postDelayed(() -> {
                // The fragment's view may be gone by the time the delayed task runs; unbind then
                // nulls swStatistics, and this check skips the stale work.
                if (swStatistics != null) {
                    swStatistics.setRefreshing(false);
                    initView();
                }
            }, 500);
        });
        initData();
    }

    private void initView() {
        toolbar.setTitle(R.string.nav_statistics);
        // Reads a slash-separated list of section codes from shared preferences, e.g. "0101/0104"
        // splits into two codes and makes the income and membership card blocks visible. Codes
        // that match no case are ignored, and this method only ever shows blocks, never hides
        // them.
        String[] funcStatisticCode = ((String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.FUNCTION_STATISTICS_CODE, "")).split("/");
        for (String aFuncStatisticCode : funcStatisticCode) {
            switch (aFuncStatisticCode) {
                case "0101":
                    llIncome.setVisibility(View.VISIBLE);
                    break;
                case "0102":
                    llOrder.setVisibility(View.VISIBLE);
                    break;
                case "0103":
                    llOrderType.setVisibility(View.VISIBLE);
                    break;
                case "0104":
                    llVip.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }

    public static StatisticsFragment newInstance() {
        return new StatisticsFragment();
    }

    private void initData() {
        // unsubscribe is inherited and runs before every new request; a fresh presenter is built
        // each time with this fragment as its view.
        unsubscribe();
        StatisticsPresenter statisticsPresenter = new StatisticsPresenter(getActivity(), this);
        statisticsPresenter.getStatisticsData(null, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binder's unbind nulls the view fields; both load flags are reset so lazyLoad starts
        // over with the next view.
        ButterKnife.unbind(this);
        mHasLoadedOnce = false;
        isPrepared = false;
    }

    @Override
    protected void lazyLoad() {
        // Only records that a first load happened once the view is prepared; the data request
        // itself is made from refreshData.
        if (!mHasLoadedOnce && isPrepared) {
            mHasLoadedOnce = true;
        }
    }

    @Override
    public void setStatistics(StatisticsBean statistics) {
        //月营业额
        tvIncomeMonth.setText(statistics.getDate_desc());
        // The font is read from assets on each call, and the income is parsed with
        // Float.parseFloat, so a month_income that is not a number throws here before any chart is
        // filled.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "DIN Alternate Bold.ttf");
        tvIncomeNum.setTypeface(typeface);
        tvIncomeNum.setDuration(1000);
        tvIncomeNum.withNumber(Float.parseFloat(statistics.getMonth_income()));
        tvIncomeNum.start();
        //产品饼状图
        productBean = statistics.getProduct();
        // productBean must be set before getPieData, which reads the field directly.
        PieData mPieData = getPieData(productBean.size(), 100);
        showChart(chartProduct, mPieData);
        //订单数统计
        orderBean = statistics.getMonth_list();
        setOrderData();
        //会员卡
        vipCardBeen = statistics.getVipCard();
        setVipData();

    }


    private PieData getPieData(int count, float range) {
        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        for (int i = 0; i < productBean.size(); i++) {
            xValues.add(productBean.get(i).getProduct_name() + "　" + productBean.get(i).getPercent() + "%");
            yValues.add(new Entry(Float.parseFloat(productBean.get(i).getPercent()), i));
        }

        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setSliceSpace(0f);
        // The three templates are appended in order to give one longer palette; MPAndroidChart
        // reuses the list from its start when there are more slices than colours.
        ArrayList<Integer> colors = new ArrayList<>();
        // 饼图颜色
        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        pieDataSet.setColors(colors);
        pieDataSet.setDrawValues(false);
        chartProduct.setDrawSliceText(false);
        chartProduct.highlightValues(null);
        // Converts 2 dp to pixels: densityDpi / 160 is the density scale, so at 480 dpi the shift
        // is 2 * 3 = 6 px.
        float px = 2 * (getResources().getDisplayMetrics().densityDpi / 160f);
        pieDataSet.setSelectionShift(px); // 选中态多出的长度

        PieData pieData = new PieData(xValues, pieDataSet);

        return pieData;
    }

    private void showChart(PieChart chartProduct, PieData mPieData) {
        chartProduct.setDescription("");//数据描述
        //设置中间空心半径
        chartProduct.setHoleRadius(50);
        //设置半透明圆半径
        chartProduct.setTransparentCircleRadius(60);
        //设置是否使用百分比表示
        chartProduct.setUsePercentValues(true);
        //设置是否允许旋转
        chartProduct.setRotationEnabled(true);
        //设置环形图的起始角度
        chartProduct.setRotationAngle(90);
        chartProduct.setData(mPieData);
        //自定义图例显示位置
        Legend mLegend = chartProduct.getLegend();
        //设置显示位置
        mLegend.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
        //设置形状
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        //设置字体大小
        mLegend.setTextSize(12f);
        //设置顶空
        mLegend.setYEntrySpace(8f);
        mLegend.setXEntrySpace(2f);
        mLegend.setYEntrySpace(2f);
        // The left offset of 60 leaves room for the legend placed left of the chart. The second
        // setYEntrySpace call overrides the 8f set above, so the spacing in effect is 2f.
        chartProduct.setExtraOffsets(60, 0, 0, 0);

        chartProduct.animateXY(1000, 1000);
        chartProduct.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                // The entry's x index finds the label built in getPieData; part 0 is the name and
                // part 1 the percent with its % sign. The centre text takes the legend colour at
                // the same index, so it matches the slice's legend entry.
                String[] xAxisValue = chartProduct.getData().getXVals().get(entry.getXIndex()).split("　");
                chartProduct.setCenterText(xAxisValue[0] + "\n" + xAxisValue[1]);
                chartProduct.setCenterTextSize(10f);
                chartProduct.setCenterTextColor(mLegend.getColors()[entry.getXIndex()]);
            }

            @Override
            public void onNothingSelected() {
                // Clearing the selection empties the centre text.
                chartProduct.setCenterText("");
            }
        });
    }

    public void setOrderData() {
        List<String> names = new ArrayList<>(); //x轴
        List<BarEntry> sizes = new ArrayList<>();//y轴
        // Each month's date becomes an x label and its order count a bar; an empty count becomes
        // 0, e.g. counts "5", "", "12" give bars 5, 0, 12 at x indexes 0, 1, 2. A count that is
        // not an integer throws NumberFormatException.
        for (int i = 0; i < orderBean.size(); i++) {
            names.add(orderBean.get(i).getDate());
            String orderNum = orderBean.get(i).getOrder_count();
            if (TextUtils.isEmpty(orderNum)) {
                orderNum = "0";
            }
            sizes.add(new BarEntry(Integer.parseInt(orderNum), i));
        }
        // The new set is stored in orderBar so later switch taps act on the set the chart is
        // showing.
        orderBar = new BarDataSet(sizes, "");
        setBarChartData(getActivity(), sizes, names,  chartOrderNum, orderBar);
    }

    /**
     * Switch states for the two bar charts' value labels; they live on the fragment instance and
     * outlast view recreation, and refreshData reads them when setting the icons.
     */
    boolean orderSwitch = false;
    boolean vipSwitch = false;

    public void setVipData() {
        List<String> names = new ArrayList<>(); //x轴
        List<BarEntry> sizes = new ArrayList<>();//y轴
        // Same mapping as setOrderData, using each card entry's date and number; an empty number
        // counts as 0.
        for (int i = 0; i < vipCardBeen.size(); i++) {
            names.add(vipCardBeen.get(i).getDate());
            String vipNum = vipCardBeen.get(i).getNumber();
            if (TextUtils.isEmpty(vipNum)) {
                vipNum = "0";
            }
            sizes.add(new BarEntry(Integer.parseInt(vipNum), i));
        }
        vipBar = new BarDataSet(sizes, "");
        setBarChartData(getActivity(), sizes, names,  chartVipNum, vipBar);
    }

    /**
     * Static helper that styles a bar data set and its chart and installs the data; the Context is
     * used only for colour resources, so a null activity passed in fails at the first colour
     * lookup.
     */
    public static void setBarChartData(Context context, List<BarEntry> sizes, List names, BarChart mBarChart,BarDataSet barDataSet) {
        barDataSet.setColor(context.getResources().getColor(R.color.toolbar_bg));//设置柱的颜色
        barDataSet.setValueTextColor(context.getResources().getColor(R.color.toolbar_bg));
        // Value labels and left axis labels both cast to int, e.g. 12.7 shows as "12".
        barDataSet.setValueFormatter(((value, entry, dataSetIndex, viewPortHandler) -> (int) value + ""));
        barDataSet.setValueTextSize(10f);
        barDataSet.setHighLightAlpha(30);
        barDataSet.setBarSpacePercent(30);
        // Value labels start hidden; onViewClicked turns them on per chart.
        barDataSet.setDrawValues(false);
        BarData barData = new BarData(names, barDataSet);

        mBarChart.setDrawValueAboveBar(true);
        mBarChart.setDescription(""); // 描述
        mBarChart.setDragEnabled(false);
        mBarChart.setScaleEnabled(false);  //禁止缩放
        mBarChart.setPinchZoom(false);
        mBarChart.setNoDataTextDescription("没有统计数据");
        mBarChart.setDrawBarShadow(false);
        mBarChart.setData(barData);

        //动画
        mBarChart.animateXY(1000, 1000);

        Legend mLegend = mBarChart.getLegend(); //设置比例图标示
        mLegend.setEnabled(false);

        mBarChart.setDoubleTapToZoomEnabled(false); // 禁止双击缩放
        // The left axis is pinned to start at zero here and again with setStartAtZero below, while
        // resetAxisMaxValue lets the top follow the data.
        mBarChart.getAxisLeft().setAxisMinValue(0);

        XAxis xAxis = mBarChart.getXAxis(); // 设置 x 轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置x轴的显示位置
        xAxis.setDrawGridLines(false); // 不显示网格线
        xAxis.setSpaceBetweenLabels(10);
        //设置x轴的刻度的显示间隔，如果缩放显示则无效
        xAxis.setLabelsToSkip(0);

        YAxis yAxisR = mBarChart.getAxisRight();
        yAxisR.setEnabled(false);

        YAxis yAxisL = mBarChart.getAxisLeft();
        yAxisL.setValueFormatter((value, axis) -> (int) value + "");
        yAxisL.setGridColor(context.getResources().getColor(R.color.common_text_gray));

        xAxis.setGridLineWidth(0.5f);
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.common_text_gray));
        yAxisL.setAxisLineColor(context.getResources().getColor(R.color.common_text_gray));
        yAxisL.resetAxisMaxValue();
        yAxisL.setStartAtZero(true);

    }

    @OnClick({R.id.ll_order, R.id.iv_order_switch, R.id.tv_order_click, R.id.iv_vip_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // ll_order falls through to tv_order_click, so tapping the whole order block or the
            // text opens OrderStatisticsActivity.
            case R.id.ll_order:
                //订单统计
            case R.id.tv_order_click:
                startActivity(new Intent(getActivity(), OrderStatisticsActivity.class));
                break;
            case R.id.iv_order_switch:
                // No data set exists until the first data has been shown, so a tap before that
                // does nothing.
                if (orderBar == null) {
                    break;
                }
                // Turning labels off only needs a redraw via invalidate; turning them on replays
                // the 1000 ms animation, which redraws the chart with values shown.
                if (orderSwitch) {
                    orderBar.setDrawValues(false);
                    ivOrderSwitch.setImageResource(R.drawable.icon_swith_button_light);
                    orderSwitch = false;
                    chartOrderNum.invalidate();
                } else {
                    orderBar.setDrawValues(true);
                    ivOrderSwitch.setImageResource(R.drawable.icon_swith_button_dark);
                    orderSwitch = true;
                    chartOrderNum.animateXY(1000, 1000);
                }
                break;
            case R.id.iv_vip_switch:
                if (vipBar == null) {
                    break;
                }
                // Mirrors the order switch, acting on vipBar, ivVipSwitch and chartVipNum.
                if (vipSwitch) {
                    vipBar.setDrawValues(false);
                    ivVipSwitch.setImageResource(R.drawable.icon_swith_button_light);
                    vipSwitch = false;
                    chartVipNum.invalidate();
                } else {
                    vipBar.setDrawValues(true);
                    ivVipSwitch.setImageResource(R.drawable.icon_swith_button_dark);
                    vipSwitch = true;
                    chartVipNum.animateXY(1000, 1000);
                }
                break;
        }
    }
}
