/*
 * Discovery, connection and hand-off all run through callbacks. conn binds the BLE service on
 * create, and mBleCallBack adds each found address to macList behind the list adapter. A tap
 * stores the address in connectingMac and starts connect. connectingMac marks the one pending
 * connection: a services-discovered callback for it opens the next screen, a timeout or error
 * resets it through connectFailed, and callbacks for any other address are ignored. onResume also
 * resets it when the connection screen leaves its flag in shared preferences.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.util.TimeUtils;

import com.ble.ble.BLEDevice;
import com.ble.ble.BleCallBack;
import com.ble.ble.BleService;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory devices (Manage 0219): lists the Bluetooth devices the BLE service finds, connects to
 * the tapped one and opens EquipmentConnActivity for it, which sends through mLeService.
 */
public class EquipmentActivity extends BaseActivity {

    /**
     * Bound in onCreate; EquipmentConnActivity sends to and disconnects from the device through it.
     */
    public static BleService mLeService;

    /**
     * Shown when a tap starts a connection, and hidden when that connection succeeds, fails, or
     * the connection screen reports back.
     */
    private ProgressBar progress;
    private TextView tvTip;
    /**
     * Backs the adapter; each address appears once, and its position plus one numbers the device
     * name given to the next screen.
     */
    private final List<String> macList = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * The device being connected; its screen opens once the device's services are found.
     */
    private String connectingMac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment);
        initView();
        // getDefaultAdapter returns null on a device without Bluetooth; then no enable request is
        // made, but the service is still bound.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            // Started without waiting for an answer, so the binding below proceeds whether or not
            // the user turns Bluetooth on.
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
        conn.bind(this);
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.nav_equipment);
        toolbar.setNavigationOnClickListener(v -> finish());
        progress = (ProgressBar) findViewById(R.id.progress);
        tvTip = (TextView) findViewById(R.id.tv_equipment_tip);
        ListView lvEquipment = (ListView) findViewById(R.id.lv_equipment);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, macList);
        lvEquipment.setAdapter(adapter);
        lvEquipment.setOnItemClickListener((parent, view, position, id) -> {
            // Taps are ignored on a fast double click, and until the bound service has been stored
            // in mLeService.
            if (!TimeUtils.isFastDoubleClick() && mLeService != null) {
                connectingMac = macList.get(position);
                progress.setVisibility(View.VISIBLE);
                // A false return means the connection was not started, so the state is reset at
                // once instead of waiting for a callback.
                if (!mLeService.connect(connectingMac, false)) {
                    connectFailed();
                }
            }
        });
    }

    private void connectFailed() {
        // Clearing the pending address makes any later callback for that device fail the equality
        // checks below.
        connectingMac = null;
        progress.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "连接失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * EquipmentConnActivity writes "pageeq" when it closes, after it has disconnected the device;
     * the list is then ready for a new connection.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("eq".equals(SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getApplicationContext(), "pageeq", ""))) {
            // The flag is removed so the reset happens once per return from the connection screen.
            SharedPreferencesUtil.remove(AppConfig.SHARED_PATH, getApplicationContext(), "pageeq");
            connectingMac = null;
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * The service may call back off the main thread, so each callback moves to it.
     */
    private final BleCallBack mBleCallBack = new BleCallBack() {
        @Override
        public void onDevFound(BLEDevice device) {
            final String address = device.getAddress();
            runOnUiThread(() -> {
                // An address reported again is not added twice.
                if (!macList.contains(address)) {
                    macList.add(address);
                    adapter.notifyDataSetChanged();
                    tvTip.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onServicesDiscovered(final String mac) {
            runOnUiThread(() -> {
                if (mac.equals(connectingMac)) {
                    connectingMac = null;
                    progress.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    // For example, the third address in the list is named with the equipment_name
                    // string followed by 3.
                    intent.putExtra("name", getString(R.string.equipment_name) + (macList.indexOf(mac) + 1));
                    intent.putExtra("mac", mac);
                    intent.setClass(getActivity(), EquipmentConnActivity.class);
                    startActivity(intent);
                }
            });
        }

        @Override
        public void onConnectTimeout(final String mac) {
            runOnUiThread(() -> {
                if (mac.equals(connectingMac)) {
                    connectFailed();
                }
            });
        }

        @Override
        public void onConnectionError(final String mac, int status, int newState) {
            runOnUiThread(() -> {
                if (mac.equals(connectingMac)) {
                    connectFailed();
                }
            });
        }
    };

    /**
     * Declared after mBleCallBack so the callback is already set when this initializer runs; the
     * lambda stores the bound service in the static field that other screens read.
     */
    private final BleServiceConnection conn = new BleServiceConnection(mBleCallBack, service -> mLeService = service);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLeService may still be null here if the service never connected.
        conn.unbind(this, mLeService);
    }
}
