/*
 * Shows per-street recharge figures for a date range and lets the user change that range. On
 * create it binds views, builds a presenter that calls back into this class, asks for the list
 * with empty dates, and sets up the adapter; setRechargeList later fills both date fields and the
 * list from the response. Tapping a date field opens a bottom popup date picker whose confirm
 * button writes a zero-padded date back into that field, and search reloads the list after
 * checking the range order. Tapping a street opens the detail screen with the street and the
 * currently shown dates.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.RechargeBean;
import cn.braneria.yuebaidealer.bean.RechargeDetailBean;
import cn.braneria.yuebaidealer.bean.RecommendBean;
import cn.braneria.yuebaidealer.presenter.impl.RechargePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.RechargeAdapter;

import java.util.Calendar;
import java.util.List;

public class RechargeActivity extends BaseActivity implements RechargePresenter.IRechargeView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.rv_vip)
    RecyclerView recyclerView;
    @Bind(R.id.progress_coupon)
    ProgressBar progress;

    private RechargeAdapter mAdapter;
    private RechargePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // Created before initDate, which issues the first request through it.
        presenter = new RechargePresenter(getActivity(), this);
        initView();
        initDate();
        initAdapter();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()); // 布局管理器
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置竖向
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    private void initDate() {
        // Empty strings stand for no chosen range; the dates shown afterwards come from the
        // response in setRechargeList.
        presenter.getStreetRechargeListByDate("", "");
    }

    private void initAdapter() {
        mAdapter = new RechargeAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, data) -> {
            Intent intent = new Intent();
            intent.putExtra("streetId", data.getStreetId());
            intent.putExtra("streetName", data.getStreetName());
            // Dates are read from the fields at tap time, so the detail screen gets whatever range
            // is shown, even one that was picked but not yet searched.
            intent.putExtra("startDate", tvStartDate.getText().toString().trim());
            intent.putExtra("endDate", tvEndDate.getText().toString().trim());
            intent.putExtra("num", data.getOrderCount());
            intent.setClass(getActivity(), RechargeDetailActivity.class);
            startActivity(intent);
        });
    }

    @OnClick({R.id.tv_start_date, R.id.tv_end_date, R.id.tv_search})
    public void onViewClicked(View view) {
        // Both dates are parsed on every click, so each field must already hold "yyyy-MM-dd";
        // until a response fills them, the click is ignored.
        String startDate = tvStartDate.getText().toString().trim();
        if (!startDate.matches("\\d+-\\d+-\\d+")
                || !tvEndDate.getText().toString().trim().matches("\\d+-\\d+-\\d+")) {
            return;
        }
        String[] startDateArray = startDate.split("-");
        // Joining the parts yields yyyyMMdd as one int, so a larger number is a later date as long
        // as month and day have two digits, as the picker writes them; an unpadded month such as 3
        // would drop a digit and misorder.
        int date1 = Integer.parseInt(startDateArray[0] + startDateArray[1] + startDateArray[2]);
        String endDate = tvEndDate.getText().toString().trim();
        String[] endDateArray = endDate.split("-");
        int date2 = Integer.parseInt(endDateArray[0] + endDateArray[1] + endDateArray[2]);
        switch (view.getId()) {
            case R.id.tv_start_date:
                // DatePicker months run from 0, so the stored month is lowered by one; the confirm
                // handler adds it back.
                showPopwindow(Integer.parseInt(startDateArray[0]), Integer.parseInt(startDateArray[1]) - 1, Integer.parseInt(startDateArray[2]), tvStartDate);
                break;
            case R.id.tv_end_date:
                showPopwindow(Integer.parseInt(endDateArray[0]), Integer.parseInt(endDateArray[1]) - 1, Integer.parseInt(endDateArray[2]), tvEndDate);
                break;
            case R.id.tv_search:
                // Equal dates pass; only a start later than the end is refused with a toast.
                if (date1 > date2) {
                    Toast.makeText(getApplicationContext(), "结束日期应晚于起始日期", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    presenter.getStreetRechargeListByDate(startDate, endDate);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void isEmpty() {
    }

    @Override
    public void showLoading() {
        if (progress != null) progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (progress != null) progress.setVisibility(View.GONE);
        //销毁请求队列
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

    /**
     * Hold the picker's current selection for the open popup; reset from the field's date each
     * time one opens and read by its confirm button.
     */
    int mYear;
    int mMonth;
    int mDay;

    /**
     * 显示popWindow
     */
    private void showPopwindow(int year, int month, int day, TextView tv) {
        //获取popView
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_date, null);
        //创建popWindow部件
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Dims the whole activity window while the popup is up; the dismiss listener restores full
        // opacity.
        backgroundAlpaha(this, 0.5f);//0.0-1.0
        pop.setAnimationStyle(R.style.popwindow_anim_style);
        // Always anchored on the start date view, whichever field was tapped; the popup sits at
        // the bottom of the screen either way.
        pop.showAtLocation((View) findViewById(R.id.tv_start_date), Gravity.BOTTOM, 0, 0);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.datepicker);
        //控件
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        ImageView ivSub = (ImageView) view.findViewById(R.id.iv_submit);
        final Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so one is added for the title that shows today's date.
        int titleMonth = calendar.get(Calendar.MONTH) + 1;
        tvTime.setText("今日" + calendar.get(Calendar.YEAR) + "年" + titleMonth + "月" + calendar.get(Calendar.DATE) + "日");

        mYear = year;
        mMonth = month;
        mDay = day;
        // The change listener keeps the fields in step with the wheel; if the user confirms
        // without moving it, the values set just above are used.
        datePicker.init(year, month, day, (view1, year1, monthOfYear, dayOfMonth) -> {
            mYear = year1;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
        });
        ivSub.setOnClickListener(v -> {
            int intMonth = mMonth + 1;
            // Pads to two characters and swaps the leading space for a zero, e.g. 3 becomes " 3"
            // then "03", keeping the text in the form onViewClicked parses.
            String strMonth = String.format("%2d", intMonth).replace(" ", "0");
            String strDay = String.format("%2d", mDay).replace(" ", "0");
            tv.setText(mYear + "-" + strMonth + "-" + strDay);
            pop.dismiss();
        });

        //关闭popwindow，恢复透明度
        pop.setOnDismissListener(() -> backgroundAlpaha(RechargeActivity.this, 1f));

    }


    /**
     * 背景变化
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpaha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Applies to the activity's own window, so every view behind the popup fades together.
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void setRechargeList(RechargeBean bean) {
        Log.i("VipAct", bean.getData().toString());
        // Filling both fields from the response is what can first let onViewClicked pass its
        // format check.
        tvStartDate.setText(bean.getData().getStartDate());
        tvEndDate.setText(bean.getData().getEndDate());
        mAdapter.setItems(bean.getData().getStreet());
    }

    @Override
    public void setRechargeDetailList(List<RechargeDetailBean.DataBean> list) {

    }

    @Override
    public void setEmp() {

    }

    @Override
    public void setEmpList(List<RecommendBean.DataBean> list) {

    }
}
