/*
 * Feeds an ExpandableListView with streets as groups and each street's employees as children,
 * reading both from streetListBeen. Group rows show the street name, a take-order description and
 * an arrow that follows the expansion state. Child rows show the employee's name, status text, a
 * circular photo loaded with Glide and a switch icon chosen by take-order status. Row views are
 * reused through holder objects kept in each view's tag, and refresh queues a handler message that
 * calls notifyDataSetChanged, then collapses and re-expands the group.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StationBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class OrderStatusAdapter extends BaseExpandableListAdapter {
    private Context context;


    List<StationBean.StreetListBean> streetListBeen;
    List<StationBean.StreetListBean.EmpListBean> empListBeen;

    /**
     * Both lists are stored as given, not copied; a null streetListBeen makes getGroupCount throw.
     */
    public OrderStatusAdapter(Context context, List<StationBean.StreetListBean> streetListBeen, List<StationBean.StreetListBean.EmpListBean> empListBeen) {
        this.context = context;
        this.streetListBeen = streetListBeen;
        this.empListBeen = empListBeen;
    }

    /**
     * 更新ExpandableListView数据
     */
    public void refresh(ExpandableListView expandableListView, int groupPosition) {
        // The message is only queued, so notifyDataSetChanged runs after this method returns and
        // after the collapse and expand below.
        handler.sendMessage(new Message());
        // Collapsing and then expanding the group makes the list view rebuild that group's child
        // rows.
        expandableListView.collapseGroup(groupPosition);
        expandableListView.expandGroup(groupPosition);
    }

    /**
     * Created without a looper argument, it uses the looper of the thread that constructs the
     * adapter, which must have one.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
            super.handleMessage(msg);
        }

    };

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getGroupCount() {
        return streetListBeen.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's child count is the size of its employee list, so getEmp_list must not
        // return null.
        return streetListBeen.get(groupPosition).getEmp_list().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return streetListBeen.get(groupPosition).getStreet_name();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // getChild returns the employee's name rather than the bean, and getChildView shows it as
        // the name text.
        return streetListBeen.get(groupPosition).getEmp_list().get(childPosition).getEmp_name();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder itemHolder;
        if (convertView == null) {
            // Inflating with a null parent means the layout params of the item XML's root are not
            // applied.
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_expandablelistview_arrow, null);
            itemHolder = new GroupViewHolder();

            itemHolder.tvStreetName = (TextView) convertView.findViewById(R.id.tv_expandablelistview_street);
            itemHolder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_expandablelistview_arrow);
            itemHolder.tvPercent = (TextView) convertView.findViewById(R.id.tv_expandablelistview_percent);

            convertView.setTag(itemHolder);
        } else {
            itemHolder = (GroupViewHolder) convertView.getTag();
        }

        itemHolder.tvStreetName.setText(getGroup(groupPosition).toString());
        itemHolder.tvPercent.setVisibility(View.VISIBLE);
        itemHolder.tvPercent.setText(streetListBeen.get(groupPosition).getTakeOrderNumberDesc());

        // Collapsed groups get the down arrow; an expanded group with no employees shows a toast
        // each time its row is drawn and keeps the arrow the view already had; other expanded
        // groups get the turned arrow.
        if (!isExpanded) {
            itemHolder.ivArrow.setImageResource(R.drawable.menu_dropdown);
        } else if (streetListBeen.get(groupPosition).getEmp_list().size() == 0) {
            Toast.makeText(context, "没有员工", Toast.LENGTH_SHORT).show();
        } else {
            itemHolder.ivArrow.setImageResource(R.drawable.menu_dropdown_turn);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // holder is a final copy of itemHolder so the anonymous Glide target can capture it;
        // itemHolder itself is assigned in two branches.
        final ViewHolder holder;
        ViewHolder itemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_status, null);
            itemHolder = new ViewHolder();

            itemHolder.tvEmpStatus = (TextView) convertView.findViewById(R.id.tv_emp_status);
            itemHolder.tvEmpName = (TextView) convertView.findViewById(R.id.tv_emp_name);
            itemHolder.ivEmpImage = (ImageView) convertView.findViewById(R.id.iv_emp_image);
            itemHolder.ivOrderStatus = (ImageView) convertView.findViewById(R.id.iv_order_status);

            convertView.setTag(itemHolder);
        } else {

            itemHolder = (ViewHolder) convertView.getTag();
        }
        itemHolder.tvEmpName.setText(getChild(groupPosition, childPosition).toString());
        itemHolder.tvEmpStatus.setText(streetListBeen.get(groupPosition).getEmp_list().get(childPosition).getTakeOrderStatusDesc());
        String empImage = streetListBeen.get(groupPosition).getEmp_list().get(childPosition).getEmp_img();
        // A null or empty image path selects the default photo.
        if (empImage == null || empImage.isEmpty()) {
            // Clearing cancels any Glide load still pending on a reused ImageView, so another
            // row's photo cannot replace the default after it is set.
            Glide.clear(itemHolder.ivEmpImage);
            itemHolder.ivEmpImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_position_photo));
        } else {
            holder = itemHolder;
            // The bitmap is centre-cropped and then wrapped in a circular drawable in setResource;
            // the default photo shows while loading and when the load fails.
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
                            holder.ivEmpImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        // Status "1" shows the dark switch icon and every other value the light one; the status
        // must not be null, since equals is called on it.
        if (streetListBeen.get(groupPosition).getEmp_list().get(childPosition).getTakeOrderStatus().equals("1")) {
            itemHolder.ivOrderStatus.setImageResource(R.drawable.icon_swith_button_dark);
        } else {
            itemHolder.ivOrderStatus.setImageResource(R.drawable.icon_swith_button_light);
        }
        return convertView;
    }

    static class GroupViewHolder {
        TextView tvStreetName;
        ImageView ivArrow;
        TextView tvPercent;
    }

    static class ViewHolder {
        TextView tvEmpStatus;
        TextView tvEmpName;
        ImageView ivEmpImage;
        ImageView ivOrderStatus;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * isEmpty reports false even when there are no streets.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    /**
     * Combined ids are the child or group ids unchanged, so they equal positions.
     */
    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return childId;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return groupId;
    }
}
