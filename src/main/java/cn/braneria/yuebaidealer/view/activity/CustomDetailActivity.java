/*
 * Shows one customer's details. initDate copies the avatar, the balance, wash, nurse and coupon
 * figures, the latest note, recharge, wash and nurse records, and a title/content pair from Intent
 * extras into the views. initView then sets a font and a shared size for the four figures, and
 * initToolbar titles the screen with the customer's phone number. Clicks on the figure rows and
 * note controls either open follow-up screens keyed by that phone number or show a dialog that
 * sends a new note through CustomPresenter, whose setCustomPost callback updates the note row. A
 * balance returned by the balance screen replaces both the shown balance and the money field.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CouponBean;
import cn.braneria.yuebaidealer.bean.CustomCarBean;
import cn.braneria.yuebaidealer.bean.CustomCommentBean;
import cn.braneria.yuebaidealer.bean.CustomCommentResultBean;
import cn.braneria.yuebaidealer.bean.CustomOrderBean;
import cn.braneria.yuebaidealer.bean.CustomdeatailBean;
import cn.braneria.yuebaidealer.bean.RechargeTypeBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.CustomPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.wight.MyDialogInput;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class CustomDetailActivity extends BaseActivity implements CustomPresenter.IcustomView {
    @Bind(R.id.toolbar_custom_detail)
    Toolbar toolbarCustomDetail;
    @Bind(R.id.line1)
    TextView line1;
    @Bind(R.id.tv_custom_detail_balance)
    TextView tvCustomDetailBalance;
    @Bind(R.id.rl_custom_balance)
    LinearLayout rlCustomBalance;
    @Bind(R.id.tv_custom_detail_wash)
    TextView tvCustomDetailWash;
    @Bind(R.id.rl_custom_wash)
    LinearLayout rlCustomWash;
    @Bind(R.id.tv_custom_detail_nurse)
    TextView tvCustomDetailNurse;
    @Bind(R.id.rl_custom_nurse)
    LinearLayout rlCustomNurse;
    @Bind(R.id.tv_custom_detail_coupon)
    TextView tvCustomDetailCoupon;
    @Bind(R.id.rl_custom_coupon)
    LinearLayout rlCustomCoupon;
    @Bind(R.id.ll_custom_info)
    LinearLayout llCustomInfo;
    @Bind(R.id.line2)
    TextView line2;
    @Bind(R.id.TextView)
    TextView TextView;
    @Bind(R.id.tv_custom_detail_note_time)
    TextView tvCustomDetailNoteTime;
    @Bind(R.id.tv_custom_detail_note_history)
    TextView tvCustomDetailNoteHistory;
    @Bind(R.id.tv_custom_detail_note_info)
    TextView tvCustomDetailNoteInfo;
    @Bind(R.id.rl_custom_info)
    RelativeLayout rlCustomInfo;
    @Bind(R.id.iv_custom_image)
    ImageView ivCustomImage;
    @Bind(R.id.btn_custom_note)
    Button btnCustomNote;
    @Bind(R.id.line5)
    TextView line5;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_custom_detail_recharge_time)
    TextView tvCustomDetailRechargeTime;
    @Bind(R.id.tv_custom_detail_recharge_info)
    TextView tvCustomDetailRechargeInfo;
    @Bind(R.id.line3)
    TextView line3;
    @Bind(R.id.TextView2)
    TextView TextView2;
    @Bind(R.id.tv_custom_detail_wash_time)
    TextView tvCustomDetailWashTime;
    @Bind(R.id.tv_custom_detail_wash_address)
    TextView tvCustomDetailWashAddress;
    @Bind(R.id.tv_custom_detail_wash_info)
    TextView tvCustomDetailWashInfo;
    @Bind(R.id.rl_custom_detail_wash)
    RelativeLayout rlCustomDetailWash;
    @Bind(R.id.line4)
    TextView line4;
    @Bind(R.id.TextView3)
    TextView TextView3;
    @Bind(R.id.tv_custom_detail_nurse_time)
    TextView tvCustomDetailNurseTime;
    @Bind(R.id.tv_custom_detail_nurse_address)
    TextView tvCustomDetailNurseAddress;
    @Bind(R.id.tv_custom_detail_nurse_info)
    TextView tvCustomDetailNurseInfo;
    @Bind(R.id.ll_custom)
    ScrollView llCustom;
    @Bind(R.id.progress_custom)
    ProgressBar progressCustom;
    @Bind(R.id.activity_custom_detail)
    RelativeLayout activityCustomDetail;
    @Bind(R.id.tv_details_title)
    TextView tvDetailsTitle;
    @Bind(R.id.tv_details_content)
    TextView tvDetailsContent;

    /**
     * Holds the phone number read from the launching Intent, or null if that extra is absent.
     * Every outgoing Intent and the note request carry it as the customer key.
     */
    private String customerTel;
    /**
     * money mirrors the balance text currently shown, and comments holds the text last submitted
     * from the note dialog.
     */
    private String money, comments;
    /**
     * Re-read from shared preferences on each balance-row click, so a changed preference takes
     * effect without reopening the screen.
     */
    private String supportRecharge;

    /**
     * This is the request code used when opening the balance screen. onActivityResult switches
     * only on the result code, so this value is not checked on return.
     */
    private static final int REQUESTCODE_BALANCES = 1003;
    /**
     * The balance screen is expected to return this result code together with a "balance" extra.
     * Any other result code, including a cancel, leaves the screen unchanged.
     */
    private static final int RESULTCODE_BALANCE = 2003;

    /**
     * The order is required. ButterKnife.bind must fill the fields before initDate writes to them.
     * initView must follow initDate because it sizes the figures from the balance text just set.
     * initToolbar needs customerTel, which initDate sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_detail);
        ButterKnife.bind(this);
        initDate();
        initView();
        initToolbar();
    }

    private void initToolbar() {
        toolbarCustomDetail.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // When the customerTel extra is missing, the title is set from null.
        toolbarCustomDetail.setTitle(customerTel);
    }

    private void initView() {
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets() ,"DIN Alternate Bold.ttf");
        tvCustomDetailBalance.setTypeface(typeface);
        tvCustomDetailWash.setTypeface(typeface);
        tvCustomDetailNurse.setTypeface(typeface);
        tvCustomDetailCoupon.setTypeface(typeface);

        // length() counts characters of the displayed balance text, not digits. For example,
        // "12345.67" has 8 characters and switches all four figures to 20sp, while "1234.56" has 7
        // and keeps 26sp. The four figures always share one size.
        if ( tvCustomDetailBalance.length() > 7) {
            tvCustomDetailBalance.setTextSize(20);
            tvCustomDetailWash.setTextSize(20);
            tvCustomDetailNurse.setTextSize(20);
            tvCustomDetailCoupon.setTextSize(20);
        } else {
            tvCustomDetailBalance.setTextSize(26);
            tvCustomDetailWash.setTextSize(26);
            tvCustomDetailNurse.setTextSize(26);
            tvCustomDetailCoupon.setTextSize(26);
        }
    }

    /**
     * Reads everything from Intent extras. A missing extra yields null, which setText shows as
     * empty text.
     */
    private void initDate() {
        Intent intent = getIntent();
        customerTel = intent.getStringExtra("customerTel");

        String userImage = intent.getStringExtra("avatar");
        // An empty or absent avatar URL falls back to the bundled placeholder. Otherwise Glide
        // loads the image as a bitmap and center-crops it, and the overridden setResource wraps it
        // in a circular RoundedBitmapDrawable before showing it.
        if (TextUtils.isEmpty(userImage)) {
            ivCustomImage.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.icon_position_photo));
        } else {
            Glide.with(this).load(userImage).asBitmap().centerCrop().into(new BitmapImageViewTarget(ivCustomImage) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(getApplicationContext().getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    // view is the ImageView this BitmapImageViewTarget was built with, namely
                    // ivCustomImage.
                    view.setImageDrawable(circularBitmapDrawable);
                }
            });
        }

        // The raw balance string is kept in money so it can be replaced together with the text
        // after a recharge.
        money = intent.getStringExtra("infoBalance");
        tvCustomDetailBalance.setText(money);
        tvCustomDetailWash.setText(intent.getStringExtra("infoWash"));
        tvCustomDetailNurse.setText(intent.getStringExtra("infoNurse"));
        tvCustomDetailCoupon.setText(intent.getStringExtra("infoCoupon"));
        tvDetailsTitle.setText(intent.getStringExtra("detailTitle"));
        tvDetailsContent.setText(intent.getStringExtra("detailContent"));

        tvCustomDetailNoteTime.setText(intent.getStringExtra("commentTime"));
        // Each record section shows a fixed placeholder text when its content extra is empty or
        // absent. The matching time and address extras are set with no fallback. The content extra
        // is read twice, once for the check and once for display.
        if (TextUtils.isEmpty(intent.getStringExtra("commentContent"))) {
            tvCustomDetailNoteInfo.setText("暂无备注");
        } else {
            tvCustomDetailNoteInfo.setText(intent.getStringExtra("commentContent"));
        }
        tvCustomDetailRechargeTime.setText(intent.getStringExtra("lastBalanceTime"));
        if (TextUtils.isEmpty(intent.getStringExtra("lastBalanceContent"))) {
            tvCustomDetailRechargeInfo.setText("暂无充值信息");
        } else {
            tvCustomDetailRechargeInfo.setText(intent.getStringExtra("lastBalanceContent"));
        }
        tvCustomDetailWashTime.setText(intent.getStringExtra("lastWashTime"));
        if (TextUtils.isEmpty(intent.getStringExtra("lastWashContent"))) {
            tvCustomDetailWashInfo.setText("暂无洗车记录");
        } else {
            tvCustomDetailWashInfo.setText(intent.getStringExtra("lastWashContent"));
        }
        tvCustomDetailWashAddress.setText(intent.getStringExtra("lastWashAddress"));
        tvCustomDetailNurseTime.setText(intent.getStringExtra("lastNurseTime"));
        if (TextUtils.isEmpty(intent.getStringExtra("lastNurseContent"))) {
            tvCustomDetailNurseInfo.setText("暂无护理记录");
        } else {
            tvCustomDetailNurseInfo.setText(intent.getStringExtra("lastNurseContent"));
        }
        tvCustomDetailNurseAddress.setText(intent.getStringExtra("lastNurseAddress"));
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, then the views are unbound, then the inherited unsubscribe
        // is called. Presenter callbacks arriving afterwards find null view fields.
        super.onDestroy();
        ButterKnife.unbind(this);
        unsubscribe();
    }

    /**
     * Every branch shares an Intent pre-filled with customerTel. Branches that start nothing, such
     * as the note button or a balance click without recharge support, simply drop it.
     */
    @OnClick({R.id.rl_custom_balance, R.id.rl_custom_wash, R.id.rl_custom_nurse, R.id.rl_custom_coupon,
            R.id.tv_custom_detail_note_history, R.id.btn_custom_note})
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("customerTel", customerTel);
        switch (view.getId()) {
            case R.id.rl_custom_balance:
                // The recharge-support flag defaults to "0" when unset, so the balance screen
                // opens only when the stored value is exactly "1"; otherwise the click does
                // nothing. The current balance text, trimmed, is passed as the starting value.
                supportRecharge = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.SUPPORTRECHARGE, "0");
                if ("1".equals(supportRecharge)) {
                    intent.putExtra("balance", tvCustomDetailBalance.getText().toString().trim());
                    intent.setClass(getApplicationContext(), CustomBalanceActivity.class);
                    // Started for a result so that onActivityResult can pick up the changed
                    // balance.
                    startActivityForResult(intent, REQUESTCODE_BALANCES);
                }
                break;
            case R.id.rl_custom_wash:
                intent.setClass(getApplicationContext(), CustomWashActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_custom_nurse:
                intent.setClass(getApplicationContext(), CustomNurseActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_custom_coupon:
                intent.setClass(getApplicationContext(), CustomCouponActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_custom_detail_note_history:
                intent.setClass(getApplicationContext(), CustomNoteActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_custom_note:

                // The dialog is built fresh on each click and captured as final so its own button
                // listeners can dismiss it and read its text.
                final MyDialogInput dialog = new MyDialogInput(getActivity(), "备注内容");
                dialog.setTitle("添加客服备注");
                dialog.setYesOnclickListener("确定", new MyDialogInput.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The dialog is dismissed before its text is read. The note is sent with
                        // the stored user name, or an empty string if none is stored, and
                        // customerTel. A new presenter is created for each submission with this
                        // activity as its view, so the result arrives in setCustomPost.
                        dialog.dismiss();
                        comments = dialog.getEdittext();
                        String userName = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getApplicationContext(), AppConfig.USERNAME, "");
                        CustomPresenter customPresenter = new CustomPresenter(getActivity(), CustomDetailActivity.this);
                        customPresenter.addUserComments(userName, customerTel, comments);
                    }
                });
                dialog.setNoOnclickListener("取消", new MyDialogInput.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on the result code only and ignores requestCode. For RESULTCODE_BALANCE, data
        // must carry a "balance" string extra. It is resized with the same 7-character rule as
        // initView; for example, "100000.00" has 9 characters and gives 20sp.
        switch (resultCode) {
            case RESULTCODE_BALANCE:
                String balance = data.getExtras().getString("balance");
                if (balance.length() > 7) {
                    tvCustomDetailBalance.setTextSize(20);
                    tvCustomDetailWash.setTextSize(20);
                    tvCustomDetailNurse.setTextSize(20);
                    tvCustomDetailCoupon.setTextSize(20);
                } else {
                    tvCustomDetailBalance.setTextSize(26);
                    tvCustomDetailWash.setTextSize(26);
                    tvCustomDetailNurse.setTextSize(26);
                    tvCustomDetailCoupon.setTextSize(26);
                }
                tvCustomDetailBalance.setText(balance + "");//刷新当前用户的余额
                // money is set to the same string as the displayed text so the two stay in step.
                money = balance + "";
                break;
        }
    }

    /**
     * Reruns onCreate with no saved state. This sets the content view again, rebinds the views and
     * reloads every field from the current Intent.
     */
    public void refresh() {
        onCreate(null);
    }

    /**
     * This callback and the other empty ones have no effect on this screen. The only presenter
     * request issued here is addUserComments.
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

    /**
     * Receives the saved note's result and shows its time and content in the latest-note row. This
     * replaces the values or placeholder set from the Intent.
     */
    @Override
    public void setCustomPost(CustomCommentResultBean bean) {
        tvCustomDetailNoteTime.setText(bean.getData().getTime());
        tvCustomDetailNoteInfo.setText(bean.getData().getContent());
    }

    @Override
    public void setCustomBalance(String totalBalance, String money) {

    }

    @Override
    public void setCustomRechargeType(RechargeTypeBean bean) {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void showLoading() {
        // The null check keeps a call that arrives after unbind from touching a released view.
        if (progressCustom != null) {
            progressCustom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressCustom != null) {
            progressCustom.setVisibility(View.GONE);
        }
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }
}
