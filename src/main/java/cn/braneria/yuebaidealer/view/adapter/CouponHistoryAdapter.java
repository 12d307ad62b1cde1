/*
 * Binds each LeaveBean.DataBean into a history row and stores the bean in the row's tag. The
 * adapter passes itself to inflateRow as the row click listener. onClick reads the bean back from
 * the tag and hands it to the one listener registered through setOnItemClickListener.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.LeaveBean;

/**
 * Rows of the coupon issuing history list. The screen is fed from the leave-request list, so a row
 * shows that bean's name, date and status; a click hands back the bean.
 */
public class CouponHistoryAdapter extends ItemsAdapter<LeaveBean.DataBean, CouponHistoryAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Null until setOnItemClickListener is called; until then, clicks do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public CouponHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateRow(parent, R.layout.item_coupon_history, this));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LeaveBean.DataBean listBean = list.get(position);
        holder.tvName.setText(listBean.getEmpName());
        holder.tvDate.setText(listBean.getOnLeaveDate());
        holder.tvStatus.setText(listBean.getStatusDesc());
        // The tag is rewritten on every bind because rows are recycled. Without this, a click
        // would report the bean the row showed before.
        holder.itemView.setTag(listBean);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast relies on onBindViewHolder having stored a LeaveBean.DataBean in the tag.
            mOnItemClickListener.onItemClick(v, (LeaveBean.DataBean) v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, LeaveBean.DataBean data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDate;
        TextView tvStatus;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_coupon_history_name);
            tvDate = (TextView) view.findViewById(R.id.tv_coupon_history_date);
            tvStatus = (TextView) view.findViewById(R.id.tv_coupon_history_status);
        }
    }
}
