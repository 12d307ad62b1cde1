/*
 * Shows the breakdown of one balance log entry: a title, an amount and up to three grouped lists
 * of title/value rows. onCreate binds views, sets up the toolbar, then asks a BalanceLogPresenter
 * for details using the "logId" extra. The presenter answers through this activity's view
 * callbacks, chiefly setCompanyBalanceDetails, which fills the sections, each with its own
 * BillDetailAdapter. hideLoading also calls killTask and killConnection on the shared request and
 * HTTP helpers, so an empty result ends work in progress.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.BalanceBean;
import cn.braneria.yuebaidealer.bean.BalanceDetailBean;
import cn.braneria.yuebaidealer.bean.BalanceLogBean;
import cn.braneria.yuebaidealer.presenter.impl.BalanceLogPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class BillDetailActivity extends BaseActivity implements BalanceLogPresenter.IBalanceLogView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.listView1)
    ListView listView1;
    @Bind(R.id.LinearLayout1)
    LinearLayout LinearLayout1;
    @Bind(R.id.listView2)
    ListView listView2;
    @Bind(R.id.LinearLayout2)
    LinearLayout LinearLayout2;
    @Bind(R.id.listView3)
    ListView listView3;
    @Bind(R.id.LinearLayout3)
    LinearLayout LinearLayout3;
    @Bind(R.id.progress_coupon)
    ProgressBar progressCoupon;
    @Bind(R.id.activity_coupon_list)
    LinearLayout activityCouponList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initData();
    }

    private void initData() {
        // A missing extra yields null, which is passed to the presenter unchanged.
        String logId = getIntent().getStringExtra("logId");
        //=====================load data====================================
        BalanceLogPresenter presenter = new BalanceLogPresenter(getActivity(), this);
        // The presenter reports back through this activity's IBalanceLogView methods, not through
        // a return value.
        presenter.getCompanyBalanceDetails(logId);

    }

    private void initToolbar() {
        // Closes the screen when the toolbar's navigation icon is tapped.
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
    }

    private void initView() {

    }


    @Override
    public void setCompanyBalanceLogOrType(List<BalanceBean.DataBean> bean) {

    }

    @Override
    public void setCompanyBalanceLog(BalanceLogBean.DataBean bean) {

    }

    @Override
    public void setCompanyBalanceDetails(BalanceDetailBean.DataBean balanceDetailBean) {
        tvTitle.setText(balanceDetailBean.getTitle());
        tvMoney.setText(balanceDetailBean.getMoney());
        // Logs the number of info groups, which the switch below uses to choose how many sections
        // to fill.
        Log.e(TAG, "" + balanceDetailBean.getInfos().size());
        // Cases fall through so every section up to the number of info groups gets filled.
        switch (balanceDetailBean.getInfos().size()) {
            // Example: with three groups, cases 3, 2 and 1 all run; with two groups only sections
            // 2 and 1 are filled; with zero or more than three groups no case matches and nothing
            // is filled.
            case 3:
                // An empty group leaves its section's visibility untouched; only non-empty groups
                // are made visible.
                if (balanceDetailBean.getInfos().get(2).size() != 0) {
                    LinearLayout3.setVisibility(View.VISIBLE);
                    // A fresh adapter on each call, so a repeated result replaces the rows instead
                    // of appending to them.
                    BillDetailAdapter mBillDetailAdapter3 = new BillDetailAdapter();
                    listView3.setAdapter(mBillDetailAdapter3);
                    for (int i = 0; i < balanceDetailBean.getInfos().get(2).size(); i++) {
                        mBillDetailAdapter3.addDevice(balanceDetailBean.getInfos().get(2).get(i));
                    }
                    // addDevice does not notify, so the list is refreshed once after all rows are
                    // added.
                    mBillDetailAdapter3.notifyDataSetChanged();
                }
            case 2:
                if (balanceDetailBean.getInfos().get(1).size() != 0) {
                    LinearLayout2.setVisibility(View.VISIBLE);
                    BillDetailAdapter mBillDetailAdapter2 = new BillDetailAdapter();
                    listView2.setAdapter(mBillDetailAdapter2);
                    for (int i = 0; i < balanceDetailBean.getInfos().get(1).size(); i++) {
                        mBillDetailAdapter2.addDevice(balanceDetailBean.getInfos().get(1).get(i));
                    }
                    mBillDetailAdapter2.notifyDataSetChanged();
                }
            case 1:
                if (balanceDetailBean.getInfos().get(0).size() != 0) {
                    LinearLayout1.setVisibility(View.VISIBLE);
                    BillDetailAdapter mBillDetailAdapter1 = new BillDetailAdapter();
                    listView1.setAdapter(mBillDetailAdapter1);
                    for (int i = 0; i < balanceDetailBean.getInfos().get(0).size(); i++) {
                        mBillDetailAdapter1.addDevice(balanceDetailBean.getInfos().get(0).get(i));
                    }
                    mBillDetailAdapter1.notifyDataSetChanged();
                }
                // Ends the chain after section 1, the last one to fill.
                break;
        }
    }

    @Override
    public void isEmpty() {
        hideLoading();
    }

    @Override
    public void showLoading() {
        // The check covers calls after onDestroy, when unbinding has set the field to null.
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressCoupon != null) {
            progressCoupon.setVisibility(View.GONE);
        }
        // Besides hiding the bar, cancels the shared request task and HTTP connection, then
        // suggests a garbage collection.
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
     * Holds one section's rows in insertion order; callers add rows with addDevice and must call
     * notifyDataSetChanged themselves, while clear refreshes on its own.
     */
    private class BillDetailAdapter extends BaseAdapter {
        private ArrayList<BalanceDetailBean.DataBean.InfosBean> mLeDevices;
        private LayoutInflater mInflator;

        public BillDetailAdapter() {
            super();
            mLeDevices = new ArrayList<BalanceDetailBean.DataBean.InfosBean>();
            // Takes the inflater from the enclosing activity, so the adapter must be created while
            // that activity exists.
            mInflator = getActivity().getLayoutInflater();
        }

        public void addDevice(BalanceDetailBean.DataBean.InfosBean device) {
            mLeDevices.add(device);
        }

        public void clear() {
            mLeDevices.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mLeDevices.size();
        }

        @Override
        public BalanceDetailBean.DataBean.InfosBean getItem(int i) {
            return mLeDevices.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row ids are simply positions.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // General ListView optimization code.
            ViewHolder viewHolder;
            // A null view means no recycled row is available, so one is inflated and its text
            // views cached in a ViewHolder tag; otherwise the cached holder is reused.
            if (view == null) {
                view = mInflator.inflate(R.layout.item_bill_detail, null);
                viewHolder = new ViewHolder();
                viewHolder.tvtitle = (TextView) view
                        .findViewById(R.id.tv_title);
                viewHolder.tvValue = (TextView) view
                        .findViewById(R.id.tv_value);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            BalanceDetailBean.DataBean.InfosBean device = mLeDevices.get(i);
            viewHolder.tvtitle.setText(device.getTitle());
            viewHolder.tvValue.setText(device.getValue());
            return view;
        }
    }

    /**
     * Static, so holders keep no reference to the activity.
     */
    private static class ViewHolder {

        private TextView tvtitle;
        private TextView tvValue;
    }

}
