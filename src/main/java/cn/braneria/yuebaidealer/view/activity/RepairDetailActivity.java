/*
 * Shows one repair order and offers the actions its status and the caller's 'mark' extra allow.
 * onCreate binds the views, prepares the feedback and parts lists and asks RepairPresenter for the
 * order named by the 'fixOrderId' extra. Results come back through the IRepairView methods
 * implemented here, mainly setFixOrderDetail, which fills the screen and wires the buttons. Each
 * order action stores its kind in preStatues before calling the presenter, so setDate() can later
 * finish with a result code or reload. Opening the steam device binds BleService, connects to the
 * order's MAC, sends an A3 command once services are found, then disconnects after 100 ms.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.RepairPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.util.TimeUtils;
import cn.braneria.yuebaidealer.view.BleUtils;
import cn.braneria.yuebaidealer.view.adapter.RepairDetailPartAdapter;
import cn.braneria.yuebaidealer.view.adapter.RepairFeedbackAdapter;
import cn.braneria.yuebaidealer.view.fragment.RepairItemFragment;
import cn.braneria.yuebaidealer.view.wight.MenuStyle;
import cn.braneria.yuebaidealer.view.wight.MyDialog;
import cn.braneria.yuebaidealer.view.wight.MyDialogNoButton;
import cn.braneria.yuebaidealer.view.wight.RechargeTypePopupWindow;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import com.ble.ble.BleCallBack;
import com.ble.ble.BleService;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the view side of RepairPresenter: requests go out through presenter, and the presenter's
 * answers arrive in the callbacks below.
 */
