package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CouponActBean;

/**
 * Lists coupon activities (title and time); a row click hands back the activity id.
 */
public class CouponActAdapter extends IdClickAdapter<CouponActBean.DataBean, CouponActAdapter.ViewHolder> {

    /**
     * Items arrive through the base adapter; only the context is passed here.
     */
    public CouponActAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateRow(parent, R.layout.item_coupon_act, this));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only title and time are shown; the activity id rides in the tag.
        CouponActBean.DataBean listBean = list.get(position);
        holder.tvTitle.setText(listBean.getTitle());
        holder.tvTime.setText(listBean.getTime());
        // The click reports the id read from this tag, so it is refreshed on every bind.
        holder.itemView.setTag(listBean.getActivityId());
    }

    /**
     * Caches the two text views so each bind avoids looking them up again.
     */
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
