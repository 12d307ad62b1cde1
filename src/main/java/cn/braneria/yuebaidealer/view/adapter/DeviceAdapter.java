/*
 * Shows device rows in a RecyclerView and reports taps on them. onCreateViewHolder inflates
 * item_tricycle and registers the adapter itself as each row's click listener. onBindViewHolder
 * fills the row from the list and stores the row's bean and position as view tags, and onClick
 * reads those tags back and forwards them to the listener given to setOnItemClickListener.
 * setItems replaces the list and addData extends it, each followed by a full notifyDataSetChanged.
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
import cn.braneria.yuebaidealer.bean.DeviceBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Null until setItems or addData runs; getItemCount treats null as zero rows.
     */
    private List<DeviceBean.DataBean> list;
    public Context context;
    private String change;
    private int positiion;
    private boolean mAllEnabled;


    public DeviceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // v is a row root, since only row roots get this listener, so both tags were set by
        // onBindViewHolder; with no listener set, taps are ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (DeviceBean.DataBean) v.getTag(R.id.dateBean), (String) v.getTag(R.id.position));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tricycle_name)
        TextView tvTricycleName;
        @Bind(R.id.tv_emp_name)
        TextView tvEmpName;
        @Bind(R.id.tv_tricycle_id)
        TextView tvTricycleId;
        @Bind(R.id.tv_street_name)
        TextView tvStreetName;
        @Bind(R.id.tv_steam_code)
        TextView tvSteamCode;
        @Bind(R.id.iv_status)
        ImageView ivStatus;
        @Bind(R.id.rl1)
        RelativeLayout relativeLayout;

        ViewHolder(View view) {
            super(view);
            // Resolves all seven @Bind fields at construction, so a missing id in item_tricycle
            // fails here rather than during binding.
            ButterKnife.bind(this, view);
        }

    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, DeviceBean.DataBean bean, String position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tricycle, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DeviceAdapter.ViewHolder holder, final int position) {
        String posi = (String) SharedPreferencesUtil.get(AppConfig.SHARED_PATH, context, "position", "0");
        int poi = Integer.parseInt(posi);
        final DeviceBean.DataBean listBean = list.get(position);
        // Both branches set the background and both text colours, so a recycled holder never keeps
        // the highlight of a row it showed earlier; only the exact string "yes" selects the
        // highlight.
        if ("yes".equals(listBean.getChange())) {
            holder.relativeLayout.setBackgroundResource(R.color.device_select);
            holder.tvEmpName.setTextColor(context.getResources().getColor(R.color.toolbar_bg));
            holder.tvTricycleName.setTextColor(context.getResources().getColor(R.color.toolbar_bg));
        } else {
            holder.relativeLayout.setBackgroundResource(R.color.white);
            holder.tvEmpName.setTextColor(context.getResources().getColor(R.color.common_text));
            holder.tvTricycleName.setTextColor(context.getResources().getColor(R.color.common_text));
        }
        holder.tvTricycleName.setText(listBean.getNickName());
        holder.tvEmpName.setText(listBean.getEmpName());
        holder.tvTricycleId.setText(listBean.getDevCode());
        holder.tvStreetName.setText(listBean.getStreetName());
        holder.tvSteamCode.setText("蒸汽设备编码: " + listBean.getSteamCode());
        // Maps status codes "1" to "4" to the four icons; any other code leaves ivStatus showing
        // whatever image the holder had before, and a null status throws, since a switch on a
        // String dereferences it.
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
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(R.id.position, position + "");
        holder.itemView.setTag(R.id.dateBean, listBean);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setItems(List<DeviceBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Also stores change, though binding reads each bean's own getChange().
     */
    public void setItems(List<DeviceBean.DataBean> list, String change) {
        this.change = change;
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * When no list is held, datas becomes the list itself; otherwise its items are appended to the
     * held list, which after setItems is the caller's own list object.
     */
    public void addData(List<DeviceBean.DataBean> datas) {
        if (list == null) {
            setItems(datas);
        } else {
            list.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
