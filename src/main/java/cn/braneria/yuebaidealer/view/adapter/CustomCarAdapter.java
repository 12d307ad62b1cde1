/*
 * Binds each CustomCarBean.DataBean into a row showing the car info and the customer's phone, and
 * keeps the bean in the row's tag. The adapter passes itself to inflateRow as the click listener.
 * onClick reads the bean from the clicked row and passes it on to the registered listener, if
 * there is one.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CustomCarBean;

/**
 * Cars found by a plate search, each with its customer's phone; a click hands back the bean.
 */
public class CustomCarAdapter extends ItemsAdapter<CustomCarBean.DataBean, CustomCarAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Null until a listener is registered; clicks before that are dropped.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public CustomCarAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateRow(parent, R.layout.item_custom_car, this));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomCarBean.DataBean listBean = list.get(position);
        holder.tvCar.setText(listBean.getCarInfo());
        holder.tvTel.setText(listBean.getCustomerTel());
        // The tag is refreshed on each bind because recycled rows would otherwise carry a previous
        // car.
        holder.itemView.setTag(listBean);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the bean set in onBindViewHolder, so the listener receives the car that
            // the row currently shows.
            mOnItemClickListener.onItemClick(v, (CustomCarBean.DataBean) v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CustomCarBean.DataBean data);
    }

    /**
     * Replaces any listener set before; only the latest one is called.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCar;
        TextView tvTel;

        ViewHolder(View view) {
            super(view);
            tvCar = (TextView) view.findViewById(R.id.tv_custom_car_info);
            tvTel = (TextView) view.findViewById(R.id.tv_custom_car_tel);
        }
    }
}
