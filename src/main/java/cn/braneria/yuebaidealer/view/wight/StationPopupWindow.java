package cn.braneria.yuebaidealer.view.wight;

import android.app.Activity;

import java.util.List;

/**
 * The same bottom choice popup as RechargeTypePopupWindow (title, list of choices, listener told
 * the tapped position), under the name the leave lists use.
 */
public class StationPopupWindow extends RechargeTypePopupWindow {

    /**
     * This class has no behaviour of its own, so changes to RechargeTypePopupWindow apply here
     * too.
     */
    public StationPopupWindow(Activity activity, List<String> items, String title) {
        super(activity, items, title);
    }
}
