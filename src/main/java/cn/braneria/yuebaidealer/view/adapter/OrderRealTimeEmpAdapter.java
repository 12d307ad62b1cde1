package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderRealTimeEmpBean;
import cn.braneria.yuebaidealer.util.TimeUtils;
import cn.braneria.yuebaidealer.view.activity.OrderDetailActivity;
import cn.braneria.yuebaidealer.view.wight.RadioTextView;

import java.util.List;

/**
 * One employee's real-time orders as a vertical timeline: start time, a dot and a label coloured
 * by order status; tapping the label opens the order detail.
 */
public class OrderRealTimeEmpAdapter extends RecyclerView.Adapter<OrderRealTimeEmpAdapter.ViewHolder> {

    public Context context;
    /**
     * Held by reference. The first and last rows are decided by its size at bind time, so the list
     * must not change without setItems or a refresh.
     */
    private List<OrderRealTimeEmpBean.DataBean.DateListBean> list;

    public OrderRealTimeEmpAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_realtime_order_emp_info, parent, false);
        // The row layout fills its parent; each row gets the btn_hight height, as in OrderRealtimeEmpInfoAdapter.
        view.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.btn_hight);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Lines are only ever whitened or hidden and never reset, so rows are not reused.
        holder.setIsRecyclable(false);
        final OrderRealTimeEmpBean.DataBean.DateListBean listBean = list.get(position);
        holder.tvTime.setText(listBean.getStartTime());
        // The separator is a full-width bar between full-width spaces. A null field prints as
        // "null" through string concatenation.
        holder.tvInfo.setText(listBean.getCarLicence() + "　|　" + listBean.getProductName());
        // Status 2, 3, 4 and 10 match the legend colours yellow, green, blue and gray.
        int color = -1;
        // The status must not be null: a switch on a null String throws NullPointerException.
        switch (listBean.getOrderStatus()) {
            case "2":
                color = R.color.realtime_yellow;
                break;
            case "3":
                color = R.color.realtime_green;
                break;
            case "4":
                color = R.color.realtime_blue;
                break;
            case "10":
                color = R.color.realtime_gray;
                break;
            default:
                break;
        }
        // Any other status keeps the layout's own colours. Rows are never reused, so no earlier
        // colour has to be cleared.
        if (color != -1) {
            // setfilColor returns the view, which lets the corner size be set in the same chain.
            holder.tvInfo.setfilColor(context.getResources().getColor(color)).setCornerSize(14);
            // The circle's background must be a GradientDrawable, or this cast throws
            // ClassCastException.
            GradientDrawable myGrad = (GradientDrawable) holder.tvCircle.getBackground();
            myGrad.setColor(context.getResources().getColor(color));
        }
        // listBean is final so the lambda can capture it. Each bind sets a fresh listener for this
        // row's order.
        holder.tvInfo.setOnClickListener(view -> {
            // Taps that TimeUtils.isFastDoubleClick reports as repeats open nothing.
            if (!TimeUtils.isFastDoubleClick()) {
                Intent intent = new Intent();
                // The extra key must match the one OrderDetailActivity reads.
                intent.putExtra("orderSn", listBean.getOrderSn());
                intent.setClass(context, OrderDetailActivity.class);
                // Starting an activity from a non-activity context would need
                // FLAG_ACTIVITY_NEW_TASK, so the context given should be an activity.
                context.startActivity(intent);
            }
        });
        // A single order has no neighbours; otherwise the line above the first dot and below the
        // last one is whitened so the timeline ends at the dots.
        if (list.size() == 1) {
            holder.lineTop.setVisibility(View.GONE);
            holder.lineBottom.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                holder.lineTop.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            if (position == list.size() - 1) {
                holder.lineBottom.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }
        // The row is tagged with its bean; only tvInfo has a click listener in this adapter.
        holder.itemView.setTag(listBean);
    }

    /**
     * Refreshes every row, so the end-of-timeline lines are worked out again from the new size.
     */
    public void setItems(List<OrderRealTimeEmpBean.DataBean.DateListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView lineTop;
        TextView tvCircle;
        TextView lineBottom;
        RadioTextView tvInfo;

        ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            lineTop = (TextView) view.findViewById(R.id.line_top);
            tvCircle = (TextView) view.findViewById(R.id.tv_circle);
            lineBottom = (TextView) view.findViewById(R.id.line_bottom);
            tvInfo = (RadioTextView) view.findViewById(R.id.tv_info);
        }
    }
}
