/*
 * Shows one employee's realtime orders as a vertical timeline, one row per order with its start
 * time, a status-coloured dot, and a label of licence plate and product name. Rows are sized to
 * the full display width and a fixed height, and holders are marked not recyclable, so per-row
 * colour and line changes stay with their row. Tapping the label opens OrderDetailActivity for
 * that order's orderSn. The first and last rows whiten the connecting line above or below them, so
 * the timeline ends at the outer dots.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderListRealTimeBean;
import cn.braneria.yuebaidealer.util.TimeUtils;
import cn.braneria.yuebaidealer.view.activity.OrderDetailActivity;
import cn.braneria.yuebaidealer.view.wight.RadioTextView;

import java.util.List;

public class OrderRealtimeEmpInfoAdapter extends RecyclerView.Adapter<OrderRealtimeEmpInfoAdapter.ViewHolder> {

    /**
     * Orders shown one per row; the list is held by reference, so addData appends into the list
     * the caller passed in.
     */
    private List<OrderListRealTimeBean.DataBean.OrderListBean> list;
    public Context context ;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public OrderRealtimeEmpInfoAdapter(Context applicationContext,
                                       List<OrderListRealTimeBean.DataBean.OrderListBean> list){
        this.context =applicationContext;
        this.list = list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_realtime_order_emp_info,
                parent, false);

        // Width comes from the default display and height from the btn_hight dimension; e.g. a
        // screen 1080 pixels wide gives every row a width of 1080 whatever the parent's size.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int text_96 = (int) context.getResources().getDimension(R.dimen.btn_hight);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(wm.getDefaultDisplay().
                getWidth(), text_96);
        view.setLayoutParams(lp);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are not reused, which matters because the line colours and visibility set below
        // are not restored for other positions.
        holder.setIsRecyclable(false);
        final OrderListRealTimeBean.DataBean.OrderListBean listBean = list.get(position);
        //时间
        holder.tvTime.setText(listBean.getStartTime());
        //内容
        holder.tvInfo.setText(listBean.getCarLicence()+"　|　"+listBean.getProductName());
        //按订单状态选择颜色
        GradientDrawable myGrad = (GradientDrawable) holder.tvCircle.getBackground().mutate();
        // Maps the status string to a colour slot: "2" to 0 yellow, "3" to 1 green, "4" to 2 blue,
        // "10" to 3 grey; any other status keeps -1, so neither the label nor the dot gets a
        // colour here.
        int type = -1;
        switch (listBean.getOrderStatus()){
            case "2" :
                type = 0;
                break;
            case "3" :
                type = 1;
                break;
            case "4" :
                type = 2;
                break;
            case "10":
                type = 3;
                break;
        }
        // Each case sets the same colour on the label's fill, with corner size 14, and on the dot;
        // the dot's drawable was mutated first so the colour change does not spread to other views
        // sharing that background.
        switch (type){
            case 0:
                holder.tvInfo.setfilColor(context.getResources().
                        getColor(R.color.realtime_yellow)).setCornerSize(14);
                myGrad.setColor(context.getResources().
                        getColor(R.color.realtime_yellow));
                break;
            case 1 :
                holder.tvInfo.setfilColor(context.getResources().
                        getColor(R.color.realtime_green)).setCornerSize(14);
                myGrad.setColor(context.getResources().
                        getColor(R.color.realtime_green));
                break;
            case 2 :
                holder.tvInfo.setfilColor(context.getResources().
                        getColor(R.color.realtime_blue)).setCornerSize(14);
                myGrad.setColor(context.getResources().
                        getColor(R.color.realtime_blue));
                break;
            case 3 :
                holder.tvInfo.setfilColor(context.getResources().
                        getColor(R.color.realtime_gray)).setCornerSize(14);
                myGrad.setColor(context.getResources().
                        getColor(R.color.realtime_gray));
                break;
        }

        // The handler is set on the label only, not on the whole row.
        holder.tvInfo.setOnClickListener(view -> {
            // The detail screen is started only when TimeUtils.isFastDoubleClick returns false for
            // this tap.
            if(!TimeUtils.isFastDoubleClick()){
                Intent intent = new Intent();
                intent.putExtra("orderSn", listBean.getOrderSn());
                // NEW_TASK lets startActivity run from a non-Activity context such as an
                // application context; EXCLUDE_FROM_RECENTS keeps that task out of the recent-apps
                // list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setClass(context, OrderDetailActivity.class);
                context.startActivity(intent);
            }
        });
        // With one order there is nothing to connect, so both lines are hidden; e.g. with three
        // orders, position 0 whitens its top line, position 2 its bottom line, and position 1
        // keeps both.
        if(list.size() ==1){
            holder.lineBottom.setVisibility(View.GONE);
            holder.lineTop.setVisibility(View.GONE);
        }else {
            if (position == 0) {
                holder.lineTop.setBackgroundColor(context.getResources().
                        getColor(R.color.white));
            }
            if (position == list.size() - 1) {
                holder.lineBottom.setBackgroundColor(context.getResources().
                        getColor(R.color.white));
            }
        }

        // Stores the bean under the R.id.dateBean key so code holding only the row view can
        // recover its order.
        holder.itemView.setTag(R.id.dateBean,listBean);
    }

    //设置一个对外RecyclerView条目也的监听
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    //重新设置数据
    public void setItems(List<OrderListRealTimeBean.DataBean.OrderListBean> list){
        // Takes the given list by reference and redraws all rows.
        this.list = list;
        //刷新页面
        notifyDataSetChanged();
    }

    //在尾部添加数据
    public void addData(List<OrderListRealTimeBean.DataBean.OrderListBean> list) {
        // With no list yet, the passed list itself becomes the data; otherwise its items are
        // appended and every row is redrawn, not just the new ones.
        if(this.list == null){
            setItems(list);
        }else {
            this.list.addAll(list);
            //刷新页面
            notifyDataSetChanged();
        }
    }
    /**
     * Generic listener type; data is the object the row reports.
     */
    public interface OnRecyclerViewItemClickListener<T>{
        void onItemClick(View view, T data);
    }
    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * ButterKnife.bind fills these from the item_realtime_order_emp_info layout; tvInfo is a
     * RadioTextView so its fill colour and corner size can be set.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time) TextView tvTime;
        @Bind(R.id.line_top) TextView lineTop;
        @Bind(R.id.tv_circle) TextView tvCircle;
        @Bind(R.id.line_bottom) TextView lineBottom;
        @Bind(R.id.tv_info) RadioTextView tvInfo;
        @Bind(R.id.linearLayout) LinearLayout linearLayout;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
