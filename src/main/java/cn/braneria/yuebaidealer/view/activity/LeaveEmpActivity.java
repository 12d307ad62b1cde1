/*
 * Builds a leave request for an employee. The screen shows the name passed in the intent and the
 * current time, and two date pickers set the start and end dates. The inclusive day count is
 * shown, and the toolbar submit item sends start, end and reason to an AttendancePresenter.
 * Several fields are shared between the picker callbacks and submit: date and date2 hold the
 * parsed start and end, timeStart and timeEnd hold the strings sent, and day holds the gap between
 * the two dates. The presenter's success callback hides the progress bar, shows a toast and closes
 * the screen.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.AttendanceListBean;
import cn.braneria.yuebaidealer.presenter.impl.AttendancePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.util.TimeUtils;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LeaveEmpActivity extends BaseActivity implements AttendancePresenter.IAttendanceView {


    @Bind(R.id.toolbar_custom_detail)
    Toolbar toolbar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_last_date)
    TextView tvLastDate;
    @Bind(R.id.tv_total_date)
    TextView tvTotalDate;
    @Bind(R.id.ed_reason)
    EditText edReason;
    @Bind(R.id.progress)
    ProgressBar progress;

    /**
     * Start date. The start picker's callback parses it, and it sets the end picker's minimum.
     * Until a start is picked, it is the construction instant, time of day included.
     */
    private Date date = new Date(System.currentTimeMillis());

    private AttendancePresenter presenter;

    /**
     * Construction time in milliseconds, used as the start picker's minimum so the start cannot
     * precede that moment.
     */
    private long date_common = System.currentTimeMillis();
    private String timeStart;
    private String timeEnd;
    private String timeStartCN;

    /**
     * Gap between start and end from TimeUtils.getGapCount. Submit rejects it while it is
     * negative.
     */
    private int day;

    Date date2 = new Date(System.currentTimeMillis());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);
        // Binding must come before initView and initDate, because both dereference the bound
        // views.
        ButterKnife.bind(this);

        initView();
        initDate();
    }

    private void initView() {
        // The navigation icon closes the screen without submitting anything.
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        toolbar.inflateMenu(R.menu.menu_emp_submit);
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_emp_submit:

                    // The reason is trimmed, so a reason made only of spaces counts as empty.
                    String reason = edReason.getText().toString().trim();
                    if (reason.isEmpty()) {
                        ToastUtil.getShortToastByString(getActivity(), "请输入请假原因");
                    } else if (day < 0) {
                        ToastUtil.getShortToastByString(getActivity(), "请选择正确的结束时间");
                    } else {
                        // timeStart and timeEnd are today in yyyy-MM-dd unless a picker changed
                        // them. A picker writes them without zero padding, e.g. month 3 day 5
                        // becomes year-3-5.
                        presenter.empAttendance("2", "", "", "", timeStart, timeEnd, reason, "2");
                    }

                    break;
            }
            // Returning true marks every menu click as handled, even ids the switch does not
            // match.
            return true;
        });

    }

    private void initDate() {
        String name = getIntent().getStringExtra("name");
        tvName.setText(name);

        // Current date and time, shown once and never refreshed.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年 MM月 dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        tvDate.setText(simpleDateFormat.format(date));

        SimpleDateFormat format = new SimpleDateFormat("yyyy年 MM月 dd日");
        Date date2 = new Date(System.currentTimeMillis());
        tvStartDate.setText(format.format(date2));
        tvLastDate.setText(format.format(date2));

        // Default submit strings, so submitting without opening a picker requests today to today.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        timeStart = sdf.format(date2);
        timeEnd = sdf.format(date2);

        presenter = new AttendancePresenter(getApplicationContext(),this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the bound fields are null, which is why showLoading and hideLoading check
        // progress before use.
        ButterKnife.unbind(this);
        unsubscribe();
    }

    @Override
    public void onSuccess(AttendanceListBean bean) {

    }

    @Override
    public void onSuccess() {
        hideLoading();
        Toast.makeText(getApplicationContext(), "请假成功", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    @Override
    public void showLoading() {
        if(progress != null){
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if(progress != null){
            progress.setVisibility(View.GONE);
        }
        // Besides hiding the bar, this stops the shared request task and HTTP connection and asks
        // for a garbage collection.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    public void isEmpty() {

    }

    /**
     * These stay 0 until the first pick. Afterwards, each reopened dialog starts at the last date
     * picked in it.
     */
    int mYear;
    int mMonth;
    int mDay;

    int mYearL;
    int mMonthL;
    int mDayL;

    @OnClick({R.id.tv_start_date, R.id.tv_last_date})
    public void onViewClicked(View view) {

        // Parsing the unpadded picker strings works with this pattern, e.g. year-3-5 parses to
        // midnight on March 5.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        switch (view.getId()) {
            case R.id.tv_start_date:
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.MyDatePickerDialogTheme, (picker, year, month, dayOfMonth) -> {
                    mYear = year;
                    mMonth = month;
                    mDay = dayOfMonth;

                    // DatePicker months are zero-based, hence +1 for display and submit.
                    timeStart = mYear + "-" + (mMonth+1) + "-" + mDay;
                    timeStartCN = mYear + "年 " + (mMonth+1) + "月 " + mDay + "日";
                    tvStartDate.setText(timeStartCN);

                    try {
                        date = sdf.parse(timeStart);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Gap from the new start to the current end. A negative value is treated as
                    // the start lying after the end. A non-negative gap is shown counting both
                    // ends, e.g. gap 2 shows "3天".
                    day = TimeUtils.getGapCount(date, date2);

                    // start date after end date: move the end date to the start date
                    if(day < 0){
                        // The end collapses onto the start, sharing the same Date object, so the
                        // request covers a single day.
                        date2 = date;
                        tvLastDate.setText(timeStartCN);
                        timeEnd = timeStart;
                        tvTotalDate.setText("1天");
                        day = 1;
                    }else {
                        tvTotalDate.setText((day + 1) + "天");
                    }
                }, mYear, mMonth, mDay);
                DatePicker datePicker = datePickerDialog.getDatePicker();
                // The start cannot be picked before the activity's creation instant.
                datePicker.setMinDate(date_common);
                datePickerDialog.show();
                break;
            case R.id.tv_last_date:
                DatePickerDialog datePickerDialogLast = new DatePickerDialog(getActivity(), R.style.MyDatePickerDialogTheme, (picker, year, month, dayOfMonth) -> {
                    mYearL = year;
                    mMonthL = month;
                    mDayL = dayOfMonth;

                    tvLastDate.setText(mYearL + "年 " + (mMonthL+1) + "月 " + mDayL + "日");

                    timeEnd = mYearL + "-" + (mMonthL+1) + "-" + mDayL;

                    try {
                        date2 = sdf.parse(timeEnd);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Gap from the current start to the newly chosen end.
                    day = TimeUtils.getGapCount(date, date2);
                    if(day >= 0){
                        tvTotalDate.setText((day + 1) + "天");
                    }else{
                        // A negative gap is shown as day-1, e.g. gap -2 shows "-3天". Submit keeps
                        // refusing until day is non-negative.
                        tvTotalDate.setText((day-1) + "天");
                    }
                }, mYearL, mMonthL, mDayL);
                DatePicker datePickerLast = datePickerDialogLast.getDatePicker();
                // The end cannot be picked before the start. Before any start is picked, that
                // bound is the creation instant.
                datePickerLast.setMinDate(date.getTime());
                datePickerDialogLast.show();
                break;
        }
    }
}
