package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;

import java.util.ArrayList;

/**
 * Stations an employee can be moved to; the selected one (flag at the same index) is marked and
 * highlighted, and a click reports the row position.
 */
public class EmpTransfersAdapter extends RecyclerView.Adapter<EmpTransfersAdapter.ViewHolder> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public Context context;
    private ArrayList<String> list;
    private ArrayList<Boolean> flag;

    /**
     * Both lists are kept by reference: the caller resets and sets the flags, then refreshes.
     */
    public EmpTransfersAdapter(Context context, ArrayList<String> streetList, ArrayList<Boolean> flag) {
        this.context = context;
        this.list = streetList;
        this.flag = flag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_street_select, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvStreet.setText(list.get(position));
        if (flag.get(position)) {
            holder.tvSelect.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.color.tv_selected_bg);
        } else {
            holder.tvSelect.setVisibility(View.GONE);
            holder.itemView.setBackgroundResource(R.color.white);
        }
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStreet;
        TextView tvSelect;

        ViewHolder(View view) {
            super(view);
            tvStreet = (TextView) view.findViewById(R.id.tv_street_select_name);
            tvSelect = (TextView) view.findViewById(R.id.tv_select);
        }
    }
}
