/*
 * Lists balance log entries in the item_position layout, with each row showing an entry's title,
 * date and money amount. Rows are tagged with the entry's log id string rather than with the bean,
 * so a click reports only that id to the listener. onCreateViewHolder attaches the click handler
 * once per inflated row, and onBindViewHolder refreshes the texts and the tag. setItems replaces
 * the list and addData appends to it.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.BalanceLogBean;

import java.util.ArrayList;
import java.util.List;

public class BillInsAdapter extends RecyclerView.Adapter<BillInsAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Starts empty so the count is 0 before data arrives; setItems may later set it to null.
     */
    private List<BalanceLogBean.DataBean.BalanceBean> list = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public Context context;

    public BillInsAdapter(Context context) {
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_position_name)
        TextView tvPositionName;

        @Bind(R.id.tv_position_address)
        TextView tvPositionAddress;

        @Bind(R.id.tv_bill_money)
        TextView tvBillMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_position, parent, false);

        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The cast to String matches the log id stored as the tag in onBindViewHolder; a
                // tag of any other type would throw ClassCastException here.
                mOnItemClickListener.onItemClick(v, (String) v.getTag());
            }
        });

        return new BillInsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BillInsAdapter.ViewHolder holder, int position) {
        // The money view is made visible on every bind, whatever visibility the layout gives it at
        // first.
        holder.tvBillMoney.setVisibility(View.VISIBLE);

        holder.tvPositionName.setText(list.get(position).getTitle());
        holder.tvPositionAddress.setText(list.get(position).getDate());
        // Title, date and money are shown as the bean returns them, with no prefix or formatting.
        holder.tvBillMoney.setText(list.get(position).getMoney());

        // The tag holds only the log id, so the click listener cannot reach the rest of the entry.
        holder.itemView.setTag(list.get(position).getLogId());
    }

    public void setItems(List<BalanceLogBean.DataBean.BalanceBean> orderListDbBeen) {
        list = orderListDbBeen;
        notifyDataSetChanged();
    }

    public void addData(List<BalanceLogBean.DataBean.BalanceBean> orderListDbBeen) {
        // After setItems(null), the incoming list becomes the data. Otherwise the new items are
        // appended into the list object last passed to setItems, and the whole list is redrawn.
        if (list == null) {
            setItems(orderListDbBeen);
        } else {
            list.addAll(orderListDbBeen);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {
        // Dispatches the tagged log id the same way the row handler does.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (String) v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String logId);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
