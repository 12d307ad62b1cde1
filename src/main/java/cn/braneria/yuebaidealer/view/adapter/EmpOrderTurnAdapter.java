package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
public class EmpOrderTurnAdapter extends RecyclerView.Adapter<EmpOrderTurnAdapter.ViewHolder> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public Context context;
    private ArrayList<OrderEmpListBean.DataBean.EmployeeBean> list;
    private ArrayList<Boolean> flag;

    /**
     * Both lists are kept by reference: the caller resets and sets the flags, then refreshes.
     */
    public EmpOrderTurnAdapter(Context context, ArrayList<OrderEmpListBean.DataBean.EmployeeBean> list,
                               ArrayList<Boolean> flag) {
        this.context = context;
        this.list = list;
        this.flag = flag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_emp, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvEmpName.setText(list.get(position).getEmpName());
        // The employee list carries no picture, so every row shows the default photo.
        holder.ivEmpImage.setImageResource(R.drawable.icon_position_photo);
        holder.tvSelect.setVisibility(flag.get(position) ? View.VISIBLE : View.GONE);
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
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
