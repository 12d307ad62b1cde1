/*
 * Feeds an ExpandableListView, with streets as groups and each street's employees as children.
 * Group and child views read their text and images from streetListBeen through getGroup, getChild
 * and the street's emp list. Rows are reused through a holder kept in each view's tag. The group
 * arrow image follows the expanded state, and child avatars load through Glide as circular
 * bitmaps, with a default photo used when no image URL is given.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StationBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class MyExpandableListAdapter implements ExpandableListAdapter {

	List<StationBean.StreetListBean> streetListBeen;
	List<StationBean.StreetListBean.EmpListBean> empListBeen;
	private Context context;

	public MyExpandableListAdapter(Context context,
	                               List<StationBean.StreetListBean> streetListBeen,
	                               List<StationBean.StreetListBean.EmpListBean> empListBeen) {
		this.context = context;
		this.streetListBeen = streetListBeen;
		this.empListBeen = empListBeen;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public int getGroupCount() {
		// Throws if streetListBeen is null.
		return streetListBeen.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each street must have a non-null emp list, or this throws.
		return streetListBeen.get(groupPosition).getEmp_list().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns the street name, not the bean; getGroupView calls toString on it, so a null name
		// throws there.
		return streetListBeen.get(groupPosition).getStreet_name();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns only the employee's name, which getChildView shows via toString.
		return streetListBeen.get(groupPosition).getEmp_list().get(childPosition).getEmp_name();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are the positions themselves, so a child id is unique only within its group. For
		// example, child 0 of group 2 and child 0 of group 5 both return 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
	                         ViewGroup parent) {
		GroupViewHolder itemHolder;
		if (convertView == null) {
			// Inflating with a null parent means the layout params on the item layout's root are
			// not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_expandablelistview_arrow, null);
			itemHolder = new GroupViewHolder();
			itemHolder.tvStreetName = (TextView) convertView.findViewById(R.id.tv_expandablelistview_street);
			itemHolder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_expandablelistview_arrow);
			// Keeping the holder in the tag lets a recycled convertView skip the findViewById
			// calls in the else branch.
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (GroupViewHolder) convertView.getTag();
		}
		itemHolder.tvStreetName.setText(getGroup(groupPosition).toString());
		// The arrow is set on every call because group views are recycled, so a reused view must
		// not keep another group's arrow.
		if (!isExpanded) {
			itemHolder.ivArrow.setImageResource(R.drawable.menu_dropdown);  //更换箭头图片
		} else {
			itemHolder.ivArrow.setImageResource(R.drawable.menu_dropdown_turn);  //更换箭头图片
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
	                         View convertView, ViewGroup parent) {
		ViewHolder itemHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_station_emp, null);
			itemHolder = new ViewHolder();
			itemHolder.tvEmpName = (TextView) convertView.findViewById(R.id.tv_emp_name);
			itemHolder.ivEmpImage = (ImageView) convertView.findViewById(R.id.iv_emp_image);
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (ViewHolder) convertView.getTag();
		}
		itemHolder.tvEmpName.setText(getChild(groupPosition, childPosition).toString());

		String empImage = streetListBeen.get(groupPosition).getEmp_list().get(childPosition).getEmp_img();

		// A null or empty emp_img selects the default photo.
		if (empImage == null || empImage.isEmpty()) {
			// Clearing cancels any pending Glide load on this recycled image view, so a late
			// result for a previous child cannot overwrite the default photo.
			Glide.clear(itemHolder.ivEmpImage);
			itemHolder.ivEmpImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_position_photo));
		} else {
			// Same request as the avatar load in the recommendation adapter: centre-cropped,
			// default photo while loading and on error, and a circular drawable built in
			// setResource.
			Glide.with(context)
					.load(empImage)
					.asBitmap()
					.placeholder(R.drawable.icon_position_photo)
					.error(R.drawable.icon_position_photo)
					.centerCrop()
					.into(new BitmapImageViewTarget(itemHolder.ivEmpImage) {
						@Override
						protected void setResource(Bitmap resource) {
							RoundedBitmapDrawable circularBitmapDrawable =
									RoundedBitmapDrawableFactory.create(context.getResources(), resource);
							circularBitmapDrawable.setCircular(true);
							itemHolder.ivEmpImage.setImageDrawable(circularBitmapDrawable);
						}
					});
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		// Reports non-empty even when there are no streets.
		return false;
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
	}

	@Override
	public long getCombinedChildId(long groupId, long childId) {
		// Both combined id methods return 0, so every group and child get the same combined id
		// whatever their position.
		return 0;
	}

	@Override
	public long getCombinedGroupId(long groupId) {
		return 0;
	}

	static class GroupViewHolder {
		TextView tvStreetName; //街道名称
		TextView tvPercent; //员工比例
		ImageView ivArrow; //图标箭头
	}

	static class ViewHolder {
		TextView tvEmpName; //员工名称
		ImageView ivEmpImage; //员工图像
	}
}
