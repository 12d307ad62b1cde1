/*
 * Shows the outcome of sending coupons: phone numbers that received one and numbers that did not,
 * each in its own three-column grid. onCreate binds views, wires the toolbar, sets up both grids
 * and attaches a CouponPhoneAdapter to each. Only after that does it fill them from the intent
 * extras "successTel" and "faileTel". The headline icon and text switch to the failure variant
 * when no number succeeded, and an empty section is hidden. The bottom back button returns to
 * CouponActListActivity.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.view.adapter.CouponPhoneAdapter;

import java.util.ArrayList;

public class CouponResultActivity extends BaseActivity {
    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.ll_result)
    LinearLayout llResult;
    @Bind(R.id.line1)
    TextView line1;
    @Bind(R.id.tv_coupon_result_noaccept_text)
    TextView tvCouponResultNoacceptText;
    @Bind(R.id.rv_coupon_accept_no)
    RecyclerView rvCouponAcceptNo;
    @Bind(R.id.line2)
    TextView line2;
    @Bind(R.id.tv_coupon_result_accept_text)
    TextView tvCouponResultAcceptText;
    @Bind(R.id.rv_coupon_accept)
    RecyclerView rvCouponAccept;
    @Bind(R.id.tv_coupon_result_back)
    TextView tvCouponResultBack;
    @Bind(R.id.activity_coupon_result)
    RelativeLayout activityCouponResult;
    private ArrayList<String> faileTel;
    private ArrayList<String> successTel;
    @Bind(R.id.iv_coupon_result)
    ImageView ivCouponResult;
    @Bind(R.id.tv_coupon_result)
    TextView tvCouponResult;
    private CouponPhoneAdapter mAcceptNoAdapter;
    private CouponPhoneAdapter mAcceptAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_result);
        // Binding has to follow setContentView so the ids resolve, and has to precede the init
        // methods, which all use bound views.
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initAdapter();
        // initDate runs last because it calls setItems on the two adapters that initAdapter
        // creates.
        initDate();
    }

    private void initView() {
        // Span count 3 lays phone numbers out three per row; both grids use the same setting.
        GridLayoutManager acceptNoManager = new GridLayoutManager(getActivity(), 3);
        rvCouponAcceptNo.setLayoutManager(acceptNoManager);
        rvCouponAcceptNo.setHasFixedSize(true);

        GridLayoutManager acceptManager = new GridLayoutManager(getActivity(), 3);
        rvCouponAccept.setLayoutManager(acceptManager);
        rvCouponAccept.setHasFixedSize(true);
    }

    /**
     * Both extras are read and sized without a check, so the starting intent has to carry both
     * lists, empty or not.
     */
    private void initDate() {
        faileTel = getIntent().getStringArrayListExtra("faileTel");
        successTel = getIntent().getStringArrayListExtra("successTel");

        // No failed numbers: the not-accepted heading, its grid and line2 are hidden.
        if (faileTel.size() == 0) {
            rvCouponAcceptNo.setVisibility(View.GONE);
            tvCouponResultNoacceptText.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
        // No successes at all counts as a failed send. For example, successTel empty and faileTel
        // with two numbers shows the error icon, "发放失败" and only the not-accepted grid. line2 is
        // hidden in either empty case.
        if (successTel.size() == 0) {
            ivCouponResult.setImageResource(R.drawable.icon_coupons_senderror);
            tvCouponResult.setText("发放失败");
            tvCouponResultAcceptText.setVisibility(View.GONE);
            rvCouponAccept.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            ivCouponResult.setImageResource(R.drawable.icon_coupons_sendsuccess);
            tvCouponResult.setText("发放成功");
        }
        mAcceptAdapter.setItems(successTel);
        mAcceptNoAdapter.setItems(faileTel);
        // The heading is filled even when hidden above; with three successes it reads
        // 接受优惠券的用户（3位用户）.
        tvCouponResultAcceptText.setText("接受优惠券的用户（" + successTel.size() + "位用户）");
    }

    /**
     * From onCreate both adapters are still null, so each is created here; the
     * notifyDataSetChanged branch runs only if this method is called again on an existing adapter.
     */
    private void initAdapter() {
        if (mAcceptNoAdapter == null) {
            mAcceptNoAdapter = new CouponPhoneAdapter(getActivity(), AppConfig.COUPON_RESULT);
        } else {
            mAcceptNoAdapter.notifyDataSetChanged();
        }
        rvCouponAcceptNo.setAdapter(mAcceptNoAdapter);

        if (mAcceptAdapter == null) {
            mAcceptAdapter = new CouponPhoneAdapter(getActivity(), AppConfig.COUPON_RESULT);
        } else {
            mAcceptAdapter.notifyDataSetChanged();
        }
        rvCouponAccept.setAdapter(mAcceptAdapter);
    }

    private void initToolbar() {
        toolbarCoupon.setNavigationOnClickListener(v -> getActivity().finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        unsubscribe();
    }

    @OnClick(R.id.tv_coupon_result_back)
    public void onClick() {
        Intent intent = new Intent();
        intent.setClass(this, CouponActListActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing CouponActListActivity in
        // the task, and finish() also closes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
