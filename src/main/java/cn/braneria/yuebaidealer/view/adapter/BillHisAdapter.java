/*
 * Lists balance summaries, one BalanceBean.DataBean per row, showing its title with its income and
 * expenditure. onCreateViewHolder inflates item_bill_his and attaches a click handler to the row.
 * onBindViewHolder fills the texts and tags the row with its bean, and the handler passes that
 * bean to the listener set through setOnItemClickListener. setItems replaces the list and addData
 * appends to it.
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
import cn.braneria.yuebaidealer.bean.BalanceBean;

import java.util.ArrayList;
import java.util.List;

public class BillHisAdapter extends RecyclerView.Adapter<BillHisAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * The list starts empty so getItemCount returns 0 before any data arrives; setItems can later
     * make it null.
     */
    private List<BalanceBean.DataBean> list = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public Context context;

    public BillHisAdapter(Context context) {
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_bill_month)
        TextView tvBillMonth;

        @Bind(R.id.tv_bill_collect)
        TextView tvBillCollect;

        @Bind(R.id.tv_bill_pay)
        TextView tvBillPay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bill_his, parent, false);

        // The handler is attached once per inflated view, not on each bind. Because it reads the
        // tag at click time, it always reports the bean currently bound.
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, (BalanceBean.DataBean) v.getTag());
            }
        });

        return new BillHisAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BillHisAdapter.ViewHolder holder, int position) {
        holder.tvBillMonth.setText(list.get(position).getTitle());

        // The amounts get the fixed prefixes 收 and 支; for example, an income of 20 shows as
        // "收:20".
        holder.tvBillCollect.setText("收:" + list.get(position).getIncome());
        holder.tvBillPay.setText("支:" + list.get(position).getExpenditure());

        holder.itemView.setTag(list.get(position));
    }

    public void setItems(List<BalanceBean.DataBean> orderListDbBeen) {
        list = orderListDbBeen;
        notifyDataSetChanged();
    }

    public void addData(List<BalanceBean.DataBean> orderListDbBeen) {
        // After setItems(null), the incoming list becomes the data. Otherwise the new items go
        // into the same list object last passed to setItems, and the whole list is redrawn.
        if (list == null) {
            setItems(orderListDbBeen);
        } else {
            list.addAll(orderListDbBeen);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (BalanceBean.DataBean) v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, BalanceBean.DataBean customerListBeen);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
