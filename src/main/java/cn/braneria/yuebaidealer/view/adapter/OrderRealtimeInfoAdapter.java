/*
 * Lays out one RecyclerView row per DataBean as a time grid: each order in the bean's order list
 * becomes a TextView placed inside rlInfo, with its top margin taken from the order's start time
 * and its height from its cost time. setItems or addData supplies the list and triggers a full
 * rebind, and getItemCount reports zero until then. An order's fill and text colour come from its
 * status and error type, and tapping it opens OrderDetailActivity for that order. Row width is the
 * screen width minus a margin, divided by three.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderListRealTimeBean;
import cn.braneria.yuebaidealer.util.TimeUtils;
import cn.braneria.yuebaidealer.view.activity.OrderDetailActivity;

import java.util.List;

public class OrderRealtimeInfoAdapter extends RecyclerView.Adapter<OrderRealtimeInfoAdapter.ViewHolder> {
    public Context context;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private List<OrderListRealTimeBean.DataBean> list;

    public OrderRealtimeInfoAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_realtime_order, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Five of these values are truncated to whole pixels by the casts, while scale_14 and
        // scale_line keep their fractions; scale_90 serves as the pixel height of one hour, and
        // scale_line is added once per hour row passed.
        float scale_40 = (int) context.getResources().getDimension(R.dimen.item_margin);
        float scale_90 = (int) context.getResources().getDimension(R.dimen.et_height);
        float scale_14 = context.getResources().getDimension(R.dimen.setup_service_pading);
        float scale_20 = (int) context.getResources().getDimension(R.dimen.text_body);
        float scale_30 = (int) context.getResources().getDimension(R.dimen.margin_user_money);
        float scale_line = context.getResources().getDimension(R.dimen.nav_above_line);
        float scale_1 = (int) context.getResources().getDimension(R.dimen.height_1);
        // Each bind appends TextViews to rlInfo without clearing it, so the holder is kept out of
        // recycling and a reused row cannot gather blocks from another row.
        holder.setIsRecyclable(false);
        final OrderListRealTimeBean.DataBean listBean = list.get(position);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        // The cast comes before the integer division, so a 1080-pixel screen with scale_30 of 30
        // gives (1080 - 30) / 3 = 350 pixels.
        int itemWidth = (int) (width - scale_30) / 3;

        ViewGroup.LayoutParams params = holder.rlContent.getLayoutParams();
        params.width = itemWidth;
        holder.rlContent.setLayoutParams(params);

        // An empty order list leaves rlInfo without blocks, and a null one throws in the loop.
        for (final OrderListRealTimeBean.DataBean.OrderListBean p : list.get(position).getOrderList()) {
            TextView tv = new TextView(context);
            tv.setText(p.getCarLicence());
            tv.setGravity(Gravity.CENTER);
            tv.setBackground(context.getResources().getDrawable(R.drawable.bg_realtime_item));
            // With a 350-pixel row and scale_40 of 40, each block is 310 pixels wide.
            tv.setWidth((int) (itemWidth - scale_40));

            // startTime must be colon-separated digits such as "9:30"; text without a colon or
            // with non-digits makes the indexing or parseInt throw.
            String[] time = p.getStartTime().split(":");
            int hour = Integer.parseInt(time[0]);
            int minute = Integer.parseInt(time[1]);
            // Cost time is scaled like the minute term of the top margin, so a cost of 90 with
            // scale_90 of 120 gives 90 * 120 / 60 = 180 pixels.
            tv.setHeight((int) (p.getCostTime() * scale_90 / 60));
            tv.setTextSize(14);
            // Only error type "0" keeps the normal text colour; any other value, null included,
            // turns it red.
            if ("0".equals(p.getErrorType())) {
                tv.setTextColor(context.getResources().getColor(R.color.common_text));
            } else {
                tv.setTextColor(context.getResources().getColor(R.color.common_red));
            }
            // mutate() gives this block its own drawable state, so the stroke and fill set below
            // do not change other blocks loaded from the same resource; the cast requires
            // bg_realtime_item to be a shape drawable.
            GradientDrawable drawable = (GradientDrawable) tv.getBackground().mutate();
//            设置边框的颜色：
            drawable.setStroke((int) scale_1, context.getResources().getColor(R.color.white));
            // Statuses 2, 3 and 4 only pick a fill colour, 10 also replaces the text colour even
            // when it was red, and other statuses keep the drawable's own fill; a null status
            // throws in the switch.
            switch (p.getOrderStatus()) {
                case "2":
                    drawable.setColor(context.getResources().getColor(R.color.realtime_yellow));
                    break;
                case "3":
                    drawable.setColor(context.getResources().getColor(R.color.realtime_green));
                    break;
                case "4":
                    drawable.setColor(context.getResources().getColor(R.color.realtime_blue));
                    break;
                case "10":
                    drawable.setColor(context.getResources().getColor(R.color.realtime_gray));
                    tv.setTextColor(context.getResources().getColor(R.color.realtime_gray_text));
                    break;
                default:
                    break;
            }
            // The listener captures p, so each block opens the detail page for its own orderSn.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TimeUtils.isFastDoubleClick()) {//防止快速点击

                        Intent intent = new Intent();
                        intent.putExtra("orderSn", p.getOrderSn());
                        intent.putExtra("page", "realtime");
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not
                        // an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.setClass(context, OrderDetailActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
            // Adding the view first gives it default layout params, which the next line copies
            // before the top margin is set.
            holder.rlInfo.addView(tv);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(tv.getLayoutParams());
            // Hours before 7 are pinned to the first slot, hours 7 through 20 are placed in
            // proportion to the time, and later hours are pinned below fourteen hour rows.
            if (hour < 7) {
                lp.topMargin = (int) (scale_14 + scale_line);
            }
            if (hour >= 7 && hour <= 20) {
                // For 9:30 this is (9 - 7) * scale_90 + 30 * scale_90 / 60 + scale_14 + 3 *
                // scale_line, that is two and a half hour rows plus the top padding and three
                // lines.
                lp.topMargin = (int) ((hour - 7) * scale_90 + minute * scale_90 / 60 + scale_14 + (hour - 6) * scale_line);

            }
            if (hour > 20) {
                // Every start from 21:00 on lands at this one position, built from fourteen hour
                // rows, fourteen lines and two paddings.
                lp.topMargin = (int) (scale_90 * 14 + 2 * scale_14 + scale_line * 14);
            }
            tv.setLayoutParams(lp);

        }


        // The bean is stored on the row view under the dateBean id, so it can be read back with
        // getTag(R.id.dateBean).
        holder.itemView.setTag(R.id.dateBean, listBean);
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener l) {
        this.mOnItemClickListener = l;
    }


    /**
     * The caller's list is kept by reference, so a later addData appends into that same list
     * object.
     */
    public void setItems(List<OrderListRealTimeBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Before any list is set, the first batch becomes the list; later batches are appended and the
     * whole adapter is rebound.
     */
    public void addData(List<OrderListRealTimeBean.DataBean> list) {
        if (this.list == null) {
            setItems(list);
        } else {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Returning zero while no list is set keeps onBindViewHolder from reading a null list.
        return list == null ? 0 : list.size();
    }

    /**
     * The generated binder fills both fields during construction: rlInfo receives the order blocks
     * and rlContent is resized to the row width.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_info)
        RelativeLayout rlInfo;
        @Bind(R.id.rl_content)
        RelativeLayout rlContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, T data);
    }
}
