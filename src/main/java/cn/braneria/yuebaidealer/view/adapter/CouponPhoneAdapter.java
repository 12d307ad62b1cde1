package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.config.AppConfig;

import java.util.List;

/**
 * Grid of phone numbers for coupon issuing. In AppConfig.COUPON_PHONE mode a tap reports the row
 * position (the caller offers to delete it); in AppConfig.COUPON_RESULT mode the numbers are only
 * shown.
 */
public class CouponPhoneAdapter extends RecyclerView.Adapter<CouponPhoneAdapter.ViewHolder> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private List<String> list;
    public Context context;
    private String mode;

    public CouponPhoneAdapter(Context context, String mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_phone, parent, false);
        // Only the input screen's numbers can be tapped; the result grids stay read-only.
        if (AppConfig.COUPON_PHONE.equals(mode)) {
            view.setOnClickListener(this);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvPhone.setText(list.get(position));
        // The position travels in the tag, refreshed on every bind because rows are recycled.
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

    /**
     * Keeps the caller's list itself, so the caller's later additions and removals show after the
     * next refresh.
     */
    public void setItems(List<String> phoneList) {
        this.list = phoneList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPhone;

        ViewHolder(View view) {
            super(view);
            tvPhone = (TextView) view.findViewById(R.id.tv_coupon_phone);
        }
    }
}
