/*
 * Builds a four-page ViewPager with matching tabs: three PositionFragment lists and a
 * PositionMapFragment, with titles kept in a parallel list whose order must line up with the
 * fragment list.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.view.fragment.OrderFragment;
import cn.braneria.yuebaidealer.view.fragment.PositionFragment;
import cn.braneria.yuebaidealer.view.fragment.PositionMapFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Staff positions (Manage 0206): lists by employee, street and station, and all employees on a
 * map.
 */
public class PositionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp_station);
        Toolbar idToolbar = (Toolbar) findViewById(R.id.id_toolbar);
        idToolbar.setTitle(R.string.nav_position);
        idToolbar.setNavigationOnClickListener(v -> finish());

        TabLayout tabTitle = (TabLayout) findViewById(R.id.tab_title);
        ViewPager vpPager = (ViewPager) findViewById(R.id.vp_pager);

        // The mark picks what a row shows and what a tap opens (see PositionFragment).
        List<Fragment> list_fragment = new ArrayList<>();
        // Each list page gets the same AppConfig constant for both arguments.
        list_fragment.add(PositionFragment.newInstance(AppConfig.PARAM_EMP, AppConfig.PARAM_EMP));
        list_fragment.add(PositionFragment.newInstance(AppConfig.PARAM_STREET, AppConfig.PARAM_STREET));
        list_fragment.add(PositionFragment.newInstance(AppConfig.PARAM_STATION, AppConfig.PARAM_STATION));
        list_fragment.add(PositionMapFragment.newInstance());

        // Titles are read by index alongside list_fragment, so a new page needs its title at the
        // same position.
        ArrayList<String> list_title = new ArrayList<>();
        list_title.add("员工");
        list_title.add("街道");
        list_title.add("站点");
        list_title.add("地图");

        // MODE_FIXED gives the four tabs equal width without scrolling.
        tabTitle.setTabMode(TabLayout.MODE_FIXED);
        // The pager adapter class is the one OrderFragment defines, reused here with these two
        // lists.
        FragmentPagerAdapter fAdapter = new OrderFragment.FragmentViewPagerAdapter(getSupportFragmentManager(), list_fragment, list_title);
        vpPager.setAdapter(fAdapter);
        vpPager.setCurrentItem(0);
        // Tabs are linked after the adapter is set, so they are created from its pages.
        tabTitle.setupWithViewPager(vpPager);
    }
}
