/*
 * Hosts a three-page pager under a fixed tab bar whose tabs show icons instead of text, and
 * renames the activity's toolbar when a page is selected. initControls builds the page fragments
 * and the adapter, links the tabs to the pager, and then replaces each tab's view with an inflated
 * icon layout. onCreateView adds the listener that maps the selected position to a title.
 */
package cn.braneria.yuebaidealer.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.braneria.yuebaidealer.R;

import java.util.ArrayList;
import java.util.List;

public class ContentFragment extends Fragment {
	/**
	 * 标题
	 */
	private TabLayout tabTitle;
	/**
	 * 页面
	 */
	private ViewPager vpPager;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mains, container, false);

		initControls(view);
		// The toolbar belongs to the host activity, so the activity must already have a view with
		// id_toolbar when this runs.
		Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.id_toolbar);
		String[] title = {"统计", "管理", "新闻"};
		vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}


			@Override
			public void onPageSelected(int position) {
				Log.i("contentFragment", vpPager.getCurrentItem() + "");
				// Positions 0 to 2 index the three titles, matching the three pages added in
				// initControls.
				toolbar.setTitle(title[position]);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		return view;
	}


	private void initControls(View view) {
		tabTitle = (TabLayout) view.findViewById(R.id.tab_title);
		vpPager = (ViewPager) view.findViewById(R.id.vp_pager);
		// A limit of 2 keeps both neighbours of any page alive, so with three pages none is
		// destroyed while swiping.
		vpPager.setOffscreenPageLimit(2);

		List<Fragment> list_fragment = new ArrayList<>();
		list_fragment.add(StatisticsFragment.newInstance());
		list_fragment.add(ManageFragment.newInstance());
		list_fragment.add(ManageFragment.newInstance());


		tabTitle.setTabMode(TabLayout.MODE_FIXED);
		// The child fragment manager is used, not the activity's manager, so the pages are
		// attached to this fragment.
		FragmentViewPagerAdapter fAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), list_fragment, new int[]{
				R.drawable.tabbar_order,
				R.drawable.tabbar_position,
				R.drawable.tabbar_news
		});

		vpPager.setAdapter(fAdapter);
		tabTitle.setupWithViewPager(vpPager);
		vpPager.setCurrentItem(0);

		// Custom views are set after setupWithViewPager, which creates the tabs from the adapter.
		// Each position indexes tabIcons, so the icon array needs an entry for every page.
		for (int i = 0; i < tabTitle.getTabCount(); i++) {
			TabLayout.Tab tab = tabTitle.getTabAt(i);
			tab.setCustomView(fAdapter.getTabView(i));
		}
	}


	/**
	 * Adapter
	 */
	public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
		private List<Fragment> list_fragment;
		private int[] tabIcons;

		public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> list_fragment, int[] tabIcons) {
			super(fm);
			this.list_fragment = list_fragment;
			this.tabIcons = tabIcons;
		}

		@Override
		public Fragment getItem(int position) {
			return list_fragment.get(position);
		}

		@Override
		public int getCount() {
			return list_fragment.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// No title is returned, so each tab shows only the custom icon view set in
			// initControls.
			return null;
		}

		public View getTabView(int position) {
			// Inflated without a parent, so layout parameters on the root of toolbar_main are not
			// applied; the tab takes the returned view as it is.
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.toolbar_main, null);
			ImageView img = (ImageView) view.findViewById(R.id.iv_toolbar_main);
			img.setImageResource(tabIcons[position]);
			return view;
		}
	}
}