public class RepairDetailActivity extends BaseActivity implements RepairPresenter.IRepairView {
    @Bind(R.id.tv_reset)
    TextView tvReset;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_tricycle_id)
    TextView tvTricycleId;
    @Bind(R.id.line)
    TextView line;
    @Bind(R.id.tv_device_id)
    TextView tvDeviceId;
    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_repair_tag)
    TextView tvRepairTag;
    @Bind(R.id.tv_report_info)
    TextView tvReportInfo;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_emp)
    LinearLayout llEmp;
    @Bind(R.id.btn_left)
    TextView btnLeft;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.btn_center)
    TextView btnCenter;
    @Bind(R.id.rl_center)
    RelativeLayout rlCenter;
    @Bind(R.id.btn_right)
    TextView btnRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.ll_func)
    LinearLayout llFunc;
    @Bind(R.id.textview1)
    TextView textview1;
    @Bind(R.id.rb_speed)
    RatingBar rbSpeed;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.ll_score)
    RelativeLayout llScore;
    @Bind(R.id.ll_part_none)
    LinearLayout llPartNone;
    @Bind(R.id.rv_part)
    RecyclerView rvPart;
    @Bind(R.id.ll_part)
    LinearLayout llPart;
    @Bind(R.id.textView)
    ImageView textView;
    @Bind(R.id.iv_no_image)
    ImageView ivNoImage;
    @Bind(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @Bind(R.id.rv_feedback)
    RecyclerView rvFeedback;
    @Bind(R.id.textview)
    TextView textview;
    @Bind(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.activity_coupon_list)
    RelativeLayout activityCouponList;
    /**
     * mAdapter feeds rvFeedback and mPartAdapter feeds rvPart. Both are created in initView and
     * refilled from each non-empty detail response.
     */
    private RepairFeedbackAdapter mAdapter;
    private RepairDetailPartAdapter mPartAdapter;
    /**
     * Request code for the CALL_PHONE permission. getPhone passes the literal 1, so the two must
     * stay equal for onRequestPermissionsResult to dial.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * onActivityResult switches on the result code alone and reloads the order when it sees
     * RESULTCODE_FEEDBACK from the feedback screen started with REQUEST_FEEDBACK.
     */
    private static final int REQUEST_FEEDBACK = 1001;
    private static final int RESULTCODE_FEEDBACK = 1002;
    /**
     * Result codes handed back to the activity that opened this one, telling it the order was
     * reopened, cancelled or taken before this screen finished.
     */
    private static final int RESULTCODE_REOPEN = 2004;
    private static final int RESULTCODE_CANCLE = 2005;
    private static final int RESULTCODE_START = 2006;
    private static final int REQUEST_ACCESS_COARSE_LOCATION = 3001;
    /**
     * Starts as the 'fixOrderId' extra and is overwritten by the id in every detail response. All
     * presenter calls and launched screens use it.
     */
    private String fixOrderId;
    /**
     * Only the value "1" selects the first button set in setFixOrderDetail. Any other value,
     * including a missing extra, selects the second set with the street info panel.
     */
    private String mark;
    private RepairPresenter presenter;
    /**
     * Records which action is in flight and is set just before the presenter call. setDate() acts
     * on "reopen", "cancle", "feedback" and "start", and does nothing for other values such as
     * "accept".
     */
    private String preStatues;
    /**
     * Progress dialog shown while a Bluetooth connection is attempted; every BleCallBack method
     * dismisses it.
     */
    MyDialogNoButton dialogNoButton;
    /**
     * Set by onServiceConnected and cleared by onServiceDisconnected, so it is null until the bind
     * has completed.
     */
    public BleService mLeService;
    /**
     * Bluetooth MAC of the order's device, taken from the detail response. An empty value skips
     * binding the BLE service.
     */
    private String btMac;
    private String empTel;
    private String empName;
    /**
     * Number kept across the CALL_PHONE permission request so the grant callback can dial it.
     */
    private String tel;
    /**
     * Holds "1start" or "2start" once an open-device request has been made. onServicesDiscovered
     * sends the open command only while it holds one of these values.
     */
    String presenter_func;
    /**
     * Delay-close time as a decimal string. onServicesDiscovered parses it and encodes it in hex
     * into the command.
     */
    String btCloseTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, and bind before initView, because
        // initView uses rvFeedback and rvPart.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_detail);
        ButterKnife.bind(this);
        initView();
        initDate();
        initToolbar();
    }

    private void initView() {
        mAdapter = new RepairFeedbackAdapter(getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Both lists use a vertical LinearLayoutManager. setHasFixedSize tells RecyclerView that
        // item changes do not alter the list's own size.
        rvFeedback.setHasFixedSize(true);
        rvFeedback.setLayoutManager(mLayoutManager);
        rvFeedback.setAdapter(mAdapter);
        mPartAdapter = new RepairDetailPartAdapter(getActivity());
        LinearLayoutManager mLayoutManagerPart = new LinearLayoutManager(getActivity());
        mLayoutManagerPart.setOrientation(LinearLayoutManager.VERTICAL);
        rvPart.setHasFixedSize(true);
        rvPart.setLayoutManager(mLayoutManagerPart);
        rvPart.setAdapter(mPartAdapter);
        MenuStyle.setActivityMenuColor(this);
    }

    private void initDate() {
        presenter = new RepairPresenter(getActivity(), this);
        Intent intent = getIntent();
        // Both extras are read before the request. setFixOrderDetail renders the order that this
        // request returns.
        fixOrderId = intent.getStringExtra("fixOrderId");
        mark = intent.getStringExtra("mark");
        presenter.getFixOrderDetail(fixOrderId);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initToolbar() {
        // The toolbar's back arrow just finishes the screen, without setting a result.
        toolbar.setNavigationOnClickListener(v -> {
            getActivity().finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are released first. The BLE callback is then removed before unbinding, so the
        // service keeps no callback into this finished activity. A non-null mLeService is used as
        // the sign that a bind is live.
        ButterKnife.unbind(this);
        unsubscribe();
        if (mLeService != null) {
            mLeService.removeBleCallBack(mBleCallBack);
            unbindService(conn);
        }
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

    /**
     * After hiding the spinner, this also calls killTask on the shared RequestTask and
     * killConnection on the HttpUtil instance, whichever request led here.
     */
    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    /**
     * ACTION_CALL places the call at once and needs the CALL_PHONE permission. It is reached only
     * from the permission grant below, with the number saved in tel.
     */
    private void CallPhone(String tel) {
        if (TextUtils.isEmpty(tel)) {
            Toast.makeText(getApplicationContext(), "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            // 直接拨号
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            //url:统一资源定位符
            //uri:统一资源标示符（更广）
            Uri data = Uri.parse("tel:" + tel);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            // 如果请求被取消了，那么结果数组就是空的
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {//拨打电话请求码
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // tel was filled by getPhone just before it requested the permission.
                    CallPhone(tel);
                } else {
                    // 授权失败：显示提示信息，可以引导用户到应用权限界面打开相对应的权限
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case REQUEST_ACCESS_COARSE_LOCATION: {//位置请求码
                if (permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION)
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                }
                break;
            }
        }
    }

    /**
     * Called back after an order action. Reopen, cancel and take-order close the screen with their
     * result codes so the caller can refresh, while feedback reloads the detail in place.
     */
    @Override
    public void setDate() {
        if("reopen".equals(preStatues)){
            getActivity().setResult(RESULTCODE_REOPEN);
            finish();
        }else if("cancle".equals(preStatues)){
            getActivity().setResult(RESULTCODE_CANCLE);
            finish();
        }else if("feedback".equals(preStatues)){
            presenter.getFixOrderDetail(fixOrderId);
        }else if("start".equals(preStatues)){
            // The employee phone number is saved under "tel_call" in shared preferences before
            // finishing, so it is available outside this screen.
            SharedPreferencesUtil.put(AppConfig.SHARED_PATH,getApplicationContext(),"tel_call",empTel);
            getActivity().setResult(RESULTCODE_START);
           finish();
        }
    }

    /**
     * Shows the presenter's message, then reloads the order so the screen reflects the change.
     */
    @Override
    public void setDate(String msg) {
        ToastUtil.getShortToastByString(getApplicationContext(), msg);
        presenter.getFixOrderDetail(fixOrderId);
    }

    @Override
    public void setFixOrderList(List<FixOrderListBean.DataBean> data) {

    }

    @Override
    public void setPartsList(List<PartsListBean.DataBean> data) {

    }

    @Override
    public void setFixOrderDetail(FixOrderDetailBean bean) {
        // Every value shown comes from the response's fixInfo. The fields kept here (id, employee
        // phone and name) are reused later by the call, transfer and popup actions.
        final FixOrderDetailBean.DataBean.FixInfoBean fixInfoBean = bean.getData().getFixInfo();
        fixOrderId = fixInfoBean.getFixOrderId();
        empTel = fixInfoBean.getEmpTel();
        empName = fixInfoBean.getEmpName();
        tvTricycleId.setText(fixInfoBean.getEmpCarSerial());
        tvDeviceId.setText(fixInfoBean.getDevSerial());
        tvTime.setText(fixInfoBean.getReportTime());
        tvRepairTag.setText(fixInfoBean.getRepairTag());
        tvReportInfo.setText(fixInfoBean.getReportInfo());
        btnLeft.setText(fixInfoBean.getEmpName());
        // An empty feedback or parts list shows its placeholder instead of updating the adapter.
        if (bean.getData().getFeedback().size() == 0) {
            rlNoMessage.setVisibility(View.VISIBLE);
        } else {
            rlNoMessage.setVisibility(View.GONE);
            mAdapter.setItems(bean.getData().getFeedback());
        }
        if (bean.getData().getPartsList().size() == 0) {
            llPartNone.setVisibility(View.VISIBLE);
        } else {
            llPartNone.setVisibility(View.GONE);
            mPartAdapter.setItems(bean.getData().getPartsList());
        }
        //状态
        final String status = fixInfoBean.getStepStatus();
        // Status "5" is handled for both modes before the mark check: the right label reads
        // cancelled and the feedback entry is hidden. No switch below has a case for "5", so its
        // buttons get no new listeners.
        if ("5".equals(status)) {
            btnRight.setText("已取消");
            rlFeedback.setVisibility(View.GONE);
        }
        //蓝牙mac地址
        btMac = bean.getData().getBtMac();
        btCloseTime = bean.getData().getBtDelayCloseTime();
        // Binding with BIND_AUTO_CREATE starts BleService if needed. conn then stores mLeService,
        // ready for the open-device flow.
        if (!btMac.isEmpty()) {
            bindService(new Intent(this, BleService.class), conn, Context.BIND_AUTO_CREATE);
        }
        // Mode "1": the left button calls the employee, and the right button depends on the
        // status. Status 1 cancels the request after confirmation, 2 opens the device, 3 opens the
        // device from the centre button and accepts from the right, and 4 shows completion and the
        // score.
        if ("1".equals(mark)) {
            rlLeft.setOnClickListener(v -> getPhone());
//            状态判断
            switch (status) {
                case "1":
                    btnRight.setText("取消报修");
                    rlRight.setOnClickListener(v -> {
                        MyDialog dialog = new MyDialog(getActivity());
                        dialog.setTitle("提示");
                        dialog.setMessage("是否取消订单?");
                        dialog.setYesOnclickListener("确定", () -> {
                            preStatues = "cancle";
                            // preStatues is set before the request so that setDate() finishes with
                            // RESULTCODE_CANCLE; the action string sent is "cancel".
                            presenter.changeFixOrderStatus(fixOrderId, "cancel");
                            dialog.dismiss();
                        });
                        dialog.setNoOnclickListener("取消", () -> {
                            dialog.dismiss();
                        });
                        dialog.show();
                    });
                    break;
                case "2":
                    btnRight.setText("开启蒸汽设备");
                    Drawable switchDrawable = getResources().getDrawable(R.drawable.icon_repair_switch);
                    // setCompoundDrawables draws a drawable using its own bounds, so they are set
                    // to its minimum size first; without bounds the icon would not show.
                    switchDrawable.setBounds(0, 0, switchDrawable.getMinimumWidth(), switchDrawable.getMinimumHeight());
                    btnRight.setCompoundDrawables(switchDrawable, null, null, null);
                    rlRight.setOnClickListener(v -> {
                        // This mode passes "1start", which asks the presenter to check open rights
                        // before connecting.
                        startEquipment("1start");

                    });
                    break;
                case "3":
                    llPart.setVisibility(View.VISIBLE);
                    rlCenter.setVisibility(View.VISIBLE);
                    btnCenter.setText("开启蒸汽设备");
                    switchDrawable = getResources().getDrawable(R.drawable.icon_repair_switch);
                    switchDrawable.setBounds(0, 0, switchDrawable.getMinimumWidth(), switchDrawable.getMinimumHeight());
                    btnCenter.setCompoundDrawables(switchDrawable, null, null, null);
                    rlCenter.setOnClickListener(v -> {
                        startEquipment("1start");
                    });
                    btnRight.setText("验收");
                    Drawable acceptDrawable = getResources().getDrawable(R.drawable.icon_repair_acceptance);
                    acceptDrawable.setBounds(0, 0, acceptDrawable.getMinimumWidth(), acceptDrawable.getMinimumHeight());
                    btnRight.setCompoundDrawables(acceptDrawable, null, null, null);
                    rlRight.setOnClickListener(v -> {
                        RepairItemFragment.pop(fixOrderId, getActivity(), rlFeedback);
                    });
                    break;
                case "4":
                    btnRight.setText("已完成");
//                    维修完成后对调面板
                    llPart.setVisibility(View.VISIBLE);
                    rlFeedback.setVisibility(View.GONE);
                    tvReset.setVisibility(View.VISIBLE);
                    Drawable completeDrawable = getResources().getDrawable(R.drawable.icon_repair_complete);
                    completeDrawable.setBounds(0, 0, completeDrawable.getMinimumWidth(), completeDrawable.getMinimumHeight());
                    btnRight.setCompoundDrawables(completeDrawable, null, null, null);
                    // Score example: "4" sets the rating bar to 4 and the text to 80分, since the
                    // text multiplies the score by 20.
                    final String score = bean.getData().getScore();
                    if (score != null && !score.isEmpty()) {
                        llScore.setVisibility(View.VISIBLE);
                        rbSpeed.setRating(Float.parseFloat(score));
                        tvScore.setText((Integer.parseInt(score) * 20) + "分");
                    }
                    break;

            }
        } else {
            //        对换右侧按钮位置
            llEmp.setVisibility(View.VISIBLE);
            // Other modes: the employee panel shows the street info. Statuses 2 and 3 get open
            // device, grant open rights and a More popup. The switch then adds the take-order
            // layout for 1 and the completed layout for 4, and shows the parts panel for 3.
            tvName.setText(bean.getData().getFixInfo().getStreetInfo());
            if ("2".equals(status) || "3".equals(status)) {
                Drawable switchDrawable = getActivity().getResources().getDrawable(R.drawable.icon_repair_switch);
                switchDrawable.setBounds(0, 0, switchDrawable.getMinimumWidth(), switchDrawable.getMinimumHeight());
                btnLeft.setCompoundDrawables(switchDrawable, null, null, null);
                btnLeft.setText("开启蒸气设备");
                rlLeft.setOnClickListener(v -> {
                    // This mode passes "2start", which connects at once without asking the
                    // presenter for rights.
                    startEquipment("2start");

                });
                rlCenter.setVisibility(View.VISIBLE);
                Drawable keyDrawable = getActivity().getResources().getDrawable(R.drawable.icon_repair_key);
                keyDrawable.setBounds(0, 0, keyDrawable.getMinimumWidth(), keyDrawable.getMinimumHeight());
                btnCenter.setCompoundDrawables(keyDrawable, null, null, null);
                btnCenter.setText("授予开启权限");
                rlCenter.setOnClickListener(v -> {
                    // A tap for which TimeUtils.isFastDoubleClick returns true is dropped, so
                    // repeated taps do not send several grant requests.
                    if(!TimeUtils.isFastDoubleClick()){
                        // "accept" matches no branch of setDate(), so setDate() neither finishes
                        // nor reloads for it.
                        preStatues = "accept";
                        presenter.grantOpenDev(fixOrderId);
                    }
                });
                Drawable moreDrawable = getActivity().getResources().getDrawable(R.drawable.icon_repair_more);
                moreDrawable.setBounds(0, 0, moreDrawable.getMinimumWidth(), moreDrawable.getMinimumHeight());
                btnRight.setCompoundDrawables(moreDrawable, null, null, null);
                btnRight.setText("更多");
                rlRight.setOnClickListener(v -> {
                    // status is passed on so the popup offers the repair-complete item only for
                    // status 2.
                    popMaintain(fixOrderId, getActivity(), rlFeedback, status);
                });
            }
            switch (status) {
                case "1":
                    rlLeft.setOnClickListener(v -> getPhone());
                    rlCenter.setVisibility(View.VISIBLE);
                    Drawable turnDrawable = getActivity().getResources().getDrawable(R.drawable.icon_repair_turn);
                    turnDrawable.setBounds(0, 0, turnDrawable.getMinimumWidth(), turnDrawable.getMinimumHeight());
                    btnCenter.setCompoundDrawables(turnDrawable, null, null, null);
                    btnCenter.setText("转单");
                    rlCenter.setOnClickListener(v -> {
                        orderTurn();
                    });
                    btnRight.setText("接单");
                    btnRight.setTextColor(getActivity().getResources().getColor(R.color.common_red));
                    rlRight.setOnClickListener(v -> {
                        preStatues = "start";
                        // When setDate() follows this request, it stores the employee phone and
                        // finishes with RESULTCODE_START.
                        presenter.changeFixOrderStatus(fixOrderId, "start");
                    });
                    break;
                case "4":
                    //        维修完成后对调面板
                    llPart.setVisibility(View.VISIBLE);
                    rlFeedback.setVisibility(View.GONE);
                    Drawable completeDrawable = getActivity().getResources().getDrawable(R.drawable.icon_repair_complete);
                    completeDrawable.setBounds(0, 0, completeDrawable.getMinimumWidth(), completeDrawable.getMinimumHeight());
                    btnRight.setCompoundDrawables(completeDrawable, null, null, null);
                    btnRight.setText("已完成");
                    final String score = bean.getData().getScore();
                    if (score != null && !score.isEmpty()) {
                        llScore.setVisibility(View.VISIBLE);
                        rbSpeed.setRating(Float.parseFloat(score));
                        tvScore.setText((Integer.parseInt(score) * 20) + "分");
                    }
                    break;
                case "3":
                    llPart.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
    /**
     * Fast repeated taps are ignored. If Bluetooth is off, this only launches the system
     * discoverable request for 200 seconds, which also asks the user to turn Bluetooth on, and
     * returns; the user must tap again afterwards. With Bluetooth on, "2start" shows the
     * connecting dialog and hands the MAC to BleUtils. "1start" first asks the presenter for open
     * rights and continues in setDevListForRepair.
     */
    private void startEquipment(String statues) {
        //判断蓝牙是否开启
        if(!TimeUtils.isFastDoubleClick()) {
            BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
            if (!blueadapter.isEnabled()) {
                Intent in = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
                in.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 200);
                startActivity(in);
            } else {
                switch (statues) {
                    //来源司机详情
                    case "2start":
                        presenter_func = "2start";
                        dialogNoButton = new MyDialogNoButton(this);
                        dialogNoButton.setTitle("提示");
                        dialogNoButton.setMessage(btMac);
                        dialogNoButton.setMessage2("正在连接设备......");
                        dialogNoButton.show();
                        BleUtils.showDialog(btMac, dialogNoButton, this, mLeService);
                        break;
                    //来源维修详情
                    case "1start":
                        //获取权限判断
                        presenter.checkOpenDevRight(fixOrderId);
                        presenter_func = "1start";
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void setRepairApplyInfo(RepairApplyInfoBean data) {

    }

    /**
     * Continues the "1start" flow. Only a canOpenDev of "1" proceeds: it binds the service again
     * if there is a MAC and shows the connecting dialog. Any other value just shows a
     * no-permission toast.
     */
    @Override
    public void setDevListForRepair(DevListForRepairBean data) {
        if ("1".equals(data.getData().getCanOpenDev())) {
            if (!btMac.isEmpty()) {
                bindService(new Intent(this, BleService.class), conn, Context.BIND_AUTO_CREATE);
            }
            presenter_func = "1start";
            dialogNoButton = new MyDialogNoButton(this);
            dialogNoButton.setTitle("提示");
            dialogNoButton.setMessage(btMac);
            dialogNoButton.setMessage2("正在连接设备......");
            dialogNoButton.show();
            BleUtils.showDialog(btMac, dialogNoButton, this, mLeService);
        } else {
            ToastUtil.getShortToastByString(getApplicationContext(), "暂无权限，请联系该订单维修人员索取权限.");
        }
    }

    /**
     * The rl_center and rl_right cases are empty because, whenever the status wires those views,
     * setFixOrderDetail replaces their click listeners with its own. Otherwise their clicks land
     * here and do nothing; only tv_reset and rl_feedback act.
     */
    @OnClick({R.id.tv_reset, R.id.rl_feedback, R.id.rl_center, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_center:
                break;
            case R.id.tv_reset:
                MyDialog dialog = new MyDialog(getActivity());
                dialog.setTitle("提示");
                dialog.setMessage("是否重启问题?");
                dialog.setYesOnclickListener("确定", () -> {
                    // setDate() then finishes with RESULTCODE_REOPEN. tv_reset is made visible
                    // only in the completed (status 4) layout of mode "1".
                    preStatues = "reopen";
                    presenter.changeFixOrderStatus(fixOrderId, "reopen");
                    dialog.dismiss();
                });
                dialog.setNoOnclickListener("取消", () -> {
                    dialog.dismiss();
                });
                dialog.show();
                break;
            case R.id.rl_right:
                break;
            case R.id.rl_feedback:
                //反馈
                Intent intent = new Intent();
                intent.putExtra("title", "写反馈");
                intent.putExtra("id", fixOrderId);
                intent.setClass(getActivity(), RepairFinishAcitivity.class);
                // The feedback screen gets the order id; returning RESULTCODE_FEEDBACK reloads the
                // detail through onActivityResult.
                startActivityForResult(intent, REQUEST_FEEDBACK);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULTCODE_FEEDBACK:
//                刷新
                presenter.getFixOrderDetail(fixOrderId);
                break;
        }
    }

    /**
     * Item positions map to the switch below: 0 calls the employee, 1 transfers the order and 2
     * opens the completion screen. Position 2 exists only for status 2, so for status 3 the list
     * has two items.
     */
    public void popMaintain(String id, final Activity context, View view, String statues) {
        List<String> list = new ArrayList<>();
        list.add("呼叫"+empName);
        list.add("转单");
        if ("2".equals(statues)) {
            list.add("维修完成");
        }
        final RechargeTypePopupWindow stationPopupWindow = new RechargeTypePopupWindow(context, list, "更多操作");
        if (!stationPopupWindow.isShowing()) {
            stationPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        // setWindowAlpa(context, true) dims the window behind the popup; the dismiss listener
        // undoes it with false.
        stationPopupWindow.setWindowAlpa(context, true);
        stationPopupWindow.setOnDismissListener(() -> {
            stationPopupWindow.dismiss();
            stationPopupWindow.setWindowAlpa(context, false);
        });

        stationPopupWindow.setOnPopupWindowClickListener(new RechargeTypePopupWindow.OnPopupWindowClickListener() {
            @Override
            public void onPopupWindowItemClick(int position) {
                switch (position) {
                    case 0:
                        getPhone();
                        break;
                    case 1:
                        orderTurn();
                        break;
                    case 2:
                        Intent intent = new Intent();
                        intent.putExtra("id", fixOrderId);
                        intent.setClass(getActivity(), RepairCmpletedAcitivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Confirms the number in a dialog, then takes one of three paths. If permission is granted, it
     * opens the dialer with the number filled in. If the user refused before, it sends them to
     * this app's settings page. Otherwise tel is saved and the permission is requested, and the
     * call is placed by onRequestPermissionsResult.
     */
    public void getPhone() {
        MyDialog myDialog = new MyDialog(getActivity());
        myDialog.setTitle("提示");
        myDialog.setMessage(empTel);
        myDialog.setYesOnclickListener("呼叫", () -> {
            myDialog.dismiss();

            //第一步判断是否授权
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // 如果没有授予该权限，就去提示用户请求
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                    // 返回值：
                    //             如果app之前请求过该权限,被用户拒绝, 这个方法就会返回true.
                    //            如果用户之前拒绝权限的时候勾选了对话框中"Don’t ask again"的选项,那么这个方法会返回false.
                    //            如果设备策略禁止应用拥有这条权限, 这个方法也返回false.

                    // 弹窗需要解释为何需要该权限，再次请求授权
                    Toast.makeText(getActivity(), "请授权！", Toast.LENGTH_LONG).show();

                    // 帮跳转到该应用的设置界面，让用户手动授权
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    // 不需要解释为何需要该权限，直接请求授权
                    // 授权后在回调中拨打此号码
                    tel = empTel;
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
            } else {
                // ACTION_DIAL only fills in the dialer, unlike the ACTION_CALL used after a fresh
                // grant, which calls at once.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + empTel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        });
        myDialog.setNoOnclickListener("取消", () -> {
            myDialog.dismiss();
        });
        myDialog.show();
    }

    //    转单
    public void orderTurn() {
        // The transfer screen receives only the order id, under "id".
        Intent intent = new Intent();
        intent.setClass(getActivity(), RepairTurnListActivity.class);
        intent.putExtra("id", fixOrderId);
        startActivity(intent);
    }

    /**
     * getService registers mBleCallBack, so the callbacks below start only after this runs;
     * decoding is switched on before initialize.
     */
    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mLeService = null;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mLeService = ((BleService.LocalBinder) iBinder).getService(mBleCallBack);
            mLeService.setDecode(true);
            mLeService.initialize();
        }
    };
    /**
     * Every callback dismisses dialogNoButton, so the connecting dialog closes on success,
     * timeout, error or disconnect alike. Only onServicesDiscovered does more.
     */
    private final BleCallBack mBleCallBack = new BleCallBack() {
        @Override
        public void onConnected(final String mac) {
            Log.i(TAG,"onConnected() - " + mac);
            dialogNoButton.dismiss();
        }

        @Override
        public void onConnectTimeout(String mac) {
            dialogNoButton.dismiss();
        }

        @Override
        public void onConnectionError(String mac, int status, int newState) {
            dialogNoButton.dismiss();
            Log.w(TAG,"onConnectionError() - " + mac + ", status = " + status + ", newState = " + newState);
        }

        @Override
        public void onDisconnected(String mac) {
            dialogNoButton.dismiss();
            Log.e(TAG,"onDisconnected() - 连接断开 " + mac);
        }

        @Override
        public void onServicesDiscovered(final String mac) {
            dialogNoButton.dismiss();
            Log.i(TAG,"onServicesDiscovered() - " + mac);
            // Command example: btCloseTime "5" gives "A305"; "12" gives hex "c" and "A30c"; "30"
            // gives hex "1e" and "A31e". Values under 16 get a leading 0 so the time takes two hex
            // digits.
            if("2start".equals(presenter_func)||"1start".equals(presenter_func)) {
                String command;
                //开启设备，指令为 A3 加上两位十六进制的延迟关闭时间
                Integer x = Integer.parseInt(btCloseTime);
                if(x<10){
                    command = "A30"+x;
                }else {
                    String hex = Integer.toHexString(x);
                    if(x<16){
                        command = "A30" + hex;
                    }
                        else {
                            command = "A3" + hex;
                        }
                }
                // send writes the command to the device at mac. On success, the link is dropped
                // 100 ms later from a Timer thread; on failure, a toast reports it.
                boolean bClose = mLeService.send(mac, command, false);
                if (bClose) {
                    Log.i(TAG, "维修开启设备成功");
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							mLeService.disconnect(mac);
						}
					}, 100);
                } else {
                    ToastUtil.getShortToastByString(getApplicationContext(), "蓝牙指令发送失败");
                }
            }
        }

        @Override
        public void onServicesUndiscovered(String mac, int status) {
            dialogNoButton.dismiss();
            Log.e(TAG,"onServicesUndiscovered() - " + mac + ", status = " + status);
        }
    };
}
