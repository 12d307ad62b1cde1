/*
 * Shows the vehicles of a repair order in a RecyclerView, one row per DevNoListBean. setItems
 * replaces the backing list, and addData appends to it or adopts it when none is set; both call
 * notifyDataSetChanged so every row redraws. onCreateViewHolder inflates item_repair_car, and
 * ButterKnife binds its views into the holder. onBindViewHolder fills the name, serial and status
 * texts, picks a status icon from the status code and tags the row with its bean.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.DevListForRepairBean;

import java.util.List;

/**
 * 维修订单车辆
 */
public class RepairCarCantAdapter extends RecyclerView.Adapter<RepairCarCantAdapter.ViewHolder> {

    public Context context;

    /**
     * The fields are package-private so the binder class in this package can assign them directly.
     */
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
        @Bind(R.id.relativeLayout)
        RelativeLayout relativeLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setItems or addData runs, and getItemCount reports 0 while it is null. The
     * caller's list is kept by reference, so addData's addAll also changes the list that was
     * passed in.
     */
    private List<DevListForRepairBean.DataBean.DevNoListBean> list;

    public RepairCarCantAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RepairCarCantAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still applies the row's layout params.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_repair_car, parent, false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RepairCarCantAdapter.ViewHolder holder, int position) {
        // Binding only happens for positions below getItemCount, so list is non-null here.
        final DevListForRepairBean.DataBean.DevNoListBean listBean = list.get(position);
        // Resolves the gray colour resource to a colour value before setting the background.
        holder.relativeLayout.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.realtime_gray));

        holder.tvName.setText(listBean.getName());
        holder.tvCarSerial.setText(listBean.getEmpCarSerial());
        holder.tvDevSerial.setText("蒸汽设备编码: " + listBean.getDevSerial());

        holder.tvStatusCn.setText(listBean.getStatusCN());
        // Codes "1" to "4" choose the normal, disable, repair and free icons. Any other code skips
        // every case and leaves whatever icon the recycled row showed before.
        switch (listBean.getStatus()) {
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
        // The bean is stored under the R.id.dateBean key so code holding the row view can read
        // back the record it shows.
        holder.itemView.setTag(R.id.dateBean, listBean);
    }

    public void setItems(List<DevListForRepairBean.DataBean.DevNoListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * If no list exists yet, datas becomes the list. Otherwise it is appended, so a list of 10
     * plus 10 more gives a count of 20.
     */
    public void addData(List<DevListForRepairBean.DataBean.DevNoListBean> datas) {
        if (list == null) {
            setItems(datas);
        } else {
            list.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }
}
