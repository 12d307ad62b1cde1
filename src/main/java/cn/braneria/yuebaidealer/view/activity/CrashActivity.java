package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.BalanceBean;
import cn.braneria.yuebaidealer.bean.CrashRecordBean;
import cn.braneria.yuebaidealer.presenter.impl.BalancePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.IBalanceView;

import java.util.List;

/**
 * Withdraw screen (提现), opened from MineFragment with the current "balance": sends a withdrawal
 * application for the amount entered and hands the new balance back under RESULTCODE_CRASH_MONEY.
 */
public class CrashActivity extends BaseActivity implements IBalanceView {
    /**
     * The result code MineFragment reads; it takes the new balance from the "balance" extra.
     */
    private static final int RESULTCODE_CRASH_MONEY = 2003;

    private Toolbar toolbar;
    private TextView tvCrashBalance;
    private EditText etCrashMoney;
    private Button btnCrashSubmit;
    private ProgressBar progress;

    private BalancePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_money);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvCrashBalance = (TextView) findViewById(R.id.tv_crash_balance);
        etCrashMoney = (EditText) findViewById(R.id.et_crash_money);
        btnCrashSubmit = (Button) findViewById(R.id.btn_crash_submit);
        progress = (ProgressBar) findViewById(R.id.progress);

        toolbar.setTitle(R.string.nav_crash);
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        // Shown as passed; a missing extra leaves the text empty.
        tvCrashBalance.setText(getIntent().getStringExtra("balance"));

        presenter = new BalancePresenter(getActivity(), this);
        // The amount is sent as typed; the reply arrives in setCrashData.
        btnCrashSubmit.setOnClickListener(v ->
                presenter.withdrawMoneyApplication(etCrashMoney.getText().toString().trim()));
    }

    /**
     * Reached once the application went through, with the balance left after it.
     */
    @Override
    public void setCrashData(String balance) {
        // The new balance goes back under "balance", the same key the screen was opened with.
        Intent intent = new Intent();
        intent.putExtra("balance", balance);
        // Must be set before finish(), or the result does not reach the caller.
        setResult(RESULTCODE_CRASH_MONEY, intent);
        getActivity().finish();
    }

    /**
     * This screen only submits withdrawals, so the balance, record and empty callbacks have
     * nothing to do here.
     */
    @Override
    public void setBalance(BalanceBean balance) {

    }

    @Override
    public void setCrashRecordData(List<CrashRecordBean.WithdrawMoneyListBean> crashData) {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void showLoading() {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscriptions this screen holds once it is destroyed.
        unsubscribe();
    }
}
