package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.StreetBean;

import java.util.List;

/**
 * Station list for the real-time board filter; a tap hands back the station's street id.
 */
public class OrderRealTimeStreetAdapter extends RecyclerView.Adapter<OrderRealTimeStreetAdapter.ViewHolder> implements View.OnClickListener {

    public Context context;
    private List<StreetBean.DataBean> list;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public OrderRealTimeStreetAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_street_name, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StreetBean.DataBean listBean = list.get(position);
        holder.tvStreetName.setText(listBean.getStreet_name());
        holder.itemView.setTag(listBean.getStreet_id());
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (String) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setItems(List<StreetBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStreetName;

        ViewHolder(View view) {
            super(view);
            tvStreetName = (TextView) view.findViewById(R.id.tv_street_name);
        }
    }
}
