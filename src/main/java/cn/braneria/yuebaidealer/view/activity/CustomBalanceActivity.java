/*
 * Acts as the view of CustomPresenter, which onCreate creates with this activity as its callback
 * target, so the presenter's replies arrive through the IcustomView methods. A tap on the type
 * field asks for the type list. setCustomRechargeType turns the reply into a popup and stores the
 * picked type in rechargeType. The submit button later sends that value together with customerTel
 * and the trimmed amount and note. setCustomBalance ends the flow: it passes the new total back as
 * the activity result and closes the screen.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CouponBean;
import cn.braneria.yuebaidealer.bean.CustomCarBean;
import cn.braneria.yuebaidealer.bean.CustomCommentBean;
import cn.braneria.yuebaidealer.bean.CustomCommentResultBean;
import cn.braneria.yuebaidealer.bean.CustomOrderBean;
import cn.braneria.yuebaidealer.bean.CustomdeatailBean;
import cn.braneria.yuebaidealer.bean.RechargeTypeBean;
import cn.braneria.yuebaidealer.presenter.impl.CustomPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.wight.RechargeTypePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharges a customer's balance (opened from CustomDetailActivity with "balance" and
 * "customerTel"): pick a recharge type, enter the amount and a note, and hand the new balance back.
 */
public class CustomBalanceActivity extends BaseActivity implements CustomPresenter.IcustomView {
    /**
     * The result code CustomDetailActivity reads; it takes the new balance from the "balance" extra.
     */
    private static final int RESULTCODE_BALANCE = 2003;

    private Toolbar toolbar;
    private TextView tvBalanceNow;
    private TextView tvRechargeType;
    private EditText etRechargeMoney;
    private EditText etRechargeComments;
    private Button btnRechargeSubmit;
    private ProgressBar progress;

    private CustomPresenter presenter;
    /**
     * Read once from the "customerTel" extra and passed unchanged with every submit;
     * getStringExtra gives null when the extra is absent.
     */
    private String customerTel;
    /**
     * The chosen recharge type as rechargeForUser expects it; "" until one is picked.
     */
    private String rechargeType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_balance);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvBalanceNow = (TextView) findViewById(R.id.tv_balance_now);
        tvRechargeType = (TextView) findViewById(R.id.tv_recharge_type);
        etRechargeMoney = (EditText) findViewById(R.id.et_recharge_money);
        etRechargeComments = (EditText) findViewById(R.id.et_recharge_comments);
        btnRechargeSubmit = (Button) findViewById(R.id.btn_recharge_submit);
        progress = (ProgressBar) findViewById(R.id.progress);

        customerTel = getIntent().getStringExtra("customerTel");
        toolbar.setTitle(R.string.nav_custom_balance);
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        // The incoming balance text is shown as given and is never parsed or updated here; the new
        // value only travels back through the result.
        tvBalanceNow.setText(getIntent().getStringExtra("balance"));

        presenter = new CustomPresenter(getActivity(), this);
        // The type list is asked for on each tap and shown when it arrives (setCustomRechargeType).
        tvRechargeType.setOnClickListener(v -> presenter.getRechargeTypeList());
        // The reply arrives in setCustomBalance.
        btnRechargeSubmit.setOnClickListener(v -> presenter.rechargeForUser(customerTel, rechargeType,
                etRechargeMoney.getText().toString().trim(), etRechargeComments.getText().toString().trim()));
    }

    @Override
    public void setCustomRechargeType(RechargeTypeBean bean) {
        // names is built in the same order as types, so a position in the popup indexes both
        // lists.
        List<RechargeTypeBean.DataBean> types = bean.getData();
        List<String> names = new ArrayList<>();
        for (RechargeTypeBean.DataBean type : types) {
            names.add(type.getTitle());
        }
        // Each reply builds a new popup from the list it carries.
        final RechargeTypePopupWindow typePopupWindow = new RechargeTypePopupWindow(getActivity(), names, "充值方式");
        if (!typePopupWindow.isShowing()) {
            typePopupWindow.showAtLocation(tvRechargeType, Gravity.BOTTOM, 0, 0);
        }
        // Called with true when the popup opens and with false in the dismiss listener below, so
        // the two calls pair up around each showing.
        typePopupWindow.setWindowAlpa(getActivity(), true);
        typePopupWindow.setOnDismissListener(() -> {
            typePopupWindow.dismiss();
            typePopupWindow.setWindowAlpa(getActivity(), false);
        });
        typePopupWindow.setOnPopupWindowClickListener(position -> {
            // The value sent to the server comes from getType while the field shows the title;
            // picking the second row, for example, stores types.get(1).getType() and shows
            // names.get(1).
            rechargeType = types.get(position).getType();
            tvRechargeType.setText(names.get(position));
        });
    }

    /**
     * Reached once the recharge went through: totalBalance is the customer's new balance.
     */
    @Override
    public void setCustomBalance(String totalBalance, String money) {
        Intent intent = new Intent();
        intent.putExtra("balance", totalBalance);
        // The result is set before finish so the caller receives it with RESULTCODE_BALANCE.
        setResult(RESULTCODE_BALANCE, intent);
        getActivity().finish();
    }

    /**
     * These data callbacks belong to the shared view interface and have nothing to show on this
     * screen.
     */
    @Override
    public void setCustomCarData(List<CustomCarBean.DataBean> bean) {

    }

    @Override
    public void setCustomOrderData(List<CustomOrderBean.DataBean> bean) {

    }

    @Override
    public void setCustomCouponData(List<CouponBean.DataBean> bean) {

    }

    @Override
    public void setCustomCommonsData(List<CustomCommentBean.DataBean> bean) {

    }

    @Override
    public void setCustomData(CustomdeatailBean bean) {

    }

    @Override
    public void setCustomPost(CustomCommentResultBean bean) {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void showLoading() {
        // The null check makes a call that comes before the bar is looked up do nothing.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        // Ending the loading state also calls killTask and killConnection on the shared
        // RequestTask and HttpUtil instances and asks for garbage collection, so it acts on
        // whatever those instances hold at that moment.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }
}
