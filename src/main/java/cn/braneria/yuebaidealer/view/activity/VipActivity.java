/*
 * Shows new VIP totals and a per-street list for a date range, fed by a VipPresenter that calls
 * back into this activity through IVipView. onCreate binds the views, creates the presenter with
 * this as its view, sets up the list and sends a first request. setVipDate then fills the two date
 * labels, the totals and the adapter. Tapping a date label opens a popup picker that writes a
 * padded date back into that label. The search view checks the range and asks the presenter again,
 * and tapping a street opens VipDetailActivity with that street and the current range.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import cn.braneria.yuebaidealer.bean.VipStationBean;
import cn.braneria.yuebaidealer.bean.VipStreetBean;
import cn.braneria.yuebaidealer.presenter.impl.VipPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.VipAdapter;

import java.util.Calendar;
import java.util.List;

public class VipActivity extends BaseActivity implements VipPresenter.IVipView {

    @Bind(R.id.toolbar_vip)
    Toolbar toolbarVip;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.tv_repair_tag)
    TextView tvMoney;
    @Bind(R.id.rv_vip)
    RecyclerView rvVip;
    @Bind(R.id.tv_vip_num)
    TextView tvVipNum;

    /**
     * Created in onCreate with this activity as its view; its results arrive in setVipDate,
     * isEmpty and the loading callbacks.
     */
    private VipPresenter vipPresenter;
    private VipAdapter mAdapter;
    /**
     * mYear, mMonth and mDay hold the picker's current choice between opening the popup and
     * pressing submit; mMonth is zero-based, as DatePicker reports it.
     */
    int mYear;
    int mMonth;
    int mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // Must run before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        vipPresenter = new VipPresenter(getActivity(), this);
        initView();
        initDate();
        initAdapter();
    }

    private void initView() {
        toolbarVip.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tells the RecyclerView that adapter changes do not alter its own size, so item updates
        // skip a full relayout of the list.
        rvVip.setHasFixedSize(true);
        rvVip.setLayoutManager(mLayoutManager);

        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "DIN Alternate Bold.ttf");
        // Both number labels share the one Typeface loaded from the app's assets.
        tvVipNum.setTypeface(typeface);
        tvMoney.setTypeface(typeface);
    }

    private void initDate() {
        // Empty strings are sent because the labels hold no dates yet; the dates shown afterwards
        // come from the response via setVipDate.
        vipPresenter.getStationNewVipListByDate("", "");
    }

    private void initAdapter() {
        mAdapter = new VipAdapter(getActivity());
        rvVip.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new VipAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, VipStationBean.DataBean.StreetBean data) {
                //点击跳客户详情
                Intent intent = new Intent();
                intent.putExtra("streetId", data.getStreetId());
                intent.putExtra("streetName", data.getStreetName());
                // The dates are read from the labels at click time, so the detail screen gets
                // whatever range is displayed, even if it was edited after the last search.
                intent.putExtra("startDate", tvStartDate.getText().toString().trim());
                intent.putExtra("endDate", tvEndDate.getText().toString().trim());
                intent.putExtra("num", data.getVipCount());
                intent.setClass(getActivity(), VipDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void isEmpty() {
        // Leaves the labels and list as they were; only the loading state is ended.
        hideLoading();
        Log.i("VipActivity", "kong");
    }

    @Override
    public void showLoading() {
        // progress is nulled by ButterKnife.unbind in onDestroy, and a presenter callback may
        // still arrive after that.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        // Besides hiding the bar, this calls killTask and killConnection on the shared RequestTask
        // and HttpUtil instances, so every hideLoading call, including the one from isEmpty, goes
        // through them.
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
    public void setVipDate(VipStationBean bean) {
        //得到并设置时间，钱数，人数
        Log.i("VipAct", bean.getData().toString());
        // onViewClicked later splits these labels on "-", so the date format returned here decides
        // whether the pickers and the search respond.
        tvStartDate.setText(bean.getData().getStartDate());
        tvEndDate.setText(bean.getData().getEndDate());
        // Concatenating with "" turns the sums into text whatever their numeric type.
        tvVipNum.setText("" + bean.getData().getVipSum());
        tvMoney.setText("" + bean.getData().getMoneySum());
        mAdapter.setItems(bean.getData().getStreet());
    }

    /**
     * Declared by IVipView; this screen leaves it empty.
     */
    @Override
    public void setVipDetail(List<VipStreetBean.DataBean> bean) {

    }

    @Override
    public void setVipEmp() {

    }

    private void showPopwindow(int year, int month, int day, final TextView tv) {
        //获取日期弹出框
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the layout parameters of pop_date's root; the
        // PopupWindow constructor sets the size instead.
        final View view = inflater.inflate(R.layout.pop_date, null);
        //实例化一个PopupWindow
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置popwindow的背景
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        // Dims the whole activity while the popup is open; the dismiss listener restores full
        // opacity whether the popup closes through submit or an outside tap.
        backgroundAlpaha(this, 0.5f);
        //设置动画效果
        window.setAnimationStyle(R.style.popwindow_anim_style);
        // Only used for its window token; Gravity.BOTTOM places the popup at the bottom of the
        // screen, whichever label was tapped.
        window.showAtLocation((View) findViewById(R.id.tv_start_date),
                Gravity.BOTTOM, 0, 0);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.datepicker);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        ImageView ivSub = (ImageView) view.findViewById(R.id.iv_submit);
        Calendar calendar = Calendar.getInstance();
        // The header always shows today's date, not the label's date; Calendar.MONTH is
        // zero-based, hence the +1.
        int titleMonth = calendar.get(Calendar.MONTH) + 1;
        tvTime.setText("今日" + calendar.get(Calendar.YEAR) + "年" + titleMonth +
                "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日");
        // Seeding the fields means pressing submit without moving the picker writes the starting
        // date back unchanged.
        mYear = year;
        mMonth = month;
        mDay = day;
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                mYear = year;
                mMonth = month;
                mDay = day;
            }
        });
        ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month and day are zero-padded to two digits: mMonth 2 gives intMonth 3, "%2d"
                // gives " 3", and replacing the space gives "03", so the label reads for example
                // 2017-03-05.
                int intMonth = mMonth + 1;
                String month = String.format("%2d", intMonth).replace(" ", "0");
                String day = String.format("%2d", mDay).replace(" ", "0");
                tv.setText(mYear + "-" + month + "-" + day);
                window.dismiss();
            }
        });
        //监听窗口关闭
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpaha(VipActivity.this, 1.0f);
            }
        });
    }

    /**
     * Sets the alpha of the entire activity window; FLAG_DIM_BEHIND is added on every call and
     * never cleared here.
     */
    public void backgroundAlpaha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    @OnClick({R.id.tv_start_date, R.id.tv_end_date, R.id.tv_search})
    public void onViewClicked(View view) {
        // Both labels are parsed before the switch, so even the date pickers stay closed until
        // both labels hold three dash-separated parts.
        String startDate = tvStartDate.getText().toString().trim();
        String[] startDateArray = startDate.split("-");
        if (startDateArray.length < 3) {
            return;
        }
        // Both date labels must already hold "yyyy-MM-dd" text. Until setVipDate fills them, a
        // click on any of the three views is ignored. Joining the
        // parts gives a comparable int; for example "2017-03-05" becomes 20170305.
        int date1 = Integer.parseInt(startDateArray[0] + startDateArray[1] + startDateArray[2]);
        String endDate = tvEndDate.getText().toString().trim();
        String[] endDateArray = endDate.split("-");
        if (endDateArray.length < 3) {
            return;
        }
        int date2 = Integer.parseInt(endDateArray[0] + endDateArray[1] + endDateArray[2]);
        // Only the three ids bound in the ViewBinder reach this switch; a view with another id
        // falls through without doing anything.
        switch (view.getId()) {
            case R.id.tv_start_date:
                //开始时间
                showPopwindow(Integer.parseInt(startDateArray[0]), Integer.parseInt(startDateArray[1]) - 1,
                        Integer.parseInt(startDateArray[2]), tvStartDate);
                break;
            case R.id.tv_end_date:
                //结束时间
                showPopwindow(Integer.parseInt(endDateArray[0]), Integer.parseInt(endDateArray[1]) - 1,
                        Integer.parseInt(endDateArray[2]), tvEndDate);
                break;
            case R.id.tv_search:
                // The integer comparison matches calendar order because the picker always writes
                // two-digit month and day; equal dates pass, and for example 20170310 > 20170305
                // shows the toast instead of searching.
                if (date1 > date2) {
                    Toast.makeText(getApplicationContext(), "结束日期应晚于起始日期", Toast.LENGTH_SHORT).show();
                } else {
                    // The trimmed label texts are sent as they stand; the response comes back
                    // through setVipDate, which overwrites both labels.
                    vipPresenter.getStationNewVipListByDate(startDate, endDate);
                }
                break;
        }
    }

}
