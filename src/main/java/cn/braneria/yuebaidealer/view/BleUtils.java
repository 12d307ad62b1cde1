/*
 * Starts a Bluetooth LE connection through the given service and, if the attempt fails, replaces
 * the waiting dialog with a retry prompt.
 */
package cn.braneria.yuebaidealer.view;

import android.app.Activity;

import cn.braneria.yuebaidealer.view.wight.MyDialog;
import cn.braneria.yuebaidealer.view.wight.MyDialogNoButton;

import com.ble.ble.BleService;

public class BleUtils {
    public static void showDialog(String mac, MyDialogNoButton dialogNoButton, Activity activity, BleService mLeService) {
        // With a null service nothing happens and no dialog is shown or dismissed.
        if (mLeService != null) {
            boolean b = mLeService.connect(mac, false);
            // On a false result the no-button dialog is closed first, so only the retry prompt
            // stays on screen.
            if (!b) {
                dialogNoButton.dismiss();
                MyDialog dialog = new MyDialog(activity);
                dialog.setTitle("提示");
                dialog.setMessage("连接失败,是否重试?");
                dialog.setYesOnclickListener("确定", () -> {
                    // Retry disconnects the same address before calling this method again, so each
                    // further failure opens a fresh prompt.
                    mLeService.disconnect(mac);
                    dialog.dismiss();
                    showDialog(mac, dialogNoButton, activity, mLeService);
                });
                dialog.setNoOnclickListener("取消", () -> dialog.dismiss());
                dialog.show();
            }
        }
    }


}
