package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.FixOrderDetailBean;

import java.util.List;

/**
 * Other owners (outside the station) a repair order can be transferred to; a tap hands back the
 * owner's sub id.
 */
public class RepairTurnOtherdapter extends RecyclerView.Adapter<RepairTurnOtherdapter.ViewHolder> implements View.OnClickListener {

    public Context context;
    private List<FixOrderDetailBean.DataBean.OtherListBean> list;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public RepairTurnOtherdapter(Context context, List<FixOrderDetailBean.DataBean.OtherListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_turn, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FixOrderDetailBean.DataBean.OtherListBean listBean = list.get(position);
        holder.tvName.setText(listBean.getSubName());
        holder.itemView.setTag(listBean.getSubId());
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

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String subId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
