/*
 * Shows DevYesListBean entries in a RecyclerView: binding writes the name, car serial, a prefixed
 * device serial and status text, chooses a status icon from the status code, and stores the entry
 * under the R.id.dateBean tag key. The adapter is every row's click listener and reads that keyed
 * tag back for the registered listener; setItems and addData replace or extend the list and redraw
 * every row.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.DevListForRepairBean;

import java.util.List;

public class RepairCarAdapter extends RecyclerView.Adapter<RepairCarAdapter.ViewHolder> implements View.OnClickListener {

    public Context context;
    /**
     * Null until data is set; getItemCount reports 0 for null, and addData with no list yet just
     * takes the given list.
     */
    private List<DevListForRepairBean.DataBean.DevYesListBean> list;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public RepairCarAdapter(Context applicationContext) {
        this.context = applicationContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_car, parent, false);
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DevListForRepairBean.DataBean.DevYesListBean devYesListBean = list.get(position);
        holder.tvName.setText(devYesListBean.getName());
        holder.tvCarSerial.setText(devYesListBean.getEmpCarSerial());
        // The serial is appended to a fixed label by string concatenation, so a null serial
        // appears as the text null.
        holder.tvDevSerial.setText("蒸汽设备编码: " + devYesListBean.getDevSerial());
        holder.tvStatusCn.setText(devYesListBean.getStatusCN());
        // Status codes "1" to "4" each select one tricycle icon; for example status "3" shows
        // icon_tricycle_repair.
        switch (devYesListBean.getStatus()) {
            case "1":
                holder.ivStatus.setImageResource(R.drawable.icon_tricycle_normal);
                break;
            case "2":
                holder.ivStatus.setImageResource(R.drawable.icon_tricycle_disable);
                break;
            case "3":
                holder.ivStatus.setImageResource(R.drawable.icon_tricycle_repair);
                break;
            case "4":
                holder.ivStatus.setImageResource(R.drawable.icon_tricycle_free);
                break;
        }
        // Stored under a key rather than the plain tag; onClick must read with the same key
        // R.id.dateBean, or it gets null.
        holder.itemView.setTag(R.id.dateBean, devYesListBean);

    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (DevListForRepairBean.DataBean.DevYesListBean) v.getTag(R.id.dateBean));
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    public void setItems(List<DevListForRepairBean.DataBean.DevYesListBean> orderListbeen) {
        list = orderListbeen;
        notifyDataSetChanged();
    }

    /**
     * Appends into the held list, which is the caller's list object from setItems, then redraws
     * every row.
     */
    public void addData(List<DevListForRepairBean.DataBean.DevYesListBean> orderListbeen) {
        if (list == null) {
            setItems(orderListbeen);
        } else {
            list.addAll(orderListbeen);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, DevListForRepairBean.DataBean.DevYesListBean item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_car_serial)
        TextView tvCarSerial;
        @Bind(R.id.tv_status_cn)
        TextView tvStatusCn;
        @Bind(R.id.tv_dev_serial)
        TextView tvDevSerial;
        @Bind(R.id.iv_status)
        ImageView ivStatus;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
