/*
 * Leave-request screen with two tabs, pending and approved, each backed by a fragment in a view
 * pager. onCreate inflates the layout, binds the views, builds the pager and tabs, then installs
 * the toolbar, whose navigation button finishes the screen and stops outstanding requests.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.util.RequestTask;
import cn.braneria.yuebaidealer.view.fragment.LeaveApproveFragment;
import cn.braneria.yuebaidealer.view.fragment.LeaveNoFragment;
import cn.braneria.yuebaidealer.view.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工请假
 */

public class LeaveActivity extends AppCompatActivity {


    @Bind(R.id.tab_title)
    TabLayout tabTitle;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity_emp_station layout must contain id_toolbar, tab_title and vp_pager for the
        // bind below to succeed.
        setContentView(R.layout.activity_emp_station);
        ButterKnife.bind(this);
        //控件
        initControls();
        //自定义title/
        setSupportActionBar(idToolbar);
        idToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //停止数据请求
                finish();
                // finish only schedules teardown, so these cancellations still run within the same
                // click.
                RequestTask.getInstance().killTask();
                HttpUtil.getInstance(getApplicationContext()).killConnection();
                System.gc();
            }
        });
        idToolbar.setTitle(getResources().getString(R.string.nav_leave));
    }
    private void initControls() {
        // Fragments and titles are paired by index, so the two lists must keep the same length and
        // order.
        List<Fragment> list_fragment = new ArrayList<>();
        list_fragment.add(LeaveNoFragment.newInstance());
        list_fragment.add(LeaveApproveFragment.newInstance());
        ArrayList<String> list_title = new ArrayList<>();
        list_title.add("待审批");
        list_title.add("已审批");
        tabTitle.setTabMode(TabLayout.MODE_FIXED);
        // The adapter class is reused from OrderFragment and takes the fragment manager plus both
        // lists.
        FragmentPagerAdapter fAdapter = new OrderFragment.FragmentViewPagerAdapter(getSupportFragmentManager(), list_fragment, list_title);
        vpPager.setAdapter(fAdapter);
        vpPager.setOffscreenPageLimit(0);
        vpPager.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to run
        // after setAdapter.
        tabTitle.setupWithViewPager(vpPager);
    }

    //数据回收
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
