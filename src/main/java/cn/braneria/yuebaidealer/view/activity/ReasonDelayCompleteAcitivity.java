/*
 * Screen for reporting why an order was not completed in time. It reads orderSn and a list of
 * reason strings from the launching Intent, adds one RadioButton per reason to rgItem, and
 * inflates a submit menu the first time any reason is tapped. Submitting sends the chosen text to
 * OrderPresenter as a "delayComplete" step, and the presenter answers through the IOrderView
 * callbacks, where cancelOrder shows the success message and closes the screen. Tapping tv_other
 * forwards the same orderSn and list to OrtherReasonAcitivity.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.presenter.impl.OrderPresenter;
import cn.braneria.yuebaidealer.util.FinishActivityManager;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 未及时完成订单原因
 */

public class ReasonDelayCompleteAcitivity extends BaseActivity implements OrderPresenter.IOrderView{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.line)
    TextView line;
    @Bind(R.id.rg_item)
    RadioGroup rgItem;
    @Bind(R.id.tv_other)
    TextView tvOther;


    private String devSerial;
    private String empCarSerial;
    private String openDevTimes;
    private List<File> mTotalList;
    private int index;
    private String repairTag;
    private String orderSn;
    private OrderPresenter presenter;
    List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radiogroup);
        // Binding must come first, because initData and initView use rgItem and toolbar right
        // away.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("orderSn");
        // The caller must supply the "list" extra, because the loop below iterates it without a
        // null check.
        list = intent.getStringArrayListExtra("list");
        for (final String orderReason : list) {
            //代码创建radioButton
            final RadioButton radioButton = new RadioButton(this);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 20, 0);
            radioButton.setLayoutParams(lp);
            radioButton.setButtonDrawable(android.R.color.transparent);
            radioButton.setButtonDrawable(getResources().getDrawable(R.drawable.xml_radiobtn));
            radioButton.setBackground(getResources().getDrawable(R.drawable.bg_list));
            radioButton.setText("　" + orderReason);
            radioButton.setTextColor(getResources().getColor(R.color.common_text));
            radioButton.setOnClickListener(v -> {
                //单选按钮点击起作用，先显示Menu
                if (toolbar.getMenu().size() == 0) {
                    toolbar.inflateMenu(R.menu.menu_emp_submit);
                }
                repairTag = radioButton.getText().toString();
            });
            rgItem.addView(radioButton);
        }

        // The presenter is created here and is only used later by the menu handler and the
        // presenter callbacks.
        presenter = new OrderPresenter(getActivity(), this);
    }


    private void initView() {
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        toolbar.setTitle("异常报备");
        tvTitle.setText("未完成订单原因");

        //监听Menu
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_emp_submit:
                    // The third argument is always an empty string for this report type.
                    presenter.setOrderStep(orderSn, "delayComplete", "" ,repairTag);
                    break;
            }
            return true;
        });

        // Registers the screen with FinishActivityManager so that it can close it along with other
        // tracked activities.
        FinishActivityManager.getManager().addActivity(this);
    }


    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
        // Besides hiding the spinner, this cancels the pending RequestTask and the HTTP
        // connection, so any call to hideLoading ends an in-flight request.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getApplicationContext()).killConnection();
        System.gc();
    }

    /**
     * This callback, isEmpty and setOrderStatus do nothing on this screen.
     */
    @Override
    public void onSuccess(Object message) {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void cancelOrder() {
        // This is the success path for the submitted step. It stops loading, shows the success
        // toast and closes the screen.
        hideLoading();
        ToastUtil.getShortToastByString(getActivity(), "报备成功");
        finish();
    }

    @Override
    public void setOrderStatus(OrderStatusBean orderStatusBean) {

    }

    @OnClick(R.id.tv_other)
    public void onViewClicked() {
        //其他原因
        Intent intent = new Intent();
        intent.putExtra("orderSn",orderSn);
        // The cast holds because list came from getStringArrayListExtra.
        intent.putStringArrayListExtra("list", (ArrayList<String>) list);
        // The "delay" page value is passed so that the other-reason screen receives which flow
        // opened it.
        intent.putExtra("page","delay");
        intent.setClass(getApplicationContext(), OrtherReasonAcitivity.class);
        startActivity(intent);
    }
}
