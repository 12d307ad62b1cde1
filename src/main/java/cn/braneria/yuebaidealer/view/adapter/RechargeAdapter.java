/*
 * Binds each street's name and order count to an item_recharge_street row and tags the row with
 * its street bean; the adapter is every row's click listener, so onClick reads the bean back from
 * the tag and passes it to the listener from setOnItemClickListener. setItems keeps the given list
 * by reference and redraws everything; until it is called the list is null and no rows show.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.RechargeBean;

import java.util.List;

/**
 * Recharge totals per street for the chosen dates; a tap hands back the street's row.
 */
public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> implements View.OnClickListener {

    public Context context;
    private List<RechargeBean.DataBean.StreetBean> list;
    /**
     * Null until setOnItemClickListener is called.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public RechargeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_street, parent, false);
        // One listener serves all rows; which row was tapped is learned from the tag, not from the
        // listener.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RechargeBean.DataBean.StreetBean listBean = list.get(position);
        holder.tvStreetName.setText(listBean.getStreetName());
        holder.tvOrderCount.setText(listBean.getOrderCount());
        // Rebinding overwrites the tag, so a recycled row reports the street it now shows.
        holder.itemView.setTag(listBean);
    }

    @Override
    public void onClick(View v) {
        // Taps before a listener is set are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (RechargeBean.DataBean.StreetBean) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setItems(List<RechargeBean.DataBean.StreetBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, RechargeBean.DataBean.StreetBean data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStreetName;
        TextView tvOrderCount;

        ViewHolder(View view) {
            super(view);
            tvStreetName = (TextView) view.findViewById(R.id.tv_street_name);
            tvOrderCount = (TextView) view.findViewById(R.id.tv_order_count);
        }
    }
}
