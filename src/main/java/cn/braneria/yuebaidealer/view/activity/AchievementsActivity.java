/*
 * Shows achievement figures (order counts, card counts, recharge and package totals and lists) for
 * a selected period. onCreate inflates the layout, binds the views and runs initView, which sets
 * year and month to the current date, builds an OrderPresenter with this activity as its view,
 * asks it for the default period, and configures the two lists. Clicks on the month arrows or the
 * month, week and day buttons change year and month where needed and ask the presenter again. The
 * presenter answers through the IOrderView callbacks, and onSuccess writes the result into the
 * text views and both adapters. year and month are shared state read by the request builder and
 * changed in place by prevMonth and nextMonth.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.AchievementBean;
import cn.braneria.yuebaidealer.bean.AttendanceListBean;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.AchievementsPackageOrderAdapter;
import cn.braneria.yuebaidealer.view.adapter.AchievementsPayOrderAdapter;
import cn.braneria.yuebaidealer.view.wight.MyScrollView;
import cn.braneria.yuebaidealer.view.wight.RecycleViewDivider;
import cn.braneria.yuebaidealer.view.wight.calendar.CalendarCard;
import cn.braneria.yuebaidealer.view.wight.calendar.CalendarViewAdapter;
import cn.braneria.yuebaidealer.view.wight.calendar.DateUtil;

import java.util.List;

/**
 * The generic argument fixes the result type that onSuccess receives from the presenter.
 */
