/*
 * Shows one tile per employee, with the employee's name and the number of realtime orders they
 * hold, three tiles across the screen. Data arrives only through setItems or addData, since the
 * constructor stores just the context. Tapping a tile's item layout passes that employee's
 * DataBean to the registered listener.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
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

import java.util.List;

public class OrderRealtimeEmpNameAdapter extends RecyclerView.Adapter<OrderRealtimeEmpNameAdapter.ViewHolder> {

    /**
     * One entry per employee; the length of each entry's order list is the count shown.
     */
    private List<OrderListRealTimeBean.DataBean> list;
    public Context context ;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Starts with no data, so getItemCount reports zero until setItems or addData is called.
     */
    public OrderRealtimeEmpNameAdapter(Context applicationContext){
        this.context =applicationContext;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_realtime_order_emp_name,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int text_24 = (int) (context.getResources().getDimension(R.dimen.text_body));
        // Margin subtracted from the screen width before the width is divided among three tiles.
        float text_hight = (int) (context.getResources().getDimension(R.dimen.margin_user_money));
        // The holder is marked not recyclable, so later binds work on fresh rows.
        holder.setIsRecyclable(false);
        final OrderListRealTimeBean.DataBean listBean = list.get(position);
        // 每行显示三个条目
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The cast applies to the difference, then integer division by 3 drops the remainder; e.g.
        // width 1080 and margin 45 give 1035 / 3 = 345 pixels per tile.
        int itemWidth = (int) (width - text_hight) /3;
        ViewGroup.LayoutParams params = holder.rlContent.getLayoutParams();
        params.width = itemWidth;
        holder.rlContent.setLayoutParams(params);
        holder.empName.setText(listBean.getEmpName());
        // The count is the size of the employee's order list, so an empty list shows 0.
        holder.empNum.setText(""+listBean.getOrderList().size());

        // The listener is called without a null check, so setOnItemClickListener must be called
        // before any tile is tapped.
        holder.llItem.setOnClickListener(v -> {
            mOnItemClickListener.onItemClick(v, listBean);
        });
        // Keeps the bean on the row under R.id.dateBean.
        holder.itemView.setTag(R.id.dateBean,listBean);
    }

    //设置一个对外RecyclerView条目也的监听
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    //重新设置数据
    public void setItems(List<OrderListRealTimeBean.DataBean> list){
        // Takes the given list by reference and redraws all tiles.
        this.list = list;
        //刷新页面
        notifyDataSetChanged();
    }

    //在尾部添加数据
    public void addData(List<OrderListRealTimeBean.DataBean> list) {
        // When empty, this falls back to setItems; otherwise it appends into the current list,
        // which may be the caller's own list, and redraws all tiles.
        if(this.list == null){
            setItems(list);
        }else {
            this.list.addAll(list);
            //刷新页面
            notifyDataSetChanged();
        }
    }
    public interface OnRecyclerViewItemClickListener<T>{
        void onItemClick(View view, T data);
    }
    @Override
    public int getItemCount() {
        // A null list yields zero tiles.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.emp_name) TextView empName;
        @Bind(R.id.emp_num) TextView empNum;
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Bind(R.id.rl_content) RelativeLayout rlContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
