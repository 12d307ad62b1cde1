/*
 * Displays the activity_coupon_history_detail layout and nothing more: it binds no views and loads
 * no data.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;

import cn.braneria.yuebaidealer.R;

/**
 * 优惠券发放详情
 */
public class CouponRecordDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_history_detail);
    }

}
