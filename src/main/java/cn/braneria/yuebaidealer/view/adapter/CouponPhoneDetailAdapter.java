package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.LeaveBean;

import java.util.List;

/**
 * Read-only grid of the recipients on the coupon history detail screen, in the phone-number cell
 * of CouponPhoneAdapter. The screen is fed from the leave-request list, so each cell shows that
 * bean's name.
 */
public class CouponPhoneDetailAdapter extends RecyclerView.Adapter<CouponPhoneDetailAdapter.ViewHolder> {
    private List<LeaveBean.DataBean> list;
    public Context context;

    public CouponPhoneDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_phone, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvPhone.setText(list.get(position).getEmpName());
    }

    public void setItems(List<LeaveBean.DataBean> bean) {
        this.list = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPhone;

        ViewHolder(View view) {
            super(view);
            tvPhone = (TextView) view.findViewById(R.id.tv_coupon_phone);
        }
    }
}
