/*
 * Shows a toolbar and two swipeable bill pages, a current-month list and a history list, switched
 * by tabs that follow the pager. onCreate binds views first, then builds the pager, then sets up
 * the toolbar, and onDestroy releases the bindings.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.view.fragment.BillHistoryFragment;
import cn.braneria.yuebaidealer.view.fragment.BillInstantlyFragment;
import cn.braneria.yuebaidealer.view.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends AppCompatActivity {

    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.tab_title)
    TabLayout tabTitle;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp_station);
        // Must come before initControls and the toolbar calls, which all use the bound fields.
        ButterKnife.bind(this);
        initControls();
        setSupportActionBar(idToolbar);
        idToolbar.setTitle(R.string.nav_bill);
        idToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initControls() {
        List<Fragment> list_fragment = new ArrayList<>();
        list_fragment.add(BillInstantlyFragment.newInstance());
        list_fragment.add(BillHistoryFragment.newInstance());
        // Titles keep the same order as the fragments, so index 0 labels the monthly page and
        // index 1 the history page.
        ArrayList<String> list_title = new ArrayList<>();
        list_title.add("当月账单");
        list_title.add("历史账单");
        tabTitle.setTabMode(TabLayout.MODE_FIXED);
        FragmentPagerAdapter fAdapter = new OrderFragment.FragmentViewPagerAdapter(getSupportFragmentManager(), list_fragment, list_title);
        vpPager.setAdapter(fAdapter);
        // With only two pages, a limit of one keeps both fragments alive while swiping between
        // them.
        vpPager.setOffscreenPageLimit(1);
        vpPager.setCurrentItem(0);
        // Called after setAdapter so the tabs are built from the adapter's pages and titles.
        tabTitle.setupWithViewPager(vpPager);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
