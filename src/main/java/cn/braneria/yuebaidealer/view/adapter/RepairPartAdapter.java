/*
 * Lists repair parts, each with a quantity counter. The add and minus controls change the shown
 * count and write it back into the row's bean, as partNum and as a partString of name plus "x"
 * plus count. getList returns that same list, so the caller reads the chosen quantities from the
 * beans this adapter has edited. setItems replaces the list and redraws every row.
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
import cn.braneria.yuebaidealer.bean.PartsListBean;

import java.util.List;

/**
 * 维修订单配件
 */
public class RepairPartAdapter extends RecyclerView.Adapter<RepairPartAdapter.ViewHolder> {

    public Context context;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_part_name)
        TextView tvPartName;
        @Bind(R.id.btn_minus)
        TextView btnMinus;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.btn_add)
        TextView btnAdd;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The handlers below change these beans in place, so the list holds the latest counts.
     */
    private List<PartsListBean.DataBean> list;

    public RepairPartAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_part, parent, false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each bind sets the count from the bean, so a recycled row never keeps the previous
        // part's number.
        final PartsListBean.DataBean listBean = list.get(position);

        holder.tvPartName.setText(listBean.getPartName());

        // With no part number, tvNum shows 0 and the minus button is greyed out.
        if (!(listBean.getPartNum() == null || listBean.getPartNum().isEmpty())) {
            holder.tvNum.setText(listBean.getPartNum());
            holder.btnMinus.setTextColor(context.getResources().getColor(R.color.toolbar_bg));
        } else {
            holder.tvNum.setText("0");
            holder.btnMinus.setTextColor(context.getResources().getColor(R.color.common_line));
        }

        // Increments the shown count, for example "2" becomes 3. Because the count is now at least
        // 1, minus is switched to the active colour.
        holder.btnAdd.setOnClickListener(v -> {
            // Relies on tvNum holding an integer string, as written at bind time and by these
            // handlers.
            int num = Integer.parseInt(holder.tvNum.getText().toString());
            holder.tvNum.setText("" + ++num);
            holder.btnMinus.setTextColor(context.getResources().getColor(R.color.toolbar_bg));
            //更新list
            String newNum = holder.tvNum.getText().toString();
            // Writes back through the position captured at bind. For a part named Pad at count 3,
            // partNum becomes "3" and partString becomes "Padx3".
            list.get(position).setPartNum(newNum);
            list.get(position).setPartString(list.get(position).getPartName() + "x" + newNum);
        });

        holder.btnMinus.setOnClickListener(v -> {
            // Returning at "0" keeps the count from going below zero.
            if ("0".equals(holder.tvNum.getText().toString())) {
                return;
            } else {
                int num = Integer.parseInt(holder.tvNum.getText().toString());
                // Going from 1 to 0 greys the minus control, and any higher result keeps it
                // active.
                if (--num == 0) {
                    //不能动了
                    holder.btnMinus.setTextColor(context.getResources().getColor(R.color.common_line));
                } else {
                    holder.btnMinus.setTextColor(context.getResources().getColor(R.color.toolbar_bg));
                }
                holder.tvNum.setText("" + num);
                //更新list
                String newNum = holder.tvNum.getText().toString();
                // Mirrors the add handler's write-back, so the bean always matches the number on
                // screen.
                list.get(position).setPartNum(newNum);
                list.get(position).setPartString(list.get(position).getPartName() + "x" + newNum);
            }
        });
        // Tags the row with the part id and no key, unlike the other adapters' keyed bean tags.
        holder.itemView.setTag(listBean.getPartId());
    }

    public void setItems(List<PartsListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so it includes every count change made through the
     * controls.
     */
    public List<PartsListBean.DataBean> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }
}
