/*
 * Collects phone numbers, typed one at a time or pasted as a comma-separated batch, and shows them
 * in a three-column grid with a running count. It then submits them to CouponPresenter to issue a
 * coupon for the activityId passed in the launching Intent. The in-memory phoneList is shared by
 * the text watcher, the add button, the delete dialog and the submit menu item; each change to it
 * is pushed to the adapter and the count label. The presenter reports back through the view
 * callbacks, and a result opens CouponResultActivity with the succeeded and failed numbers.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CouponActBean;
import cn.braneria.yuebaidealer.bean.CouponBean;
import cn.braneria.yuebaidealer.bean.CouponResultBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.presenter.impl.CouponPresenter;
import cn.braneria.yuebaidealer.util.EaDateUtil;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.adapter.CouponPhoneAdapter;
import cn.braneria.yuebaidealer.view.wight.MyDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 优惠券发放界面
 */
public class CouponPhoneActivity extends BaseActivity implements CouponPresenter.ICouponActView {

    @Bind(R.id.toolbar_coupon)
    Toolbar toolbarCoupon;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_coupon_phone)
    EditText etCouponPhone;
    @Bind(R.id.btn_coupon_add)
    ImageButton btnCouponAdd;
    @Bind(R.id.line)
    TextView line;
    @Bind(R.id.tv_coupon_user)
    TextView tvCouponUser;
    @Bind(R.id.rv_coupon_phone)
    RecyclerView rvCouponPhone;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.activity_coupon_phone)
    RelativeLayout activityCouponPhone;
    /**
     * Numbers to send, in entry order; created once in initDate and never reassigned, so the
     * adapter and all listeners work on this same list.
     */
    private List<String> phoneList;
    private CouponPhoneAdapter mCouponPhoneAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_phone);
        // Binding must follow setContentView so the views exist, and precede the init methods,
        // which all use bound fields. initToolbar runs before phoneList exists, which works only
        // because its listeners read phoneList when clicked, not when registered.
        ButterKnife.bind(this);
        initToolbar();
        initView();
        // The watcher added here uses mCouponPhoneAdapter, which initAdapter creates on the next
        // line; it fires only on later edits, so the adapter is ready by then.
        initDate();
        initAdapter();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Three numbers per row.
        final GridLayoutManager phoneLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvCouponPhone.setLayoutManager(phoneLayoutManager);
        rvCouponPhone.setHasFixedSize(true);
        etCouponPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        phoneList = new ArrayList<>();

        etCouponPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts as soon as the text is exactly 11 characters long; for example, typing
                // the eleventh digit of 13800000000 adds it at once. Shorter or longer text, such
                // as a pasted batch, is left for the add button.
                if (s.length() == 11) {
                    if (!s.toString().startsWith("1")) {
                        Toast.makeText(getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        // Clearing the field calls this method again with length 0, which does
                        // nothing, so there is no loop.
                        etCouponPhone.setText("");
                    } else {
                        phoneList.add(etCouponPhone.getText().toString().trim());
                        mCouponPhoneAdapter.setItems(phoneList);
                        etCouponPhone.setText("");
                        // The label is built as the left string, then the list size, then the
                        // right string; the same expression follows deletion and batch add, so
                        // keep all three in step.
                        tvCouponUser.setText(getResources().getString(R.string.coupont_title_phone_left)
                                + phoneList.size()
                                + getResources().getString(R.string.coupont_title_phone_right));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // In onCreate the adapter is still null, so only the creating branch runs there; the
        // notify branch handles a later call with an existing adapter.
        if (mCouponPhoneAdapter == null) {
            mCouponPhoneAdapter = new CouponPhoneAdapter(getActivity(), AppConfig.COUPON_PHONE);
        } else {
            mCouponPhoneAdapter.notifyDataSetChanged();
        }
        rvCouponPhone.setAdapter(mCouponPhoneAdapter);
        // position is used directly as an index into phoneList, so adapter rows must stay in the
        // order of the list passed to setItems.
        mCouponPhoneAdapter.setOnItemClickListener((view, position) -> {
            final MyDialog dialog = new MyDialog(getActivity());
            dialog.setTitle("提示");
            dialog.setMessage("是否删除发放优惠券的手机号码?");
            // Only confirming changes the data: it removes the number, refreshes the adapter and
            // recounts.
            dialog.setYesOnclickListener("确定", () -> {
                dialog.dismiss();
                phoneList.remove(position);
                mCouponPhoneAdapter.setItems(phoneList);
                tvCouponUser.setText(getResources().getString(R.string.coupont_title_phone_left)
                        + phoneList.size()
                        + getResources().getString(R.string.coupont_title_phone_right));
            });
            dialog.setNoOnclickListener("取消", dialog::dismiss);
            dialog.show();

        });
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        toolbarCoupon.setNavigationOnClickListener((v) -> {
            // An empty list leaves at once; otherwise the user must confirm, because the numbers
            // exist only in this activity and are lost on finish.
            if (phoneList.size() != 0) {
                final MyDialog dialog = new MyDialog(getActivity());
                dialog.setTitle("提示");
                dialog.setMessage("返回后将清空数据！确定返回?");
                dialog.setYesOnclickListener("确定", () -> {
                    dialog.dismiss();
                    getActivity().finish();
                });
                dialog.setNoOnclickListener("取消", dialog::dismiss);
                dialog.show();
            } else {
                getActivity().finish();
            }
        });
        toolbarCoupon.setTitle(R.string.nav_coupon);
        toolbarCoupon.inflateMenu(R.menu.menu_emp_submit);
        toolbarCoupon.setOnMenuItemClickListener((item) -> {
            switch (item.getItemId()) {
                case R.id.action_emp_submit:
                    // getStringExtra yields null when the extra is absent, and the value is passed
                    // on unchanged.
                    String activityId = getIntent().getStringExtra("activityId");
                    if (phoneList.size() != 0) {
                        // The list is joined by EaDateUtil.listToString with ',' and sent with the
                        // id; a new presenter is made for each submit, and its result arrives in
                        // setCouponResultData.
                        String phone = EaDateUtil.listToString(phoneList, ',');
                        CouponPresenter couponPresenter = new CouponPresenter(getActivity(), this);
                        couponPresenter.giveCouponToUser(activityId, phone);
                    } else {
                        Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
            // Returning true marks every menu click as handled, including ids other than submit.
            return true;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which is why showLoading and hideLoading check progress
        // for null.
        ButterKnife.unbind(this);
        unsubscribe();
    }

    /**
     * Handles pasted batches. Text of 11 or more characters that contains a comma is split on ','
     * and every piece is appended; for example, "13800000000,13900000000" adds two numbers.
     * Shorter text not starting with "1" shows an error, shorter text starting with "1" does
     * nothing, and 11 or more characters without a comma show the format hint.
     */
    @OnClick(R.id.btn_coupon_add)
    public void onClick() {
        List<String> peaseList = new ArrayList<>();
        String phone = etCouponPhone.getText().toString().trim();
        if (phone.length() < 11) {
            if (!phone.startsWith("1")) {
                Toast.makeText(getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            }
        } else if (phone.length() >= 11 && !phone.contains(",")) {
            Toast.makeText(getApplicationContext(), "请以正确格式粘帖电话号码（多个号码用英文,分割）", Toast.LENGTH_SHORT).show();
        } else if (phone.length() >= 11) {
            // String.split drops trailing empty strings, so a trailing comma adds no empty entry.
            Collections.addAll(peaseList, phone.split(","));
            phoneList.addAll(peaseList);
            mCouponPhoneAdapter.setItems(phoneList);
            etCouponPhone.setText("");
            tvCouponUser.setText(getResources().getString(R.string.coupont_title_phone_left)
                    + phoneList.size()
                    + getResources().getString(R.string.coupont_title_phone_right));
            peaseList.clear();
        }
    }

    /**
     * This screen ignores the coupon activity and coupon list results, so these callbacks are
     * empty.
     */
    @Override
    public void setCouponActData(List<CouponActBean.DataBean> mCouponActBean) {

    }

    @Override
    public void setCouponData(List<CouponBean.DataBean> mCouponActBean) {

    }

    @Override
    public void setCouponResultData(CouponResultBean.DataBean mCouponActBean) {
        // Passes the failed numbers under "faileTel" and the succeeded ones under "successTel" for
        // CouponResultActivity to read; this activity stays open behind it.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("faileTel", mCouponActBean.getFaileTel());
        intent.putStringArrayListExtra("successTel", mCouponActBean.getSuccessTel());
        intent.setClass(getActivity(), CouponResultActivity.class);
        startActivity(intent);
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void showLoading() {
        // progress is null once onDestroy has unbound the views, and a late presenter callback
        // must not touch it then.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        //清空请求线程任务
        RequestTask.getInstance().killTask();
        //释放请求资源
        HttpUtil.getInstance(getActivity()).killConnection();
        //回收内存
        System.gc();
    }
}
