package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.view.fragment.ManageFragment;
import cn.braneria.yuebaidealer.view.fragment.MineFragment;
import cn.braneria.yuebaidealer.view.fragment.OrderFragment;
import cn.braneria.yuebaidealer.view.fragment.RepairFragment;
import cn.braneria.yuebaidealer.view.fragment.StatisticsFragment;

import com.ble.ble.BleCallBack;
import com.ble.ble.BleService;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen after login: one bottom tab per top-level function code stored by LoginPresenter,
 * and the BLE service the order list uses.
 */
public class MainActivity extends BaseActivity {

    /**
     * Bound in onCreate; OrderFragment connects and sends through it. Null until the service
     * connects and after this screen is destroyed.
     */
    public static BleService mLeService;

    private TabLayout tabMain;
    private final List<Fragment> fragments = new ArrayList<>();
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabMain = (TabLayout) findViewById(R.id.tl_main_tabs);
        initTabs();
        conn.bind(this);
    }

    /**
     * Builds the tabs from the "/"-joined FUNCTION_NAME and FUNCTION_CODE lists. The stored
     * STARTUP value is an index into those lists, so codes with no screen are skipped while the
     * index is mapped to the tab built for it.
     */
    private void initTabs() {
        String names = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.FUNCTION_NAME, "");
        String codes = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.FUNCTION_CODE, "");
        // STARTUP defaults to "0", and an empty stored value also starts on the first code. A
        // non-numeric value makes parseInt throw.
        String startup = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, getActivity(), AppConfig.STARTUP, "0");
        // An empty FUNCTION_CODE splits into one empty code. No screen matches it, so no tabs are
        // built.
        String[] funcNames = names.split("/");
        String[] funcCodes = codes.split("/");
        int startIndex = TextUtils.isEmpty(startup) ? 0 : Integer.parseInt(startup);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        int startTab = 0;
        for (int i = 0; i < funcCodes.length; i++) {
            // A fixed tag per code lets fragments the manager restored after recreation be found
            // and reused instead of added a second time.
            String tag = "main_" + funcCodes[i];
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = newFragment(funcCodes[i]);
                // A code with no screen gets no tab and no fragment. From here on, tab positions
                // follow the fragments list, not the code index.
                if (fragment == null) {
                    continue;
                }
                ft.add(R.id.fl_main_content, fragment, tag);
            }
            // Every fragment starts hidden. showTab shows only the selected one.
            ft.hide(fragment);
            // e.g. codes "0100/0900/0300" with STARTUP "2": 0900 is skipped, so the repair screen
            // is tab 1. If STARTUP points at a skipped code, startTab stays 0.
            if (i == startIndex) {
                startTab = fragments.size();
            }
            fragments.add(fragment);
            // A code with no matching name gets an empty title. Passing false keeps tab building
            // from firing a selection.
            tabMain.addTab(tabMain.newTab().setText(i < funcNames.length ? funcNames[i] : ""), false);
        }
        // commitNow attaches the fragments before a tab is selected, so the later asynchronous
        // show/hide commit finds them added.
        ft.commitNow();

        tabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // No tab is selected yet, so selecting startTab fires onTabSelected, and showTab shows the
        // first screen. With no fragments, nothing is shown.
        if (!fragments.isEmpty()) {
            tabMain.getTabAt(startTab).select();
        }
    }

    /**
     * Top-level function codes: 0100 statistics (its sections are 0101-0104), 0200 management
     * (its grid items are 02xx), 0300 repair, 0400 orders (AppConfig.PERMISSION_ORDER), 0500 mine.
     */
    private Fragment newFragment(String code) {
        switch (code) {
            case "0100":
                return StatisticsFragment.newInstance();
            case "0200":
                return ManageFragment.newInstance();
            case "0300":
                return RepairFragment.newInstance();
            case AppConfig.PERMISSION_ORDER:
                return OrderFragment.newInstance();
            case "0500":
                return MineFragment.newInstance();
            default:
                return null;
        }
    }

    private void showTab(int position) {
        // A reselect, or selecting the tab already shown, leaves the transaction alone.
        if (position == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments.get(current));
        }
        ft.show(fragments.get(position));
        ft.commit();
        current = position;
    }

    /**
     * The tab fragments ask for permissions through the activity, so the answer is handed to the
     * tab that is showing, which is the one that asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (current >= 0) {
            fragments.get(current).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private final BleCallBack mBleCallBack = new BleCallBack() {
    };

    private final BleServiceConnection conn = new BleServiceConnection(mBleCallBack, service -> mLeService = service);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        conn.unbind(this, mLeService);
    }
}
