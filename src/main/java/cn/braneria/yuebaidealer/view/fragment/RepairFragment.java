/*
 * Builds the repair screen: a toolbar, and a TabLayout tied to a ViewPager that holds three
 * RepairItemFragment pages for types "1", "2" and "3". The inflated view and the three child
 * fragments are created once and reused each time the fragment's view is recreated. Pages are
 * supplied by FragmentViewPagerAdapter through the child fragment manager. setCurrentTakeOrder
 * switches to the second page and asks the first two pages to reload.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修fragment
 */
public class RepairFragment extends BaseFragment {


    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.tab_title)
    TabLayout tabTitle;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;

    /**
     * Created once in initControls and kept across view recreation; setCurrentTakeOrder needs them
     * to be non-null.
     */
    private RepairItemFragment fragment1;
    private RepairItemFragment fragment2;
    private RepairItemFragment fragment3;

    private boolean mHasLoadedOnce = false; // 标志位, 标志已经加载过
    private boolean isPrepared; // 标志位，标志Fragment已经初始化完成
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached in a field. A cached view may still be attached to its old container,
        // and a view can have only one parent, so it is detached before being returned.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_repair_tab, container, false);

        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Tells lazyLoad that the views now exist.
        isPrepared = true;
        ButterKnife.bind(this, view);
        idToolbar.setTitle(R.string.nav_maintain);
        // 初始化 界面上的 控件
        initControls();
        return view;
    }

    public static RepairFragment newInstance() {
        return new RepairFragment();
    }


    private void initControls() {
        List<Fragment> list_fragment = new ArrayList<>();// 定义要装fragment的列表

        // All three pages are created together, so testing fragment1 alone shows whether all three
        // exist.
        if (fragment1 == null) {
            fragment1 = RepairItemFragment.newInstance("1", AppConfig.PARAM_MAINTAIN);
            fragment2 = RepairItemFragment.newInstance("2", AppConfig.PARAM_MAINTAIN);
            fragment3 = RepairItemFragment.newInstance("3", AppConfig.PARAM_MAINTAIN);
        }

        list_fragment.add(fragment1);
        list_fragment.add(fragment2);
        list_fragment.add(fragment3);

        ArrayList<String> list_title = new ArrayList<>();// 定义数据
        // The three tab titles, in the same order as the pages added above.
        list_title.add("未修理");
        list_title.add("维修中");
        list_title.add("已完成");
        // With MODE_FIXED the three tabs share the bar's width and do not scroll.
        tabTitle.setTabMode(TabLayout.MODE_FIXED);

        //设置适配器
        FragmentPagerAdapter fAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), list_fragment, list_title);
        vpPager.setAdapter(fAdapter);
        // With three pages, a limit of 2 keeps every page alive whichever one is showing.
        vpPager.setOffscreenPageLimit(2);
        //设置默认当前界面
        setCurrent(0);
        // 将tabLayout与viewpager连起来
        tabTitle.setupWithViewPager(vpPager);
    }


    /**
     * 设置默认界面
     */
    void setCurrent(int i) {
        vpPager.setCurrentItem(i);
    }


    /**
     * 重写 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Only sets the loaded flag, and only once per created view; no data is fetched here.
        if (!mHasLoadedOnce && isPrepared) {
            mHasLoadedOnce = true;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The flags are reset so the next onCreateView starts again from an unloaded state.
        mHasLoadedOnce = false;
        isPrepared = false;
    }

    /**
     * 自定义内部静态类,继承自 FragmentPagerAdapter 适配器。
     */
    public static class FragmentViewPagerAdapter extends FragmentPagerAdapter {

        private List<String> list_Title; // 标题
        private List<Fragment> list_fragment; // 导航的 fragment


        public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the title list, so the fragment list must be at least as
            // long, or getItem throws IndexOutOfBoundsException.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the title list; for example, position 4 with three
            // titles gives title 1.
            return list_Title.get(position % list_Title.size());
        }
    }


    /**
     * Selects page index 1, the second tab, and then reloads the second and first pages with the
     * arguments shown. initControls must have run first, so that vpPager is bound and the page
     * fragments exist.
     */
    public void setCurrentTakeOrder() {
        vpPager.setCurrentItem(1);
        fragment2.loadData("2", "0", 1001, "init", "2");
        fragment1.loadData("1", "0", 1001, "init", "2");
    }
}
