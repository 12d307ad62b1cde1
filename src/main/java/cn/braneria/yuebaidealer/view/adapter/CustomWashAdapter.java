/*
 * Binds each CustomOrderBean.DataBean from the inherited list into an item_custom_order row: the
 * product, the time and the place. The base PagedItemsAdapter holds the list, and no click
 * handling is attached.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CustomOrderBean;

/**
 * Paged list of a customer's past orders (wash or car care): product, time and address.
 */
public class CustomWashAdapter extends PagedItemsAdapter<CustomOrderBean.DataBean, CustomWashAdapter.ViewHolder> {

    public CustomWashAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a listener, so order rows are display only.
        return new ViewHolder(inflateRow(parent, R.layout.item_custom_order));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomOrderBean.DataBean listBean = list.get(position);
        holder.tvProduct.setText(listBean.getProduct());
        holder.tvTime.setText(listBean.getTime());
        // The address field shows the bean's getPosition value, not the row's position in the
        // list.
        holder.tvAddress.setText(listBean.getPosition());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProduct;
        TextView tvTime;
        TextView tvAddress;

        /**
         * Each view is looked up once when the holder is created, and recycled rows reuse it.
         */
        ViewHolder(View view) {
            super(view);
            tvProduct = (TextView) view.findViewById(R.id.tv_custom_order_product);
            tvTime = (TextView) view.findViewById(R.id.tv_custom_order_time);
            tvAddress = (TextView) view.findViewById(R.id.tv_custom_order_address);
        }
    }
}
