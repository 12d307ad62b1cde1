/*
 * Shows attendance month by month in a ViewPager of six pages. Index 5 is the current month, lower
 * indices are earlier months, and three recycled CalendarCard views serve the pages. initView asks
 * the presenter for the current month, and the first onSuccess builds the pager and shows today's
 * entry. When a page without data is selected, onPageSelected requests the month before the
 * title's month. The later onSuccess stores that list under the pending page index, fills the
 * adapter and slides the card. Tapping a day shows its date, status and description from the list
 * that belongs to mCurrentIndex.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.AttendanceListBean;
import cn.braneria.yuebaidealer.presenter.impl.AttendancePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.wight.calendar.CalendarCard;
import cn.braneria.yuebaidealer.view.wight.calendar.CalendarViewAdapter;
import cn.braneria.yuebaidealer.view.wight.calendar.CustomDate;
import cn.braneria.yuebaidealer.view.wight.calendar.DateUtil;

import com.google.gson.Gson;

import java.util.List;

public class AttendanceCalendarActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tvCurrentMonth)
    TextView tvCurrentMonth;
    @Bind(R.id.tvPrevMonth)
    ImageView tvPrevMonth;
    @Bind(R.id.tvNextMonth)
    ImageView tvNextMonth;
    @Bind(R.id.vp_calendar)
    ViewPager mViewPager;
    @Bind(R.id.text_select_date)
    TextView tvSelectDate;
    @Bind(R.id.text_select_date_status)
    TextView textSelectDateStatus;
    @Bind(R.id.text_select_date_addr)
    TextView textSelectDateAddr;
    @Bind(R.id.select_date_layout)
    LinearLayout llSelect;
    @Bind(R.id.progress)
    ProgressBar progress;

    /**
     * Both listeners are created as field initializers, so they exist before onCreate; initView
     * passes myAttendanceListener to the presenter.
     */
    public CalendarCard.OnCellClickListener myListener = new MyCellClickListener();
    public AttendancePresenter.IAttendanceView myAttendanceListener = new MyAttendanceListener();
    private AttendancePresenter presenter;

    /**
     * Page index now shown, from 0 to 5, where 5 is the current month. clickDate uses it to choose
     * a day list, and measureDirection compares new pages against it.
     */
    private int mCurrentIndex;
    private CalendarCard[] mShowViews; //当前显示3个GridView
    private CalendarViewAdapter<CalendarCard> mCalendarViewAdapter; //ViewPager的适配器
    private SildeDirection mDirection = SildeDirection.NO_SILDE; //手势滑动的方向(默认没有，左，右)
    /**
     * Set to "first" for the current-month request and "second" for later ones; onSuccess branches
     * on this value.
     */
    private String requestTimes;
    /**
     * Title-format strings such as "2024年02月" that changeDate fills. onPageSelected parses
     * prevMonth into the next request.
     */
    String prevMonth;
    String nextMonth;
    /**
     * Page index whose data is being requested; onSuccess stores the reply's list and adapter data
     * under it.
     */
    private int pos;

    /**
     * Day lists per page: attendanceBean holds page 5, the current month, and attendanceBean0 to
     * attendanceBean4 hold pages 0 to 4. They are read with index day - 1.
     */
    private List<AttendanceListBean.DataBean.ListBean> attendanceBean;
    private List<AttendanceListBean.DataBean.ListBean> attendanceBean0;
    private List<AttendanceListBean.DataBean.ListBean> attendanceBean1;
    private List<AttendanceListBean.DataBean.ListBean> attendanceBean2;
    private List<AttendanceListBean.DataBean.ListBean> attendanceBean3;
    private List<AttendanceListBean.DataBean.ListBean> attendanceBean4;
    private List<AttendanceListBean.DataBean.ListBean> attendanceBean5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_calendar);
        // Binding must come before initView, which uses mViewPager, and before initToolbar, which
        // uses toolbar.
        ButterKnife.bind(this);
        initView();
        initToolbar();
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        toolbar.setTitle(R.string.nav_attendance);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 初始化并请求本月考勤数据
     */
    private void initView() {
        // The support ViewPager raises any limit below 1 to 1, so this keeps one page on each
        // side.
        mViewPager.setOffscreenPageLimit(0);

        presenter = new AttendancePresenter(getApplicationContext(), myAttendanceListener);

        // Starts on the last page, the current month, matching the index that initViewPager later
        // gives the first response.
        mCurrentIndex = 5;
        // Marks this request so that onSuccess builds the pager instead of filling a single page.
        requestTimes = "first";
        presenter.getAttendanceList(DateUtil.getYear() + "-" + DateUtil.getMonth());
    }

    /**
     * Creates three cards for six pages; updateCalendarView reuses card position % 3. data is the
     * current month's JSON, placed at index 5 before the adapter is attached.
     */
    private void initViewPager(String data) {
        CalendarCard[] views = new CalendarCard[3];
        for (int i = 0; i < views.length; i++) {
            views[i] = new CalendarCard(this, myListener);
        }
        // The page count of 6 matches the range 0..5 assumed by onPageSelected and
        // updateSwitchText.
        mCalendarViewAdapter = new CalendarViewAdapter<>(views, 6);
        mCurrentIndex = 5;
        mCalendarViewAdapter.setData(data, mCurrentIndex);
        mViewPager.setAdapter(mCalendarViewAdapter);
        mViewPager.setCurrentItem(mCurrentIndex);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //更新切换按钮状态
                updateSwitchText(position);
                // Hides the day panel on every page change; a cell tap or a later response decides
                // whether it is shown again.
                findViewById(R.id.select_date_layout).setVisibility(View.GONE);
                boolean display = false;
                if (position >= 0 && position < 6) {
                    // Empty adapter data means this page's month has not been loaded. The month is
                    // requested, and the card update waits for onSuccess. Example: on page 5
                    // titled "2024年03月", swiping to page 4 requests "2024-02".
                    if (mCalendarViewAdapter != null && TextUtils.isEmpty(mCalendarViewAdapter.getData(position))) {
                        //该页还没有数据时请求上月数据
                        requestTimes = "second";
                        // Turns the title form, e.g. "2024年03月", into "2024-03" by dropping the
                        // last character and replacing 年 with '-'. This needs changeDate to have
                        // run, or prevMonth is null.
                        String requestMonth = prevMonth.substring(0, prevMonth.length() - 1).replace("年", "-");
                        presenter.getAttendanceList(requestMonth);
                        // onSuccess stores the reply under this index and slides the card for it.
                        pos = position;
                        display = true;
                    }
                }
                // The page already has data, so the direction is found and the card updated right
                // away.
                if (!display) {
                    //重新确定方向
                    measureDirection(position);
                    updateCalendarView(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Moves the pager one page in either direction. updateSwitchText disables the buttons at pages
     * 0 and 5.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvPrevMonth:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            case R.id.tvNextMonth:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                break;
            default:
                break;

        }
    }

    /**
     * Month before date, wrapping January to December of the previous year, e.g. 2024/01 becomes
     * "2024年12月". The output matches the title format so onPageSelected can parse it.
     */
    public String prevMonth(CustomDate date) {
        int year = date.year;
        int month = date.month;
        if (date.month == 1) {
            month = 12;
            year--;
        } else {
            month--;
        }
        // Zero padding keeps the month at characters 5–6, because 年 is a single char. clickDate
        // and onPageSelected both depend on this position.
        return String.format("%04d年%02d月", year, month);
    }

    /**
     * Month after date, wrapping December to January of the next year, e.g. 2023/12 becomes
     * "2024年01月".
     */
    public String nextMonth(CustomDate date) {
        int year = date.year;
        int month = date.month;
        if (date.month == 12) {
            month = 1;
            year++;
        } else {
            month++;
        }
        return String.format("%04d年%02d月", year, month);
    }

    /**
     * 日历格子点击与月份切换的监听
     */
    public class MyCellClickListener implements CalendarCard.OnCellClickListener {

        @Override
        public void clickDate(CustomDate date) {
            //点击
            int month = Integer.parseInt(tvCurrentMonth.getText().toString().substring(5, 7));
            // The month is read from title characters 5–6, e.g. "2024年03月" gives "03" and so 3.
            // The list is then picked by page: pages 0–4 use attendanceBean0–4 and page 5 uses
            // attendanceBean.
            switch (mCurrentIndex) {
                case 0:
                    setDate(date, month, attendanceBean0);
                    break;
                case 1:
                    setDate(date, month, attendanceBean1);
                    break;
                case 2:
                    setDate(date, month, attendanceBean2);
                    break;
                case 3:
                    setDate(date, month, attendanceBean3);
                    break;
                case 4:
                    setDate(date, month, attendanceBean4);
                    break;
                case 5:
                    setDate(date, month, attendanceBean);
                    break;
                default:
                    break;
            }
        }

        /**
         * Only cells in the titled month are handled; cells from neighbouring months are ignored.
         * The list must hold the page's days in order from day 1, since day d reads index d - 1,
         * e.g. day 15 reads index 14.
         */
        private void setDate(CustomDate date, int month, List<AttendanceListBean.DataBean.ListBean> attendanceBean) {
            if (date.month == month) {
                llSelect.setVisibility(View.VISIBLE);
                tvSelectDate.setText(attendanceBean.get(date.day - 1).getDate());
                textSelectDateStatus.setText(attendanceBean.get(date.day - 1).getStatusString());
                textSelectDateAddr.setText(attendanceBean.get(date.day - 1).getDesc());
                // Status codes 2, 3, 4, 5 and 7 set a color. Any other code leaves the color from
                // the last shown day.
                switch (attendanceBean.get(date.day - 1).getStatus()) {
                    case "2":
                        textSelectDateStatus.setTextColor(getResources().getColor(R.color.toolbar_bg));
                        break;
                    case "3":
                        textSelectDateStatus.setTextColor(getResources().getColor(R.color.calendar_day_leave));
                        break;
                    case "4":
                        textSelectDateStatus.setTextColor(getResources().getColor(R.color.calendar_day_holiday));
                        break;
                    case "5":
                        textSelectDateStatus.setTextColor(getResources().getColor(R.color.calendar_day_Absent));
                        break;
                    case "7":
                        textSelectDateStatus.setTextColor(getResources().getColor(R.color.calendar_day_away));
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void changeDate(CustomDate date) {
            //滑动
            //更新标题
            tvCurrentMonth.setText(String.format("%04d年%02d月", date.year, date.month));
            // Keeps the neighbouring months for the next swipe; onPageSelected reads prevMonth.
            prevMonth = prevMonth(date);
            nextMonth = nextMonth(date);
        }

    }


    /**
     * 计算方向
     */
    private void measureDirection(int arg) {

        // A higher page means RIGHT and a lower one LEFT. An equal index leaves the direction
        // unchanged, and mCurrentIndex is then updated for clickDate.
        if (arg > mCurrentIndex) {
            mDirection = SildeDirection.RIGHT;

        } else if (arg < mCurrentIndex) {
            mDirection = SildeDirection.LEFT;

        }
        //最后赋值给mCurrentIndex
        mCurrentIndex = arg;

    }

    /**
     * 更新日历视图
     */
    private void updateCalendarView(int arg) {
        // The card for page arg is arg % 3, e.g. page 4 uses card 1. It gets the adapter's list
        // for that page and then slides in the chosen direction.
        mShowViews = mCalendarViewAdapter.getAllItems();
        if (mDirection == SildeDirection.RIGHT) {
            mShowViews[arg % mShowViews.length].setData(mCalendarViewAdapter.getAttendanceList(arg));
            mShowViews[arg % mShowViews.length].rightSlide();

        } else if (mDirection == SildeDirection.LEFT) {
            mShowViews[arg % mShowViews.length].setData(mCalendarViewAdapter.getAttendanceList(arg));
            mShowViews[arg % mShowViews.length].leftSlide();
        }
        // Resetting the direction means a later call with no page change slides nothing.
        mDirection = SildeDirection.NO_SILDE;
    }

    /**
     * 更新切换按钮的可用状态
     */

    private void updateSwitchText(int position) {
        // Enables the arrows only where a neighbouring page exists, inside 0..5.
        tvPrevMonth.setEnabled(position > 0);
        tvNextMonth.setEnabled(position < 5);
    }

    /**
     * 枚举滑动的方向
     */
    enum SildeDirection {
        RIGHT, LEFT, NO_SILDE;
    }

    /**
     * 考勤数据回调
     *
     */
    private class MyAttendanceListener implements AttendancePresenter.IAttendanceView {

        @Override
        public void showLoading() {
            // Only changes visibility when the progress view is set.
            if (null != progress) {
                progress.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void hideLoading() {
            if (null != progress) {
                progress.setVisibility(View.GONE);
            }
            // Besides hiding the spinner, hideLoading stops the shared request task and HTTP
            // connection and asks for garbage collection.
            RequestTask.getInstance().killTask();
            HttpUtil.getInstance(getActivity()).killConnection();
            System.gc();
        }

        @Override
        public void isEmpty() {

        }

        @Override
        public void onSuccess(AttendanceListBean bean) {
            if ("first".equals(requestTimes)) {
                // The first reply is the current month, so it becomes page 5's list.
                attendanceBean = bean.getData().getList();
                llSelect.setVisibility(View.VISIBLE);
                initViewPager(new Gson().toJson(bean.getData()));
                // Today's entry is at index day - 1, e.g. day 15 reads index 14. The status colors
                // follow the same mapping as setDate.
                AttendanceListBean.DataBean.ListBean dec = bean.getData().getList().get(DateUtil.getDay() - 1);
                tvSelectDate.setText(dec.getDate());
                textSelectDateStatus.setText(dec.getStatusString());
                textSelectDateAddr.setText(dec.getDesc());
                switch (dec.getStatus()) {
                    case "2":
                        textSelectDateStatus.setTextColor(getResources().getColor(R.color.toolbar_bg));
                        break;
                    case "3":
                        textSelectDateStatus.setTextColor(getResources().getColor(R.color.calendar_day_leave));
                        break;
                    case "4":
                        textSelectDateStatus.setTextColor(getResources().getColor(R.color.calendar_day_holiday));
                        break;
                    case "5":
                        textSelectDateStatus.setTextColor(getResources().getColor(R.color.calendar_day_Absent));
                        break;
                    case "7":
                        textSelectDateStatus.setTextColor(getResources().getColor(R.color.calendar_day_away));
                        break;
                    default:
                        break;
                }
            } else {
                // Stores the reply under the page that asked for it. Page 5 has no case here
                // because it is loaded by the first request.
                switch (pos) {
                    case 0:
                        attendanceBean0 = bean.getData().getList();
                        break;
                    case 1:
                        attendanceBean1 = bean.getData().getList();
                        break;
                    case 2:
                        attendanceBean2 = bean.getData().getList();
                        break;
                    case 3:
                        attendanceBean3 = bean.getData().getList();
                        break;
                    case 4:
                        attendanceBean4 = bean.getData().getList();
                        break;
                    default:
                        break;
                }
                // Hides the panel, since no day is selected on the newly loaded page.
                llSelect.setVisibility(View.GONE);
                // The adapter is filled before measureDirection and updateCalendarView run, so the
                // card reads this month's list. This is the same update onPageSelected skipped
                // while the data was missing.
                mCalendarViewAdapter.setData(new Gson().toJson(bean.getData()), pos);
                mCalendarViewAdapter.notifyDataSetChanged();
                measureDirection(pos);
                updateCalendarView(pos);
            }

        }

        @Override
        public void onSuccess() {

        }
    }
}
