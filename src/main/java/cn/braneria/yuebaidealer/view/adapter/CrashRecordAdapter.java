/*
 * Lists withdrawal records in a RecyclerView with one item_crash row per record, showing its
 * creation time, amount and status text; rows have no click handling. The list can be replaced by
 * reference (setItems), replaced by a copy (notifyData), appended to (addData) or emptied in place
 * (cleanList). Each of these is followed by a full notifyDataSetChanged refresh.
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
import cn.braneria.yuebaidealer.bean.CrashRecordBean;

import java.util.ArrayList;
import java.util.List;

public class CrashRecordAdapter extends RecyclerView.Adapter<CrashRecordAdapter.ViewHolder> {
    /**
     * Starts empty, and setItems and notifyData each put a new list in place of null, so cleanList
     * and addData can use the list directly.
     */
    private List<CrashRecordBean.WithdrawMoneyListBean> list=new ArrayList<>();
    public Context context;

    public CrashRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CrashRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crash, parent, false);
        return new CrashRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CrashRecordAdapter.ViewHolder holder, int position) {
        CrashRecordBean.WithdrawMoneyListBean listBean = list.get(position);
        holder.tvCrashMoney.setText(listBean.getMoney());
        holder.tvCrashDate.setText(listBean.getCreatetime());
        // tvCrashBalance receives the status_cn value, not an amount.
        holder.tvCrashBalance.setText(listBean.getStatus_cn());

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_crash_date)
        TextView tvCrashDate;
        @Bind(R.id.tv_crash_money)
        TextView tvCrashMoney;
        @Bind(R.id.tv_crash_balance)
        TextView tvCrashBalance;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * The caller's list is kept by reference; cleanList later clears it, which also empties the
     * caller's copy.
     */
    public void setItems(List<CrashRecordBean.WithdrawMoneyListBean> orderListDbBeen) {
        this.list = orderListDbBeen;
        if(orderListDbBeen == null ){
            list = new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    /**
     * Copies the entries into a new list of the adapter's own instead of keeping the argument; a
     * null argument leaves the list empty.
     */
    public void notifyData(List<CrashRecordBean.WithdrawMoneyListBean> orderListDbBeen) {
        list = new ArrayList<>();
        if(orderListDbBeen != null ){
            list.addAll(orderListDbBeen);
        }
        notifyDataSetChanged();
    }
    /**
     * Appends into whichever list is held: after setItems that is the caller's own list, and after
     * notifyData it is the adapter's copy. For example, 20 held plus 20 new gives 40 rows. The
     * argument must be non-null because addAll reads it.
     */
    public void addData(List<CrashRecordBean.WithdrawMoneyListBean> address) {
        if (list == null) {
            setItems(address);
        } else {
            list.addAll(address);
            notifyDataSetChanged();
        }
    }
    /**
     * Empties the held list in place instead of replacing it, so the item count is zero before the
     * refresh.
     */
    public void cleanList() {
        list.clear();
        notifyDataSetChanged();
    }
}
