package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;

/**
 * Shared part of the achievement screen's two record lists: customer phone, amount and time, in
 * the same row layout as the recharge detail list; each subclass reads its own record type.
 */
abstract class AchievementsOrderAdapter<T> extends ItemsAdapter<T, AchievementsOrderAdapter.ViewHolder> {

    AchievementsOrderAdapter(Context context) {
        super(context);
    }

    /**
     * Accessors for one record; the phone goes into the row's name field.
     */
    abstract String tel(T item);

    abstract String money(T item);

    abstract String createtime(T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the recharge row layout, so the holder binds the same view ids.
        return new ViewHolder(inflateRow(parent, R.layout.item_recharge));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads through the subclass accessors so one bind serves both record types.
        T listBean = list.get(position);
        holder.tvName.setText(tel(listBean));
        holder.tvMoney.setText(money(listBean));
        holder.tvTime.setText(createtime(listBean));
        // These records carry no employee and no recharge type, so the tag and the type icon of
        // the shared row layout stay hidden.
        holder.tvEmp.setVisibility(View.GONE);
        holder.ivStatue.setVisibility(View.GONE);
    }

    /**
     * Holds the item_recharge views; tvEmp and ivStatue are bound only to be hidden.
     */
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
