/*
 * Screen that drives one Bluetooth device whose name and address come from the launching intent.
 * The open and close buttons report the action through PassPresenter and send a command to the
 * device through the shared service held in EquipmentActivity, switching the status icon only when
 * the send succeeds. servicesDiscovered records that open has been tapped, and back then sends the
 * close command before finishing. Leaving the screen writes a page marker to shared preferences
 * and disconnects the device by its address.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.presenter.impl.PassPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.util.TimeUtils;

/*
*设备连接
* */
public class EquipmentConnActivity extends BaseActivity implements PassPresenter.IPassView{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_status)
    ImageView ivStatus;
    @Bind(R.id.tv_open)
    TextView tvOpen;
    @Bind(R.id.tv_close)
    TextView tvClose;

    /**
     * mac is read once in initData and is the key for every send, every presenter call and the
     * disconnect in onDestroy.
     */
    private String mac, effect;

    private PassPresenter passPresenter;
    /**
     * Set true on any tap of the open button, including one later rejected as a fast double click,
     * and never reset; back reads it to decide whether to send close first.
     */
    public boolean servicesDiscovered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_conn);
        // Binding must come before initView and initData because both dereference the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    private void initData() {
        String name = getIntent().getStringExtra("name");
        mac = getIntent().getStringExtra("mac");

        tvName.setText(name);
        tvAddress.setText(mac);
        ivStatus.setImageResource(R.drawable.icon_tricycle_normal);

        // The presenter receives this activity as its PassPresenter.IPassView, which is how
        // showLoading, hideLoading, onSuccess and onFailure get called.
        passPresenter = new PassPresenter(getActivity(), this);

    }

    @Override
    public void showLoading() {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides hiding the bar, this cancels the RequestTask task and the HttpUtil connection, so
     * any hideLoading call also ends outstanding requests.
     */
    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        //停止数据请求
        RequestTask.getInstance().killTask();
        HttpUtil.getInstance(getActivity()).killConnection();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        // Runs the unbind before the remaining work, so nothing after it may touch the bound
        // views; only the preference write and the disconnect by mac follow.
        super.onDestroy();
        ButterKnife.unbind(this);
        //蓝牙连接状态
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, getApplicationContext(), "pageeq", "eq");
        EquipmentActivity.mLeService.disconnect(mac);
    }

    /**
     * With servicesDiscovered false it finishes at once; otherwise it reports close and sends the
     * close command, finishing only if send returns true, so a failed send keeps the screen open.
     */
    public void back(){
        if(servicesDiscovered){
            //关闭电源
            passPresenter.setFactoryBluetooth("close", mac);
            boolean bClose = EquipmentActivity.mLeService.send(mac, "a100", false);
            if(bClose){
                finish();
            }
        }else{
            finish();
        }
    }


    @Override
    public void onSuccess() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure() {

    }

    @OnClick({R.id.tv_open, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                servicesDiscovered = true;
                // isFastDoubleClick guards both the presenter call and the send, but
                // servicesDiscovered is already true by this point.
                if (!TimeUtils.isFastDoubleClick()) {
                    passPresenter.setFactoryBluetooth("start", mac);
                    //开启电源
                    boolean b = EquipmentActivity.mLeService.send(mac, "a101", false);
                    // The icon changes only on a successful send; on failure a toast appears and
                    // the icon keeps its previous state.
                    if(b){
                        ivStatus.setImageResource(R.drawable.icon_device_inservice);
                    }else{
                        Toast.makeText(this, R.string.error_bluetooth_start, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_close:
                if (!TimeUtils.isFastDoubleClick()) {
                    passPresenter.setFactoryBluetooth("close", mac);
                    //关闭电源
                    boolean bClose = EquipmentActivity.mLeService.send(mac, "a100", false);
                    if(bClose){
                        ivStatus.setImageResource(R.drawable.icon_device_stop);
                    }else{
                        Toast.makeText(this, R.string.error_bluetooth_close, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * super.onBackPressed runs first, then back, which sends the close command when open had been
     * tapped.
     */
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }

}
