package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.PartsListBean;

import java.util.ArrayList;

/**
 * Read-only list of the parts chosen for a finished repair: part name and quantity.
 */
public class RepairCompPartAdapter extends RecyclerView.Adapter<RepairCompPartAdapter.ViewHolder> {

    public Context context;
    private ArrayList<PartsListBean.DataBean> list;

    public RepairCompPartAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PartsListBean.DataBean listBean = list.get(position);
        holder.tvPartName.setText(listBean.getPartName());
        holder.tvPartNum.setText("x" + listBean.getPartNum());
        holder.itemView.setTag(listBean);
    }

    public void setItems(ArrayList<PartsListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPartName;
        TextView tvPartNum;

        ViewHolder(View view) {
            super(view);
            tvPartName = (TextView) view.findViewById(R.id.tv_part_name);
            tvPartNum = (TextView) view.findViewById(R.id.tv_part_num);
        }
    }
}
