package cn.braneria.yuebaidealer.view.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ble.ble.BleCallBack;
import com.ble.ble.BleService;

/**
 * The BLE service binding MainActivity and EquipmentActivity share: once connected, the service
 * gets the screen's callback, decoding on and is initialised, and is handed to the screen, which
 * keeps it in its static mLeService for the code that sends through it.
 */
final class BleServiceConnection implements ServiceConnection {

    /**
     * Where the screen keeps the service; given null once the service is gone.
     */
    interface Holder {
        void keep(BleService service);
    }

    private final BleCallBack callBack;
    private final Holder holder;

    BleServiceConnection(BleCallBack callBack, Holder holder) {
        this.callBack = callBack;
        this.holder = holder;
    }

    void bind(Activity activity) {
        // BIND_AUTO_CREATE starts the service if needed; onServiceConnected runs later on the main
        // thread, so the screen holds no service until then.
        activity.bindService(new Intent(activity, BleService.class), this, Context.BIND_AUTO_CREATE);
    }

    /**
     * Takes the callback off the service the screen still keeps (if any), forgets the service and
     * unbinds.
     */
    void unbind(Activity activity, BleService kept) {
        // kept is null once the service has disconnected; in that case there is no callback to
        // take off.
        if (kept != null) {
            kept.removeBleCallBack(callBack);
            holder.keep(null);
        }
        // unbindService throws IllegalArgumentException if this connection is not bound, so call
        // this only after bind.
        activity.unbindService(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The callback is handed over here and taken off again in unbind.
        BleService bleService = ((BleService.LocalBinder) service).getService(callBack);
        holder.keep(bleService);
        bleService.setDecode(true);
        bleService.initialize();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Runs when the service's process is lost, not on unbind, so the screen stops using a
        // service that is gone.
        holder.keep(null);
    }
}
