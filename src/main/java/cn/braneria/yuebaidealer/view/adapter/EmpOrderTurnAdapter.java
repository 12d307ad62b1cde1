package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderEmpListBean;

import java.util.ArrayList;

/**
 * Employees an order can be handed over to; the selection mark follows the flag list at the same
 * index, and a click reports the row position.
 */
public class EmpOrderTurnAdapter extends SelectListAdapter<OrderEmpListBean.DataBean.EmployeeBean, EmpOrderTurnAdapter.ViewHolder> {

    /**
     * flag must hold one entry per employee, since bind reads it at the same index.
     */
    public EmpOrderTurnAdapter(Context context, ArrayList<OrderEmpListBean.DataBean.EmployeeBean> list,
                               ArrayList<Boolean> flag) {
        super(context, list, flag);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateRow(parent, R.layout.item_station_emp, this));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvEmpName.setText(list.get(position).getEmpName());
        // The employee list carries no picture, so every row shows the default photo.
        holder.ivEmpImage.setImageResource(R.drawable.icon_position_photo);
        // Entries must be non-null Booleans; true shows the mark, false hides it.
        holder.tvSelect.setVisibility(flags.get(position) ? View.VISIBLE : View.GONE);
        // The position rides in the tag for the click report; refreshed on every bind because rows
        // are recycled.
        holder.itemView.setTag(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivEmpImage;
        TextView tvEmpName;
        TextView tvSelect;

        ViewHolder(View view) {
            super(view);
            ivEmpImage = (ImageView) view.findViewById(R.id.iv_emp_image);
            tvEmpName = (TextView) view.findViewById(R.id.tv_emp_name);
            tvSelect = (TextView) view.findViewById(R.id.tv_select);
        }
    }
}
