package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderBean;

/**
 * The customer's coupons that fit the newly chosen product, in the coupon row layout; a click
 * hands back the coupon id.
 */
public class OrderProductCouponAdapter extends IdClickAdapter<OrderBean.DataBean, OrderProductCouponAdapter.ViewHolder> {

    public OrderProductCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same item_coupon layout as the coupon list, so the status views below exist but are
        // hidden here.
        return new ViewHolder(inflateRow(parent, R.layout.item_coupon, this));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The amount and its unit are separate fields and go to separate views.
        OrderBean.DataBean listBean = list.get(position);
        holder.tvCouponSaleNum.setText(listBean.getValue());
        holder.tvCouponSaleText.setText(listBean.getUnit());
        holder.tvCouponName.setText(listBean.getTitle());
        holder.tvCouponScope.setText(listBean.getUsageDesc());
        holder.tvCouponDate.setText(listBean.getExpDateDesc());
        // Every coupon offered here can be used, and it is picked one at a time, so the count and
        // the status marks of the shared layout stay hidden.
        holder.tvCouponNum.setVisibility(View.GONE);
        holder.ivCouponUnusable.setVisibility(View.GONE);
        holder.ivUsable.setVisibility(View.GONE);
        // Software layer so the dashed divider keeps its dashes, as in CouponAdapter.
        holder.lineDash.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The coupon id String is what IdClickAdapter.onClick hands back.
        holder.itemView.setTag(listBean.getCouponId());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCouponSaleNum;
        TextView tvCouponSaleText;
        TextView tvCouponName;
        TextView tvCouponNum;
        TextView tvCouponScope;
        TextView tvCouponDate;
        ImageView ivCouponUnusable;
        ImageView ivUsable;
        View lineDash;

        ViewHolder(View view) {
            super(view);
            tvCouponSaleNum = (TextView) view.findViewById(R.id.tv_coupon_sale_num);
            tvCouponSaleText = (TextView) view.findViewById(R.id.tv_coupon_sale_text);
            tvCouponName = (TextView) view.findViewById(R.id.tv_coupon_name);
            tvCouponNum = (TextView) view.findViewById(R.id.tv_coupon_num);
            tvCouponScope = (TextView) view.findViewById(R.id.tv_coupon_scope);
            tvCouponDate = (TextView) view.findViewById(R.id.tv_coupon_date);
            ivCouponUnusable = (ImageView) view.findViewById(R.id.iv_coupon_unusable);
            // The usable mark is the view with id iv_announce_image in this layout.
            ivUsable = (ImageView) view.findViewById(R.id.iv_announce_image);
            lineDash = view.findViewById(R.id.line_dash);
        }
    }
}