public class AchievementsActivity extends BaseActivity implements OrderPresenter.IOrderView<AchievementBean> {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tvCurrentMonth)
    TextView tvCurrentMonth;
    @Bind(R.id.tvPrevMonth)
    ImageView tvPrevMonth;
    @Bind(R.id.tvNextMonth)
    ImageView tvNextMonth;
    /**
     * Calendar cards that updateCalendarView takes from mCalendarViewAdapter, indexed by page
     * position modulo their count.
     */
    private CalendarCard[] mShowViews;
    private CalendarViewAdapter<CalendarCard> mCalendarViewAdapter;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.rg_type)
    RadioGroup rgType;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_order_ratio)
    TextView tvOrderRatio;
    @Bind(R.id.tv_order_first)
    TextView tvOrderFirst;
    @Bind(R.id.tv_order_huli)
    TextView tvOrderHuli;
    @Bind(R.id.tv_vip_recommend)
    TextView tvVipRecommend;
    @Bind(R.id.tv_vip_back)
    TextView tvVipBack;
    @Bind(R.id.tv_recharge_num)
    TextView tvRechargeNum;
    @Bind(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @Bind(R.id.rv_recharge)
    RecyclerView rvRecharge;
    @Bind(R.id.iv_no_image_recharge)
    ImageView ivNoImageRecharge;
    @Bind(R.id.tv_no_tip_recharge)
    TextView tvNoTipRecharge;
    @Bind(R.id.tv_combo_num)
    TextView tvComboNum;
    @Bind(R.id.tv_combo_money)
    TextView tvComboMoney;
    @Bind(R.id.rv_combo)
    RecyclerView rvCombo;
    @Bind(R.id.iv_no_image_combo)
    ImageView ivNoImageCombo;
    @Bind(R.id.tv_no_tip_combo)
    TextView tvNoTipCombo;
    @Bind(R.id.ll_sc)
    LinearLayout llSc;
    @Bind(R.id.progress)
    ProgressBar progress;


    public static final String KEY_STR_ATTENDANCE = "KEY_STR_ATTENDANCE";
    private List<AttendanceListBean.DataBean.ListBean> attendanceBean, attendanceBean0, attendanceBean1, attendanceBean2, attendanceBean3, attendanceBean4, attendanceBean5;
    /**
     * mCurrentIndex starts at 5, the highest position updateSwitchText allows, so the initial page
     * is the last one.
     */
    private int pos, mCurrentIndex = 5;
    private String requestTimes;
    private OrderPresenter presenter;
    /**
     * month runs from 1 to 12; both values are changed in place by prevMonth, nextMonth and the
     * radio handlers, then used to build request dates.
     */
    private int month, year;
    @Bind(R.id.radio_month)
    RadioButton radioMonth;
    @Bind(R.id.radio_week)
    RadioButton radioWeek;
    @Bind(R.id.radio_day)
    RadioButton radioDay;
    String prevMonth;
    String nextMonth;
    @Bind(R.id.ll_scroll_gone)
    LinearLayout llScrollGone;
    @Bind(R.id.tv_recharge_num2)
    TextView tvRechargeNum2;
    @Bind(R.id.tv_recharge_money2)
    TextView tvRechargeMoney2;
    @Bind(R.id.tv_combo_num2)
    TextView tvComboNum2;
    @Bind(R.id.tv_combo_money2)
    TextView tvComboMoney2;
    private AchievementsPayOrderAdapter adapter2;
    @Bind(R.id.ll_scroll_title)
    LinearLayout llScrollTitle;
    @Bind(R.id.scrollView)
    MyScrollView scrollView;
    private AchievementsPackageOrderAdapter adapter1;

    enum SildeDirection {
        RIGHT, LEFT, NO_SILDE
    }

    /**
     * Set by measureDirection, then read and reset to NO_SILDE by updateCalendarView.
     */
    private SildeDirection mDirection = SildeDirection.NO_SILDE;

    @Override
    public void showLoading() {
        // The null check keeps the call harmless after unbind has cleared the binding.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        // Besides hiding the bar, it calls killTask and killConnection on the shared RequestTask
        // and HttpUtil instances and requests garbage collection on every hide.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void setOrderStatus(OrderStatusBean orderStatusBean) {

    }

    @Override
    public void onSuccess(AchievementBean bean) {
        // All values come from bean.getData(); a null data object would stop this method at its
        // first line.
        tvDate.setText(bean.getData().getDateDesc());
        tvOrderNum.setText(bean.getData().getCountOrder());
        tvOrderRatio.setText(bean.getData().getCountRatio());
        tvOrderFirst.setText(bean.getData().getCountFirstOrder());
        tvOrderHuli.setText(bean.getData().getCountHuliOrder());
        tvVipRecommend.setText(bean.getData().getCountCustomerCard());
        tvVipBack.setText(bean.getData().getCountCustomerBackCard());
        // Appending "" turns the value into a String, so setText never gets a bare int, which
        // TextView would read as a string resource id.
        tvRechargeNum.setText(bean.getData().getCountPayOrder() + "");
        tvRechargeMoney.setText(bean.getData().getSumPayOrder() + "");
        tvComboNum.setText(bean.getData().getCountPayPackage() + "");
        tvComboMoney.setText(bean.getData().getSumPayPackage() + "");

        // The second copies of the totals get the same values, so both headers show identical
        // numbers.
        tvRechargeNum2.setText(bean.getData().getCountPayOrder() + "");
        tvRechargeMoney2.setText(bean.getData().getSumPayOrder() + "");
        tvComboNum2.setText(bean.getData().getCountPayPackage() + "");
        tvComboMoney2.setText(bean.getData().getSumPayPackage() + "");

        // An empty list shows the placeholder image and tip and hides the list; a non-empty one
        // does the opposite. For example, a payPackageList of size 0 makes ivNoImageCombo and
        // tvNoTipCombo VISIBLE and rvCombo GONE.
        ivNoImageCombo.setVisibility(bean.getData().getPayPackageList().size() == 0 ? View.VISIBLE : View.GONE);
        tvNoTipCombo.setVisibility(bean.getData().getPayPackageList().size() == 0 ? View.VISIBLE : View.GONE);
        ivNoImageRecharge.setVisibility(bean.getData().getPayOrderList().size() == 0 ? View.VISIBLE : View.GONE);
        tvNoTipRecharge.setVisibility(bean.getData().getPayOrderList().size() == 0 ? View.VISIBLE : View.GONE);
        rvCombo.setVisibility(bean.getData().getPayPackageList().size() == 0 ? View.GONE : View.VISIBLE);
        rvRecharge.setVisibility(bean.getData().getPayOrderList().size() == 0 ? View.GONE : View.VISIBLE);
        // adapter2 backs rvRecharge with pay orders and adapter1 backs rvCombo with packages, both
        // created in initView.
        adapter2.setItems(bean.getData().getPayOrderList());
        adapter1.setItems(bean.getData().getPayPackageList());
    }

    @Override
    public void cancelOrder() {

    }

    @OnClick({R.id.tvPrevMonth, R.id.tvNextMonth, R.id.radio_month, R.id.radio_week, R.id.radio_day})
    public void onViewClicked(View view) {
        // One handler for the five bound views; each case sets year and month, updates the label
        // and asks the presenter for a date range.
        switch (view.getId()) {
            // Moving back forces the month button on and requests the whole new month. For
            // example, from month 1 of year Y, prevMonth gives month 12 of Y-1 and the range runs
            // from "(Y-1)-12-1" to the last day of that month, with numbers left unpadded.
            case R.id.tvPrevMonth:
                radioMonth.setChecked(true);
                tvCurrentMonth.setText(prevMonth());
                presenter.getEmpAchievement(year + "-" + month + "-1", year + "-" + month + "-" + DateUtil.getMonthDays(year, month));
                break;
            case R.id.tvNextMonth:
                // Only the month number is compared with the current month, and when they match
                // the click does nothing.
                if (month != DateUtil.getMonth()) {
                    radioMonth.setChecked(true);
                    tvCurrentMonth.setText(nextMonth());
                    presenter.getEmpAchievement(year + "-" + month + "-1", year + "-" + month + "-" + DateUtil.getMonthDays(year, month));
                }

                break;
            // The month button goes back to the current month and sends empty strings, the same
            // request initView makes on first load.
            case R.id.radio_month:
                year = DateUtil.getYear();
                month = DateUtil.getMonth();
                // This label is built without zero padding, while prevMonth and nextMonth return a
                // padded label.
                tvCurrentMonth.setText(year + "年" + month + "月");
                presenter.getEmpAchievement("", "");
                break;
            case R.id.radio_week:
                year = DateUtil.getYear();
                month = DateUtil.getMonth();
                tvCurrentMonth.setText(year + "年" + month + "月");
                // The week range runs from the Monday to the Sunday of the current week, as given
                // by DateUtil.
                presenter.getEmpAchievement(DateUtil.getMondayOfThisWeek(), DateUtil.getSundayOfThisWeek());
                break;
            case R.id.radio_day:
                year = DateUtil.getYear();
                month = DateUtil.getMonth();
                tvCurrentMonth.setText(year + "年" + month + "月");
                // The day button uses today's date as both the start and the end of the range.
                presenter.getEmpAchievement(year + "-" + month + "-" + DateUtil.getDay(), year + "-" + month + "-" + DateUtil.getDay());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind so that every required id can be found,
        // and initView has to come after bind because it uses the bound views.
        setContentView(R.layout.activity_mine_achievements);
        ButterKnife.bind(this);
        initView();
        initToolbar();
    }

    private void initToolbar() {
        // The navigation icon simply closes this activity.
        toolbar.setNavigationOnClickListener(v -> {
            getActivity().finish();
        });
        toolbar.setTitle(R.string.nav_achievement);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        year = DateUtil.getYear();
        month = DateUtil.getMonth();
        tvCurrentMonth.setText(year + "年" + month + "月");
        presenter = new OrderPresenter(getApplicationContext(), this);
        // Empty start and end strings request the default period, which the radio_month handler
        // also sends.
        presenter.getEmpAchievement("", "");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCombo.setHasFixedSize(true);
        rvCombo.setLayoutManager(mLayoutManager);
        // Each list gets its own vertical LinearLayoutManager, since a layout manager cannot be
        // shared between RecyclerViews, plus a 1-pixel divider in the common_line color.
        rvCombo.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecharge.setHasFixedSize(true);
        rvRecharge.setLayoutManager(layoutManager);
        rvRecharge.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.common_line)));

        adapter1 = new AchievementsPackageOrderAdapter(getApplicationContext());
        adapter2 = new AchievementsPayOrderAdapter(getApplicationContext());
        rvRecharge.setAdapter(adapter2);
        rvCombo.setAdapter(adapter1);

        // Hands llScrollTitle to the custom scroll view through setV1.
        scrollView.setV1(llScrollTitle);
    }

    /**
     * Changes year and month in place and returns the label for the new month; January wraps to
     * December of the previous year, so month 1 of year Y becomes month 12 of Y-1.
     */
    public String prevMonth() {
        if (month == 1) {
            month = 12;
            year = year - 1;
        } else {
            month = month - 1;
        }
        // %04d and %02d pad the label, so month 3 is shown as "03".
        return String.format("%04d年%02d月", year, month);
    }

    /**
     * December wraps to January of the next year; every other month just adds one, so month 12 of
     * year Y becomes month 1 of Y+1.
     */
    public String nextMonth() {
        if (month == 12) {
            month = 1;
            year += 1;
        } else {
            month += 1;
        }
        return String.format("%04d年%02d月", year, month);
    }

    /**
     * A position above mCurrentIndex means RIGHT and one below means LEFT. An equal position
     * leaves mDirection as it was, and the position is always stored. For example, with index 5
     * and position 4 the direction becomes LEFT and the index becomes 4.
     */
    private void measureDirection(int position) {
        if (position > mCurrentIndex) {
            mDirection = SildeDirection.RIGHT;

        } else if (position < mCurrentIndex) {
            mDirection = SildeDirection.LEFT;

        }
        mCurrentIndex = position;

    }

    /**
     * Reloads attendance data into the card for this position and plays the slide that matches
     * mDirection. The card index wraps, so with 3 cards position 4 uses card 1. Resetting to
     * NO_SILDE afterwards means a second call without a new measureDirection changes nothing.
     */
    private void updateCalendarView(int position) {
        mShowViews = mCalendarViewAdapter.getAllItems();
        if (mDirection == SildeDirection.RIGHT) {
            mShowViews[position % mShowViews.length].setData(mCalendarViewAdapter.getAttendanceList(position));
            mShowViews[position % mShowViews.length].rightSlide();
        } else if (mDirection == SildeDirection.LEFT) {
            mShowViews[position % mShowViews.length].setData(mCalendarViewAdapter.getAttendanceList(position));
            mShowViews[position % mShowViews.length].leftSlide();
        }
        mDirection = SildeDirection.NO_SILDE;
    }

    /**
     * 更新切换按钮
     */
    private void updateSwitchText(int position) {
        // Positions run from 0 to 5: the previous arrow is disabled at 0 and the next arrow at 5.
        tvPrevMonth.setEnabled(position > 0);
        tvNextMonth.setEnabled(position < 5);
    }


}
