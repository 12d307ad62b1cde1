package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.config.AppConfig;

/**
 * Grid of phone numbers for coupon issuing. In AppConfig.COUPON_PHONE mode a tap reports the row
 * position (the caller offers to delete it); in AppConfig.COUPON_RESULT mode the numbers are only
 * shown. setItems keeps the caller's list itself, so the caller's later additions and removals
 * show after the next refresh.
 */
public class CouponPhoneAdapter extends ItemsAdapter<String, CouponPhoneAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Null until set; taps are dropped until then.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Fixed at construction; decides whether rows take taps.
     */
    private String mode;

    public CouponPhoneAdapter(Context context, String mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflateRow(parent, R.layout.item_coupon_phone);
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
            // The tag is the position from the last bind; it indexes the caller's list as it was
            // then.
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
     * Also used by CouponPhoneDetailAdapter, so the holder and its field stay package-visible.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPhone;

        ViewHolder(View view) {
            super(view);
            tvPhone = (TextView) view.findViewById(R.id.tv_coupon_phone);
        }
    }
}
