package cn.braneria.yuebaidealer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.view.fragment.OrderFragment;
import cn.braneria.yuebaidealer.view.fragment.RepairItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The reporter's repair requests (mark "1") in three state tabs, with the entry to report a new
 * fault (RepairApplyAcitivity).
 */
public class RepairActivity extends BaseActivity {

    /**
     * RepairApplyAcitivity is opened with this code; only a 2003 answer moves to the first tab.
     */
    private static final int REQUESTCODE_APPLY = 2000;
    private static final int RESULTCODE_APPLY = 2003;
    /**
     * RepairItemFragment opens the detail through this activity with request 1003; the detail
     * answers 2004 after a reopen and 2005 after a cancel.
     */
    private static final int REQUESTCODE_REOPEN = 1003;
    private static final int RESULTCODE_REOPEN = 2004;
    private static final int RESULTCODE_CANCLE = 2005;

    private ViewPager vpPager;
    /**
     * The first and third fragments are kept because setCurrent3 reloads them; the second is not
     * touched.
     */
    private RepairItemFragment fragment1;
    private RepairItemFragment fragment3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle(R.string.nav_repair_report);
        toolbar.setNavigationOnClickListener(v -> finish());
        findViewById(R.id.tv_repair_apply).setOnClickListener(v ->
                startActivityForResult(new Intent().setClass(getActivity(), RepairApplyAcitivity.class), REQUESTCODE_APPLY));
        initControls();
    }

    private void initControls() {
        TabLayout tabTitle = (TabLayout) findViewById(R.id.tab_title);
        vpPager = (ViewPager) findViewById(R.id.vp_pager);

        List<Fragment> list_fragment = new ArrayList<>();
        fragment1 = RepairItemFragment.newInstance("1", AppConfig.PARAM_REPAIR);
        RepairItemFragment fragment2 = RepairItemFragment.newInstance("2", AppConfig.PARAM_REPAIR);
        fragment3 = RepairItemFragment.newInstance("3", AppConfig.PARAM_REPAIR);
        list_fragment.add(fragment1);
        list_fragment.add(fragment2);
        list_fragment.add(fragment3);

        // Titles in the same order as the fragments; tab i shows fragment i.
        ArrayList<String> list_title = new ArrayList<>();
        list_title.add("未修理");
        list_title.add("维修中");
        list_title.add("已完成");
        // Fixed mode spreads the three tabs over the full width.
        tabTitle.setTabMode(TabLayout.MODE_FIXED);
        FragmentPagerAdapter fAdapter = new OrderFragment.FragmentViewPagerAdapter(getSupportFragmentManager(), list_fragment, list_title);
        vpPager.setAdapter(fAdapter);
        // A limit of 2 keeps all three pages alive, so switching tabs does not rebuild them and
        // setCurrent3 can reload lists that are off screen.
        vpPager.setOffscreenPageLimit(2);
        vpPager.setCurrentItem(0);
        // Set after the adapter, so the tabs take their titles from it.
        tabTitle.setupWithViewPager(vpPager);
    }

    /**
     * After a request is cancelled it belongs to the finished tab: shows the third tab and reloads
     * the first and third lists.
     */
    public void setCurrent3() {
        vpPager.setCurrentItem(2);
        // Both tabs reload with the same arguments apart from the state mark.
        fragment1.loadData("1", "0", 1001, "init", AppConfig.PARAM_REPAIR);
        fragment3.loadData("3", "0", 1001, "init", AppConfig.PARAM_REPAIR);
    }

    /**
     * A new or reopened request is in the first tab; the lists reload themselves on resume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code pair, including a plain back press, leaves the tab unchanged.
        if ((requestCode == REQUESTCODE_APPLY && resultCode == RESULTCODE_APPLY)
                || (requestCode == REQUESTCODE_REOPEN && resultCode == RESULTCODE_REOPEN)) {
            vpPager.setCurrentItem(0);
        } else if (requestCode == REQUESTCODE_REOPEN && resultCode == RESULTCODE_CANCLE) {
            vpPager.setCurrentItem(2);
        }
    }
}
