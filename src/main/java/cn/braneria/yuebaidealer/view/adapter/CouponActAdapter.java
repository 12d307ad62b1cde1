package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CouponActBean;

import java.util.List;

/**
 * Lists coupon activities (title and time); a row click hands back the activity id.
 */
public class CouponActAdapter extends RecyclerView.Adapter<CouponActAdapter.ViewHolder> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private List<CouponActBean.DataBean> list;
    public Context context;

    public CouponActAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_act, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponActBean.DataBean listBean = list.get(position);
        holder.tvTitle.setText(listBean.getTitle());
        holder.tvTime.setText(listBean.getTime());
        // The click reports the id read from this tag, so it is refreshed on every bind.
        holder.itemView.setTag(listBean.getActivityId());
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (String) v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String activityId);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setItems(List<CouponActBean.DataBean> bean) {
        this.list = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_coupon_act_title);
            tvTime = (TextView) view.findViewById(R.id.tv_coupon_act_time);
        }
    }
}
