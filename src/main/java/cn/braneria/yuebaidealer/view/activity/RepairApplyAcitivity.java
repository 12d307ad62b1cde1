/*
 * Lets the user file a repair request for a vehicle's device. On creation the presenter fetches
 * prefilled application info, and setRepairApplyInfo shows the vehicle name and device serial and
 * adds one radio button per repair type. Tapping the choice text opens a car list, and its result
 * replaces the vehicle and device. The toolbar submit action checks the description, type and
 * vehicle, then passes all four values to the presenter. setDate closes the screen with a result
 * code. repairTag, empCarSerial and devSerial are the state read at submit time.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class RepairApplyAcitivity extends BaseActivity implements RepairPresenter.IRepairView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_choice)
    TextView  tvChoice;
    @Bind(R.id.tv_dev_serial)
    TextView tvDevSerial;
    @Bind(R.id.et_commens)
    EditText etCommens;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.activity_coupon_list)
    LinearLayout activityCouponList;
    @Bind(R.id.rg_type)
    RadioGroup rgType;
    /**
     * Request code for the car list. onActivityResult keys on the result code 2002 instead, and
     * 2003 goes back to this screen's caller after a successful submit.
     */
    private static final int REQUESTCODE_CHANGE = 2001;
    private static final int RESULTCODE_CHANGE = 2002;
    private static final int RESULTCODE_APPLY = 2003;
    /**
     * Stays null until a repair-type button is clicked, and submission is blocked until then.
     */
    private String repairTag;
    private String empCarSerial;
    private String devSerial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_apply);
        // Must come after setContentView so the required views exist, and before initData and
        // initView, which use the bound fields.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private RepairPresenter presenter;
    private void initData() {
        presenter=new RepairPresenter(getActivity(),this);
      presenter.getRepairApplyInfo();
    }
    private void initView() {
        toolbar.setNavigationOnClickListener(v -> {
            getActivity().finish();
        });
        toolbar.inflateMenu(R.menu.menu_emp_submit);
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_emp_submit:
                    // The checks run in the order description, type, vehicle. The first empty one
                    // shows a toast and breaks without submitting. devSerial is not checked and
                    // may still be null when sent.
                    String commens = etCommens.getText().toString().trim();
                    if (TextUtils.isEmpty(commens)) {
                        ToastUtil.getShortToastByString(getApplicationContext(), "请输入故障那个描述");
                        break;
                    }
                    if (TextUtils.isEmpty(repairTag)){
                        ToastUtil.getShortToastByString(getApplicationContext(), "请选择故障类型");
                        break;
                    }
                    if (TextUtils.isEmpty(empCarSerial)){
                        ToastUtil.getShortToastByString(getApplicationContext(), "请选择车辆");
                        break;
                    }
                    presenter.devRepairApply(commens,repairTag,empCarSerial,devSerial);
                    break;
            }
            // The click is reported as handled for every item, even when validation stopped the
            // submit.
            return true;
        });



    }


    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
        // Besides hiding the bar, this cancels the pending task and HTTP connection held by those
        // singletons and asks for a garbage collection.
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getApplicationContext()).killConnection();
        System.gc();
    }

    @Override
    public void isEmpty() {

    }


    @OnClick(R.id.tv_choice)
    public void onViewClicked() {
        startActivityForResult(new Intent().setClass(getActivity(),RepairCarListActivity.class),REQUESTCODE_CHANGE);
    }

    @Override
    public void setDate() {
        // This is the submit-success path. It returns result code 2003 with an empty intent and
        // then finishes.
        hideLoading();
        Toast.makeText(getApplicationContext(),"申报成功",Toast.LENGTH_SHORT).show();
            setResult(RESULTCODE_APPLY,new Intent());
            finish();

    }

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
        String name = data.getData().getDevName();
        String serial = data.getData().getDevSerial();
        // An empty name leaves empCarSerial unset, so submit keeps asking for a vehicle until one
        // is picked from the car list.
        if (!name.isEmpty()) {
            empCarSerial=data.getData().getDevCarSerial();
            tvChoice.setText(name);
        } else {
            tvChoice.setText("请选择");
            tvChoice.setTextColor(getResources().getColor(R.color.common_text_gray));
        }
        if (!serial.isEmpty()) {
            devSerial=data.getData().getDevSerial();
            tvDevSerial.setText(serial);
        } else {
            tvDevSerial.setText("暂无信息");
            tvDevSerial.setTextColor(getResources().getColor(R.color.common_text_gray));
        }

        List<String> repairTypeList = data.getData().getRepairTypeList();
        // Each type becomes a button with a transparent check mark, a drawable background and a 20
        // px right margin. For types ["A","B"], two buttons are added in that order, and clicking
        // "B" sets repairTag to "B".
        for (String repairType : repairTypeList
                ) {
            RadioButton radioButton= new RadioButton(this);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0,0,20,0);
            radioButton.setLayoutParams(lp);
            radioButton.setButtonDrawable(android.R.color.transparent);
            radioButton.setBackground(getResources().getDrawable(R.drawable.btn_repair));
            radioButton.setTextColor(getResources().getColorStateList(R.color.text_radio_red));
            radioButton.setText(repairType);
            radioButton.setOnClickListener(v -> {
                repairTag=radioButton.getText().toString();
            });
            rgType.addView(radioButton);
        }
    }

    @Override
    public void setDevListForRepair(DevListForRepairBean data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2002 is handled. Any other result, including a cancelled pick, leaves
        // the current selection as it is.
        switch (resultCode) {
            case RESULTCODE_CHANGE:
                // Reads the extras "name", "devCode" and "carCode". devCode fills both the shown
                // serial and devSerial, and carCode becomes empCarSerial.
                Bundle b = data.getExtras();
                tvChoice.setText(b.getString("name"));
               tvDevSerial.setText(b.getString("devCode"));
                empCarSerial =b.getString("carCode");
                devSerial=b.getString("devCode");
                break;
        }
    }
}
