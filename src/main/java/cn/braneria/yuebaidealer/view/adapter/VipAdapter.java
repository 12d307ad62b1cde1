/*
 * Shows a list of street entries in a RecyclerView, one item_vip row per entry with the street
 * name, VIP count and money. Data arrives through setItems or addData, and each is followed by a
 * full refresh. getItemCount treats a null list as empty, so the adapter can be attached before
 * any data exists. Each bound row carries its entry as the view tag, and the adapter itself acts
 * as the row click listener: it reads that tag back and passes it to the registered
 * OnRecyclerViewItemClickListener.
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
import cn.braneria.yuebaidealer.bean.VipStationBean;

import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewHolder> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    private List<VipStationBean.DataBean.StreetBean> list;
    public Context context;

    public VipAdapter(Context ctx) {
        context = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip, parent, false);
        // All rows share this one listener, and the clicked entry is recovered from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VipStationBean.DataBean.StreetBean listBean = list.get(position);
        holder.tvAddress.setText(listBean.getStreetName());
        // tvMoney shows the VIP count and tvListFanNum shows the money, and both get the DIN font
        // loaded from assets below.
        holder.tvMoney.setText(listBean.getVipCount());
        holder.tvListFanNum.setText(listBean.getMoney());
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "DIN Alternate Bold.ttf");
        holder.tvMoney.setTypeface(typeface);
        holder.tvListFanNum.setTypeface(typeface);
        // The tag is set on every bind because holders are recycled, and onClick casts it back to
        // StreetBean.
        holder.itemView.setTag(listBean);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (VipStationBean.DataBean.StreetBean)v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public void setItems(List<VipStationBean.DataBean.StreetBean> orderListDbBeen) {
        this.list = orderListDbBeen;
        notifyDataSetChanged();
    }

    public void addData(List<VipStationBean.DataBean.StreetBean> beanList) {
        // With no list yet, the incoming list becomes the backing list itself; otherwise its
        // entries are appended to the current one.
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
        void onItemClick(View view, VipStationBean.DataBean.StreetBean data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_repair_tag)
        TextView tvMoney;
        @Bind(R.id.tv_list_fan_num)
        TextView tvListFanNum;


        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
