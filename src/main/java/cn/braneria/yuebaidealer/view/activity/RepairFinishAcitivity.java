/*
 * Screen for closing out a repair order. It reads a title, order id and optional employee and sub
 * ids from the starting intent, and the title picks the finish type. The toolbar submit button
 * then sends the comment text through RepairPresenter: a confirm call with a score, a plain
 * feedback call, or an owner-change call. The presenter answers through the IRepairView callbacks.
 * showLoading and hideLoading toggle the progress bar, and setDate() shows the toast text chosen
 * at submit time, sets a result code for type 3, and closes the screen. The other callbacks do
 * nothing here.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.DevListForRepairBean;
import cn.braneria.yuebaidealer.bean.FixOrderDetailBean;
import cn.braneria.yuebaidealer.bean.FixOrderListBean;
import cn.braneria.yuebaidealer.bean.PartsListBean;
import cn.braneria.yuebaidealer.bean.RepairApplyInfoBean;
import cn.braneria.yuebaidealer.presenter.impl.RepairPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

public class RepairFinishAcitivity extends BaseActivity implements RepairPresenter.IRepairView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rb_score)
    RatingBar rbScore;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.ll_score)
    RelativeLayout llScore;
    @Bind(R.id.et_commens)
    EditText etCommens;
    @Bind(R.id.progress)
    ProgressBar progress;


    /**
     * Sent only with type 1. It starts at "5" and is overwritten with the whole-number rating
     * whenever the bar changes.
     */
    String score = "5";
    String finishType = "2";  //1维修成功   2 未修复   3 客户反馈

    private String title;
    private String fixOrderId;
    /**
     * These defaults are replaced in initView by getStringExtra, which yields null when the extra
     * is absent; the type-3 branch depends on that null.
     */
    private String empid = "";
    private String subId = "";

    private RepairPresenter presenter;

    /**
     * Set just before each presenter call so that setDate() can show the message matching the
     * request that was sent.
     */
    private String toastInfo;


    /**
     * Returned to the caller only when finishType is "3".
     */
    private static final int RESULTCODE_FEEDBACK = 1002;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_complete);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initView uses the bound views.
        initView();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        fixOrderId = intent.getStringExtra("id");
        empid = intent.getStringExtra("empid");
        subId = intent.getStringExtra("subId");

        toolbar.setTitle(title);
        presenter = new RepairPresenter(getApplicationContext(), this);

        // Comparing with the literal first keeps a null title safe. Any title other than these
        // three, including null, leaves finishType at its default "2".
        if ("维修成功".equals(title)) {
            finishType = "1";
            llScore.setVisibility(View.VISIBLE);
            etCommens.setText("问题已解决");

            rbScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The rating is truncated, so 3.5 stars sends "3".
                    score = "" + (int) rating;
                    // float arithmetic, so 4 stars shows "80.0分" and 3.5 shows "70.0分".
                    tvScore.setText(20 * rating + "分");
                }
            });
        } else if ("转单反馈".equals(title) || "写反馈".equals(title)) {
            finishType = "3";
        } else {
            etCommens.setText("此问题未修复, 还存在!");
        }

        toolbar.inflateMenu(R.menu.menu_emp_submit);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_emp_submit:

                        // Trimming makes a whitespace-only comment count as empty.
                        String commens = etCommens.getText().toString().trim();
                        if (TextUtils.isEmpty(commens)) {
                            ToastUtil.getShortToastByString(getApplicationContext(), "请输入描述");
                            // Consumes the click without sending any request.
                            return true;
                        }
                        switch (finishType) {
                            case "1":  //维修成功
                                toastInfo = "操作成功";
                                presenter.confirmFixed(fixOrderId, commens, finishType, score);
                                break;
                            case "2":  //设备未修复
                                toastInfo = "申报成功";
                                // Type 2 carries no rating, so an empty score is sent.
                                presenter.confirmFixed(fixOrderId, commens, finishType, "");
                                break;
                            case "3":
                                // no target employee or sub given: plain feedback, otherwise transfer the order
                                if (empid == null && subId == null) {
                                    toastInfo = "反馈成功";
                                    presenter.fixFeedback(fixOrderId, commens);
                                } else {
                                    toastInfo = "转单成功";
                                    presenter.changeFixOwner(fixOrderId, commens, empid, subId);
                                }

                                break;
                        }

                        break;

                }
                return true;
            }
        });
    }


    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
        // hideLoading also calls killTask and killConnection on the shared RequestTask and
        // HttpUtil instances, and setDate() goes through here as well.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getApplicationContext()).killConnection();
        System.gc();
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void setDate() {
        // The no-argument setDate is this screen's completion callback; it uses toastInfo as it
        // was set by the last submit.
        hideLoading();
        Toast.makeText(getApplicationContext(), toastInfo, Toast.LENGTH_SHORT).show();
        // Types 1 and 2 finish without setting a result code.
        if ("3".equals(finishType)) {
            setResult(RESULTCODE_FEEDBACK);
        }
        finish();
    }

    /**
     * This screen does not use these remaining callbacks, so they are left empty.
     */
    @Override
    public void setDate(String msg) {

    }

    @Override
    public void setFixOrderList(List<FixOrderListBean.DataBean> data) {

    }

    @Override
    public void setPartsList(List<PartsListBean.DataBean> data) {

    }

    @Override
    public void setFixOrderDetail(FixOrderDetailBean data) {

    }

    @Override
    public void setRepairApplyInfo(RepairApplyInfoBean data) {

    }

    @Override
    public void setDevListForRepair(DevListForRepairBean data) {

    }
}
