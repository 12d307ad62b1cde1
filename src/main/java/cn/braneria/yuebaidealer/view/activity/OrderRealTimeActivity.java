/*
 * Shows live orders for the street id stored in shared preferences: a horizontal list of employee
 * names above a horizontal grid of order info, with a marker at the current time of day. onCreate
 * binds the views and wires the toolbar and scroll syncing once. Each onResume rebuilds the layout
 * managers and adapters, moves the marker and asks a new RealOrderPresenter for data, which comes
 * back through setDate.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.Time;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderListRealTimeBean;
import cn.braneria.yuebaidealer.bean.OrderRealTimeEmpBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.RealOrderPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.OrderRealtimeEmpNameAdapter;
import cn.braneria.yuebaidealer.view.adapter.OrderRealtimeInfoAdapter;
import cn.braneria.yuebaidealer.view.wight.RadioTextView;

import java.util.List;

public class OrderRealTimeActivity extends BaseActivity implements RealOrderPresenter.IRealOrderView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView rvInfo;
    @Bind(R.id.progress_coupon)
    ProgressBar progressCoupon;
    @Bind(R.id.tv_tip_no)
    RadioTextView tvTipNo;
    @Bind(R.id.tv_tip_yes)
    RadioTextView tvTipYes;
    @Bind(R.id.tv_tip_ing)
    RadioTextView tvTipIng;
    @Bind(R.id.tv_tip_finish)
    RadioTextView tvTipFinish;
    @Bind(R.id.tv_time_now)
    TextView tvTimeNow;
    @Bind(R.id.rl_time_now)
    RelativeLayout rlTimeNow;
    @Bind(R.id.rv_name)
    RecyclerView rvName;
    @Bind(R.id.tv_time_circle)
    TextView tvTimeCircle;

    private RealOrderPresenter mRealOrderPresenter;
    private OrderRealtimeInfoAdapter mAdapter;
    private OrderRealtimeEmpNameAdapter empNameAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realtime_order);
        // Binding must come after setContentView, since initToolbar and initScroll use the bound
        // fields.
        ButterKnife.bind(this);
        initToolbar();
        initScroll();
    }

    private void initAdapter() {
        mAdapter = new OrderRealtimeInfoAdapter(getApplicationContext());
        rvInfo.setAdapter(mAdapter);
        empNameAdapter = new OrderRealtimeEmpNameAdapter(getApplicationContext());
        rvName.setAdapter(empNameAdapter);
        // Tapping an item's ll_item view opens OrderRealTimeEmpActivity with that row's employee
        // name and phone; clicks on other view ids do nothing.
        OrderRealtimeEmpNameAdapter.OnRecyclerViewItemClickListener<OrderListRealTimeBean.DataBean> listener = (view, data) -> {
            switch (view.getId()) {
                case R.id.ll_item:
                    Intent intent = new Intent();
                    intent.putExtra("empName", data.getEmpName());
                    intent.putExtra("empTel", data.getTel());
                    intent.setClass(getApplicationContext(), OrderRealTimeEmpActivity.class);
                    startActivity(intent);
                    break;
            }
        };
        empNameAdapter.setOnItemClickListener(listener);
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        toolbar.inflateMenu(R.menu.menu_realtime_street);
        // The listener returns true for every item, so all menu clicks count as handled, even
        // though only the filter action starts an activity.
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_realtime_screen:
                    startActivity(new Intent().setClass(getActivity(), OrderRealTimeFilterActivity.class));
                    break;
            }
            return true;
        });
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvInfo.setHasFixedSize(true);
        rvInfo.setLayoutManager(mLayoutManager);

        LinearLayoutManager linearLayoutManagerEmpName = new LinearLayoutManager(getActivity());
        linearLayoutManagerEmpName.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvName.setHasFixedSize(true);
        rvName.setLayoutManager(linearLayoutManagerEmpName);
        // Nested scrolling is turned off for the name list; its horizontal position is driven by
        // the scroll sync in initScroll.
        rvName.setNestedScrollingEnabled(false);

        tvTipNo.setfilColor(getResources().getColor(R.color.realtime_yellow)).setCornerSize(10);
        tvTipYes.setfilColor(getResources().getColor(R.color.realtime_green)).setCornerSize(10);
        tvTipIng.setfilColor(getResources().getColor(R.color.realtime_blue)).setCornerSize(10);
        tvTipFinish.setfilColor(getResources().getColor(R.color.realtime_gray)).setCornerSize(10);

        // scale_90 is the pixel height of one hour on the timeline and scale_14 an extra offset,
        // both read from dimension resources and truncated to int.
        int scale_90 = (int) getResources().getDimension(R.dimen.et_height);
        int scale_14 = (int) getResources().getDimension(R.dimen.nav_text_padding);

        Time t = new Time();
        t.setToNow();
        int hour = t.hour;
        int minute = t.minute;

        //显示当前时间
        if (minute < 10) {
            // Only the minute is zero-padded, so 9:05 shows as "9:05" while the hour is never
            // padded.
            tvTimeNow.setText(hour + ":" + "0" + minute);
        } else {
            tvTimeNow.setText(hour + ":" + minute);
        }

        //设置时间圆点颜色
        GradientDrawable myGrad = (GradientDrawable) tvTimeCircle.getBackground();
        // The cast just above expects tvTimeCircle's background to be a GradientDrawable; setColor
        // then tints the dot.
        myGrad.setColor(getApplicationContext().getResources().getColor(R.color.toolbar_bg));

        //根据当前时间设置时间线的位置
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlTimeNow.getLayoutParams();
        // Example with scale_90 = 90 and scale_14 = 14 at 9:30: (9-7)*90 + 30*90/60 + 14 = 180 +
        // 45 + 14 = 239. The minute term is int-divided before it reaches the double. Before 7 the
        // marker sits at 0; after 20 it stays at 13 hours plus twice scale_14.
        if (hour < 7) {
            //7点以前
            lp.topMargin = 0;
        } else if (hour >= 7 && hour <= 20) {
            //7点到20点
            double margin = (hour - 7) * scale_90 + minute * scale_90 / 60 + scale_14;
            lp.topMargin = (int) margin;
        } else {
            //20点以后
            lp.topMargin = scale_90 * (20 - 7) + scale_14 * 2;
        }

        rlTimeNow.setLayoutParams(lp);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three steps run on every resume, so returning from another screen rebuilds the
        // adapters and reloads the data.
        initView();
        initAdapter();
        initDatas();
    }

    public void initDatas() {
        unsubscribe();
        // An absent street id reads as an empty string, which is still passed to the presenter.
        String streetId = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getApplicationContext(), "streetId", "");
        progressCoupon.setVisibility(View.VISIBLE);
        mRealOrderPresenter = new RealOrderPresenter(getActivity(), this);
        mRealOrderPresenter.getOrderListRealTime(streetId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing streetId here means a later launch of this screen reads the default instead of
        // the last street.
        SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), "streetId");
    }

    @Override
    public void showLoading() {
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.GONE);
        }
        // Besides hiding the spinner, it tells the shared RequestTask and HttpUtil instances to
        // stop their work and requests garbage collection.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getApplicationContext()).killConnection();
        System.gc();
    }

    @Override
    public void isEmpty() {
    }

    @Override
    public void setDate(List<OrderListRealTimeBean.DataBean> bean) {
        // Both adapters get the same list, so position i in the name row and in the info grid
        // refer to the same entry as they scroll together.
        empNameAdapter.setItems(bean);
        mAdapter.setItems(bean);
    }

    @Override
    public void setDateEmp(List<OrderRealTimeEmpBean.DataBean.DateListBean> bean) {

    }

    private void initScroll() {
        rvInfo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only scrolls made while this list is dragging or settling are forwarded; the
                // partner moved by scrollBy stays idle, so its listener does not echo the offset
                // back.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvName.scrollBy(dx, dy);
                }
            }
        });

        rvName.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Mirrors the listener above, carrying name-list scrolls to the info grid.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvInfo.scrollBy(dx, dy);
                }
            }
        });

    }
}
