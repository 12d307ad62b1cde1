/*
 * Shows each product's name and price in an item_order_product row; inflateRow makes the adapter
 * each row's click listener, and IdClickAdapter.onClick passes the row's tag, the product id, to
 * the listener from setOnItemClickListener.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderPositionList;

/**
 * Products an order can be changed to, with their price; a click hands back the product id.
 */
public class OrderProductListAdapter extends IdClickAdapter<OrderPositionList.DataBean, OrderProductListAdapter.ViewHolder> {

    public OrderProductListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateRow(parent, R.layout.item_order_product, this));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Items arrive through setItems; before then the list is null and getItemCount reports no
        // rows, so this is not reached.
        OrderPositionList.DataBean listBean = list.get(position);
        holder.tvName.setText(listBean.getProductName());
        holder.tvPrice.setText(listBean.getPrice());
        // The tag must be a String, since IdClickAdapter.onClick casts it to one; rebinding
        // replaces it, so a recycled row reports its current product.
        holder.itemView.setTag(listBean.getProductId());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_order_product_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_order_product_price);
        }
    }
}
