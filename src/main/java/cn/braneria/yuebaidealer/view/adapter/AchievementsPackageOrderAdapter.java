package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.AchievementBean;

import java.util.List;

/**
 * Lists the package purchase records of the achievement screen: customer phone, amount and
 * time, in the same row layout as the recharge detail list.
 */
public class AchievementsPackageOrderAdapter extends RecyclerView.Adapter<AchievementsPackageOrderAdapter.ViewHolder> {
    private List<AchievementBean.DataBean.payPackageListBean> list;
    public Context context;

    public AchievementsPackageOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AchievementBean.DataBean.payPackageListBean listBean = list.get(position);
        holder.tvName.setText(listBean.getTel());
        holder.tvMoney.setText(listBean.getMoney());
        holder.tvTime.setText(listBean.getCreatetime());
        // These records carry no employee and no recharge type, so the tag and the type icon of
        // the shared row layout stay hidden.
        holder.tvEmp.setVisibility(View.GONE);
        holder.ivStatue.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the list as given; a null list shows no rows.
     */
    public void setItems(List<AchievementBean.DataBean.payPackageListBean> bean) {
        this.list = bean;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMoney;
        TextView tvTime;
        TextView tvEmp;
        ImageView ivStatue;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvEmp = (TextView) view.findViewById(R.id.tv_repair_tag);
            ivStatue = (ImageView) view.findViewById(R.id.iv_statue);
        }
    }
}
