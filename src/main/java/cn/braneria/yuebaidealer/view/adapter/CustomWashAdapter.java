package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CustomOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of a customer's past orders (wash or car care): product, time and address.
 */
public class CustomWashAdapter extends RecyclerView.Adapter<CustomWashAdapter.ViewHolder> {
    private List<CustomOrderBean.DataBean> list;
    public Context context;

    public CustomWashAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomOrderBean.DataBean listBean = list.get(position);
        holder.tvProduct.setText(listBean.getProduct());
        holder.tvTime.setText(listBean.getTime());
        holder.tvAddress.setText(listBean.getPosition());
    }

    /**
     * Copies the page, because the callers empty the list they pass to addData afterwards.
     */
    public void setItems(List<CustomOrderBean.DataBean> bean) {
        this.list = new ArrayList<>(bean);
        notifyDataSetChanged();
    }

    /**
     * Appends a copy of the page; before any list is set it behaves like setItems.
     */
    public void addData(List<CustomOrderBean.DataBean> bean) {
        if (list == null) {
            setItems(bean);
        } else {
            list.addAll(bean);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProduct;
        TextView tvTime;
        TextView tvAddress;

        ViewHolder(View view) {
            super(view);
            tvProduct = (TextView) view.findViewById(R.id.tv_custom_order_product);
            tvTime = (TextView) view.findViewById(R.id.tv_custom_order_time);
            tvAddress = (TextView) view.findViewById(R.id.tv_custom_order_address);
        }
    }
}
