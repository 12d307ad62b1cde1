/*
 * A ViewPager adapter that reuses a fixed array of CalendarCard views across maxCount pages and
 * keeps one JSON string of attendance data per page. Each time a page is created, its string is
 * parsed with Gson and handed to the reused card through setData.
 */
package cn.braneria.yuebaidealer.view.wight.calendar;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.braneria.yuebaidealer.bean.AttendanceListBean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

/**
 * 日历控件适配器
 * 
 * @param <V>
 */
public class CalendarViewAdapter<V extends View> extends PagerAdapter
{

	/**
	 * Pages share these views by position modulo the array length, so page 0 and page 3 use the
	 * same card when there are three.
	 */
	private CalendarCard[] views;
	private int maxCount = 1;
	/**
	 * One JSON string for each page index; an empty slot gives the page no attendance list.
	 */
	private String[] mListData;

	public CalendarViewAdapter(final CalendarCard[] views,int max)
	{
		this.views = views;
		maxCount = max;
		mListData = new String[maxCount];
	}


	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		// When every card is already attached, the reused one is removed before it is added again.
		if (container.getChildCount() == views.length)
		{
			((ViewPager) container).removeView(views[position % views.length]);
		}
		CalendarCard child = views[position % views.length];
		child.setData(getAttendanceList(position));
		((ViewPager) container).addView(child, 0);

		return views[position % views.length];
	}


	@Override
	public int getCount()
	{
		return maxCount;
	}


	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == (object);
	}


	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		((ViewPager) container).removeView((View) container);
	}

	public CalendarCard[] getAllItems(){return views;}

	public void setData(final String data,final int idx){
		// Out-of-range indexes are ignored.
		if(idx >= 0 && idx < maxCount){
			mListData[idx] = data;
		}
	}
	public String getData(final int idx){
		return (idx >= 0 && idx < maxCount)?mListData[idx]:null;
	}
	public List<AttendanceListBean.DataBean.ListBean> getAttendanceList(final int position){
		// Returns null for an empty slot, malformed JSON or an empty list, so the card falls back
		// to status DEFAULT for every day.
		if(TextUtils.isEmpty(mListData[position]) || TextUtils.isEmpty(mListData[position]))return null;

		try{
			Gson gson = new Gson();

			AttendanceListBean.DataBean ja = gson.fromJson(mListData[position], AttendanceListBean.DataBean.class);
			if (null != ja && null != ja.getList() && !ja.getList().isEmpty()) {
				return ja.getList();
			}
		}catch(JsonParseException e){}

		return null;
	}
}
