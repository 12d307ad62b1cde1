/*
 * Lists the detail records of a street's VIP entries, one item_vip_detail row per record, showing
 * employee, card and phone, money and time. setItems replaces the backing list and addData appends
 * to it, and both trigger a full refresh. A null list counts as zero items. Rows keep their record
 * as the view tag, so the adapter, which is also each row's click listener, can hand the tapped
 * record to OnRecyclerViewItemClickListener.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.VipStreetBean;

import java.util.List;

public class VipDetailAdapter extends RecyclerView.Adapter<VipDetailAdapter.ViewHolder> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    private List<VipStreetBean.DataBean> list;
    public Context context;

    public VipDetailAdapter(Context ctx) {
        context = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_detail, parent, false);
        // A single listener serves every row, and it identifies the record through the tag set
        // while binding.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VipStreetBean.DataBean listBean = list.get(position);
        holder.tvEmp.setText(listBean.getEmpName());
        // The card name and phone are joined with a colon; for example, card "Gold" and tel "123"
        // show as "Gold: 123".
        holder.tvAddress.setText(listBean.getVipCardName() + ": " + listBean.getTel());
        holder.tvVipFan.setText(listBean.getMoney());
        holder.tvVipTime.setText(listBean.getTime());
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "DIN Alternate Bold.ttf");
        // Only the money field gets the DIN font loaded from assets.
        holder.tvVipFan.setTypeface(typeface);
        // The tag is refreshed on each bind because holders are reused for different positions.
        holder.itemView.setTag(listBean);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (VipStreetBean.DataBean)v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public void setItems(List<VipStreetBean.DataBean> orderListDbBeen) {
        this.list = orderListDbBeen;
        notifyDataSetChanged();
    }

    public void addData(List<VipStreetBean.DataBean> beanList) {
        // Without a current list, the passed list itself becomes the backing list; otherwise its
        // elements are appended.
        if (this.list == null) {
            setItems(beanList);
        } else {
            list.addAll(beanList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, VipStreetBean.DataBean data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_repair_tag)
        TextView tvEmp;
        @Bind(R.id.tv_vip_fan)
        TextView tvVipFan;
        @Bind(R.id.tv_vip_time)
        TextView tvVipTime;


        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
