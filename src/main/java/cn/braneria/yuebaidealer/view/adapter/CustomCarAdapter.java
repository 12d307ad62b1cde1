package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CustomCarBean;

import java.util.List;

/**
 * Cars found by a plate search, each with its customer's phone; a click hands back the bean.
 */
public class CustomCarAdapter extends RecyclerView.Adapter<CustomCarAdapter.ViewHolder> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private List<CustomCarBean.DataBean> list;
    public Context context;

    public CustomCarAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_car, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomCarBean.DataBean listBean = list.get(position);
        holder.tvCar.setText(listBean.getCarInfo());
        holder.tvTel.setText(listBean.getCustomerTel());
        holder.itemView.setTag(listBean);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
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

    public void setItems(List<CustomCarBean.DataBean> bean) {
        this.list = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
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
