/*
 * Lists RechargeDetailBean.DataBean records in a RecyclerView: each bound row shows phone, time,
 * amount and an employee label, picks a status icon from the recharge and pay types, and stores
 * its record as the row view's tag. The adapter is every row's click listener, reading that tag
 * back for the registered listener; setItems and addData change the list and redraw all rows.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.RechargeDetailBean;

import java.util.List;

public class RechargeDetailAdapter extends RecyclerView.Adapter<RechargeDetailAdapter.ViewHolder> implements View.OnClickListener {
    public Context context;
    /**
     * Null until setItems or addData; getItemCount treats null as zero rows, so nothing is bound
     * before data arrives.
     */
    private List<RechargeDetailBean.DataBean> list;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public RechargeDetailAdapter(Context applicationContext) {
        this.context = applicationContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false);
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RechargeDetailBean.DataBean dataBean = list.get(position);
        holder.tvEmp.setText(dataBean.getEmpName());
        holder.tvMoney.setText(dataBean.getMoney());
        holder.tvName.setText(dataBean.getTel());
        holder.tvTime.setText(dataBean.getTime());
        // The money font is read from the app's assets on each bind; the file name must match the
        // asset exactly, spaces included.
        Typeface type = Typeface.createFromAsset(context.getAssets(), "DIN Alternate Bold.ttf");
        holder.tvMoney.setTypeface(type);

        // The label is hidden when the employee id is null or empty and shown otherwise, so a
        // recycled row does not carry over the previous row's visibility.
        if (dataBean.getEmpId() == null || TextUtils.isEmpty(dataBean.getEmpId())) {
            holder.tvEmp.setVisibility(View.GONE);
        } else {
            holder.tvEmp.setVisibility(View.VISIBLE);
        }

        // Order matters: recharge type "1" is tested first, then the fixed pay-type literal, then
        // recharge type "2"; a record with type "1" and that pay type gets the first icon.
        if ("1".equals(dataBean.getRechargeType())) {
            holder.ivStatue.setImageResource(R.drawable.icon_customer_putong);
        } else if ("退款".equals(dataBean.getPayType())) {
            holder.ivStatue.setImageResource(R.drawable.icon_customer_tuikuan);
        } else if ("2".equals(dataBean.getRechargeType())) {
            holder.ivStatue.setImageResource(R.drawable.icon_customer_shengji);
        }

        holder.itemView.setTag(dataBean);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (RechargeDetailBean.DataBean) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setItems(List<RechargeDetailBean.DataBean> orderListDbBeen) {
        this.list = orderListDbBeen;
        this.notifyDataSetChanged();
    }

    /**
     * With no list yet, the given list becomes the held one; otherwise its items are appended to
     * the held list, which is the object first passed to setItems.
     */
    public void addData(List<RechargeDetailBean.DataBean> orderListDbBeen) {
        if (list == null) {
            setItems(orderListDbBeen);
        } else {
            list.addAll(orderListDbBeen);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, RechargeDetailBean.DataBean item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_repair_tag)
        TextView tvEmp;
        @Bind(R.id.iv_statue)
        ImageView ivStatue;
        @Bind(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
